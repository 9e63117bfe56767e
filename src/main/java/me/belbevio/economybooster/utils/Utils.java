/*
 * Small text helpers for colour codes and for writing durations.
 */
package me.belbevio.economybooster.utils;

import org.bukkit.ChatColor;

public class Utils {

    private Utils() { }

    /**
     * Translates '&' color codes.
     */
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * Writes a duration in the units TimeUtils reads, such as "1h 30m". Zero and below give "0s".
     */
    public static String msToString(long ms) {
        StringBuilder builder = new StringBuilder();
        // Milliseconds below a whole second are dropped, so 1999 gives "1s".
        long seconds = ms / 1000;

        for (char unit : new char[] { 'd', 'h', 'm', 's' }) {
            long unitSeconds = TimeUtils.unit(unit).toSeconds(1);
            if (seconds >= unitSeconds) {
                // Units with a zero count are skipped. For 3660000 ms there are 3660 seconds,
                // which gives 1h with 60 left, then 1m with 0 left, so the result is "1h 1m".
                builder.append(builder.length() == 0 ? "" : " ").append(seconds / unitSeconds).append(unit);
                seconds %= unitSeconds;
            }
        }

        return builder.length() == 0 ? "0s" : builder.toString();
    }
}
