/*
 * Draws an animated ring that moves between the target's Y position and Y plus field_70131_O, with
 * a fading trail, on each world-render event. onRenderWorldLast picks its own target through
 * getValidTarget and moves currentAlpha in or out by FADE_SPEED per frame. It then advances
 * animationPhase from wall-clock time and calls renderBouncingCircle. That method turns the phase
 * into an eased height and tracks direction changes to regrow the trail. It then sets blending,
 * picks a fixed or rainbow colour, and draws the main ring plus up to 16 trail rings through
 * drawSmoothCircleOutline. A target set from outside is replaced on any frame where getValidTarget
 * finds one.
 */
package com.dalmetro;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

public class JelloRenderer {
    /**
     * Kept while the alpha fades after getValidTarget stops returning it, and cleared once the
     * alpha falls to about zero.
     */
    private Entity currentTarget = null;
    /**
     * Cycle position in [0, 1); it drives the bounce height and, in rainbow mode, the hue.
     */
    private float animationPhase = 0.0f;
    /**
     * Moves by FADE_SPEED per frame and is capped at MAX_ALPHA. Starting from 0, it reaches 0.95
     * after 12 frames, because 12 × 0.08 = 0.96 is clamped.
     */
    private float currentAlpha = 0.0f;
    private static final float VERTICAL_STRETCH = 1.3f;
    private static final float FADE_SPEED = 0.08f;
    private static final float MAX_ALPHA = 0.95f;
    /**
     * Previous eased value, used only to tell whether the ring is moving up or down.
     */
    private float lastEased = 0.0f;
    private int direction = 1; // 1 = toward head, -1 = toward feet
    private float trailBlend = 0.0f; // for smooth turnaround
    /**
     * With timeInitialized, this makes the first deltaTime zero instead of the whole
     * System.currentTimeMillis value.
     */
    private long lastRenderTime = 0;
    private boolean timeInitialized = false;

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        // Handle mod disabled: fade out
        if (!DalmeTroMod.isEffectEnabled()) {
            // While disabled, the alpha still decays but nothing is drawn; the target is released
            // only once the alpha reaches zero.
            currentAlpha = Math.max(0.0f, currentAlpha - FADE_SPEED);
            if (currentAlpha <= 0.0f) currentTarget = null;
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) return;

        // Update target and alpha
        Entity target = getValidTarget();
        if (target != null) {
            currentTarget = target;
            currentAlpha = Math.min(MAX_ALPHA, currentAlpha + FADE_SPEED);
        } else {
            // With no valid target, currentTarget is kept so the ring fades out in place.
            currentAlpha = Math.max(0.0f, currentAlpha - FADE_SPEED);
        }

        // Returns before the clock update, so the first deltaTime after the ring reappears covers
        // the whole hidden period; the modulo below folds that back into [0, 1).
        if (currentAlpha <= 0.01f) {
            currentTarget = null;
            return;
        }

        // Time-based animation
        long currentTime = System.currentTimeMillis();
        if (!timeInitialized) {
            lastRenderTime = currentTime;
            timeInitialized = true;
        }

        float deltaTime = (currentTime - lastRenderTime) / 1000.0f;
        lastRenderTime = currentTime;

        float animationSpeed = DalmeTroMod.getAnimationSpeed();
        if (animationSpeed > 0.001f) {
            // One cycle takes animationSpeed seconds. With 0.9, a frame of 0.016 s adds about
            // 0.0178 to the phase.
            animationPhase += deltaTime / animationSpeed;
            animationPhase %= 1.0f;
        }

