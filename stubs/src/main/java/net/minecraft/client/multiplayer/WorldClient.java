// Stand-in for Minecraft 1.8.9's client world: the mod only checks that one is loaded.
package net.minecraft.client.multiplayer;

public class WorldClient {
}
