/*
 * Cancels dropSelectedItem on the client, making it return false, in two cases: once after
 * something else sets SUPPRESS_NEXT_DROP, or for as long as ENABLED is true.
 */
package gdd.give_dont_drop.mixin.client;

import gdd.give_dont_drop.GiveDontDropClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public class ClientPlayerEntityMixin {

    @Inject(method = "dropSelectedItem", at = @At("HEAD"), cancellable = true)
    private void blockDrop(boolean entireStack, CallbackInfoReturnable<Boolean> cir) {
        if (GiveDontDropClient.SUPPRESS_NEXT_DROP) {
            // The flag is cleared before cancelling, so it swallows exactly one drop; after that,
            // later calls are only blocked by the ENABLED check.
            GiveDontDropClient.SUPPRESS_NEXT_DROP = false;
            cir.setReturnValue(false);
            return;
        }
        if (GiveDontDropClient.ENABLED) {
            cir.setReturnValue(false);
        }
    }
}
