/*
 * Maps drawable resource names to the integer IDs under which Android's resource table stores
 * them, so code can pass R$drawable.<name> to calls such as Resources.getDrawable or
 * ImageView.setImageResource instead of a raw number. Most fields are initialized inline, which
 * makes them compile-time constants that javac copies into every class that uses them. Eleven
 * fields are blank finals that the static initializer at the end fills in. Those eleven are read
 * from this class at run time, so the first read loads and initializes R$drawable. The class
 * declares no methods, and no field changes after initialization.
 */
package taxi.tap30.driver.drive;

/**
 * Every value here begins with 0x7F07. In Android's 0xPPTTEEEE resource ID layout, the top byte is
 * the package, the next byte is the resource type, and the low 16 bits are the entry index within
 * that type.
 */
public final class R$drawable {
    /**
     * Worked example: 0x7F070006 splits into package 0x7F, type 0x07 and entry 0x0006. An ID whose
     * high 16 bits were not 0x7F07 would point into a different package or resource type, so every
     * value in this class must keep that prefix.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F070006;
    public static final int abc_action_bar_item_background_material = 0x7F070007;
    public static final int abc_btn_borderless_material = 0x7F070008;
    public static final int abc_btn_check_material = 0x7F070009;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F07000A;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F07000B;
    public static final int abc_btn_colored_material = 0x7F07000C;
    public static final int abc_btn_default_mtrl_shape = 0x7F07000D;
    public static final int abc_btn_radio_material = 0x7F07000E;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F07000F;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F070010;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F070011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F070012;
    public static final int abc_cab_background_internal_bg = 0x7F070013;
    public static final int abc_cab_background_top_material = 0x7F070014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F070015;
    public static final int abc_control_background_material = 0x7F070016;
    public static final int abc_dialog_material_background = 0x7F070017;
    public static final int abc_edit_text_material = 0x7F070018;
    public static final int abc_ic_ab_back_material = 0x7F070019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F07001A;
    public static final int abc_ic_clear_material = 0x7F07001B;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F07001C;
    public static final int abc_ic_go_search_api_material = 0x7F07001D;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F07001E;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F07001F;
    public static final int abc_ic_menu_overflow_material = 0x7F070020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F070021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F070022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F070023;
    public static final int abc_ic_search_api_material = 0x7F070024;
    public static final int abc_ic_star_black_16dp = 0x7F070025;
    public static final int abc_ic_star_black_36dp = 0x7F070026;
    public static final int abc_ic_star_black_48dp = 0x7F070027;
    public static final int abc_ic_star_half_black_16dp = 0x7F070028;
    public static final int abc_ic_star_half_black_36dp = 0x7F070029;
    public static final int abc_ic_star_half_black_48dp = 0x7F07002A;
    public static final int abc_ic_voice_search_api_material = 0x7F07002B;
    public static final int abc_item_background_holo_dark = 0x7F07002C;
    public static final int abc_item_background_holo_light = 0x7F07002D;
    public static final int abc_list_divider_material = 0x7F07002E;
    public static final int abc_list_divider_mtrl_alpha = 0x7F07002F;
    public static final int abc_list_focused_holo = 0x7F070030;
    public static final int abc_list_longpressed_holo = 0x7F070031;
    public static final int abc_list_pressed_holo_dark = 0x7F070032;
    public static final int abc_list_pressed_holo_light = 0x7F070033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F070034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F070035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F070036;
    public static final int abc_list_selector_disabled_holo_light = 0x7F070037;
    public static final int abc_list_selector_holo_dark = 0x7F070038;
    public static final int abc_list_selector_holo_light = 0x7F070039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F07003A;
    public static final int abc_popup_background_mtrl_mult = 0x7F07003B;
    public static final int abc_ratingbar_indicator_material = 0x7F07003C;
    public static final int abc_ratingbar_material = 0x7F07003D;
    public static final int abc_ratingbar_small_material = 0x7F07003E;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F07003F;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F070040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F070041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F070042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F070043;
    public static final int abc_seekbar_thumb_material = 0x7F070044;
    public static final int abc_seekbar_tick_mark_material = 0x7F070045;
    public static final int abc_seekbar_track_material = 0x7F070046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F070047;
    public static final int abc_spinner_textfield_background_material = 0x7F070048;
    public static final int abc_switch_thumb_material = 0x7F070049;
    public static final int abc_switch_track_mtrl_alpha = 0x7F07004A;
    public static final int abc_tab_indicator_material = 0x7F07004B;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F07004C;
    public static final int abc_text_cursor_material = 0x7F07004D;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7F07004E;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7F07004F;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F070050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7F070051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7F070052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7F070053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F070054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F070055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F070056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F070057;
    public static final int abc_textfield_search_material = 0x7F070058;
    public static final int abc_vector_test = 0x7F070059;
    /**
     * Values rise with the alphabetical order of the names but are not contiguous. From
     * abc_vector_test at 0x7F070059 to this field at 0x7F07005D the number jumps by four, so no
     * code may derive one ID by adding an offset to another.
     */
    public static final int avd_hide_password = 0x7F07005D;
    public static final int avd_show_password = 0x7F07005E;
    public static final int background_longpress = 0x7F070060;
    public static final int bottomsheet_dialog_background = 0x7F07006A;
    public static final int button_primary_background = 0x7F07006B;
    public static final int call = 0x7F07006C;
    /**
     * This field has no initializer, so it is a blank final that the static block must assign
     * exactly once; javac rejects the class if that assignment is missing or repeated. Because it
     * is not a constant expression, it cannot be a case label in a switch, unlike the inline
     * fields around it.
     */
    public static final int cancel_drive_cancel_button_background;
    public static final int cancel_drive_error_background = 0x7F07006E;
    /**
     * Another blank final. Its value 0x7F07006F, set in the static block, sits just above
     * cancel_drive_error_background at 0x7F07006E, which keeps the numbers in the same order as
     * the names.
     */
    public static final int cancel_drive_return_button_background;
    /**
     * javac inlines fields initialized like this one at each use site. Changing the number here
     * therefore does not reach callers that are already compiled until they are rebuilt, and they
     * keep resolving the old ID.
     */
    public static final int common_full_open_on_phone = 0x7F070078;
    public static final int common_google_signin_btn_icon_dark = 0x7F070079;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7F07007A;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7F07007B;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7F07007C;
    public static final int common_google_signin_btn_icon_disabled = 0x7F07007D;
    public static final int common_google_signin_btn_icon_light = 0x7F07007E;
    public static final int common_google_signin_btn_icon_light_focused = 0x7F07007F;
    public static final int common_google_signin_btn_icon_light_normal = 0x7F070080;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7F070081;
    public static final int common_google_signin_btn_text_dark = 0x7F070082;
    public static final int common_google_signin_btn_text_dark_focused = 0x7F070083;
    public static final int common_google_signin_btn_text_dark_normal = 0x7F070084;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7F070085;
    public static final int common_google_signin_btn_text_disabled = 0x7F070086;
    public static final int common_google_signin_btn_text_light = 0x7F070087;
    public static final int common_google_signin_btn_text_light_focused = 0x7F070088;
    public static final int common_google_signin_btn_text_light_normal = 0x7F070089;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7F07008A;
    public static final int design_bottom_navigation_item_background = 0x7F07008C;
    public static final int design_fab_background = 0x7F07008D;
    public static final int design_ic_visibility = 0x7F07008E;
    public static final int design_ic_visibility_off = 0x7F07008F;
    public static final int design_password_eye = 0x7F070090;
    public static final int design_snackbar_background = 0x7F070091;
    /**
     * destination_flag, error and finish_flag follow the blank-final pattern. The static block
     * gives them 0x7F070092, 0x7F07009A and 0x7F07009F, which keeps them in name order between
     * design_snackbar_background at 0x7F070091 and googleg_disabled_color_18 at 0x7F0700A2.
     */
    public static final int destination_flag;
    public static final int error;
    public static final int expand_icon = 0x7F07009C;
    public static final int finish_flag;
    public static final int googleg_disabled_color_18 = 0x7F0700A2;
    public static final int googleg_standard_color_18 = 0x7F0700A3;
    public static final int ic_arrow_forward = 0x7F0700AA;
    public static final int ic_call_passenger = 0x7F0700B3;
    /**
     * ic_car and ic_close are read with a field access at run time rather than copied into
     * callers. The first such read runs the static initializer, which makes both assignments
     * before any value is returned.
     */
    public static final int ic_car;
    public static final int ic_close;
    public static final int ic_guide_location = 0x7F0700D0;
    public static final int ic_guide_location_primary = 0x7F0700D1;
    public static final int ic_ico_lol = 0x7F0700D7;
    public static final int ic_ico_lol_gray = 0x7F0700D8;
    public static final int ic_ico_lol_green = 0x7F0700D9;
    public static final int ic_ico_lol_w = 0x7F0700DA;
    public static final int ic_ico_money_red = 0x7F0700DB;
    public static final int ic_ico_sad = 0x7F0700DF;
    public static final int ic_ico_sad_gray = 0x7F0700E0;
    public static final int ic_ico_sad_red = 0x7F0700E1;
    public static final int ic_ico_sad_w = 0x7F0700E2;
    public static final int ic_line_passenger = 0x7F0700EA;
    public static final int ic_map_blue_dot = 0x7F0700F2;
    public static final int ic_mockpie = 0x7F0700F6;
    public static final int ic_mockpie_notification = 0x7F0700F7;
    public static final int ic_mtrl_chip_checked_black = 0x7F0700F8;
    public static final int ic_mtrl_chip_checked_circle = 0x7F0700F9;
    public static final int ic_mtrl_chip_close_circle = 0x7F0700FA;
    public static final int ic_pin_destination = 0x7F070102;
    public static final int ic_pin_driver_car = 0x7F070103;
    public static final int ic_pin_middle_destination = 0x7F070104;
    public static final int ic_pin_origin = 0x7F070105;
    /**
     * The static block sets these two to 0x7F070119 and 0x7F07011A. Both lie below
     * ic_ride_report's 0x7F07011D, following the names' sort order.
     */
    public static final int ic_ride_destination;
    public static final int ic_ride_origin;
    public static final int ic_ride_report = 0x7F07011D;
    public static final int ic_support_blue = 0x7F070122;
    /**
     * This blank final gets 0x7F070126 in the static block, between ic_support_blue at 0x7F070122
     * and inridefragment_mylocation at 0x7F070133.
     */
    public static final int ic_tick;
    public static final int inridefragment_mylocation = 0x7F070133;
    public static final int inridefragment_routingbackground = 0x7F070134;
    /**
     * Each ID must match the resource table packaged with the app. Passing a number the table
     * lacks makes Resources.getDrawable throw Resources.NotFoundException rather than return null.
     */
    public static final int mapbox_compass_icon = 0x7F070139;
    public static final int mapbox_info_bg_selector = 0x7F07013A;
    public static final int mapbox_info_icon_default = 0x7F07013B;
    public static final int mapbox_info_icon_selected = 0x7F07013C;
    public static final int mapbox_logo_helmet = 0x7F07013D;
    public static final int mapbox_logo_icon = 0x7F07013E;
    public static final int mapbox_marker_icon_default = 0x7F07013F;
    public static final int mapbox_markerview_icon_default = 0x7F070140;
    public static final int mapbox_mylocation_bg_shape = 0x7F070141;
    public static final int mapbox_mylocation_icon_bearing = 0x7F070142;
    public static final int mapbox_mylocation_icon_default = 0x7F070143;
    public static final int mapbox_popup_window_transparent = 0x7F070144;
    public static final int mapbox_rounded_corner = 0x7F070145;
    public static final int mapbox_user_bearing_icon = 0x7F070146;
    public static final int mapbox_user_icon = 0x7F070147;
    public static final int mapbox_user_icon_shadow = 0x7F070148;
    public static final int mapbox_user_icon_stale = 0x7F070149;
    public static final int mapbox_user_puck_icon = 0x7F07014A;
    public static final int mapbox_user_stroke_icon = 0x7F07014B;
    public static final int mtrl_snackbar_background = 0x7F07014F;
    public static final int mtrl_tabs_default_indicator = 0x7F070150;
    public static final int navigation_empty_icon = 0x7F070151;
    public static final int notification_action_background = 0x7F070157;
    public static final int notification_bg = 0x7F070159;
    public static final int notification_bg_low = 0x7F07015A;
    public static final int notification_bg_low_normal = 0x7F07015B;
    public static final int notification_bg_low_pressed = 0x7F07015C;
    public static final int notification_bg_normal = 0x7F07015D;
    public static final int notification_bg_normal_pressed = 0x7F07015E;
    public static final int notification_icon_background = 0x7F07015F;
    public static final int notification_template_icon_bg = 0x7F070160;
    public static final int notification_template_icon_low_bg = 0x7F070161;
    public static final int notification_tile_bg = 0x7F070162;
    public static final int notify_panel_notification_icon_bg = 0x7F070163;
    /**
     * This blank final gets 0x7F070166 in the static block, placing it between
     * notify_panel_notification_icon_bg at 0x7F070163 and radius_blue_background at 0x7F070174.
     */
    public static final int origin_flag;
    public static final int radius_blue_background = 0x7F070174;
    public static final int radius_gray_background = 0x7F070177;
    public static final int radius_green_background = 0x7F070178;
    public static final int radius_green_background_border = 0x7F070179;
    public static final int radius_white_background = 0x7F07017F;
    public static final int radius_white_background_border = 0x7F070180;
    public static final int tooltip_frame_dark = 0x7F07018D;
    public static final int tooltip_frame_light = 0x7F07018E;
    /**
     * This is the highest ID in the class and the last inline field; nothing after it is a
     * compile-time constant.
     */
    public static final int white_close = 0x7F070196;

    static {
        // Runs once, during class initialization, and assigns all eleven blank finals declared
        // above, in the same name order as their declarations. Until it finishes, code running
        // during that initialization on the same thread would see these fields as 0; other threads
        // wait for initialization to complete.
        cancel_drive_cancel_button_background = 0x7F07006D;
        cancel_drive_return_button_background = 0x7F07006F;
        destination_flag = 0x7F070092;
        error = 0x7F07009A;
        finish_flag = 0x7F07009F;
        ic_car = 0x7F0700B5;
        ic_close = 0x7F0700C0;
        ic_ride_destination = 0x7F070119;
        ic_ride_origin = 0x7F07011A;
        ic_tick = 0x7F070126;
        // This is the last assignment, and after it every field of the class holds its final
        // value. Adding a blank final field without a matching line in this block fails
        // compilation.
        origin_flag = 0x7F070166;
    }
}
