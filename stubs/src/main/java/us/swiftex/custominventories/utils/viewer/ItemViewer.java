// Stand-in for the CustomInventories library, which no registry serves: only what the plug-in calls.
package us.swiftex.custominventories.utils.viewer;

import java.util.List;

import us.swiftex.custominventories.icons.Icon;
import us.swiftex.custominventories.inventories.CustomInventory;

/**
 * Splits icons into pages of one inventory size.
 */
public class ItemViewer {

    private final int size;
    private final List<Icon> icons;
    private final String title;

    public ItemViewer(int size, List<Icon> icons, String title) {
        this.size = size;
        this.icons = icons;
        this.title = title;
    }

    public CustomInventory getView(int page) {
        int from = Math.min(page * this.size, this.icons.size());
        return new CustomInventory(this.size, this.title, this.icons.subList(from, Math.min(from + this.size, this.icons.size())));
    }
}
