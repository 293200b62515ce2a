// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742), one object with the server player.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_742 extends class_3222 {
    public class_742(MinecraftServer server, String name) {
        super(server, name);
    }
}
