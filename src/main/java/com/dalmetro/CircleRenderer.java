/*
 * Draws a flat two-layer ring, just above the set target's Y position, on each world-render event.
 * setTarget and clearTarget store the target. onRenderWorldLast checks the mod's enabled flag, the
 * stored target and field_71441_e, then calls renderCircle. renderCircle computes the target's
 * offset from the player's interpolated position, sets blending, and draws a wide outer ring and
 * then a narrow main ring through drawRing. The radius is read from DalmeTroMod on every frame, so
 * changes to the setting apply to the next frame.
 */
package com.dalmetro;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

public class CircleRenderer {
    /**
     * Entity drawn each frame; null means nothing is drawn. It is changed only through setTarget
     * and clearTarget.
     */
    private EntityLivingBase currentTarget = null;
    /**
     * drawRing emits CIRCLE_SEGMENTS + 1 vertex pairs, so the last pair repeats the angle of the
     * first and the strip closes.
     */
    private static final int CIRCLE_SEGMENTS = 60;
    /**
     * Full radial width of the main ring; the outer ring uses 1.5 times this, which is 0.075.
     */
    private static final float CIRCLE_THICKNESS = 0.05f;
    /**
     * Added to the ring's Y so the ring is drawn slightly above the target's interpolated Y value.
     */
    private static final float HEIGHT_OFFSET = 0.02f;

    public void setTarget(EntityLivingBase target) {
        this.currentTarget = target;
    }

    public void clearTarget() {
        this.currentTarget = null;
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        // Needs both the global toggle and a stored target; otherwise this frame draws nothing.
        if (!DalmeTroMod.isEffectEnabled() || currentTarget == null) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        // Returns before renderCircle reads field_71439_g when field_71441_e is null.
        if (mc.field_71441_e == null) return;

        renderCircle(currentTarget, event.partialTicks);
    }

    private void renderCircle(EntityLivingBase entity, float partialTicks) {
        Minecraft mc = Minecraft.func_71410_x();

        // Interpolates linearly from field_70142_S to field_70165_t by partialTicks. For example,
        // 10 and 11 with partialTicks 0.25 give 10.25. The Y and Z lines and the target lines
        // below use the matching field pairs.
        double playerX = mc.field_71439_g.field_70142_S + (mc.field_71439_g.field_70165_t - mc.field_71439_g.field_70142_S) * partialTicks;
        double playerY = mc.field_71439_g.field_70137_T + (mc.field_71439_g.field_70163_u - mc.field_71439_g.field_70137_T) * partialTicks;
        double playerZ = mc.field_71439_g.field_70136_U + (mc.field_71439_g.field_70161_v - mc.field_71439_g.field_70136_U) * partialTicks;

        double targetX = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
        double targetY = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
        double targetZ = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;

        // The translation is the target's offset from the player's interpolated position, not a
        // world coordinate.
        double renderX = targetX - playerX;
        double renderY = targetY - playerY;
        double renderZ = targetZ - playerZ;

        // Read each frame; setCircleRadius keeps it within 0.5 to 3.0.
        float radius = DalmeTroMod.getCircleRadius();

        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(renderX, renderY + HEIGHT_OFFSET, renderZ);

        GlStateManager.func_179097_i();
        GlStateManager.func_179147_l();
        // Standard alpha blending, needed because both rings pass alpha below 1 at their outer
        // vertices.
        GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179090_x();
        GlStateManager.func_179140_f();

        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldRenderer = tessellator.func_178180_c();

        // Draw feathered outer edge
        drawRing(worldRenderer, radius, CIRCLE_THICKNESS * 1.5f, 0.9f, 0.2f, 1.0f, 0.9f);

        // Draw main solid ring
        drawRing(worldRenderer, radius, CIRCLE_THICKNESS, 1.0f, 0.5f, 1.0f, 1.0f);

        GlStateManager.func_179126_j();
        GlStateManager.func_179084_k();
        GlStateManager.func_179098_w();
        GlStateManager.func_179145_e();
        GlStateManager.func_179121_F();
    }

    /**
     * Builds one ring as a GL_QUAD_STRIP. For each angle step it emits an inner vertex at radius -
     * thickness/2 and an outer vertex at radius + thickness/2, then submits the strip. With radius
     * 1.0 and thickness 0.05, the band spans 0.975 to 1.025.
     */
    private void drawRing(WorldRenderer worldRenderer, float radius, float thickness, float r, float g, float b, float alpha) {
        worldRenderer.func_181668_a(GL11.GL_QUAD_STRIP, DefaultVertexFormats.field_181706_f);

        for (int i = 0; i <= CIRCLE_SEGMENTS; i++) {
            double angle = 2.0 * Math.PI * i / CIRCLE_SEGMENTS;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);

            float innerX = (float)(cos * (radius - thickness / 2));
            float innerZ = (float)(sin * (radius - thickness / 2));
            float outerX = (float)(cos * (radius + thickness / 2));
            float outerZ = (float)(sin * (radius + thickness / 2));

            // Even steps use the full alpha and odd steps use 70% of it, which gives alternating
            // bands. The outer vertex halves that value again, so each quad fades outward.
            float fade = (i % 2 == 0) ? alpha : alpha * 0.7f;

            worldRenderer.func_181662_b(innerX, 0, innerZ).func_181666_a(r, g, b, fade).func_181675_d();
            worldRenderer.func_181662_b(outerX, 0, outerZ).func_181666_a(r, g, b, fade * 0.5f).func_181675_d();
        }

        // Submits the strip at the end of each call, so the main ring, drawn second, is blended
        // over the outer one.
        Tessellator.func_178181_a().func_78381_a();
    }
}
