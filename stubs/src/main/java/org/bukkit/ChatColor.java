// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the other stand-ins call.
package org.bukkit;

/**
 * A plain class here, where Bukkit's ChatColor is an enum of the codes.
 */
public final class ChatColor {

    public static final char COLOR_CHAR = '\u00A7';

    private ChatColor() { }

    /**
     * Turns altColorChar followed by a color or format code into the section sign and that code.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
