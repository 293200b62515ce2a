/*
 * At the start of renderRightArm, shifts and tilts the matrix stack for any player whose
 * GddRemoteHandAnimation amount is above 0.001. The arm is moved down and along negative Z, then
 * rotated by class_7833.field_40714, all scaled by that amount. The hook never cancels, so the arm
 * is still drawn by the original method with these transforms applied.
 */
package gdd.give_dont_drop.mixin.client;

import gdd.give_dont_drop.client.GddRemoteHandAnimation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1007;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public class PlayerEntityRendererMixin {
    @Inject(method = "renderRightArm", at = @At("HEAD"))
    private void gdd_renderRightArm(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player, CallbackInfo ci) {
        float amount = GddRemoteHandAnimation.get(player.method_5667());
        // Near-zero amounts skip the transform entirely, using the same threshold as the
        // third-person model hook.
        if (amount <= 0.001f) return;
        // With amount 1.0 the offset is (0, -0.2, -0.4) and the rotation is -25 degrees; at 0.5
        // these halve to -0.1, -0.2 and -12.5.
        matrices.method_22904(0.0, -0.2 * amount, -0.4 * amount);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-25f * amount));
    }
}
