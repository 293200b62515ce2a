/*
 * Holds one eased value for the local player's hand pose, moved 0.15 per tick toward 1 while
 * enabled and toward 0 otherwise, clamped to that range.
 */
package gdd.give_dont_drop.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class GddHandAnimation {
    private static float progress = 0f; // 0 = обычное положение, 1 = джаггернаут

    public static void tick(boolean enabled) {
        float speed = 0.15f; // скорость анимации
        if (enabled) {
            // Example: starting from 0, about seven ticks reach 1, since 7 × 0.15 = 1.05 is
            // clamped to 1.
            progress = Math.min(1f, progress + speed);
        } else {
            progress = Math.max(0f, progress - speed);
        }
    }

    public static float get() {
        return progress;
    }
}
