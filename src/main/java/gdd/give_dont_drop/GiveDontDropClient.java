/*
 * Client side of the mode. Each tick it watches the drop key, and on a fresh press while sneaking
 * it flips ENABLED, sends the new value to the server and pins the selected hotbar slot. While the
 * mode is on, it holds another key binding down and restores the pinned slot on every tick. Two
 * server packets are handled on the client thread: one plays TAKE_SOUND and clears the mode, the
 * other plays PUT_SOUND. Separate tick hooks drive the local and remote hand animations, with
 * remote flags read from ClientGddState, whose receiver is registered here.
 */
package gdd.give_dont_drop;

import gdd.give_dont_drop.client.ClientGddState;
import gdd.give_dont_drop.client.GddHandAnimation;
import gdd.give_dont_drop.client.GddRemoteHandAnimation;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class GiveDontDropClient implements ClientModInitializer {

    /**
     * Public and static so other client code can read the mode; only the toggle press and the
     * forced-off packet change it.
     */
    public static boolean ENABLED = false;
    /**
     * Set on every toggle press, whether turning on or off, and cleared only by the forced-off
     * handler.
     */
    public static boolean SUPPRESS_NEXT_DROP = false;

    /**
     * Holds the previous tick's key state, so the toggle fires on the press edge and not on every
     * tick the key is held.
     */
    private boolean lastDropKeyState = false;
    /**
     * Hotbar index captured when the mode turns on; -1 means no slot is locked.
     */
    private int lockedSlot = -1;

    private static class_3414 TAKE_SOUND;
    private static class_3414 PUT_SOUND;

    @Override
    public void onInitializeClient() {

        // --- РЕГИСТРАЦИЯ ЗВУКОВ ---
        TAKE_SOUND = class_2378.method_10230(
                class_7923.field_41172,
                new class_2960("give_dont_drop", "take"),
                class_3414.method_47908(new class_2960("give_dont_drop", "take")));

        PUT_SOUND = class_2378.method_10230(
                class_7923.field_41172,
                new class_2960("give_dont_drop", "put"),
                class_3414.method_47908(new class_2960("give_dont_drop", "put")));

        ClientGddState.init(); // инициализация состояния GDD от сервера

        // --- ОСНОВНОЙ ТИК ---
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            // Polls the key through GLFW with the drop binding's bound key code, so the raw
            // physical state is read each tick.
            long window = client.method_22683().method_4490();
            int dropKeyCode = client.field_1690.field_1869.method_1429().method_1444();
            boolean dropPressed = GLFW.glfwGetKey(window, dropKeyCode) == GLFW.GLFW_PRESS;

            // ИГРОК ВКЛЮЧАЕТ РЕЖИМ (Shift + Q)
            if (dropPressed && !lastDropKeyState && client.field_1724.method_5715()) {
                ENABLED = !ENABLED;
                SUPPRESS_NEXT_DROP = true;

                // The resulting state is sent rather than a toggle request, so the server stores
                // exactly what the client reports.
                class_2540 buf = PacketByteBufs.create();
                buf.writeBoolean(ENABLED);
                ClientPlayNetworking.send(GiveDontDropMod.GDD_TOGGLE_PACKET, buf);

                // Locks the slot that is selected when the mode is enabled; disabling the mode
                // clears the lock.
                lockedSlot = ENABLED ? client.field_1724.method_31548().field_7545 : -1;
            }

            // Updated after the toggle check so that the next tick compares against this tick's
            // state.
            lastDropKeyState = dropPressed;

            // ЕСЛИ РЕЖИМ АКТИВЕН
            if (ENABLED) {
                // Forces the binding held on every tick while enabled; in this file only the
                // forced-off handler sets it back to false.
                client.field_1690.field_1832.method_23481(true);

                // БЛОКИРОВКА СМЕНЫ СЛОТА
                if (lockedSlot != -1)
                    client.field_1724.method_31548().field_7545 = lockedSlot;
            }
        });

        // --- ПРИНУДИТЕЛЬНОЕ ВЫКЛЮЧЕНИЕ РЕЖИМА GDD ---
        ClientPlayNetworking.registerGlobalReceiver(GiveDontDropMod.GDD_FORCE_OFF_PACKET, (client, handler, buf, responseSender) -> {
            // The receiver runs off the client thread, so the state change is queued onto it with
            // execute.
            client.execute(() -> {
                if (client.field_1724 != null) {
                    // TAKE_SOUND plays on every forced-off packet, even when the mode is already
                    // off.
                    client.field_1724.method_17356(TAKE_SOUND, class_3419.field_15248, 1.0f, 1.0f);
                }
                if (ENABLED) {
                    ENABLED = false;
                    SUPPRESS_NEXT_DROP = false;
                    lockedSlot = -1;
                    // Releases the binding that the tick loop was holding down.
                    client.field_1690.field_1832.method_23481(false);
                }
            });
        });

        // --- ЗВУК УБРАНИЯ ВОРУЕМОГО ПРЕДМЕТА ---
        ClientPlayNetworking.registerGlobalReceiver(GiveDontDropMod.GDD_PUT_SOUND_PACKET, (client, handler, buf, responseSender) -> {
            client.execute(() -> {
                if (client.field_1724 != null) {
                    client.field_1724.method_17356(PUT_SOUND, class_3419.field_15248, 0.8f, 1.0f);
                }
            });
        });

        // --- ТИКИ ДЛЯ АНИМАЦИИ В ОТДЕЛЬНОМ КЛАССЕ ---
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            // Called every tick, so progress eases toward 1 while ENABLED and back toward 0
            // afterwards.
            GddHandAnimation.tick(ENABLED);
        });

        // --- ТИКИ ДЛЯ АНИМАЦИИ ПРОТИВНИКОВ ---
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skips when no world or no local player is loaded.
            if (client.field_1687 == null || client.field_1724 == null) return;

            client.field_1687.method_18456().forEach(player -> {
                // пропускаем локального игрока — его анимирует GddHandAnimation
                if (player == client.field_1724) return;

                // Players with no sync entry count as off, so their animation decays to zero.
                boolean gdd = ClientGddState.isPlayerInGdd(player.method_5667());
                GddRemoteHandAnimation.tick(player.method_5667(), gdd);
            });
        });
    }
}
