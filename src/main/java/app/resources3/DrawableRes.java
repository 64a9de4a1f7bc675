/*
 * Provides fixed int values keyed by name, as public static final fields that stay blank at
 * declaration and receive their values in the static initializer. Since the assignments are not
 * constant expressions, javac does not inline the numbers into callers; each read goes through the
 * field, and the first use initializes the class. Values increase strictly in declaration order,
 * which follows the names alphabetically. The sequence has several gaps, so no field's value can
 * be worked out from its position.
 */
package app.resources3;

/**
 * The class has no methods and serves only as a namespace for these ints; the static block is the
 * one place each value is set. Adding a field therefore needs a matching assignment there, or
 * compilation fails because a blank static final must be definitely assigned.
 */
public final class DrawableRes {
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000;
    public static final int abc_btn_check_to_on_mtrl_015;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000;
    public static final int abc_btn_radio_to_on_mtrl_015;
    public static final int abc_btn_switch_to_on_mtrl_00001;
    public static final int abc_btn_switch_to_on_mtrl_00012;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp;
    public static final int abc_ic_clear_material;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material;
    public static final int abc_ic_star_black_16dp;
    public static final int abc_ic_star_black_36dp;
    public static final int abc_ic_star_black_48dp;
    public static final int abc_ic_star_half_black_16dp;
    public static final int abc_ic_star_half_black_36dp;
    public static final int abc_ic_star_half_black_48dp;
    public static final int abc_ic_voice_search_api_material;
    /**
     * From here through abc_list_selector_holo_light, every _dark name is declared directly before
     * its _light partner and its value is exactly one lower, e.g. 2131230801 and 2131230802 for
     * the background-transition pair.
     */
    public static final int abc_item_background_holo_dark;
    public static final int abc_item_background_holo_light;
    public static final int abc_list_divider_material;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo;
    public static final int abc_list_longpressed_holo;
    public static final int abc_list_pressed_holo_dark;
    public static final int abc_list_pressed_holo_light;
    public static final int abc_list_selector_background_transition_holo_dark;
    public static final int abc_list_selector_background_transition_holo_light;
    public static final int abc_list_selector_disabled_holo_dark;
    public static final int abc_list_selector_disabled_holo_light;
    public static final int abc_list_selector_holo_dark;
    public static final int abc_list_selector_holo_light;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha;
    public static final int abc_scrubber_control_to_pressed_mtrl_000;
    public static final int abc_scrubber_control_to_pressed_mtrl_005;
    public static final int abc_scrubber_primary_mtrl_alpha;
    public static final int abc_scrubber_track_mtrl_alpha;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha;
    public static final int abc_text_cursor_material;
    /**
     * The left, middle and right text-select handles follow the same pattern: the dark and light
     * entries of each handle take adjacent values, for example 2131230827 and 2131230828 for the
     * left handle.
     */
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    public static final int abc_vector_test;
    public static final int avd_hide_password;
    public static final int avd_show_password;
    public static final int btn_checkbox_checked_mtrl;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation;
    public static final int btn_checkbox_unchecked_mtrl;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation;
    public static final int btn_radio_off_mtrl;
    public static final int btn_radio_off_to_on_mtrl_animation;
    public static final int btn_radio_on_mtrl;
    public static final int btn_radio_on_to_off_mtrl_animation;
    public static final int design_bottom_navigation_item_background;
    public static final int design_fab_background;
    public static final int design_ic_visibility;
    public static final int design_ic_visibility_off;
    public static final int design_password_eye;
    public static final int design_snackbar_background;
    public static final int ic_clock_black_24dp;
    public static final int ic_keyboard_black_24dp;
    public static final int ic_mtrl_checked_circle;
    public static final int ic_mtrl_chip_checked_black;
    public static final int ic_mtrl_chip_checked_circle;
    public static final int ic_mtrl_chip_close_circle;
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp;
    public static final int material_ic_keyboard_arrow_right_black_24dp;
    public static final int material_ic_menu_arrow_down_black_24dp;
    public static final int material_ic_menu_arrow_up_black_24dp;
    public static final int mtrl_dialog_background;
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error;
    public static final int mtrl_popupmenu_background;
    public static final int mtrl_popupmenu_background_dark;
    public static final int mtrl_tabs_default_indicator;
    public static final int navigation_empty_icon;
    public static final int notification_action_background;
    /**
     * notification_bg and its _low, _normal and _pressed variants are separate fields with the
     * consecutive values 2131230957 through 2131230962. A caller picks a variant by its name, not
     * by adding an offset to the base entry.
     */
    public static final int notification_bg;
    public static final int notification_bg_low;
    public static final int notification_bg_low_normal;
    public static final int notification_bg_low_pressed;
    public static final int notification_bg_normal;
    public static final int notification_bg_normal_pressed;
    public static final int notification_icon_background;
    public static final int notification_template_icon_bg;
    public static final int notification_template_icon_low_bg;
    public static final int notification_tile_bg;
    public static final int notify_panel_notification_icon_bg;
    public static final int test_custom_background;
    public static final int tooltip_frame_dark;
    public static final int tooltip_frame_light;

