// Stand-in for Minecraft 1.8.9's client player.
package net.minecraft.client.entity;

import net.minecraft.entity.EntityLivingBase;

/**
 * Extends EntityLivingBase directly, where Minecraft's client player goes through the player
 * classes.
 */
public class EntityPlayerSP extends EntityLivingBase {
}
