// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static void registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        RECEIVERS.put(channel, handler);
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        // Fabric sends to the player's connection; here only the local client's receivers get it,
        // and other players' packets are printed.
        if (player instanceof class_746) ClientPlayNetworking.receive(channel, buf.copy());
        else System.out.println("to " + player + ": " + channel + " " + buf);
    }

    public static void receive(class_3222 player, class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (handler != null) handler.receive(player.method_5682(), player, player.networkHandler, buf.copy(), null);
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
