/*
 * Creates the barPadding option and shows it on its own options page, with a compass icon and a
 * single general category. The HUD mixins read barPadding.value to shift the locator bar and the
 * elements drawn around it.
 */
package net.zennemex.btalocatorbar;

import net.minecraft.client.gui.options.components.OptionsCategory;
import net.minecraft.client.gui.options.components.ToggleableOptionComponent;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.OptionRange;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;

import turniplabs.halplibe.util.ClientStartEntrypoint;
import turniplabs.halplibe.util.OptionsInitEntrypoint;

public class BtalocatorbarClient implements ClientStartEntrypoint, OptionsInitEntrypoint {

    public static OptionRange barPadding;

    @Override
    public void beforeClientStart() {
    }

    /**
     * Builds the page from barPadding, so initOptions must already have run; otherwise the
     * component is given null.
     */
    @Override
    public void afterClientStart() {
        OptionsPage page = new OptionsPage("btalocatorbar.title", new ItemStack(Items.TOOL_COMPASS));
        page.withComponent(new OptionsCategory("btalocatorbar.category.general")
            .withComponent(new ToggleableOptionComponent(barPadding))
        );
        OptionsPages.register(page);
    }

    @Override
    public void initOptions(GameSettings settings) {
        barPadding = new OptionRange(settings, "btalocatorbar.barPadding", 0, -10, 10);
    }
}
