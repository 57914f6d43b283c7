/*
 * Drives the loaded mod through the game's own entry points and checks what reaches the screen.
 * The mod is loaded once; before each test resetGame puts the settings, world, player, crosshair
 * and open screen back and renders until any ring from an earlier test has faded. Tests set the
 * crosshair with lookAt, then call runTick, pressKey, click or frame, and read the shapes the
 * Tessellator recorded or the text the FontRenderer recorded. Every test shares the static
 * Minecraft, the drawn list and DalmeTroMod's static settings, so the order of tests must not
 * matter.
 */
package com.dalmetro;

import com.dalmetro.gui.GuiVisualSelector;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer.Shape;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.function.ToDoubleFunction;

import static org.junit.Assert.*;

/** The mod loaded once in the game's stand-in, as Forge loads it. */
public class DalmeTroModTest {
    private static final Minecraft mc = Minecraft.func_71410_x();
    /**
     * The Tessellator's one shared list; frame empties it before each render.
     */
    private static final List<Shape> drawn = Tessellator.func_178181_a().drawn;

    @BeforeClass
    public static void loadMod() throws Exception {
        // Once for the whole class, so all tests share one mod and its static state.
        Main.loadMod("com.dalmetro.DalmeTroMod");
    }

    @Before
    public void resetGame() {
        // Blue and animation speed are never reset, so no test may change them; the ring colour
        // check expects blue at 200/255.
        DalmeTroMod.setCircleRadius(1.0f);
        DalmeTroMod.setRed(255);
        DalmeTroMod.setGreen(50);
        DalmeTroMod.setRainbowMode(false);
        // A toggle, so it is flipped only when the effect is off.
        if (!DalmeTroMod.isEffectEnabled()) DalmeTroMod.toggleEffectEnabled();
        // With no screen open, pressKey reaches the key bindings instead of a screen.
        mc.field_71462_r = null;
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = new EntityPlayerSP();
        Main.place(mc.field_71439_g, 0, 64, 0);
        lookAt(null);
        mc.runTick();
        // One tick with nothing targeted, then 12 frames: alpha drops 0.08 a frame from at most
        // 0.95, and 12 * 0.08 = 0.96 clears it.
        for (int i = 0; i < 12; i++) frame(); // the ring fades out
    }

    /**
     * Returns its argument so calls chain as lookAt(living(...)); null leaves the crosshair on
     * nothing.
     */
    private static <T extends Entity> T lookAt(T entity) {
        mc.field_71476_x = entity == null ? null : new MovingObjectPosition(entity);
        return entity;
    }

    private static EntityLivingBase living(double x, double y, double z) {
        EntityLivingBase entity = new EntityLivingBase();
        Main.place(entity, x, y, z);
        return entity;
    }

    private static List<Shape> frame() {
        drawn.clear();
        mc.renderFrame(0.5f);
        // A copy, so the result survives the next frame's clear.
        return new ArrayList<Shape>(drawn);
    }

    /**
     * Centre along one axis as the midpoint of the smallest and largest coordinate; v[0] picks x,
     * v[2] picks z.
     */
    private static double middle(Shape shape, ToDoubleFunction<double[]> axis) {
        return (shape.vertices.stream().mapToDouble(axis).min().getAsDouble()
                + shape.vertices.stream().mapToDouble(axis).max().getAsDouble()) / 2;
    }

    @Test
    public void loadingRegistersBothKeysWithTheirLabels() throws IOException {
        assertEquals(2, ClientRegistry.KEY_BINDINGS.size());
        // Order matters: the toggle key is registered first, the screen key second.
        assertEquals(Keyboard.KEY_R, ClientRegistry.KEY_BINDINGS.get(0).func_151463_i());
        assertEquals(Keyboard.KEY_G, ClientRegistry.KEY_BINDINGS.get(1).func_151463_i());
        Properties lang = new Properties();
        lang.load(getClass().getResourceAsStream("/assets/dalmetro/lang/en_US.lang"));
        for (String key : new String[]{"key.dalmetro.toggle", "key.dalmetro.gui", "key.categories.dalmetro"}) {
            assertNotNull(key, lang.getProperty(key));
        }
    }

