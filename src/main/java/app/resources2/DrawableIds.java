/*
 * Maps drawable names to fixed int identifiers, one public static final int per name, with no
 * methods or instance state. Values rise with the alphabetical order of the names: 2131230753
 * through 2131230838 form an unbroken run, followed by smaller groups starting at 2131230844,
 * 2131230956 and 2131230971. Some fields take their value in their declaration and are
 * compile-time constants, which the Java compiler copies into every class that reads them. The
 * rest are blank finals filled in by the static initializer at the end, so readers load them from
 * this class at run time, and that first load runs the initializer.
 */
package app.resources2;

/**
 * Holds only static data, read as DrawableIds.name. No two fields share a value, so each value
 * identifies exactly one name here, and a new entry needs a value no other field uses.
 */
public final class DrawableIds {
    /**
     * Blank final: Java requires exactly one assignment in the static block below, so deleting
     * that assignment or adding a second one stops compilation. Because it is not a constant
     * expression, it cannot be used as a switch case label.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Initialized in place, so this is a constant variable. Callers compiled against it hold
     * 2131230754 directly, and a change here does not reach them until they are recompiled. It
     * sits between abc_ab_share_pack_mtrl_alpha (2131230753) and abc_btn_borderless_material
     * (2131230755), both set in the static block.
     */
    public static final int abc_action_bar_item_background_material = 2131230754;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * The _000 and _015 frames take adjacent values 2131230758 and 2131230759, directly after
     * abc_btn_check_material_anim at 2131230757.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230758;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230759;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230764;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230765;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230766;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230767;
    /**
     * The three abc_cab_background entries have no initializer here and get 2131230768 to
     * 2131230770 in the static block, filling the gap between 2131230767 above and 2131230771
     * below.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230771;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131230774;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230775;
    public static final int abc_ic_clear_material = 2131230776;
    /**
     * Assigned 2131230777 in the static block, which is why the inline values jump from 2131230776
     * on abc_ic_clear_material to 2131230778 on the next line.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230778;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230781;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230785;
    /**
     * The six star entries run 2131230786 to 2131230791 in name order, so the 16dp, 36dp and 48dp
     * full stars come before the half-star sizes.
     */
    public static final int abc_ic_star_black_16dp = 2131230786;
    public static final int abc_ic_star_black_36dp = 2131230787;
    public static final int abc_ic_star_black_48dp = 2131230788;
    public static final int abc_ic_star_half_black_16dp = 2131230789;
    public static final int abc_ic_star_half_black_36dp = 2131230790;
    public static final int abc_ic_star_half_black_48dp = 2131230791;
    public static final int abc_ic_voice_search_api_material = 2131230792;
    public static final int abc_item_background_holo_dark = 2131230793;
    public static final int abc_item_background_holo_light = 2131230794;
    public static final int abc_list_divider_material = 2131230795;
    /**
     * Takes 2131230796 in the static block, the one value between abc_list_divider_material
     * (2131230795) and abc_list_focused_holo (2131230797).
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230797;
    public static final int abc_list_longpressed_holo = 2131230798;
    public static final int abc_list_pressed_holo_dark = 2131230799;
    public static final int abc_list_pressed_holo_light = 2131230800;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230801;
    public static final int abc_list_selector_background_transition_holo_light = 2131230802;
    public static final int abc_list_selector_disabled_holo_dark = 2131230803;
    public static final int abc_list_selector_disabled_holo_light = 2131230804;
    public static final int abc_list_selector_holo_dark = 2131230805;
    public static final int abc_list_selector_holo_light = 2131230806;
    /**
     * The five entries from here to abc_ratingbar_small_material receive 2131230807 through
     * 2131230811 from the static block, one per line in the same order.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230812;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230813;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230814;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230815;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230816;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    /**
     * The only inline value among its neighbors: 2131230825 lies between
     * abc_tab_indicator_material (2131230824) and abc_text_cursor_material (2131230826), both
     * assigned in the static block.
     */
    public static final int abc_tab_indicator_mtrl_alpha = 2131230825;
    public static final int abc_text_cursor_material;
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
    /**
     * 2131230838 ends the unbroken run that began at 2131230753. No field in this class holds
     * 2131230839 through 2131230843.
     */
    public static final int abc_vector_test = 2131230838;
    /**
     * Every field from here to the end of the declarations is initialized in place, so none of
     * them depends on the static block.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230844;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230845;
    public static final int btn_checkbox_unchecked_mtrl = 2131230846;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230847;
    public static final int btn_radio_off_mtrl = 2131230848;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230849;
    public static final int btn_radio_on_mtrl = 2131230850;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230851;
    /**
     * Values jump from 2131230851 to 2131230956 here. The twelve notification entries through
     * notify_panel_notification_icon_bg then run without gaps to 2131230967.
     */
    public static final int notification_action_background = 2131230956;
    public static final int notification_bg = 2131230957;
    public static final int notification_bg_low = 2131230958;
    public static final int notification_bg_low_normal = 2131230959;
    public static final int notification_bg_low_pressed = 2131230960;
    public static final int notification_bg_normal = 2131230961;
    public static final int notification_bg_normal_pressed = 2131230962;
    public static final int notification_icon_background = 2131230963;
    public static final int notification_template_icon_bg = 2131230964;
    public static final int notification_template_icon_low_bg = 2131230965;
    public static final int notification_tile_bg = 2131230966;
    public static final int notify_panel_notification_icon_bg = 2131230967;
    /**
     * The two tooltip frames take 2131230971 and 2131230972, and no field here uses 2131230968 to
     * 2131230970.
     */
    public static final int tooltip_frame_dark = 2131230971;
    public static final int tooltip_frame_light = 2131230972;

