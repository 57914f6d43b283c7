// Stand-in for Minecraft 1.8.9's MovingObjectPosition: what the crosshair points at.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public Entity field_72308_g;

    /**
     * Keeps only the entity; Minecraft's also sets the hit type and hit vector.
     */
    public MovingObjectPosition(Entity entityHit) {
        this.field_72308_g = entityHit;
    }
}
