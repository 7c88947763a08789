/*
 * Moves the record-playing overlay up by barPadding pixels, matching the bar's own shift, by
 * drawing it inside a translated GL matrix.
 */
package net.zennemex.btalocatorbar.mixin;

import net.zennemex.btalocatorbar.BtalocatorbarClient;
import net.minecraft.client.gui.hud.HudIngame;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = HudIngame.class, remap = false)
public class HudIngameRecordMixin {

    @Inject(method = "drawRecordPlayingOverlay(IIF)V", at = @At("HEAD"))
    private void beforeRecordOverlay(int screenWidth, int screenHeight, float partialTicks, CallbackInfo ci) {
        if (BtalocatorbarClient.barPadding.value != 0) {
            GL11.glPushMatrix();
            // A negative barPadding gives a positive offset, which moves the overlay down.
            GL11.glTranslatef(0, -BtalocatorbarClient.barPadding.value, 0);
        }
    }

    @Inject(method = "drawRecordPlayingOverlay(IIF)V", at = @At("RETURN"))
    private void afterRecordOverlay(int screenWidth, int screenHeight, float partialTicks, CallbackInfo ci) {
        // Uses the same condition as the head hook, so each push gets its pop; if barPadding.value
        // changed mid-overlay, the matrix stack would go out of balance.
        if (BtalocatorbarClient.barPadding.value != 0) {
            GL11.glPopMatrix();
        }
    }
}