        renderBouncingCircle(currentTarget, event.partialTicks);
    }

    /**
     * Applies the same test as DalmeTroMod.getEntityInReach plus the field_70128_L check. It reads
     * field_71439_g without a null check, so it depends on the caller's field_71441_e check.
     */
    private Entity getValidTarget() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71476_x != null && mc.field_71476_x.field_72308_g != null) {
            Entity hit = mc.field_71476_x.field_72308_g;
            double dist = mc.field_71439_g.func_70032_d(hit);
            if (dist <= 4.0 && !hit.field_70128_L && hit instanceof EntityLivingBase) {
                return hit;
            }
        }
        return null;
    }

    /**
     * onRenderWorldLast overwrites currentTarget whenever getValidTarget returns an entity, so a
     * value set here matters mainly while fading or for getTarget.
     */
    public void setTarget(Entity target) {
        this.currentTarget = target;
    }

    public Entity getTarget() {
        return currentTarget;
    }

    private void renderBouncingCircle(Entity entity, float partialTicks) {
        Minecraft mc = Minecraft.func_71410_x();

        // Skip invalid targets
        if (entity == null || entity.field_70128_L) {
            return;
        }

        // Unlike CircleRenderer, the offset is taken from these func_175598_ae fields rather than
        // from the player's interpolated position.
        double camX = mc.func_175598_ae().field_78730_l;
        double camY = mc.func_175598_ae().field_78731_m;
        double camZ = mc.func_175598_ae().field_78728_n;

        // Absolute target position
        double tX = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
        double tY = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
        double tZ = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
        double entityHeight = entity.field_70131_O;

        // Camera-relative coordinates
        double relX = tX - camX;
        double relY = tY - camY;  // This is entity's feet position relative to camera
        double relZ = tZ - camZ;

        // Motion parameters
        double footY = relY;
        double headY = relY + entityHeight;

        // Cosine-based easing (0 → 1 → 0) over full cycle
        float eased = 0.5f - 0.5f * (float) Math.cos(animationPhase * 2 * Math.PI);

        // Trail growth for smooth turnaround (prevents snapping to center)
        int newDirection = (eased > lastEased) ? 1 : -1;
        if (newDirection != direction) {
            trailBlend = 0.0f; // direction change: reset trail strength
        }
        direction = newDirection;
        // Reaches 1 ten frames after a flip, at 0.1 per frame, so the trail is scaled in
        // gradually.
        trailBlend = Math.min(1.0f, trailBlend + 0.1f); // grow trail over ~10 frames
        lastEased = eased;

        // Circle Y interpolation between foot and head
        double circleY = footY + (headY - footY) * eased;

        // Trail amplitude: zero at endpoints (y=0,1), max at middle (y=0.5)
        float trailFactor = (float) Math.sin(eased * Math.PI);
        trailFactor *= trailBlend; // apply growth for smooth turnaround

        // Base radius (horizontal)
        float baseRadius = DalmeTroMod.getCircleRadius();
        // Drawn at 85% of the configured radius, so 1.0 gives 0.85 before the transforms applied
        // below.
        float horizontalRadius = baseRadius * 0.85f;
        // drawSmoothCircleOutline adds and subtracts the full thickness, so the band is 0.024
        // wide.
        float thickness = 0.012f;

        // ===== Render setup =====
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(relX, circleY, relZ);
        GlStateManager.func_179152_a(0.7f, VERTICAL_STRETCH, 0.7f); // slight vertical stretch

        // Clean render state
        GlStateManager.func_179097_i();
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179140_f();
        GlStateManager.func_179129_p();
        GL11.glLineWidth(1.8f);

        // Color (RGB or rainbow)
        float r, g, b;
        if (DalmeTroMod.isRainbowMode()) {
            // animationPhase is already in [0, 1), so the hue sweeps the full wheel once per
            // bounce cycle.
            float hue = (animationPhase * 360) % 360;
            // Full saturation and lightness 0.5 give pure hues; for example, hue 0 yields (1, 0,
            // 0).
            float[] rgb = hslToRgb(hue / 360f, 1f, 0.5f);
            r = rgb[0]; g = rgb[1]; b = rgb[2];
        } else {
            r = DalmeTroMod.getRed() / 255f;
            g = DalmeTroMod.getGreen() / 255f;
            b = DalmeTroMod.getBlue() / 255f;
        }

        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldRenderer = tessellator.func_178180_c();

        // ===== 1. Main circle (at current position) =====
        drawSmoothCircleOutline(worldRenderer, 0, 0, 0, horizontalRadius, thickness, r, g, b, currentAlpha);

        // ===== 2. Comet trail (only if moving significantly) =====
        if (trailFactor > 0.01f) {
            // The cast truncates: trailFactor 1 gives 16 rings and 0.5 gives 10.
            int trailCount = 4 + (int)(trailFactor * 12); // 4–16 trail segments
            float maxOffsetY = 0.4f * trailFactor; // larger trail at midpoint

            // Direction-aware offset: lag behind motion
            float directionSign = (direction == 1) ? -1 : 1; // trail behind motion

            // i starts at 1, so no trail ring sits on the main ring. The last ring has t = 1 and
            // therefore alpha 0.
            for (int i = 1; i <= trailCount; i++) {
                float t = (float)i / trailCount; // 0 to 1
                float offsetY = directionSign * maxOffsetY * t;

                // Scale shrinks with distance (smooth taper)
                float scale = 1.0f - t * 0.2f;

                // Alpha fades with distance and overall alpha
                float trailAlpha = currentAlpha * (1.0f - t) * 0.8f;

                GlStateManager.func_179094_E();
                GlStateManager.func_179137_b(0, offsetY, 0);
                GlStateManager.func_179152_a(scale, scale, scale);

                drawSmoothCircleOutline(worldRenderer, 0, 0, 0, horizontalRadius, thickness, r, g, b, trailAlpha);
                GlStateManager.func_179121_F();
            }
        }

        // ===== Restore render state =====
        GL11.glLineWidth(1.0f);
        GlStateManager.func_179089_o();
        GlStateManager.func_179126_j();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
        GlStateManager.func_179145_e();
        GlStateManager.func_179121_F();
    }

    /**
     * Like CircleRenderer.drawRing, but it applies the full thickness on each side of the radius,
     * uses a fixed 60 segments and gives inner vertices alpha a. The arguments cx, cy and cz shift
     * the centre; every call here passes zero.
     */
    private void drawSmoothCircleOutline(WorldRenderer wr, double cx, double cy, double cz,
                                         float radius, float thickness, float r, float g, float b, float a) {
        int segments = 60;
        wr.func_181668_a(GL11.GL_QUAD_STRIP, DefaultVertexFormats.field_181706_f);
        for (int i = 0; i <= segments; i++) {
            double angle = 2.0 * Math.PI * i / segments;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            double innerX = cx + cos * (radius - thickness);
            double innerZ = cz + sin * (radius - thickness);
            double outerX = cx + cos * (radius + thickness);
            double outerZ = cz + sin * (radius + thickness);
            wr.func_181662_b(innerX, cy, innerZ).func_181666_a(r, g, b, a).func_181675_d();
            wr.func_181662_b(outerX, cy, outerZ).func_181666_a(r, g, b, a * 0.5f).func_181675_d();
        }
        Tessellator.func_178181_a().func_78381_a();
    }

    /**
     * Standard HSL-to-RGB conversion with all inputs in [0, 1]; s == 0 gives grey at lightness l.
     */
    private float[] hslToRgb(float h, float s, float l) {
        float r, g, b;
        if (s == 0) {
            r = g = b = l;
        } else {
            float q = l < 0.5f ? l * (1 + s) : l + s - l * s;
            float p = 2 * l - q;
            r = hueToRgb(p, q, h + 1f / 3f);
            g = hueToRgb(p, q, h);
            b = hueToRgb(p, q, h - 1f / 3f);
        }
        return new float[]{r, g, b};
    }

    /**
     * Piecewise hue ramp; t is wrapped only once, so inputs must lie within [-1, 2].
     */
    private float hueToRgb(float p, float q, float t) {
        if (t < 0f) t += 1f;
        if (t > 1f) t -= 1f;
        if (t < 1f / 6f) return p + (q - p) * 6f * t;
        if (t < 1f / 2f) return q;
        if (t < 2f / 3f) return p + (q - p) * (2f / 3f - t) * 6f;
        return p;
    }
}
