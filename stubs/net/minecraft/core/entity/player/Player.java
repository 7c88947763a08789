// Stand-in for BTA's Player.
package net.minecraft.core.entity.player;

public class Player {
	public final String username;
	public double x, z;
	public float yRot;
	public boolean removed;
	public int deathTime;
	public int health = 20;
	public boolean sneaking;

	public Player(String username) {
		this.username = username;
	}

	public boolean isAlive() {
		return !removed && health > 0;
	}

	public int getHealth() {
		return health;
	}

	public boolean isSneaking() {
		return sneaking;
	}
}
