/*
 * Maps 21 string names to int identifier constants, 2131951903 to 2131951923, one apart in name
 * order.
 */
package com.teltavik.yuminovel;

public final class R$string {
    /**
     * The eight cm_feedback_ fields take 2131951903 to 2131951910; dialog_title sorts after the
     * dialog_close_ and dialog_content_ names because t follows c.
     */
    public static final int mbridge_cm_feedback_btn_text = 2131951903;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131951904;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131951905;
    public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2131951906;
    public static final int mbridge_cm_feedback_dialog_content_cnr = 2131951907;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131951908;
    public static final int mbridge_cm_feedback_dialog_content_stuck = 2131951909;
    public static final int mbridge_cm_feedback_dialog_title = 2131951910;
    public static final int mbridge_reward_appdesc = 2131951911;
    public static final int mbridge_reward_apptitle = 2131951912;
    public static final int mbridge_reward_clickable_cta_btntext = 2131951913;
    public static final int mbridge_reward_endcard_ad = 2131951914;
    public static final int mbridge_reward_endcard_vast_notice = 2131951915;
    public static final int mbridge_reward_heat_count_unit = 2131951916;
    public static final int mbridge_reward_install = 2131951917;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131951918;
    /**
     * The video_view_ names (2131951918, 2131951919) sort before viewed_text_str (2131951920)
     * since d precedes e.
     */
    public static final int mbridge_reward_video_view_reward_time_left = 2131951919;
    public static final int mbridge_reward_viewed_text_str = 2131951920;
    /**
     * can_skip, can_skip_not and can_skip_s hold the last three values, 2131951921 to 2131951923,
     * with the bare name first.
     */
    public static final int mbridge_splash_count_time_can_skip = 2131951921;
    public static final int mbridge_splash_count_time_can_skip_not = 2131951922;
    public static final int mbridge_splash_count_time_can_skip_s = 2131951923;
}
