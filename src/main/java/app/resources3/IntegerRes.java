/*
 * Maps each name to a fixed int through public static final fields that the static initializer
 * assigns. As blank finals they are read at run time rather than copied into callers, and they
 * cannot be used as switch labels. Values rise strictly in declaration order but are not
 * contiguous.
 */
package app.resources3;

public final class IntegerRes {
    public static final int abc_config_activityDefaultDur;
    public static final int abc_config_activityShortDur;
    public static final int app_bar_elevation_anim_duration;
    public static final int bottom_sheet_slide_duration;
    public static final int cancel_button_image_alpha;
    public static final int config_tooltipAnimTime;
    public static final int design_snackbar_text_max_lines;
    public static final int design_tab_indicator_anim_duration_ms;
    public static final int hide_password_duration;
    public static final int mtrl_badge_max_character_count;
    public static final int mtrl_btn_anim_delay_ms;
    public static final int mtrl_btn_anim_duration_ms;
    public static final int mtrl_calendar_header_orientation;
    public static final int mtrl_calendar_selection_text_lines;
    public static final int mtrl_calendar_year_selector_span;
    public static final int mtrl_card_anim_delay_ms;
    public static final int mtrl_card_anim_duration_ms;
    public static final int mtrl_chip_anim_duration;
    public static final int mtrl_tab_indicator_anim_duration_ms;
    public static final int show_password_duration;
    public static final int status_bar_notification_info_maxnum;

    static {
        abc_config_activityDefaultDur = 2131427328;
        abc_config_activityShortDur = 2131427329;
        app_bar_elevation_anim_duration = 2131427330;
        bottom_sheet_slide_duration = 2131427331;
        cancel_button_image_alpha = 2131427332;
        // No field takes 2131427333, the value between cancel_button_image_alpha and this one, so
        // code must not compute a field's value from its position.
        config_tooltipAnimTime = 2131427334;
        design_snackbar_text_max_lines = 2131427335;
        design_tab_indicator_anim_duration_ms = 2131427336;
        // Likewise 2131427337 is unused, which leaves a second gap between
        // design_tab_indicator_anim_duration_ms and hide_password_duration.
        hide_password_duration = 2131427338;
        mtrl_badge_max_character_count = 2131427339;
        mtrl_btn_anim_delay_ms = 2131427340;
        mtrl_btn_anim_duration_ms = 2131427341;
        mtrl_calendar_header_orientation = 2131427342;
        mtrl_calendar_selection_text_lines = 2131427343;
        mtrl_calendar_year_selector_span = 2131427344;
        mtrl_card_anim_delay_ms = 2131427345;
        mtrl_card_anim_duration_ms = 2131427346;
        mtrl_chip_anim_duration = 2131427347;
        mtrl_tab_indicator_anim_duration_ms = 2131427348;
        show_password_duration = 2131427349;
        // This is the largest value here, and it lies 2147483647 - 2131427350 = 16056297 below
        // Integer.MAX_VALUE. Adding an offset of that size or more to any of these ints overflows
        // to a negative number.
        status_bar_notification_info_maxnum = 2131427350;
    }
}
