// Stand-in for Minecraft's Window (class_1041): a GLFW window.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;
    private final long handle;

    public class_1041() {
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
        GLFW.glfwInit();
        // No graphics context, unlike Minecraft's window, which gets OpenGL.
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft", 0, 0);
    }

    public long method_4490() {
        return handle;
    }
}
