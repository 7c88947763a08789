// Stand-in for BTA's whole-number option with a range.
package net.minecraft.client.option;

public class OptionRange {
	public final String name;
	public int value;
	public final int lowest;
	public final int highest;

	public OptionRange(GameSettings settings, String name, int value, int lowest, int highest) {
		this.name = name;
		this.value = value;
		this.lowest = lowest;
		this.highest = highest;
	}
}
