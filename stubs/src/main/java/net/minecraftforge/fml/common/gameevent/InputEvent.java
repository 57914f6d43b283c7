// Stand-in for Forge's InputEvent.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    /** Posted after a key press made while no screen is open. */
    public static class KeyInputEvent extends InputEvent {
    }
}
