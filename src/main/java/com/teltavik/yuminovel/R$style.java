/*
 * Holds four int identifier constants, 2132018006 to 2132018009, one apart with names in sorted
 * order.
 */
package com.teltavik.yuminovel;

public final class R$style {
    public static final int mbridge_common_activity_style = 2132018006;
    public static final int mbridge_reward_theme = 2132018007;
    public static final int mbridge_transparent_common_activity_style = 2132018008;
    public static final int mbridge_transparent_theme = 2132018009;
}
