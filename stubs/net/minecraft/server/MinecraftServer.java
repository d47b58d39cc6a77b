// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public record MinecraftServer(PlayerList getPlayerList) {
}
