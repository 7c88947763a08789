/*
 * Exposes the client's serverName and serverPort fields, which HudIngameMixin joins into the
 * per-server key for saved colors.
 */
package net.zennemex.btalocatorbar.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = Minecraft.class, remap = false)
public interface MinecraftServerAccessor {
    @Accessor("serverName")
    String getServerName();

    @Accessor("serverPort")
    int getServerPort();
}
