// Stand-in for BTA's Item.
package net.minecraft.core.item;

public class Item {
}
