// Stand-in for LWJGL 2's GL11, whose own needs a native OpenGL context: the two members the mod uses.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_QUAD_STRIP = 8;

    public static void glLineWidth(float width) {
        // No OpenGL context here to set it in.
    }
}
