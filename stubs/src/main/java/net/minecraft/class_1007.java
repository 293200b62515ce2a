// Stand-in for Minecraft's PlayerEntityRenderer (class_1007): prints the poses it draws.
package net.minecraft;

import java.util.Locale;

public class class_1007 {
    private final class_572 model = new class_572();

    public void render(class_742 player) {
        model.method_2819(player, 0, 0, 0, 0, 0);
        System.out.printf(Locale.ROOT, "%s right arm pitch %.2f yaw %.2f%n", player, model.field_3401.field_3654, model.field_3401.field_3675);
    }

    /**
     * Only prints the matrices; Minecraft draws the first-person arm.
     */
    public void method_4220(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player) {
        System.out.println("first-person right arm " + matrices);
    }
}
