package gdd.give_dont_drop.mixin.client;

import gdd.give_dont_drop.client.GddHandAnimation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = class_759.class)
public class HeldItemRendererMixin {
    /**
     * Injected right after the method's own push, so its pop removes these transforms before the
     * other hand and later draws.
     */
    @Inject(method = "renderFirstPersonItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4587;method_22903()V", shift = At.Shift.AFTER))
    private void gdd$animateHand(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        // Only the main hand is animated; the off hand renders as normal.
        if (hand != class_1268.field_5808) return;
        float amount = GddHandAnimation.get();
        if (amount <= 0.001f) return;

        // Move the main hand forward while active
        matrices.method_22904(0.0, -0.2 * amount, -0.6 * amount);

        // Tilt the hand around the X axis
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-25f * amount));
    }
}