    @Test
    public void rTogglesTheHighlightAndOffClearsTheTarget() throws IOException {
        EntityLivingBase target = lookAt(living(0, 64, 3));
        mc.runTick();
        assertSame(target, DalmeTroMod.jelloRenderer.getTarget());
        mc.pressKey(Keyboard.KEY_R);
        assertFalse(DalmeTroMod.isEffectEnabled());
        assertNull(DalmeTroMod.jelloRenderer.getTarget());
        // Turning off stops drawing at once, with no fade-out, unlike losing the target.
        assertTrue(frame().isEmpty());
        mc.pressKey(Keyboard.KEY_R);
        assertTrue(DalmeTroMod.isEffectEnabled());
    }

    @Test
    public void eachTickHandsOnlyALivingEntityInReachToTheRing() {
        EntityLivingBase target = living(0, 64, 3);
        // From the player at the origin, target is 3 away, far 4.5, notLiving 2 and dead about
        // 1.41; only target passes, so the reach limit lies between 3 and 4.5 and nearness alone
        // does not qualify.
        EntityLivingBase far = living(0, 64, 4.5);
        Entity notLiving = new Entity();
        Main.place(notLiving, 0, 64, 2);
        EntityLivingBase dead = living(1, 64, 1);
        dead.field_70128_L = true;
        for (Entity other : new Entity[]{far, notLiving, dead}) {
            // Locking onto the valid target first shows that the other entity clears it, and not
            // merely that it was never set.
            lookAt(target);
            mc.runTick();
            assertSame(target, DalmeTroMod.jelloRenderer.getTarget());
            lookAt(other);
            mc.runTick();
            assertNull(DalmeTroMod.jelloRenderer.getTarget());
        }
    }

    @Test
    public void theRingFadesInBetweenFeetAndHeadAroundTheTarget() {
        // The player is away from the origin so the ring's camera-relative position can be
        // checked.
        Main.place(mc.field_71439_g, 100, 64, -50);
        EntityLivingBase target = lookAt(living(100.5, 65, -47));
        // With the previous z at -49, the current z at -47 and partial ticks 0.5, the target is
        // drawn at -48, which is 2.0 from the player's -50; x gives 100.5 - 100 = 0.5.
        target.field_70136_U = -49; // halfway through the frame it stands at z -48
        for (int i = 1; i <= 12; i++) {
            double[] first = frame().get(0).vertices.get(0);
            // Alpha rises 0.08 a frame and is capped: frame 11 gives 0.88, frame 12 gives
            // min(0.95, 0.96) = 0.95.
            assertEquals(Math.min(0.95, 0.08 * i), first[6], 1e-5);
        }
        Shape ring = frame().get(0);
        assertEquals(GL11.GL_QUAD_STRIP, ring.mode);
        assertEquals(0.5, middle(ring, v -> v[0]), 1e-5);
        assertEquals(2.0, middle(ring, v -> v[2]), 1e-5);
        double y = ring.vertices.get(0)[1];
        // The feet are at 65 and the camera at 64, so the ring must lie between 1.0 and 1.0 + 1.8
        // = 2.8.
        assertTrue("ring at " + y, y >= 1.0 && y <= 2.8);
        // Red 255, green 50 and blue 200, each scaled to 0..1.
        assertArrayEquals(new double[]{1, 50 / 255.0, 200 / 255.0}, new double[]{ring.vertices.get(0)[3],
                ring.vertices.get(0)[4], ring.vertices.get(0)[5]}, 1e-6);

        DalmeTroMod.setRainbowMode(true);
        double[] rainbow = frame().get(0).vertices.get(0);
        // A rainbow colour is fully saturated: its largest channel is 1 and its smallest 0.
        assertEquals(1, Math.max(rainbow[3], Math.max(rainbow[4], rainbow[5])), 1e-5);
        assertEquals(0, Math.min(rainbow[3], Math.min(rainbow[4], rainbow[5])), 1e-5);

        lookAt(null); // the ring stays on its target while it fades out
        // With no runTick, only the fade reacts: 0.95 - 0.08 = 0.87 on the first frame.
        assertEquals(0.87, frame().get(0).vertices.get(0)[6], 1e-5);
        for (int i = 2; i <= 11; i++) assertFalse(frame().isEmpty());
        assertTrue(frame().isEmpty());
    }

