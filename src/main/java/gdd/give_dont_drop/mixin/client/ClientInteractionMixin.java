/*
 * While GiveDontDropClient.ENABLED is true, this cancels block attacks, entity attacks, item use
 * and block use at the head of each method, so none of their bodies run. A main-hand interaction
 * with another player is handled whether or not the mode is on. It sends GDD_TRANSFER_PACKET with
 * the target's method_5667 value and returns class_1269.field_5812 in place of the normal
 * interaction.
 */
package gdd.give_dont_drop.mixin.client;

import gdd.give_dont_drop.GiveDontDropClient;
import gdd.give_dont_drop.GiveDontDropMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class ClientInteractionMixin {

    /**
     * cancellable = true is required here and in every other hook in this class, because setting a
     * return value or calling cancel only takes effect in a cancellable injection.
     */
    @Inject(method = "attackBlock", at = @At("HEAD"), cancellable = true)
    private void gdd_blockBlockAttack(class_2338 pos, class_2350 direction, CallbackInfoReturnable<Boolean> cir) {
        if (GiveDontDropClient.ENABLED) {
            // Setting a return value at HEAD skips the original body, and the caller receives
            // false.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "attackEntity", at = @At("HEAD"), cancellable = true)
    private void gdd_blockEntityAttack(class_1657 player, class_1297 target, CallbackInfo ci) {
        if (GiveDontDropClient.ENABLED) {
            ci.cancel();
        }
    }

    @Inject(method = "interactItem", at = @At("HEAD"), cancellable = true)
    private void gdd_blockItemUse(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (GiveDontDropClient.ENABLED) {
            // While the mode is on, the caller gets class_1269.field_5814 in place of the method's
            // own result; interactBlock below uses the same value.
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Inject(method = "interactBlock", at = @At("HEAD"), cancellable = true)
    private void gdd_blockBlockUse(class_746 player, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        if (GiveDontDropClient.ENABLED) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    /**
     * Unlike the hooks above, this one ignores ENABLED: any main-hand interaction with a
     * player becomes a transfer packet and never reaches the original method.
     */
    @Inject(method = "interactEntity", at = @At("HEAD"), cancellable = true)
    private void gdd_interactEntity(class_1657 player, class_1297 entity, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // Non-player targets return without cancelling, so the original method handles them even
        // while ENABLED is set.
        if (!(entity instanceof class_1657 targetPlayer)) return;
        // Off-hand calls also return without cancelling, so they reach the original method and
        // send no packet.
        if (hand != class_1268.field_5808) return; // Only main hand interaction
        
        // The payload carries only the target's UUID; no item or hand is sent.
        ClientPlayNetworking.send(GiveDontDropMod.GDD_TRANSFER_PACKET, 
            PacketByteBufs.create().method_10797(targetPlayer.method_5667()));
        
        // Setting the return value cancels the call, so the original interaction never runs
        // against a player target.
        cir.setReturnValue(class_1269.field_5812);
    }
}
