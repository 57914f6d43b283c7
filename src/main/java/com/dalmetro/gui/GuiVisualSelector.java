/*
 * Builds the mod's settings screen as a thin layer over DalmeTroMod's static getters and setters,
 * keeping no copy of any setting. func_73866_w_ lays out two toggles, a "-" and "+" pair beside
 * each row, and Done. func_146284_a turns a clicked id into one setter call on the current value
 * moved a step. func_73863_a relabels the toggles and prints each row's current value on every
 * draw, so the screen always reflects what DalmeTroMod holds.
 */
package com.dalmetro.gui;

import com.dalmetro.DalmeTroMod;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import java.io.IOException;

/**
 * The settings screen that G opens. Each button goes through DalmeTroMod's setters, so their
 * clamps are the only bounds. Buttons 2 to 11 are a "-" and a "+" for each row of ROWS.
 */
public class GuiVisualSelector extends GuiScreen {
    private static final String[] ROWS = {"Radius", "Animation speed", "Red", "Green", "Blue"};
    /**
     * One past the last "-"/"+" id, which is 2 + 4 * 2 + 1 = 11.
     */
    private static final int DONE = 12;
    /**
     * Both toggles are created with empty labels and kept here so func_73863_a can rewrite their
     * text each draw; clicking by label needs one draw first.
     */
    private GuiButton effectButton;
    private GuiButton rainbowButton;

    @Override
    public void func_73866_w_() {
        // Centres the 200-wide toggle and Done buttons; a width of 427 gives left 113.
        int left = field_146294_l / 2 - 100;
        effectButton = new GuiButton(0, left, 26, "");
        rainbowButton = new GuiButton(1, left, 48, "");
        field_146292_n.add(effectButton);
        field_146292_n.add(rainbowButton);
        for (int row = 0; row < ROWS.length; row++) {
            // Row 0 (Radius) gets ids 2 and 3, row 4 (Blue) gets 10 and 11; the gap between "-"
            // ending at left+140 and "+" at left+180 has its centre at left+160, where
            // func_73863_a prints the value.
            field_146292_n.add(new GuiButton(2 + row * 2, left + 120, rowY(row), 20, 20, "-"));
            field_146292_n.add(new GuiButton(3 + row * 2, left + 180, rowY(row), 20, 20, "+"));
        }
        field_146292_n.add(new GuiButton(DONE, left, 200, "Done"));
    }

    private static int rowY(int row) {
        // Rows sit 22 apart from 72, so the last row's buttons end at 180, above the hint at 186
        // and Done at 200.
        return 72 + row * 22;
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        int id = button.field_146127_k;
        // Even ids are "-" and odd ids "+", so id 7 gives +1 and raises red by 15; ids 0, 1 and 12
        // also get a step but never use it.
        int step = (id % 2 == 0) ? -1 : 1;
        switch (id) {
            case 0: DalmeTroMod.toggleEffectEnabled(); break;
            case 1: DalmeTroMod.setRainbowMode(!DalmeTroMod.isRainbowMode()); break;
            case 2: case 3: DalmeTroMod.setCircleRadius(DalmeTroMod.getCircleRadius() + step * 0.1f); break;
            case 4: case 5: DalmeTroMod.setAnimationSpeed(DalmeTroMod.getAnimationSpeed() + step * 0.1f); break;
            case 6: case 7: DalmeTroMod.setRed(DalmeTroMod.getRed() + step * 15); break;
            case 8: case 9: DalmeTroMod.setGreen(DalmeTroMod.getGreen() + step * 15); break;
            case 10: case 11: DalmeTroMod.setBlue(DalmeTroMod.getBlue() + step * 15); break;
            // Passing null to the game's screen setter closes this screen.
            case DONE: field_146297_k.func_147108_a(null); break;
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Background first so the text and buttons land on top of it.
        func_146276_q_();
        int left = field_146294_l / 2 - 100;
        effectButton.field_146126_j = "Highlight: " + (DalmeTroMod.isEffectEnabled() ? "ON" : "OFF");
        rainbowButton.field_146126_j = "Rainbow: " + (DalmeTroMod.isRainbowMode() ? "ON" : "OFF");
        func_73732_a(field_146289_q, DalmeTroMod.NAME, field_146294_l / 2, 10, 0xFFFFFF);

        // Same order as ROWS; the two float settings show one decimal, e.g. "3.0".
        String[] values = {
                String.format("%.1f", DalmeTroMod.getCircleRadius()),
                String.format("%.1f", DalmeTroMod.getAnimationSpeed()),
                String.valueOf(DalmeTroMod.getRed()),
                String.valueOf(DalmeTroMod.getGreen()),
                String.valueOf(DalmeTroMod.getBlue())};
        for (int row = 0; row < ROWS.length; row++) {
            // The +6 drops the text into the middle of the 20-high button row.
            func_73731_b(field_146289_q, ROWS[row] + ":", left, rowY(row) + 6, 0xFFFFFF);
            func_73732_a(field_146289_q, values[row], left + 160, rowY(row) + 6, 0xFFFFFF);
        }

        func_73732_a(field_146289_q, DalmeTroMod.keybindHandler.getToggleKeyName() + " toggles the highlight, "
                + DalmeTroMod.keybindHandler.getGuiKeyName() + " opens this screen", field_146294_l / 2, 186, 0xA0A0A0);
        // Called last so the buttons are drawn over everything above.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
