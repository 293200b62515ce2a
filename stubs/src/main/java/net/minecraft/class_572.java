// Stand-in for Minecraft's BipedEntityModel (class_572).
package net.minecraft;

public class class_572 {
    public class_630 field_3401 = new class_630();

    /**
     * Only zeroes two angles instead of posing the model.
     */
    public void method_2819(class_1309 entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        field_3401.field_3654 = 0;
        field_3401.field_3675 = 0;
    }
}
