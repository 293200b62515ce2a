// Stand-in for Minecraft's HeldItemRenderer (class_759): prints the hand it draws.
package net.minecraft;

public class class_759 {
    private final class_1007 playerRenderer = new class_1007();

    public void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        // Prints the item and matrix instead of rendering it.
        if (!item.method_7960()) System.out.println("hand " + item + " " + matrices);
        else if (hand == class_1268.field_5808) playerRenderer.method_4220(matrices, vertexConsumers, light, player);
        matrices.method_22909();
    }
}
