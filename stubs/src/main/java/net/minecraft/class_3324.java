// Stand-in for Minecraft's PlayerManager (class_3324).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    public void onPlayerConnect(class_3222 player) {
        players.add(player);
        // Fires JOIN at once with a null packet sender; Fabric passes a real one.
        ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(player.networkHandler, null, player.method_5682()));
    }
}
