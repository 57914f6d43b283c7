// Stand-in for the Minecraft 1.8.9 client with Forge's hooks: the game instance the mod reads, and
// the host's game loop (ticks, key presses, frames, clicks) that posts Forge's events.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import java.io.IOException;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    // The scaled size of the game's default 854 x 480 window
    private static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;

    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    public MovingObjectPosition field_71476_x;
    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p = new FontRenderer();
    private final RenderManager renderManager = new RenderManager();

    public static Minecraft func_71410_x() { return INSTANCE; }

    /**
     * Only stores the screen and gives it a fixed 427 by 240; Minecraft's also closes the old
     * screen, turns null without a world into the main menu, posts Forge's GuiOpenEvent and
     * regrabs the mouse.
     */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, GUI_WIDTH, GUI_HEIGHT);
    }

    public RenderManager func_175598_ae() { return renderManager; }

    /** One client tick. */
    public void runTick() {
        // Posts only Forge's start and end events; Minecraft's tick also updates the world and the
        // crosshair target.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** A key goes down: to the open screen, or else to the key bindings. */
    public void pressKey(int keyCode) throws IOException {
        if (field_71462_r != null) {
            field_71462_r.handleKey(keyCode);
        } else {
            KeyBinding.func_74507_a(keyCode);
            MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        }
    }

    /** A left click at a point of the open screen. */
    public void click(int x, int y) throws IOException {
        if (field_71462_r != null) field_71462_r.handleClick(x, y);
    }

    /** One frame: the camera follows the player, the world's last pass, then the open screen. */
    public void renderFrame(float partialTicks) {
        if (field_71439_g != null) {
            renderManager.field_78730_l = field_71439_g.field_70142_S + (field_71439_g.field_70165_t - field_71439_g.field_70142_S) * partialTicks;
            renderManager.field_78731_m = field_71439_g.field_70137_T + (field_71439_g.field_70163_u - field_71439_g.field_70137_T) * partialTicks;
            renderManager.field_78728_n = field_71439_g.field_70136_U + (field_71439_g.field_70161_v - field_71439_g.field_70136_U) * partialTicks;
        }
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
        if (field_71462_r != null) field_71462_r.func_73863_a(0, 0, partialTicks);
    }
}
