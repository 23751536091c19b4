package com.telnezo.jp.utils.axive;

public class StringUtils {
    public static boolean isBlank(String s) {
        // trim() strips characters up to U+0020, so a string of tabs and spaces counts as blank.
        return s == null || "".equals(s.trim());
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    /**
     * Parses a string with custom RGB value like "123 127 111" into an opaque ARGB color.
     * A section that is not a number is taken as 255.
     */
    public static int parseRgbColor(String s) {
        // Input needs at least three space-separated parts, or indexing throws. A double space
        // yields an empty part, which is read as 255.
        String[] parts = s.split(" ");
        int alpha = 255;
        // "& 0xFF" keeps the low byte, so 300 becomes 44 and -1 becomes 255.
        int red = parseIntOrDefault(parts[0], 255) & 0xFF;
        int green = parseIntOrDefault(parts[1], 255) & 0xFF;
        int blue = parseIntOrDefault(parts[2], 255) & 0xFF;

        // "123 127 111" gives 0xFF7B7F6F.
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    public static int parseIntOrDefault(String s, int defValue) {
        try {
            // valueOf does not trim, so " 5" falls back to defValue.
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
