// Stand-in for Forge's ClientRegistry: adds key bindings to the game's key settings.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

import java.util.ArrayList;
import java.util.List;

public class ClientRegistry {
    /** The game's key settings, as the Controls screen lists them. */
    public static final List<KeyBinding> KEY_BINDINGS = new ArrayList<KeyBinding>();

    public static void registerKeyBinding(KeyBinding binding) {
        // Forge instead appends to Minecraft's game settings array.
        KEY_BINDINGS.add(binding);
    }
}
