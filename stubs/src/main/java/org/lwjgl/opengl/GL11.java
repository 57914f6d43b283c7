// Stand-in for LWJGL 2's GL11, whose own needs a native OpenGL context: the members the mod uses.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_QUAD_STRIP = 8;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;

    /**
     * LWJGL's sets the context's line width.
     */
    public static void glLineWidth(float width) {
        // No OpenGL context here to set it in.
    }
}
