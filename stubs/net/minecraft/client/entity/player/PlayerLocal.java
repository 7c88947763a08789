// Stand-in for BTA's local player.
package net.minecraft.client.entity.player;

import net.minecraft.core.entity.player.Player;

public class PlayerLocal extends Player {
	public PlayerLocal(String username) {
		super(username);
	}
}
