// Stand-in for Minecraft's client main class: runs the client and takes console commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_742;

/**
 * Unlike the game's main class, takes no launch arguments and instead ticks the client every 50
 * ms, running console commands until quit.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        class_310 client = new class_310();
        for (String line = ""; !line.equals("quit"); Thread.sleep(50)) {
            client.tick();
            while (console.ready() && !(line = console.readLine().trim()).equals("quit")) {
                try {
                    command(client, line);
                } catch (RuntimeException e) {
                    System.out.println(e);
                }
            }
        }
    }

    /**
     * Forms: join or tp name x y z yaw; give name item count; aim none, block x y z, or a name;
     * send name namespace:path then true, false or player names; inv name; frame.
     */
    public static void command(class_310 client, String line) {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "join" -> {
                class_742 player = new class_742(client.server, words[1]);
                place(player, words);
                client.join(player);
            }
            case "tp" -> place(player(client, words[1]), words);
            case "give" -> player(client, words[1]).method_31548().method_7394(new class_1799(words[2], Integer.parseInt(words[3])));
            case "aim" -> client.field_1765 = switch (words[1]) {
                case "none" -> null;
                case "block" -> new class_3965(new class_2338(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])), class_2350.UP);
                default -> new class_3966(player(client, words[1]));
            };
            case "send" -> {
                var buf = PacketByteBufs.create();
                for (int i = 3; i < words.length; i++) {
                    if (words[i].equals("true") || words[i].equals("false")) buf.writeBoolean(Boolean.parseBoolean(words[i]));
                    else buf.method_10797(class_1657.offlineUuid(words[i]));
                }
                String[] channel = words[2].split(":");
                ServerPlayNetworking.receive(player(client, words[1]), new class_2960(channel[0], channel[1]), buf);
            }
            case "inv" -> System.out.println(words[1] + ": " + player(client, words[1]).method_31548());
            case "frame" -> client.render();
            default -> throw new IllegalArgumentException(words[0]);
        }
    }

    private static class_3222 player(class_310 client, String name) {
        class_3222 player = client.server.method_3760().method_14602(class_1657.offlineUuid(name));
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private static void place(class_3222 player, String[] words) {
        player.pos = new class_243(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        player.yaw = Float.parseFloat(words[5]);
    }
}
