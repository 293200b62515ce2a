// Stand-in for Minecraft's RotationAxis (class_7833).
package net.minecraft;

import org.joml.Quaternionf;

public class class_7833 {
    public static final class_7833 field_40714 = new class_7833();

    /**
     * Always rotates about X.
     */
    public Quaternionf rotationDegrees(float degrees) {
        return new Quaternionf().rotationX((float) Math.toRadians(degrees));
    }
}
