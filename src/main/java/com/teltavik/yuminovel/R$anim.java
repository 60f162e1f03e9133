/*
 * Holds two int identifier constants, stay one above open.
 */
package com.teltavik.yuminovel;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130772000;
    public static final int mbridge_reward_activity_stay = 2130772001;
}
