// Stand-in for Minecraft 1.8.9's KeyBinding: counts the presses of its key until they are taken.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
    private final int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        ALL.add(this);
    }

    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public int func_151463_i() { return keyCode; }

    public static void func_74507_a(int keyCode) {
        for (KeyBinding binding : ALL) {
            // Every binding on the key counts the press; Minecraft counts it for just one.
            if (binding.keyCode == keyCode) binding.pressTime++;
        }
    }
}
