/*
 * Holds six int identifier constants, 2130969307 to 2130969312, one apart in name order, so
 * effect_strategy follows effect.
 */
package com.teltavik.yuminovel;

public final class R$attr {
    public static final int mbridge_click = 2130969307;
    public static final int mbridge_data = 2130969308;
    public static final int mbridge_effect = 2130969309;
    public static final int mbridge_effect_strategy = 2130969310;
    public static final int mbridge_report = 2130969311;
    public static final int mbridge_strategy = 2130969312;
}
