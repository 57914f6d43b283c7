/*
 * Client-only mod entry point. It tracks the living entity referenced by field_71476_x, within
 * distance 4.0, and hands it to JelloRenderer. The shared visual settings live in static fields of
 * this class. init creates the KeybindHandler and registers this object, the handler and the
 * renderer on the Forge event bus. onKeyInput toggles the effect or opens GuiVisualSelector.
 * onClientTick polls getEntityInReach at the end of each tick and forwards only changes to the
 * renderer. The renderers read the settings through the static accessors, and several of the
 * setters clamp their input.
 */
package com.dalmetro;

import com.dalmetro.gui.GuiVisualSelector;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = DalmeTroMod.MODID, 
     name = DalmeTroMod.NAME, 
     version = DalmeTroMod.VERSION,
     clientSideOnly = true,
     acceptedMinecraftVersions = "[1.8.9]")
public class DalmeTroMod {
    
    public static final String MODID = "dalmetro";
    public static final String NAME = "Range Highlight Mod";
    public static final String VERSION = "1.0";
    
    public static final Logger LOGGER = LogManager.getLogger(NAME);
    /**
     * Last entity forwarded to jelloRenderer. The comparison is by reference, so setTarget is
     * called only when the reference changes.
     */
    private Entity lastTarget = null;

    /**
     * Null until init runs; onKeyInput depends on it having been created there.
     */
    public static KeybindHandler keybindHandler;
    /**
     * Created when the class loads, so it already exists when init registers it on the event bus.
     */
    public static JelloRenderer jelloRenderer = new JelloRenderer();
    
    // Settings
    private static boolean effectEnabled = true;
    /**
     * Kept within 0.5 to 3.0 by setCircleRadius and read on every frame by both renderers.
     */
    private static float circleRadius = 1.0f;
    /**
     * Seconds per full animation cycle in JelloRenderer. At or below 0.001 the phase stops
     * advancing. The setter does not clamp it.
     */
    private static float animationSpeed = 0.9f;
    /**
     * Colour channels from 0 to 255, clamped by the setters; JelloRenderer divides each one by
     * 255.
     */
    private static int red = 255, green = 50, blue = 200;
    /**
     * When true, JelloRenderer takes its colour from its animation phase instead of red, green and
     * blue.
     */
    private static boolean rainbowMode = false;
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        keybindHandler = new KeybindHandler();
        // Registering this instance is what delivers onKeyInput and onClientTick.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(keybindHandler);
        MinecraftForge.EVENT_BUS.register(jelloRenderer);
        LOGGER.info("Range Highlight Mod ready! Press 'R' to toggle, 'G' for GUI.");
    }
    
    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // Disabling clears both the renderer's target and lastTarget, so after re-enabling, the
        // next tick forwards whatever target it finds.
        if (keybindHandler.toggleKey.func_151468_f()) {
            effectEnabled = !effectEnabled;
            LOGGER.info("Range Highlight " + (effectEnabled ? "enabled" : "disabled"));
            if (!effectEnabled) {
                jelloRenderer.setTarget(null);
                lastTarget = null;
            }
        }
        
        if (keybindHandler.openGuiKey.func_151468_f()) {
            Minecraft.func_71410_x().func_147108_a(new GuiVisualSelector());
        }
    }
    
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Handles only the END phase, so the target is polled once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        if (effectEnabled && Minecraft.func_71410_x().field_71441_e != null) {
            Entity target = getEntityInReach();
            // Forwards only changes; a null result replaces a previous target with null.
            if (target != lastTarget) {
                jelloRenderer.setTarget(target);
                lastTarget = target;
            }
            
            // Checked after the update above, so it also drops a target found this tick if that
            // target's field_70128_L is set.
            if (lastTarget != null && lastTarget.field_70128_L) {
                jelloRenderer.setTarget(null);
                lastTarget = null;
            }
        } else {
            // When the effect is disabled or field_71441_e is null, the target is cleared once;
            // later ticks find null and do nothing.
            if (jelloRenderer.getTarget() != null) {
                jelloRenderer.setTarget(null);
                lastTarget = null;
            }
        }
    }
    
    /**
     * Returns field_72308_g only if it is an EntityLivingBase whose func_70032_d distance from the
     * player is at most 4.0. A hit at exactly 4.0 counts and one at 4.01 does not. Every other
     * case gives null.
     */
    private Entity getEntityInReach() {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null) return null;
        
        MovingObjectPosition objectMouseOver = mc.field_71476_x;
        if (objectMouseOver == null || objectMouseOver.field_72308_g == null) return null;
        
        Entity hit = objectMouseOver.field_72308_g;
        double distance = player.func_70032_d(hit);
        
        if (distance <= 4.0) {
            if (hit instanceof EntityLivingBase) return hit;
        }
        return null;
    }
    
    // Getters & Setters
    public static boolean isEffectEnabled() { return effectEnabled; }
    /**
     * Flips the flag like the toggle key does, but does not clear the renderer target;
     * JelloRenderer fades itself out while the effect is disabled.
     */
    public static void toggleEffectEnabled() { effectEnabled = !effectEnabled; }
    public static float getCircleRadius() { return circleRadius; }
    /**
     * Clamps to 0.5–3.0; for example, 5 becomes 3.0 and 0.2 becomes 0.5.
     */
    public static void setCircleRadius(float radius) { circleRadius = Math.max(0.5f, Math.min(3.0f, radius)); }
    public static float getAnimationSpeed() { return animationSpeed; }
    /**
     * Stored as given; any value at or below 0.001 freezes JelloRenderer's phase.
     */
    public static void setAnimationSpeed(float speed) { animationSpeed = speed; }
    public static int getRed() { return red; }
    public static int getGreen() { return green; }
    public static int getBlue() { return blue; }
    /**
     * The channel setters clamp to 0–255, so -10 stores 0 and 300 stores 255.
     */
    public static void setRed(int r) { red = Math.max(0, Math.min(255, r)); }
    public static void setGreen(int g) { green = Math.max(0, Math.min(255, g)); }
    public static void setBlue(int b) { blue = Math.max(0, Math.min(255, b)); }
    public static boolean isRainbowMode() { return rainbowMode; }
    public static void setRainbowMode(boolean mode) { rainbowMode = mode; }
}
