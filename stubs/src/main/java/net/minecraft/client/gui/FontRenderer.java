// Stand-in for Minecraft 1.8.9's FontRenderer: records the text drawn, each glyph 6 pixels wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Every string drawn, in order, for the host to read and empty. */
    public final List<String> drawn = new ArrayList<String>();

    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + func_78256_a(text);
    }

    /**
     * Six pixels for every character, unlike Minecraft's per-glyph widths.
     */
    public int func_78256_a(String text) {
        return text.length() * 6;
    }
}
