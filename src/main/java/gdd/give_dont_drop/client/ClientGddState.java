/*
 * Client mirror of the server's per-player mode flags. init registers a receiver that stores each
 * synced UUID and flag on the client thread, and isPlayerInGdd reads them, treating unknown
 * players as off. init has to run before sync packets arrive, which GiveDontDropClient ensures at
 * startup.
 */
package gdd.give_dont_drop.client;

import gdd.give_dont_drop.GiveDontDropMod;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class ClientGddState {

    private static final Map<UUID, Boolean> STATE = new ConcurrentHashMap<>();

    public static void init() {
        ClientPlayNetworking.registerGlobalReceiver(
                GiveDontDropMod.GDD_SYNC_PACKET,
                (client, handler, buf, responseSender) -> {
                    // Both fields are read inside the handler, in the order the server wrote them,
                    // before the store is queued.
                    UUID uuid = buf.method_10790();
                    boolean value = buf.readBoolean();

                    client.execute(() ->
                            STATE.put(uuid, value)
                    );
                }
        );
    }

    public static boolean isPlayerInGdd(UUID uuid) {
        return STATE.getOrDefault(uuid, false);
    }
}
