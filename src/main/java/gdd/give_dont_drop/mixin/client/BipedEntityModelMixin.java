/*
 * Once the model's setAngles has finished posing a living entity, this adds an extra pose to
 * field_3401 for players. The size of the offset comes from GddRemoteHandAnimation, looked up by
 * the player's method_5667 value. Because the hook runs at TAIL, these offsets sit on top of
 * whatever angles the original method has just written.
 */
package gdd.give_dont_drop.mixin.client;

import gdd.give_dont_drop.client.GddRemoteHandAnimation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public class BipedEntityModelMixin<T extends class_1309> {
    @Shadow public class_630 field_3401;

    @Inject(
            method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V",
            at = @At("TAIL")
    )
    private void gdd$animateThirdPerson(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        // Non-player entities also pass through this model, but they are left alone because the
        // amount lookup is keyed by a player.
        if (!(entity instanceof class_1657 player)) return;
        float amount = GddRemoteHandAnimation.get(player.method_5667());
        // Amounts at or below 0.001 count as idle, so a fading animation stops changing the pose
        // before it reaches exactly zero.
        if (amount <= 0.001f) return;

        // Subtle raise/rotation toward view
        this.field_3401.field_3654 -= 0.9f * amount; // lift forward (pitch up)
        // Example: with amount 0.5, field_3654 drops by 0.45 and field_3675 rises by 0.075.
        this.field_3401.field_3675 += 0.15f * amount; // slight yaw offset outward
    }
}
