// Stand-in for Minecraft's GameOptions (class_315): the key bindings.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public final class_304 field_1869 = new class_304(GLFW.GLFW_KEY_Q, false);
    public final class_304 field_1832 = new class_304(GLFW.GLFW_KEY_LEFT_SHIFT, false);
    public final class_304 attackKey = new class_304(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
    public final class_304 useKey = new class_304(GLFW.GLFW_MOUSE_BUTTON_RIGHT, true);
    public final class_304[] hotbarKeys = new class_304[9];

    /**
     * Keys stay at their defaults; the game also loads saved options.
     */
    public class_315() {
        for (int i = 0; i < hotbarKeys.length; i++) hotbarKeys[i] = new class_304(GLFW.GLFW_KEY_1 + i, false);
    }
}
