/*
 * Holds three constant int arrays: the one-element androidAttrs, the empty emptyAttrs, and
 * customAttrs, whose seven entries are filled once in the static initializer.
 */
package app.beauty.util;

public final class AttrIds {
    public static final int[] androidAttrs = new int[]{16843040};
    public static final int[] emptyAttrs = new int[0];

    public static final int[] customAttrs;

    static {
        int[] customAttrs_content = new int[7];
        customAttrs_content[0] = 2130969074;
        customAttrs_content[1] = 2130969075;
        customAttrs_content[2] = 2130969421;
        customAttrs_content[3] = 2130969422;
        customAttrs_content[4] = 2130969505;
        customAttrs_content[5] = 2130969590;
        customAttrs_content[6] = 2130969591;

        customAttrs = customAttrs_content;
    }
}
