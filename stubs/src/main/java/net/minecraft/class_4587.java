// Stand-in for Minecraft's MatrixStack (class_4587).
package net.minecraft;

import java.util.Locale;

import org.joml.Matrix4fStack;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_4587 {
    /**
     * Depth is capped at 8 matrices and no normal matrix is kept, unlike the game's stack.
     */
    private final Matrix4fStack matrix = new Matrix4fStack(8);

    public void method_22903() {
        matrix.pushMatrix();
    }

    public void method_22909() {
        matrix.popMatrix();
    }

    public void method_22904(double x, double y, double z) {
        matrix.translate((float) x, (float) y, (float) z);
    }

    public void method_22907(Quaternionf rotation) {
        matrix.rotate(rotation);
    }

    @Override
    public String toString() {
        Vector3f move = matrix.getTranslation(new Vector3f());
        Vector3f angles = matrix.getEulerAnglesXYZ(new Vector3f());
        return String.format(Locale.ROOT, "translate (%.2f, %.2f, %.2f) rotate x %.1f", move.x + 0f, move.y + 0f, move.z + 0f, Math.toDegrees(angles.x) + 0.0);
    }
}
