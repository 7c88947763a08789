// Stand-in for BTA's ItemStack.
package net.minecraft.core.item;

public class ItemStack {
	/**
	 * The item is ignored, unlike BTA's stack.
	 */
	public ItemStack(Item item) {
	}
}
