// Stand-in for Minecraft 1.8.9's GlStateManager: a matrix stack of translate and scale, and the GL
// switches as plain flags.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Only translation and scaling compose here; the real matrix also takes rotations.
 */
public class GlStateManager {
    // translate x, y, z then scale x, y, z: a point p is drawn at translate + scale * p
    private static double[] matrix = {0, 0, 0, 1, 1, 1};
    private static final Deque<double[]> stack = new ArrayDeque<double[]>();
    private static boolean depth = true, blend, texture2D = true, lighting, cull = true;
    private static int blendSrc = 1, blendDst;

    public static void func_179094_E() { stack.push(matrix.clone()); }
    public static void func_179121_F() { matrix = stack.pop(); }

    public static void func_179137_b(double x, double y, double z) {
        matrix[0] += matrix[3] * x;
        matrix[1] += matrix[4] * y;
        matrix[2] += matrix[5] * z;
    }

    public static void func_179152_a(float x, float y, float z) {
        matrix[3] *= x;
        matrix[4] *= y;
        matrix[5] *= z;
    }

    /** The point as the current matrix places it. */
    static double[] transform(double x, double y, double z) {
        return new double[]{matrix[0] + matrix[3] * x, matrix[1] + matrix[4] * y, matrix[2] + matrix[5] * z};
    }

    /**
     * These switches only set flags here, with no OpenGL calls.
     */
    public static void func_179097_i() { depth = false; }
    public static void func_179126_j() { depth = true; }
    public static void func_179147_l() { blend = true; }
    public static void func_179084_k() { blend = false; }
    public static void func_179112_b(int src, int dst) { blendSrc = src; blendDst = dst; }
    public static void func_179090_x() { texture2D = false; }
    public static void func_179098_w() { texture2D = true; }
    public static void func_179140_f() { lighting = false; }
    public static void func_179145_e() { lighting = true; }
    public static void func_179129_p() { cull = false; }
    public static void func_179089_o() { cull = true; }
}
