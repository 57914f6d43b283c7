// Stand-in for Minecraft 1.8.9's Gui: text drawing through the FontRenderer.
package net.minecraft.client.gui;

public class Gui {
    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_78276_b(text, x - font.func_78256_a(text) / 2, y, color);
    }

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
        font.func_78276_b(text, x, y, color);
    }

    /**
     * Fills nothing, unlike Minecraft's coloured rectangle.
     */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        // No pixels here to fill.
    }
}
