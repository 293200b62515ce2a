// Stand-in for Minecraft's ServerPlayerEntity (class_3222).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    /**
     * Made here, where the game assigns it on connecting.
     */
    public final class_3244 networkHandler = new class_3244(this);

    public class_3222(MinecraftServer server, String name) {
        super(name);
        this.server = server;
    }

    public MinecraftServer method_5682() {
        return server;
    }
}
