/*
 * Per-player version of the same easing, keyed by UUID. tick reads the stored progress (0 if
 * none), moves it 0.15 toward the requested state within 0 to 1, and stores it back. get returns 0
 * for players that were never ticked.
 */
package gdd.give_dont_drop.client;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class GddRemoteHandAnimation {
    private static final Map<UUID, Float> MAP = new ConcurrentHashMap<>();

    public static void tick(UUID uuid, boolean enabled) {
        float speed = 0.15f;
        float p = MAP.getOrDefault(uuid, 0f);
        if (enabled) p = Math.min(1f, p + speed);
        else p = Math.max(0f, p - speed);
        // Written back on every tick even at the limits, so each ticked player keeps an entry.
        MAP.put(uuid, p);
    }

    public static float get(UUID uuid) {
        return MAP.getOrDefault(uuid, 0f);
    }
}
