/*
 * Holds a fixed table of named int values: each public static final field is left blank where it
 * is declared and gets its value in the static initializer. Because those assignments are not
 * constant expressions, the fields are not compile-time constants. Other classes read them at run
 * time, and the first read initializes this class. They also cannot serve as switch case labels.
 */
package app.resources3;

/**
 * A final class with no methods; its only content is the nineteen static fields, so no instance
 * state exists.
 */
public final class AnimRes {
    public static final int design_appbar_state_list_animator;
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int linear_indeterminate_line1_head_interpolator;
    public static final int linear_indeterminate_line1_tail_interpolator;
    public static final int linear_indeterminate_line2_head_interpolator;
    public static final int linear_indeterminate_line2_tail_interpolator;
    public static final int mtrl_btn_state_list_anim;
    public static final int mtrl_btn_unelevated_state_list_anim;
    public static final int mtrl_card_state_list_anim;
    public static final int mtrl_chip_state_list_anim;
    public static final int mtrl_extended_fab_change_size_motion_spec;
    public static final int mtrl_extended_fab_hide_motion_spec;
    public static final int mtrl_extended_fab_show_motion_spec;
    public static final int mtrl_extended_fab_state_list_animator;
    public static final int mtrl_fab_hide_motion_spec;
    public static final int mtrl_fab_show_motion_spec;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        design_appbar_state_list_animator = 2130837504;
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        // The two transformation-sheet fields are assigned here, ahead of fields declared before
        // them. The order does not matter because no assignment reads another field. In
        // declaration order the values still run from 2130837504 to 2130837522 with no gaps or
        // repeats.
        mtrl_fab_transformation_sheet_collapse_spec = 2130837521;
        mtrl_fab_transformation_sheet_expand_spec = 2130837522;
        linear_indeterminate_line1_head_interpolator = 2130837507;
        linear_indeterminate_line1_tail_interpolator = 2130837508;
        linear_indeterminate_line2_head_interpolator = 2130837509;
        linear_indeterminate_line2_tail_interpolator = 2130837510;
        mtrl_btn_state_list_anim = 2130837511;
        mtrl_btn_unelevated_state_list_anim = 2130837512;
        mtrl_card_state_list_anim = 2130837513;
        mtrl_chip_state_list_anim = 2130837514;
        mtrl_extended_fab_change_size_motion_spec = 2130837515;
        mtrl_extended_fab_hide_motion_spec = 2130837516;
        mtrl_extended_fab_show_motion_spec = 2130837517;
        mtrl_extended_fab_state_list_animator = 2130837518;
        mtrl_fab_hide_motion_spec = 2130837519;
        mtrl_fab_show_motion_spec = 2130837520;
    }
}
