// Stand-in for com.aohanyao.transformer.library.conf.PageTransformerConfig (ViewPagerCardTransformer,
// not on Maven Central): the animation types and card positions CardPageTransformer knows.
package com.aohanyao.transformer.library.conf;

public final class PageTransformerConfig {

    private PageTransformerConfig() {}

    /** Animation types of the page being slid away. */
    public static final int ROTATION = 98;
    public static final int ALPHA = 97;

    /** Where the cards behind the current one stick out: below, above, left or right. */
    public static final int BOTTOM = 1;
    public static final int TOP = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
}
