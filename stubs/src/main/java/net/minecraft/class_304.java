// Stand-in for Minecraft's KeyBinding (class_304).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

public class class_304 {
    static final Map<Integer, class_304> KEYS = new HashMap<>();
    static final Map<Integer, class_304> MOUSE_BUTTONS = new HashMap<>();
    private final class_3675.class_306 key;
    private boolean pressed;
    private int timesPressed;

    /**
     * Minecraft's constructor also takes translation-key and category strings; this one takes only
     * a raw code and a mouse flag.
     */
    public class_304(int code, boolean mouseButton) {
        key = new class_3675.class_306(code);
        (mouseButton ? MOUSE_BUTTONS : KEYS).put(code, this);
    }

    static void onInput(class_304 binding, int action) {
        if (binding == null) return;
        binding.pressed = action != GLFW.GLFW_RELEASE;
        if (action == GLFW.GLFW_PRESS) binding.timesPressed++;
    }

    public class_3675.class_306 method_1429() {
        return key;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isPressed() {
        return pressed;
    }

    public boolean wasPressed() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
