// Stand-in for Minecraft 1.8.9's Tessellator: records each finished shape in place of drawing it.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final WorldRenderer worldRenderer = new WorldRenderer();
    /** Every shape drawn, in order, for the host to read and empty. */
    public final List<WorldRenderer.Shape> drawn = new ArrayList<WorldRenderer.Shape>();

    public static Tessellator func_178181_a() { return INSTANCE; }

    public WorldRenderer func_178180_c() { return worldRenderer; }

    /**
     * Records the shape and resets the builder, where Minecraft uploads the buffer to OpenGL.
     */
    public void func_78381_a() {
        drawn.add(worldRenderer.finish());
    }
}
