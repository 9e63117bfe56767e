// Stand-in for the CustomInventories library, which no registry serves: only what the plug-in calls.
package us.swiftex.custominventories.utils;

/**
 * The inventory sizes of one to six rows.
 */
public enum Size {
    ONE_ROW, TWO_ROWS, THREE_ROWS, FOUR_ROWS, FIVE_ROWS, SIX_ROWS;

    public int getSize() {
        return (this.ordinal() + 1) * 9;
    }

    /**
     * The smallest size that holds count items; six rows for more than that holds.
     */
    public static Size fit(int count) {
        for (Size size : values()) {
            if (size.getSize() >= count) {
                return size;
            }
        }
        return SIX_ROWS;
    }
}
