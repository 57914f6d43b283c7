// Stand-in for the game's start with Forge: loads a mod the way Forge does, then plays a short
// session (a world, the player, a living entity under the crosshair, ticks and frames, R twice, G
// and a click on the settings screen) and prints what was drawn and the screen's text.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.lwjgl.input.Keyboard;

import java.lang.reflect.Method;
import java.util.List;

public class Main {
    /** Checks the class's @Mod annotation, creates it and calls its init handlers. */
    public static Object loadMod(String className) throws Exception {
        // Forge finds mods by scanning for @Mod classes; here the class is named directly.
        Class<?> modClass = Class.forName(className);
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(className + " has no @Mod annotation");
        System.out.println("Loading " + mod.modid() + " (" + mod.name() + " " + mod.version() + ")");
        Object instance = modClass.newInstance();
        // Only init handlers run; Forge also calls pre-init and post-init handlers, each with its
        // own event, and posts other lifecycle events.
        for (Method method : modClass.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterTypes()[0] == FMLInitializationEvent.class) {
                method.invoke(instance, new FMLInitializationEvent());
            }
        }
        return instance;
    }

    /** Sets an entity's position now and at the previous tick. */
    public static void place(Entity entity, double x, double y, double z) {
        entity.field_70142_S = entity.field_70165_t = x;
        entity.field_70137_T = entity.field_70163_u = y;
        entity.field_70136_U = entity.field_70161_v = z;
    }

    public static void main(String[] args) throws Exception {
        loadMod(args[0]);
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = new EntityPlayerSP();
        place(mc.field_71439_g, 0, 64, 0);
        EntityLivingBase target = new EntityLivingBase();
        place(target, 0, 64, 3);
        mc.field_71476_x = new MovingObjectPosition(target);
        System.out.println("A living entity 3 blocks away, 1.8 high, is under the crosshair.");

        frames(mc, target, 5);
        mc.pressKey(Keyboard.KEY_R);
        frames(mc, target, 1);
        mc.pressKey(Keyboard.KEY_R);
        frames(mc, target, 2);

        mc.pressKey(Keyboard.KEY_G);
        System.out.println("G opened " + mc.field_71462_r.getClass().getSimpleName() + ":");
        printScreen(mc);
        for (GuiButton button : mc.field_71462_r.field_146292_n) {
            if (button.field_146126_j.equals("+")) {
                System.out.println("Clicking the first \"+\":");
                mc.click(button.field_146128_h + 1, button.field_146129_i + 1);
                break;
            }
        }
        printScreen(mc);
        mc.pressKey(Keyboard.KEY_ESCAPE);
        System.out.println("Escape closed it: " + (mc.field_71462_r == null));
    }

    /** A tick and a frame at a time, a tenth of a second apart, each printed. */
    private static void frames(Minecraft mc, Entity target, int count) throws InterruptedException {
        List<WorldRenderer.Shape> drawn = Tessellator.func_178181_a().drawn;
        for (int i = 0; i < count; i++) {
            mc.runTick();
            Thread.sleep(100);
            drawn.clear();
            mc.renderFrame(0.5f);
            if (drawn.isEmpty()) {
                System.out.println("frame: nothing drawn");
                continue;
            }
            double[] v = drawn.get(0).vertices.get(0);
            System.out.printf("frame: %d ring(s), the first %.2f above the feet, rgba %.2f %.2f %.2f %.2f%n",
                    drawn.size(), v[1] + mc.func_175598_ae().field_78731_m - target.field_70163_u, v[3], v[4], v[5], v[6]);
        }
    }

    private static void printScreen(Minecraft mc) {
        mc.field_71466_p.drawn.clear();
        mc.field_71462_r.func_73863_a(0, 0, 0);
        System.out.println("  " + String.join(" | ", mc.field_71466_p.drawn));
    }
}
