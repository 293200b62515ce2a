// Stand-in for Minecraft's MinecraftClient (class_310).
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687 = new class_638();
    public class_315 field_1690 = new class_315();
    public class_239 field_1765;
    public final MinecraftServer server = new MinecraftServer();
    private final class_1041 window = new class_1041();
    private final class_636 interactionManager = new class_636();
    private final class_329 inGameHud = new class_329();
    private final class_1007 playerRenderer = new class_1007();
    private final class_759 heldItemRenderer = new class_759();

    public class_310() throws ReflectiveOperationException {
        instance = this;
        GLFW.glfwSetKeyCallback(window.method_4490(), (handle, key, scancode, action, mods) -> class_304.onInput(class_304.KEYS.get(key), action));
        GLFW.glfwSetMouseButtonCallback(window.method_4490(), (handle, button, action, mods) -> class_304.onInput(class_304.MOUSE_BUTTONS.get(button), action));
        Loader.startClient();
        field_1724 = new class_746(server, "Steve");
        field_1724.pos = new class_243(0, 64, 0);
        join(field_1724);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public void join(class_742 player) {
        field_1687.method_18456().add(player);
        server.method_3760().onPlayerConnect(player);
    }

    public void tick() {
        // Polls GLFW at the start of each tick; Minecraft polls once per rendered frame instead.
        GLFW.glfwPollEvents();
        ClientTickEvents.START_CLIENT_TICK.listeners.forEach(listener -> listener.onStartTick(this));
        handleInputEvents();
        field_1724.setSneaking(field_1690.field_1832.isPressed());
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }

    private void handleInputEvents() {
        for (int i = 0; i < field_1690.hotbarKeys.length; i++) {
            while (field_1690.hotbarKeys[i].wasPressed()) field_1724.method_31548().field_7545 = i;
        }
        while (field_1690.field_1869.wasPressed()) field_1724.method_7290(false);
        while (field_1690.attackKey.wasPressed()) {
            if (field_1765 instanceof class_3966 hit) interactionManager.method_2918(field_1724, hit.method_17782());
            else if (field_1765 instanceof class_3965 hit) interactionManager.method_2910(hit.pos(), hit.side());
        }
        while (field_1690.useKey.wasPressed()) doItemUse();
    }

    private void doItemUse() {
        for (class_1268 hand : class_1268.values()) {
            class_1269 result = class_1269.field_5811;
            if (field_1765 instanceof class_3966 hit) result = interactionManager.method_2905(field_1724, hit.method_17782(), hand);
            else if (field_1765 instanceof class_3965 hit) result = interactionManager.method_2896(field_1724, hand, hit);
            if (result != class_1269.field_5811) return;
            if (interactionManager.method_2919(field_1724, hand) == class_1269.field_5812) return;
        }
    }

    public void render() {
        inGameHud.method_1736(new class_332(class_1041.WIDTH / 2, class_1041.HEIGHT / 2)); // GUI scale 2
        heldItemRenderer.method_3228(field_1724, 1, 0, class_1268.field_5808, 0, field_1724.method_6047(), 0, new class_4587(), null, 0xF000F0);
        for (class_742 player : field_1687.method_18456()) {
            if (player != field_1724) playerRenderer.render(player);
        }
    }
}
