/*
 * Replaces the crosshair with a 16x16 TAKE or PUT texture when it points at another player who
 * meets three conditions. The method_5858 value to that player must be at most 4.0, the two
 * players must be in opposite GDD states, and the target must face toward or away from the local
 * player. The local state comes from GiveDontDropClient.ENABLED and the target's from
 * ClientGddState. The default crosshair is cancelled only when a custom texture is actually drawn.
 */
package gdd.give_dont_drop.mixin.client;

import gdd.give_dont_drop.GiveDontDropClient;
import gdd.give_dont_drop.client.ClientGddState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {
    private static final class_2960 TAKE = new class_2960("give_dont_drop", "textures/gui/crosshair_take.png");
    private static final class_2960 PUT = new class_2960("give_dont_drop", "textures/gui/crosshair_put.png");

    @Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
    private void gdd_renderCrosshair(class_332 context, CallbackInfo ci) {
        class_310 client = class_310.method_1551(); // Client instance
        
        // If there is no player or world, this returns early without cancelling, so the default
        // crosshair still renders.
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (!(client.field_1765 instanceof class_3966 entityHit)) return;
        if (!(entityHit.method_17782() instanceof class_1657 target)) return;
        // Any method_5858 result above 4.0 leaves the default crosshair in place.
        if (client.field_1724.method_5858(target) > 4.0) return;

        class_243 targetLook = target.method_5828(1.0f).method_1029(); // Target's look vector
        class_243 targetToPlayer = client.field_1724.method_19538() // Player's position
                .method_1031(0, client.field_1724.method_5751(), 0)
                .method_1020(target.method_19538() // Target's position
                        .method_1031(0, target.method_5751(), 0))
                .method_1029(); // Normalize the vector

        // Both vectors are normalized, so dot is the cosine of the angle between them, from -1 to
        // 1. Above 0.5 means the target looks within 60 degrees of the local player; below -0.5
        // means the target faces mostly away.
        double dot = targetLook.method_1026(targetToPlayer); // Dot product to determine direction

        boolean playerGdd = GiveDontDropClient.ENABLED; // Current player's GDD state
        boolean targetGdd = ClientGddState.isPlayerInGdd(target.method_5667()); // Target's GDD state

        class_2960 custom = null;
        // The two rules cannot both match, because they need opposite values of playerGdd.
        // Example: the local player is off, the target is on, and dot is 0.8, so TAKE is chosen;
        // with dot 0.3 neither rule fires.
        if (!playerGdd && targetGdd && dot > 0.5) custom = TAKE; // Player wants to take items
        if (playerGdd && !targetGdd && dot < -0.5) custom = PUT; // Player wants to put items
        if (custom == null) return; // No custom crosshair needed

        // Calculate position for crosshair
        int x = context.method_51421() / 2 - 8;
        // Subtracting 8, half the 16-pixel texture, centres it on the midpoint; for example, a
        // width of 854 gives x = 419.
        int y = context.method_51443() / 2 - 8;

        // Draw custom crosshair
        context.method_25290(custom, x, y, 0, 0, 16, 16, 16, 16);
        ci.cancel(); // Prevent default crosshair rendering
    }
}
