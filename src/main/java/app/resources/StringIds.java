/*
 * Integer constants, one per named text entry, covering amplitude_id, the app name, Google Play
 * services prompts, sign-in button labels and a notification overflow label.
 */
package app.resources;

public final class StringIds {
   public static final int amplitude_id = 2131886112;
   public static final int app_name = 2131886113;
   /**
    * The common_ constants rise in steps of one, in name order, from this entry through
    * common_signin_button_text_long.
    */
   public static final int common_google_play_services_enable_button = 2131886130;
   public static final int common_google_play_services_enable_text = 2131886131;
   public static final int common_google_play_services_enable_title = 2131886132;
   public static final int common_google_play_services_install_button = 2131886133;
   public static final int common_google_play_services_install_text = 2131886134;
   public static final int common_google_play_services_install_title = 2131886135;
   public static final int common_google_play_services_notification_channel_name = 2131886136;
   public static final int common_google_play_services_notification_ticker = 2131886137;
   public static final int common_google_play_services_unknown_issue = 2131886138;
   public static final int common_google_play_services_unsupported_text = 2131886139;
   public static final int common_google_play_services_update_button = 2131886140;
   public static final int common_google_play_services_update_text = 2131886141;
   public static final int common_google_play_services_update_title = 2131886142;
   public static final int common_google_play_services_updating_text = 2131886143;
   public static final int common_google_play_services_wear_update_text = 2131886144;
   public static final int common_open_on_phone = 2131886145;
   public static final int common_signin_button_text = 2131886146;
   public static final int common_signin_button_text_long = 2131886147;
   /**
    * This value stands apart from the run above; each constant here has a distinct value.
    */
   public static final int status_bar_notification_info_overflow = 2131886349;
}