    static {
        // Runs once, during class initialization, which the first read of any of these blank
        // finals from another class triggers. Assignments follow declaration order, though Java
        // requires only that each blank final be assigned once here.
        abc_ab_share_pack_mtrl_alpha = 2131230753; // drawable:abc_ab_share_pack_mtrl_alpha
        abc_btn_borderless_material = 2131230755; // drawable:abc_btn_borderless_material
        abc_btn_check_material = 2131230756; // drawable:abc_btn_check_material
        abc_btn_check_material_anim = 2131230757; // drawable:abc_btn_check_material_anim
        abc_btn_colored_material = 2131230760; // drawable:abc_btn_colored_material
        abc_btn_default_mtrl_shape = 2131230761; // drawable:abc_btn_default_mtrl_shape
        abc_btn_radio_material = 2131230762; // drawable:abc_btn_radio_material
        abc_btn_radio_material_anim = 2131230763; // drawable:abc_btn_radio_material_anim
        abc_cab_background_internal_bg = 2131230768; // drawable:abc_cab_background_internal_bg
        abc_cab_background_top_material = 2131230769; // drawable:abc_cab_background_top_material
        abc_cab_background_top_mtrl_alpha = 2131230770; // drawable:abc_cab_background_top_mtrl_alpha
        abc_dialog_material_background = 2131230772; // drawable:abc_dialog_material_background
        abc_edit_text_material = 2131230773; // drawable:abc_edit_text_material
        abc_ic_commit_search_api_mtrl_alpha = 2131230777; // drawable:abc_ic_commit_search_api_mtrl_alpha
        abc_ic_menu_copy_mtrl_am_alpha = 2131230779; // drawable:abc_ic_menu_copy_mtrl_am_alpha
        abc_ic_menu_cut_mtrl_alpha = 2131230780; // drawable:abc_ic_menu_cut_mtrl_alpha
        abc_ic_menu_paste_mtrl_am_alpha = 2131230782; // drawable:abc_ic_menu_paste_mtrl_am_alpha
        abc_ic_menu_selectall_mtrl_alpha = 2131230783; // drawable:abc_ic_menu_selectall_mtrl_alpha
        abc_ic_menu_share_mtrl_alpha = 2131230784; // drawable:abc_ic_menu_share_mtrl_alpha
        // The lone block value between 2131230784 and 2131230807, because every other field
        // declared in that stretch is initialized inline.
        abc_list_divider_mtrl_alpha = 2131230796; // drawable:abc_list_divider_mtrl_alpha
        abc_menu_hardkey_panel_mtrl_mult = 2131230807; // drawable:abc_menu_hardkey_panel_mtrl_mult
        abc_popup_background_mtrl_mult = 2131230808; // drawable:abc_popup_background_mtrl_mult
        abc_ratingbar_indicator_material = 2131230809; // drawable:abc_ratingbar_indicator_material
        abc_ratingbar_material = 2131230810; // drawable:abc_ratingbar_material
        abc_ratingbar_small_material = 2131230811; // drawable:abc_ratingbar_small_material
        abc_seekbar_thumb_material = 2131230817; // drawable:abc_seekbar_thumb_material
        abc_seekbar_tick_mark_material = 2131230818; // drawable:abc_seekbar_tick_mark_material
        abc_seekbar_track_material = 2131230819; // drawable:abc_seekbar_track_material
        abc_spinner_mtrl_am_alpha = 2131230820; // drawable:abc_spinner_mtrl_am_alpha
        abc_spinner_textfield_background_material = 2131230821; // drawable:abc_spinner_textfield_background_material
        abc_switch_thumb_material = 2131230822; // drawable:abc_switch_thumb_material
        abc_switch_track_mtrl_alpha = 2131230823; // drawable:abc_switch_track_mtrl_alpha
        abc_tab_indicator_material = 2131230824; // drawable:abc_tab_indicator_material
        // Resumes at 2131230826 after the inline abc_tab_indicator_mtrl_alpha. The remaining
        // twelve assignments run unbroken to 2131230837.
        abc_text_cursor_material = 2131230826; // drawable:abc_text_cursor_material
        abc_text_select_handle_left_mtrl_dark = 2131230827; // drawable:abc_text_select_handle_left_mtrl_dark
        abc_text_select_handle_left_mtrl_light = 2131230828; // drawable:abc_text_select_handle_left_mtrl_light
        abc_text_select_handle_middle_mtrl_dark = 2131230829; // drawable:abc_text_select_handle_middle_mtrl_dark
        abc_text_select_handle_middle_mtrl_light = 2131230830; // drawable:abc_text_select_handle_middle_mtrl_light
        abc_text_select_handle_right_mtrl_dark = 2131230831; // drawable:abc_text_select_handle_right_mtrl_dark
        abc_text_select_handle_right_mtrl_light = 2131230832; // drawable:abc_text_select_handle_right_mtrl_light
        abc_textfield_activated_mtrl_alpha = 2131230833; // drawable:abc_textfield_activated_mtrl_alpha
        abc_textfield_default_mtrl_alpha = 2131230834; // drawable:abc_textfield_default_mtrl_alpha
        abc_textfield_search_activated_mtrl_alpha = 2131230835; // drawable:abc_textfield_search_activated_mtrl_alpha
        abc_textfield_search_default_mtrl_alpha = 2131230836; // drawable:abc_textfield_search_default_mtrl_alpha
        // Last assignment. The next value, 2131230838, belongs to abc_vector_test, which is
        // initialized in its declaration.
        abc_textfield_search_material = 2131230837; // drawable:abc_textfield_search_material
    }
}
