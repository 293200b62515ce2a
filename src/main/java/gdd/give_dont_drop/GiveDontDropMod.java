/*
 * Server side of the mode. It keeps a map from player UUID to mode flag, fed by toggle packets and
 * reset on join, and broadcasts each change to every online player as a sync packet. A transfer
 * packet names a target. Within a squared distance of 4, the server compares the target's look
 * direction with the direction to the sender. If the target is in the mode and faces the sender,
 * the sender takes the target's held item. If the sender is in the mode and the target faces away,
 * the sender's held item goes into the target's main inventory. All state changes run on the
 * server thread through execute.
 */
package gdd.give_dont_drop;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class GiveDontDropMod implements ModInitializer {

    /**
     * Channel ids shared by client and server; both sides must use the same namespace and path.
     */
    public static final class_2960 GDD_TOGGLE_PACKET = new class_2960("give_dont_drop", "toggle");
    public static final class_2960 GDD_TRANSFER_PACKET = new class_2960("give_dont_drop", "transfer");
    public static final class_2960 GDD_FORCE_OFF_PACKET = new class_2960("give_dont_drop", "force_off");
    public static final class_2960 GDD_SYNC_PACKET = new class_2960("give_dont_drop", "gdd_sync");
    public static final class_2960 GDD_PUT_SOUND_PACKET = new class_2960("give_dont_drop", "put_sound");

    /**
     * Missing entries are read as off through getOrDefault.
     */
    private static final Map<UUID, Boolean> GDD_STATE = new ConcurrentHashMap<>();

    @Override
    public void onInitialize() {

        // СЕРВЕРНАЯ ЧАСТЬ

        // =========================
        // GDD ТОГГЛ: ИГРОК ВКЛЮЧАЕТ/ВЫКЛЮЧАЕТ РЕЖИМ
        // =========================
        ServerPlayNetworking.registerGlobalReceiver(GDD_TOGGLE_PACKET,
                (server, player, handler, buf, responseSender) -> {

                    // The flag is read inside the handler call, before the work is scheduled with
                    // execute.
                    boolean enabled = buf.readBoolean();
                    server.execute(() -> {
                        // The client's value is stored as sent, then pushed to every player, the
                        // sender included.
                        GDD_STATE.put(player.method_5667(), enabled);
                        syncGddToAll(player, player.method_5667(), enabled);
                    });
                });

        // =========================
        // КРАЖА ПРЕДМЕТОВ (БЛИЖНИЙ БОЙ)
        // =========================
        ServerPlayNetworking.registerGlobalReceiver(GDD_TRANSFER_PACKET,
                (server, player, handler, buf, responseSender) -> {

                    UUID targetUuid = buf.method_10790();
                    server.execute(() -> {
                        // Looks up the target by UUID among online players; an unknown id ends the
                        // request.
                        class_3222 target = player.method_5682().method_3760().method_14602(targetUuid);
                        if (target == null) return;

                        boolean playerGdd = GDD_STATE.getOrDefault(player.method_5667(), false);
                        boolean targetGdd = GDD_STATE.getOrDefault(target.method_5667(), false);

                        // максимальный квадрат дистанции для кражи
                        double maxSquaredDistance = 4.0;
                        // Compares squared distances: 4.0 allows up to 2 blocks, so 1.5 apart
                        // gives 2.25 and passes, while 2.5 apart gives 6.25 and stops.
                        if (player.method_5858(target) > maxSquaredDistance) return;

                        // направление взгляда цели относительно атакующего
                        class_243 lookDir = target.method_5828(1.0f).method_1029();
                        // Normalized vector from the target's raised position to the player's, so
                        // dot is the cosine of the angle between where the target looks and where
                        // the player stands.
                        class_243 toPlayer = player.method_19538().method_1031(0, player.method_5751(), 0)
                                .method_1020(target.method_19538().method_1031(0, target.method_5751(), 0))
                                .method_1029();
                        // A dot above 0.5 means the target looks within about 60 degrees of the
                        // player; below -0.5 means it looks within about 60 degrees of the
                        // opposite direction.
                        double dot = lookDir.method_1026(toPlayer);

                        // ===== КРАДЁМ У ПРОТИВНИКА =====
                        if (targetGdd && !playerGdd && dot > 0.5) {

                            class_1799 stack = target.method_6047();
                            if (stack.method_7960()) return;

                            class_1799 copy = stack.method_7972();
                            // Stops only when insertion reports failure and the copy's count is
                            // unchanged; a partial insert goes on, with the leftover put back in
                            // the target's hand.
                            if (!player.method_31548().method_7394(copy) && copy.method_7947() == stack.method_7947()) return;

                            // в руке противника остаётся то, что не влезло
                            target.method_6122(class_1268.field_5808, copy);

                            // принудительно выключаем режим
                            GDD_STATE.put(target.method_5667(), false);
                            // The forced off is stored and broadcast first, then both players get
                            // the packet, which on each client clears the mode and plays
                            // TAKE_SOUND.
                            syncGddToAll(player, target.method_5667(), false);

                            ServerPlayNetworking.send(target, GDD_FORCE_OFF_PACKET, PacketByteBufs.create());
                            ServerPlayNetworking.send(player, GDD_FORCE_OFF_PACKET, PacketByteBufs.create());


                            return;
                        }

                        // ===== ПОДКЛАДЫВАЕМ ПРЕДМЕТ В ИНВЕНТАРЬ ЦЕЛИ =====
                        if (playerGdd && !targetGdd && dot < -0.5) {

                            // Give branch: the sender is in the mode, the target is not, and the
                            // target faces away.
                            class_1799 stack = player.method_6047();
                            if (stack.method_7960()) return;

                            class_1799 copy = stack.method_7972();

                            boolean inserted = false;
                            // Scans slots 9 to 35 and uses the first empty one; stacks that
                            // already hold the same item are not merged into.
                            for (int i = 9; i < 36; i++) { // скип первые 9 слотов (хотбар)
                                class_1799 slot = target.method_31548().method_5438(i);
                                if (slot.method_7960()) {
                                    // The whole copy goes into one empty slot, so the sender's
                                    // hand can be emptied with no leftover.
                                    target.method_31548().method_5447(i, copy);
                                    inserted = true;
                                    break;
                                }
                            }

                            if (!inserted) {
                                // инвентарь цели полон — сообщаем игроку
                                player.method_7353(class_2561.method_43470("Карманы полны"), true);
                                return;
                            }

                            // очищаем руку игрока
                            player.method_6122(class_1268.field_5808, class_1799.field_8037);

                            // звук для игрока
                            ServerPlayNetworking.send(player, GDD_PUT_SOUND_PACKET, PacketByteBufs.create());
                        }
                    });
                });

        // =========================
        // СИНХРОНИЗАЦИЯ GDD ПРИ ВХОДЕ
        // =========================
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Captures the joining player before scheduling, because the task runs later on the
            // server thread.
            class_3222 joined = handler.field_14140;

            server.execute(() -> {
                // Any stored state for the newcomer is dropped and announced as off to everyone;
                // the joiner then receives each remaining entry, so its ClientGddState matches the
                // server map.
                GDD_STATE.remove(joined.method_5667());
                syncGddToAll(joined, joined.method_5667(), false);
                for (Map.Entry<UUID, Boolean> e : GDD_STATE.entrySet()) {
                    syncGddToPlayer(joined, e.getKey(), e.getValue());
                }
            });
        });
    }

    // =========================
    // УТИЛИТЫ
    // =========================
    public static void syncGddToAll(class_3222 source, UUID target, boolean state) {
        // Packet layout is a UUID followed by a boolean, the order ClientGddState reads them in.
        class_2540 buf = PacketByteBufs.create();
        buf.method_10797(target);
        buf.writeBoolean(state);
        // Sends to every online player, including source; source is only used to reach the player
        // list.
        for (class_3222 p : source.method_5682().method_3760().method_14571()) {
            ServerPlayNetworking.send(p, GDD_SYNC_PACKET, buf);
        }
    }

    /**
     * Same layout sent to a single player; used here to replay the server map to a newcomer.
     */
    public static void syncGddToPlayer(class_3222 player, UUID target, boolean state) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10797(target);
        buf.writeBoolean(state);
        ServerPlayNetworking.send(player, GDD_SYNC_PACKET, buf);
    }
}
