/*
 * In multiplayer worlds only, raises the held-item tooltip by rewriting the y argument that the
 * hotbar's render passes to the tooltip.
 */
package net.zennemex.btalocatorbar.mixin;

import net.zennemex.btalocatorbar.BtalocatorbarClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.hud.component.HudComponentHotbar;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(value = HudComponentHotbar.class, remap = false)
public class HudComponentHotbarMixin {

	@ModifyArg(method = "render(Lnet/minecraft/client/Minecraft;Lnet/minecraft/client/gui/hud/HudIngame;IIF)V",
		at = @At(value = "INVOKE", target = "net/minecraft/client/gui/HeldItemTooltipElement.updateAndRender(Lnet/minecraft/client/Minecraft;II)V"),
		index = 2)
	private int shiftTooltipYInHotbar(int y) {
		if (Minecraft.getMinecraft().isMultiplayerWorld()) {
			// Index 2 is the second int, the y coordinate. It moves up by 10 plus barPadding, so y
			// 200 with barPadding 3 becomes 187.
			return y - (10 + BtalocatorbarClient.barPadding.value);
		}
		return y;
	}
}
