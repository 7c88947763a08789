// Stand-in for Halplibe's RecipeEntrypoint.
package turniplabs.halplibe.util;

public interface RecipeEntrypoint {
	void onRecipesReady();

	void initNamespaces();
}
