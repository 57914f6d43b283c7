// Stand-in for Minecraft 1.8.9's WorldRenderer: builds one shape, each vertex placed by the
// current GlStateManager matrix.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

public class WorldRenderer {
    /** A finished shape: its GL mode and its vertices, each {x, y, z, r, g, b, a}. */
    public static class Shape {
        public final int mode;
        public final List<double[]> vertices = new ArrayList<double[]>();

        Shape(int mode) { this.mode = mode; }
    }

    private Shape shape;
    private double[] vertex;

    /**
     * Ignores the format, and a second begin just replaces the shape; Minecraft throws "Already
     * building!" here.
     */
    public void func_181668_a(int mode, VertexFormat format) {
        shape = new Shape(mode);
    }

    public WorldRenderer func_181662_b(double x, double y, double z) {
        // The matrix is applied as each vertex is added; real OpenGL applies it at draw time.
        double[] p = GlStateManager.transform(x, y, z);
        vertex = new double[]{p[0], p[1], p[2], 1, 1, 1, 1};
        return this;
    }

    public WorldRenderer func_181666_a(float r, float g, float b, float a) {
        vertex[3] = r;
        vertex[4] = g;
        vertex[5] = b;
        vertex[6] = a;
        return this;
    }

    public void func_181675_d() {
        shape.vertices.add(vertex);
    }

    Shape finish() {
        Shape finished = shape;
        shape = null;
        return finished;
    }
}