    static {
        // The first assignment sets the lowest value, 2131230753. The following abc_ assignments
        // step up by exactly one to abc_vector_test at 2131230838, so this run of 86 names is
        // contiguous.
        abc_ab_share_pack_mtrl_alpha = 2131230753;
        abc_action_bar_item_background_material = 2131230754;
        abc_btn_borderless_material = 2131230755;
        abc_btn_check_material = 2131230756;
        abc_btn_check_material_anim = 2131230757;
        abc_btn_check_to_on_mtrl_000 = 2131230758;
        abc_btn_check_to_on_mtrl_015 = 2131230759;
        abc_btn_colored_material = 2131230760;
        abc_btn_default_mtrl_shape = 2131230761;
        abc_btn_radio_material = 2131230762;
        abc_btn_radio_material_anim = 2131230763;
        abc_btn_radio_to_on_mtrl_000 = 2131230764;
        abc_btn_radio_to_on_mtrl_015 = 2131230765;
        abc_btn_switch_to_on_mtrl_00001 = 2131230766;
        abc_btn_switch_to_on_mtrl_00012 = 2131230767;
        abc_cab_background_internal_bg = 2131230768;
        abc_cab_background_top_material = 2131230769;
        abc_cab_background_top_mtrl_alpha = 2131230770;
        abc_control_background_material = 2131230771;
        abc_dialog_material_background = 2131230772;
        abc_edit_text_material = 2131230773;
        abc_ic_ab_back_material = 2131230774;
        abc_ic_arrow_drop_right_black_24dp = 2131230775;
        abc_ic_clear_material = 2131230776;
        abc_ic_commit_search_api_mtrl_alpha = 2131230777;
        abc_ic_go_search_api_material = 2131230778;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230779;
        abc_ic_menu_cut_mtrl_alpha = 2131230780;
        abc_ic_menu_overflow_material = 2131230781;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230782;
        abc_ic_menu_selectall_mtrl_alpha = 2131230783;
        abc_ic_menu_share_mtrl_alpha = 2131230784;
        abc_ic_search_api_material = 2131230785;
        abc_ic_star_black_16dp = 2131230786;
        abc_ic_star_black_36dp = 2131230787;
        abc_ic_star_black_48dp = 2131230788;
        abc_ic_star_half_black_16dp = 2131230789;
        abc_ic_star_half_black_36dp = 2131230790;
        abc_ic_star_half_black_48dp = 2131230791;
        abc_ic_voice_search_api_material = 2131230792;
        abc_item_background_holo_dark = 2131230793;
        abc_item_background_holo_light = 2131230794;
        abc_list_divider_material = 2131230795;
        abc_list_divider_mtrl_alpha = 2131230796;
        abc_list_focused_holo = 2131230797;
        abc_list_longpressed_holo = 2131230798;
        abc_list_pressed_holo_dark = 2131230799;
        abc_list_pressed_holo_light = 2131230800;
        abc_list_selector_background_transition_holo_dark = 2131230801;
        abc_list_selector_background_transition_holo_light = 2131230802;
        abc_list_selector_disabled_holo_dark = 2131230803;
        abc_list_selector_disabled_holo_light = 2131230804;
        abc_list_selector_holo_dark = 2131230805;
        abc_list_selector_holo_light = 2131230806;
        abc_menu_hardkey_panel_mtrl_mult = 2131230807;
        abc_popup_background_mtrl_mult = 2131230808;
        abc_ratingbar_indicator_material = 2131230809;
        abc_ratingbar_material = 2131230810;
        abc_ratingbar_small_material = 2131230811;
        abc_scrubber_control_off_mtrl_alpha = 2131230812;
        abc_scrubber_control_to_pressed_mtrl_000 = 2131230813;
        abc_scrubber_control_to_pressed_mtrl_005 = 2131230814;
        abc_scrubber_primary_mtrl_alpha = 2131230815;
        abc_scrubber_track_mtrl_alpha = 2131230816;
        abc_seekbar_thumb_material = 2131230817;
        abc_seekbar_tick_mark_material = 2131230818;
        abc_seekbar_track_material = 2131230819;
        abc_spinner_mtrl_am_alpha = 2131230820;
        abc_spinner_textfield_background_material = 2131230821;
        abc_switch_thumb_material = 2131230822;
        abc_switch_track_mtrl_alpha = 2131230823;
        abc_tab_indicator_material = 2131230824;
        abc_tab_indicator_mtrl_alpha = 2131230825;
        abc_text_cursor_material = 2131230826;
        abc_text_select_handle_left_mtrl_dark = 2131230827;
        abc_text_select_handle_left_mtrl_light = 2131230828;
        abc_text_select_handle_middle_mtrl_dark = 2131230829;
        abc_text_select_handle_middle_mtrl_light = 2131230830;
        abc_text_select_handle_right_mtrl_dark = 2131230831;
        abc_text_select_handle_right_mtrl_light = 2131230832;
        abc_textfield_activated_mtrl_alpha = 2131230833;
        abc_textfield_default_mtrl_alpha = 2131230834;
        abc_textfield_search_activated_mtrl_alpha = 2131230835;
        abc_textfield_search_default_mtrl_alpha = 2131230836;
        abc_textfield_search_material = 2131230837;
        abc_vector_test = 2131230838;
        // Here the run breaks: after 2131230838 the next value is 2131230842, so 2131230839
        // through 2131230841 belong to no field of this class. The two avd_ entries take
        // 2131230842 and 2131230843.
        avd_hide_password = 2131230842;
        avd_show_password = 2131230843;
        // The eight btn_ assignments continue without a break from 2131230844 to 2131230851,
        // alternating a plain state name with a transition name.
        btn_checkbox_checked_mtrl = 2131230844;
        btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230845;
        btn_checkbox_unchecked_mtrl = 2131230846;
        btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230847;
        btn_radio_off_mtrl = 2131230848;
        btn_radio_off_to_on_mtrl_animation = 2131230849;
        btn_radio_on_mtrl = 2131230850;
        btn_radio_on_to_off_mtrl_animation = 2131230851;
        // A larger gap follows: the values jump from 2131230851 to 2131230877, skipping 25
        // numbers, and the six design_ entries then run contiguously to 2131230882.
        design_bottom_navigation_item_background = 2131230877;
        design_fab_background = 2131230878;
        design_ic_visibility = 2131230879;
        design_ic_visibility_off = 2131230880;
        design_password_eye = 2131230881;
        design_snackbar_background = 2131230882;
        // ic_clock_black_24dp at 2131230902 and ic_keyboard_black_24dp at 2131230914 stand apart.
        // Nineteen unused numbers come before the clock entry and eleven between the two.
        ic_clock_black_24dp = 2131230902;
        ic_keyboard_black_24dp = 2131230914;
        // 2131230915 is skipped, and the four ic_mtrl_ entries then take 2131230916 to 2131230919.
        ic_mtrl_checked_circle = 2131230916;
        ic_mtrl_chip_checked_black = 2131230917;
        ic_mtrl_chip_checked_circle = 2131230918;
        ic_mtrl_chip_close_circle = 2131230919;
        // The material_ and mtrl_ entries form one contiguous run of sixteen values from
        // 2131230938 to 2131230953, after 18 unused numbers following 2131230919.
        material_ic_calendar_black_24dp = 2131230938;
        material_ic_clear_black_24dp = 2131230939;
        material_ic_edit_black_24dp = 2131230940;
        material_ic_keyboard_arrow_left_black_24dp = 2131230941;
        material_ic_keyboard_arrow_right_black_24dp = 2131230942;
        material_ic_menu_arrow_down_black_24dp = 2131230943;
        material_ic_menu_arrow_up_black_24dp = 2131230944;
        mtrl_dialog_background = 2131230945;
        mtrl_dropdown_arrow = 2131230946;
        mtrl_ic_arrow_drop_down = 2131230947;
        mtrl_ic_arrow_drop_up = 2131230948;
        mtrl_ic_cancel = 2131230949;
        mtrl_ic_error = 2131230950;
        mtrl_popupmenu_background = 2131230951;
        mtrl_popupmenu_background_dark = 2131230952;
        mtrl_tabs_default_indicator = 2131230953;
        // navigation_empty_icon takes 2131230955, one past the skipped 2131230954. The
        // notification and notify_panel entries then continue without a break to 2131230967.
        navigation_empty_icon = 2131230955;
        notification_action_background = 2131230956;
        notification_bg = 2131230957;
        notification_bg_low = 2131230958;
        notification_bg_low_normal = 2131230959;
        notification_bg_low_pressed = 2131230960;
        notification_bg_normal = 2131230961;
        notification_bg_normal_pressed = 2131230962;
        notification_icon_background = 2131230963;
        notification_template_icon_bg = 2131230964;
        notification_template_icon_low_bg = 2131230965;
        notification_tile_bg = 2131230966;
        notify_panel_notification_icon_bg = 2131230967;
        // The last three values, 2131230970 to 2131230972, follow a gap of two numbers, 2131230968
        // and 2131230969; 2131230972 is the highest value assigned in this class.
        test_custom_background = 2131230970;
        tooltip_frame_dark = 2131230971;
        tooltip_frame_light = 2131230972;
    }
}
