// Stand-in for Halplibe's ClientStartEntrypoint.
package turniplabs.halplibe.util;

public interface ClientStartEntrypoint {
	void beforeClientStart();

	void afterClientStart();
}
