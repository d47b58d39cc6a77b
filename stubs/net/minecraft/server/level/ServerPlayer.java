// Stand-in for Minecraft; keeps the chat it is sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> chat = new ArrayList<>();

    public void sendSystemMessage(Component message) { chat.add(message); }
}
