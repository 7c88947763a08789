// Stand-in for BTA's World.
package net.minecraft.core.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.entity.player.Player;

public class World {
	public final List<Player> players = new ArrayList<>();
}
