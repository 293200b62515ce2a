// Stand-in for Minecraft's InGameHud (class_329).
package net.minecraft;

public class class_329 {
    public void method_1736(class_332 context) {
        System.out.println("crosshair default");
    }
}
