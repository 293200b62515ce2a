// Stand-in for Minecraft's ClientPlayerEntity (class_746).
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.server.MinecraftServer;

public class class_746 extends class_742 {
    public class_746(MinecraftServer server, String name) {
        super(server, name);
    }

    public boolean method_7290(boolean entireStack) {
        class_1799 stack = method_6047();
        if (stack.method_7960()) return false;
        int count = entireStack ? stack.count : 1;
        System.out.println(name + " drops " + stack.item + " x" + count);
        stack.count -= count;
        return true;
    }

    /**
     * Prints instead of playing, and looks only at the first file listed for the event in its
     * namespace's sounds.json.
     */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        class_2960 id = sound.id();
        String file = null;
        try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + id.namespace() + "/sounds.json")) {
            JsonObject event = in == null ? null
                    : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject(id.path());
            if (event != null) {
                String[] name = event.getAsJsonArray("sounds").get(0).getAsString().split(":");
                file = "assets/" + name[0] + "/sounds/" + name[1] + ".ogg";
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        boolean found = file != null && ClassLoader.getSystemResource(file) != null;
        System.out.println("sound " + id + (found ? " plays " + file : " is missing"));
    }
}
