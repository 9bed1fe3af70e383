package app.attrs;

/**
 * Attribute resource id arrays used when reading styled attributes.
 */
public final class ThemeAttrs {

    /**
     * Each array must stay in the order the styled-attribute reader expects, since values are read
     * back by index into these arrays.
     */
    public static final int[] buttonAttrs = new int[]{
            2130969242,
            2130969243,
            2130969439,
            2130969440,
            2130969724,
            2130969725
    };

    public static final int[] cardAttrs = new int[]{
            2130969126,
            2130969127,
            2130969128,
            2130969129,
            2130969130
    };

    public static final int[] badgeAttrs = new int[]{
            2130969758
    };

    public static final int[] toolbarAttrs = new int[]{
            2130968704,
            2130969467,
            2130969468,
            2130969484,
            2130969486,
            2130969733
    };

    public static final int[] tabAttrs = new int[]{
            2130969682,
            2130969685,
            2130969737,
            2130969776
    };

    public static final int[] rippleAttrs = new int[]{
            2130969604
    };

    /**
     * Attributes of SettingItemLayout, read by index: single, title, title colour, show arrow, show
     * check box, divider (the declaration order in res/values/attrs.xml).
     */
    public static final int[] SettingItemLayout = com.video.andr.R.styleable.SettingItemLayout;
}
