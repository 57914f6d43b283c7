/*
 * Creates and registers the mod's two key bindings, R by default for toggling and G for opening
 * the settings screen, and exposes their key names for display.
 */
package com.dalmetro;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.input.Keyboard;

public class KeybindHandler {

    public KeyBinding toggleKey;
    public KeyBinding openGuiKey;

    public KeybindHandler() {
        // The first string is the translation key, and the last is the category that groups both
        // bindings.
        toggleKey = new KeyBinding("key.dalmetro.toggle", Keyboard.KEY_R, "key.categories.dalmetro");
        openGuiKey = new KeyBinding("key.dalmetro.gui", Keyboard.KEY_G, "key.categories.dalmetro");
        
        ClientRegistry.registerKeyBinding(toggleKey);
        ClientRegistry.registerKeyBinding(openGuiKey);
        
        DalmeTroMod.LOGGER.info("Registered keybinds: R (toggle), G (open GUI)");
    }
    
    public String getToggleKeyName() {
        // The name comes from func_151463_i through Keyboard.getKeyName, not from the KEY_R
        // constant.
        return Keyboard.getKeyName(toggleKey.func_151463_i());
    }
    
    public String getGuiKeyName() {
        return Keyboard.getKeyName(openGuiKey.func_151463_i());
    }
}
