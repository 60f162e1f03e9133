/*
 * Holds eleven int identifier constants, 2131165473 to 2131165483, one apart in name order.
 */
package com.teltavik.yuminovel;

public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 2131165473;
    public static final int mbridge_video_common_alertview_button_height = 2131165474;
    public static final int mbridge_video_common_alertview_button_margintop = 2131165475;
    public static final int mbridge_video_common_alertview_button_radius = 2131165476;
    public static final int mbridge_video_common_alertview_button_textsize = 2131165477;
    public static final int mbridge_video_common_alertview_button_width = 2131165478;
    public static final int mbridge_video_common_alertview_content_margintop = 2131165479;
    public static final int mbridge_video_common_alertview_content_size = 2131165480;
    /**
     * The underscore sorts before letters, so content_margintop and content_size (2131165479,
     * 2131165480) precede contentview_maxwidth here.
     */
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165481;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165482;
    /**
     * Last and highest: 2131165473 + 10 = 2131165483 for the eleventh field.
     */
    public static final int mbridge_video_common_alertview_title_size = 2131165483;
}
