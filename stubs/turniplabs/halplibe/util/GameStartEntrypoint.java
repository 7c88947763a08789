// Stand-in for Halplibe's GameStartEntrypoint.
package turniplabs.halplibe.util;

public interface GameStartEntrypoint {
	void beforeGameStart();

	void afterGameStart();
}