    @Test
    public void circleRendererDrawsTwoFlatRingsAroundItsTarget() {
        // Drawn directly, apart from the mod's tick path, with the camera still at the player's
        // (0, 64, 0) from resetGame.
        CircleRenderer circle = new CircleRenderer();
        circle.setTarget(living(2, 64, 1));
        drawn.clear();
        circle.onRenderWorldLast(new RenderWorldLastEvent(0.5f));
        assertEquals(2, drawn.size());
        double[] bandWidths = new double[2];
        for (int i = 0; i < 2; i++) {
            Shape ring = drawn.get(i);
            assertEquals(122, ring.vertices.size());
            assertEquals(2.0, middle(ring, v -> v[0]), 1e-5);
            assertEquals(1.0, middle(ring, v -> v[2]), 1e-5);
            // Every vertex is 0.02 above the target's feet, so both rings lie flat just off the
            // ground.
            for (double[] v : ring.vertices) assertEquals(0.02, v[1], 1e-6);
            bandWidths[i] = ring.vertices.get(1)[0] - ring.vertices.get(0)[0];
        }
        assertTrue(bandWidths[0] > bandWidths[1]);
        assertTrue(drawn.get(0).vertices.get(0)[6] < drawn.get(1).vertices.get(0)[6]);
        circle.clearTarget();
        drawn.clear();
        circle.onRenderWorldLast(new RenderWorldLastEvent(0.5f));
        assertTrue(drawn.isEmpty());
    }

    @Test
    public void settingsStopAtTheirLowerBounds() {
        // Values below the bounds are clamped: 0.1 becomes 0.5 and -20 becomes 0.
        DalmeTroMod.setCircleRadius(0.1f);
        assertEquals(0.5f, DalmeTroMod.getCircleRadius(), 0);
        DalmeTroMod.setRed(-20);
        assertEquals(0, DalmeTroMod.getRed());
    }

    private static void click(String label, int nth) throws IOException {
        for (GuiButton button : mc.field_71462_r.field_146292_n) {
            // The && decrements nth only on a label match, so nth counts matching buttons from 0;
            // the click lands on the button's top-left corner, which is inside its bounds.
            if (button.field_146126_j.equals(label) && nth-- == 0) {
                mc.click(button.field_146128_h, button.field_146129_i);
                // Renders once so the toggle labels catch up before the next lookup.
                frame();
                return;
            }
        }
        fail("no button " + label);
    }

    @Test
    public void gOpensTheSettingsScreenWhoseButtonsChangeTheSettings() throws IOException {
        mc.pressKey(Keyboard.KEY_G);
        assertTrue(mc.field_71462_r instanceof GuiVisualSelector);
        // The toggle labels stay empty until the first draw, so this frame must come before
        // clicking "Rainbow: OFF".
        frame();
        // Radius goes 1.0 + 25 * 0.1 = 3.5 but stops at 3.0.
        for (int i = 0; i < 25; i++) click("+", 0);
        assertEquals(3.0f, DalmeTroMod.getCircleRadius(), 0);
        // The fourth "+" is green's: 50 + 15 * 15 = 275 stops at 255.
        for (int i = 0; i < 15; i++) click("+", 3);
        assertEquals(255, DalmeTroMod.getGreen());
        click("Rainbow: OFF", 0);
        assertTrue(DalmeTroMod.isRainbowMode());
        click("Highlight: ON", 0);
        assertFalse(DalmeTroMod.isEffectEnabled());
        // Clears earlier text so only this frame's screen text is checked.
        mc.field_71466_p.drawn.clear();
        frame();
        assertTrue(mc.field_71466_p.drawn.containsAll(Arrays.asList("3.0", "255", "Rainbow: ON",
                "Highlight: OFF", "R toggles the highlight, G opens this screen")));
        click("Done", 0);
        assertNull(mc.field_71462_r);
    }
}
