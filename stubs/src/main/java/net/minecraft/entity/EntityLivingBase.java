// Stand-in for Minecraft 1.8.9's living entity.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
}
