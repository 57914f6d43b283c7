// Stand-in for Forge's init lifecycle event.
package net.minecraftforge.fml.common.event;

/**
 * Forge's extends FMLStateEvent.
 */
public class FMLInitializationEvent {
}
