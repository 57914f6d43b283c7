// Stand-in for Minecraft 1.8.9's RenderManager: the camera position, set by the host each frame.
package net.minecraft.client.renderer.entity;

public class RenderManager {
    public double field_78730_l, field_78731_m, field_78728_n;
}
