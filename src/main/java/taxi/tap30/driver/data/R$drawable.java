/*
 * Maps each drawable resource name to a fixed int, so other code can refer to a drawable by
 * constant instead of by a literal number. There are no methods and no mutable state. Every field
 * is static, final and set from a constant expression, so the Java compiler copies its value into
 * each class that reads it. Walking down the file, names run in alphabetical order and values rise
 * strictly, which makes every value distinct. All values share the upper sixteen bits 0x7f07, and
 * many neighbours leave gaps between them.
 */
package taxi.tap30.driver.data;

/**
 * Being final, the class cannot be subclassed to hide or add fields. Since all members are static,
 * callers read them through the class name, as in R$drawable.call, and never need an instance.
 * Because the values are inlined at compile time, changing one here does not reach a class that
 * was compiled against the old value until that class is recompiled.
 */
public final class R$drawable {
	
	/**
	 * This is the smallest value in the class: 0x7f070006 is 2131165190 in decimal, which is the
	 * form it takes when logged or printed. Every value here is below 0x80000000, so each one
	 * stays positive as a Java int.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
	
	public static final int abc_action_bar_item_background_material = 0x7f070007;
	
	public static final int abc_btn_borderless_material = 0x7f070008;
	
	public static final int abc_btn_check_material = 0x7f070009;
	
	/**
	 * The _000 and _015 fields that follow share a stem and take the consecutive values 0x7f07000a
	 * and 0x7f07000b. The suffix is only part of each name; nothing in this class derives one
	 * value from the other.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
	
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
	
	public static final int abc_btn_colored_material = 0x7f07000c;
	
	public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
	
	public static final int abc_btn_radio_material = 0x7f07000e;
	
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
	
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
	
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
	
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
	
	public static final int abc_cab_background_internal_bg = 0x7f070013;
	
	public static final int abc_cab_background_top_material = 0x7f070014;
	
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
	
	public static final int abc_control_background_material = 0x7f070016;
	
	public static final int abc_dialog_material_background = 0x7f070017;
	
	public static final int abc_edit_text_material = 0x7f070018;
	
	public static final int abc_ic_ab_back_material = 0x7f070019;
	
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
	
	public static final int abc_ic_clear_material = 0x7f07001b;
	
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
	
	public static final int abc_ic_go_search_api_material = 0x7f07001d;
	
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
	
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
	
	public static final int abc_ic_menu_overflow_material = 0x7f070020;
	
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
	
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
	
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
	
	public static final int abc_ic_search_api_material = 0x7f070024;
	
	public static final int abc_ic_star_black_16dp = 0x7f070025;
	
	public static final int abc_ic_star_black_36dp = 0x7f070026;
	
	public static final int abc_ic_star_black_48dp = 0x7f070027;
	
	public static final int abc_ic_star_half_black_16dp = 0x7f070028;
	
	public static final int abc_ic_star_half_black_36dp = 0x7f070029;
	
	public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
	
	public static final int abc_ic_voice_search_api_material = 0x7f07002b;
	
	public static final int abc_item_background_holo_dark = 0x7f07002c;
	
	public static final int abc_item_background_holo_light = 0x7f07002d;
	
	public static final int abc_list_divider_material = 0x7f07002e;
	
	public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;
	
	public static final int abc_list_focused_holo = 0x7f070030;
	
	public static final int abc_list_longpressed_holo = 0x7f070031;
	
	public static final int abc_list_pressed_holo_dark = 0x7f070032;
	
	public static final int abc_list_pressed_holo_light = 0x7f070033;
	
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;
	
	public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;
	
	public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;
	
	public static final int abc_list_selector_disabled_holo_light = 0x7f070037;
	
	public static final int abc_list_selector_holo_dark = 0x7f070038;
	
	public static final int abc_list_selector_holo_light = 0x7f070039;
	
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;
	
	public static final int abc_popup_background_mtrl_mult = 0x7f07003b;
	
	public static final int abc_ratingbar_indicator_material = 0x7f07003c;
	
	public static final int abc_ratingbar_material = 0x7f07003d;
	
	public static final int abc_ratingbar_small_material = 0x7f07003e;
	
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;
	
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;
	
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;
	
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;
	
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;
	
	public static final int abc_seekbar_thumb_material = 0x7f070044;
	
	public static final int abc_seekbar_tick_mark_material = 0x7f070045;
	
	public static final int abc_seekbar_track_material = 0x7f070046;
	
	public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;
	
	public static final int abc_spinner_textfield_background_material = 0x7f070048;
	
	public static final int abc_switch_thumb_material = 0x7f070049;
	
	public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;
	
	public static final int abc_tab_indicator_material = 0x7f07004b;
	
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
	
	public static final int abc_text_cursor_material = 0x7f07004d;
	
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;
	
	public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;
	
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;
	
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;
	
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;
	
	public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;
	
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;
	
	public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;
	
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;
	
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;
	
	public static final int abc_textfield_search_material = 0x7f070058;
	
	/**
	 * This closes the run of abc_ names, which holds contiguous values from 0x7f070006 up to
	 * 0x7f070059.
	 */
	public static final int abc_vector_test = 0x7f070059;
	
	/**
	 * The values jump from 0x7f070059 to 0x7f07005d here, so 0x7f07005a to 0x7f07005c belong to no
	 * field. Code must not walk a numeric range and expect every step to match a constant.
	 */
	public static final int avd_hide_password = 0x7f07005d;
	
	public static final int avd_show_password = 0x7f07005e;
	
	public static final int background_longpress = 0x7f070060;
	
	/**
	 * The next field is 0x7f070078, which is 12 above this one, so the eleven values 0x7f07006d
	 * through 0x7f070077 match no field in this class.
	 */
	public static final int call = 0x7f07006c;
	
	public static final int common_full_open_on_phone = 0x7f070078;
	
	/**
	 * The eighteen common_google_signin_btn_ fields, from here through the
	 * text_light_normal_background one, fill the contiguous run 0x7f070079 to 0x7f07008a with no
	 * gap. Adding or removing one without renumbering the rest would break the strict ordering the
	 * file keeps.
	 */
	public static final int common_google_signin_btn_icon_dark = 0x7f070079;
	
	public static final int common_google_signin_btn_icon_dark_focused = 0x7f07007a;
	
	public static final int common_google_signin_btn_icon_dark_normal = 0x7f07007b;
	
	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f07007c;
	
	public static final int common_google_signin_btn_icon_disabled = 0x7f07007d;
	
	public static final int common_google_signin_btn_icon_light = 0x7f07007e;
	
	public static final int common_google_signin_btn_icon_light_focused = 0x7f07007f;
	
	public static final int common_google_signin_btn_icon_light_normal = 0x7f070080;
	
	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070081;
	
	public static final int common_google_signin_btn_text_dark = 0x7f070082;
	
	public static final int common_google_signin_btn_text_dark_focused = 0x7f070083;
	
	public static final int common_google_signin_btn_text_dark_normal = 0x7f070084;
	
	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f070085;
	
	public static final int common_google_signin_btn_text_disabled = 0x7f070086;
	
	public static final int common_google_signin_btn_text_light = 0x7f070087;
	
	public static final int common_google_signin_btn_text_light_focused = 0x7f070088;
	
	public static final int common_google_signin_btn_text_light_normal = 0x7f070089;
	
	public static final int common_google_signin_btn_text_light_normal_background = 0x7f07008a;
	
	/**
	 * 0x7f07008b is skipped between the last common_ field and this one. The six design_ fields
	 * then run contiguously from 0x7f07008c to 0x7f070091.
	 */
	public static final int design_bottom_navigation_item_background = 0x7f07008c;
	
	public static final int design_fab_background = 0x7f07008d;
	
	public static final int design_ic_visibility = 0x7f07008e;
	
	public static final int design_ic_visibility_off = 0x7f07008f;
	
	public static final int design_password_eye = 0x7f070090;
	
	public static final int design_snackbar_background = 0x7f070091;
	
	/**
	 * The gap from 0x7f070091 to 0x7f07009a leaves eight values unassigned. Here, as elsewhere, a
	 * name's position in the file says nothing about its exact numeric distance from its
	 * neighbours.
	 */
	public static final int error = 0x7f07009a;
	
	public static final int expand_icon = 0x7f07009c;
	
	public static final int googleg_disabled_color_18 = 0x7f0700a2;
	
	public static final int googleg_standard_color_18 = 0x7f0700a3;
	
	/**
	 * This value is 16 above googleg_standard_color_18 (0x7f0700b3 minus 0x7f0700a3). The ic_
	 * fields that follow are spread with uneven gaps rather than packed.
	 */
	public static final int ic_call_passenger = 0x7f0700b3;
	
	public static final int ic_close = 0x7f0700c0;
	
	public static final int ic_ico_lol = 0x7f0700d7;
	
	public static final int ic_ico_lol_gray = 0x7f0700d8;
	
	public static final int ic_ico_lol_green = 0x7f0700d9;
	
	public static final int ic_ico_lol_w = 0x7f0700da;
	
	public static final int ic_ico_money_red = 0x7f0700db;
	
	public static final int ic_ico_sad = 0x7f0700df;
	
	public static final int ic_ico_sad_gray = 0x7f0700e0;
	
	public static final int ic_ico_sad_red = 0x7f0700e1;
	
	public static final int ic_ico_sad_w = 0x7f0700e2;
	
	/**
	 * The three ic_mtrl_chip_ fields take the consecutive values 0x7f0700f8, 0x7f0700f9 and
	 * 0x7f0700fa.
	 */
	public static final int ic_mtrl_chip_checked_black = 0x7f0700f8;
	
	public static final int ic_mtrl_chip_checked_circle = 0x7f0700f9;
	
	public static final int ic_mtrl_chip_close_circle = 0x7f0700fa;
	
	public static final int ic_pin_destination = 0x7f070102;
	
	public static final int ic_pin_driver_car = 0x7f070103;
	
	public static final int ic_pin_middle_destination = 0x7f070104;
	
	public static final int ic_pin_origin = 0x7f070105;
	
	public static final int ic_ride_report = 0x7f07011d;
	
	public static final int ic_support_blue = 0x7f070122;
	
	public static final int ic_tick = 0x7f070126;
	
	/**
	 * The nineteen mapbox_ fields, from here through mapbox_user_stroke_icon, fill 0x7f070139 to
	 * 0x7f07014b without a gap. That is 0x14b minus 0x139 plus one, which gives 19.
	 */
	public static final int mapbox_compass_icon = 0x7f070139;
	
	public static final int mapbox_info_bg_selector = 0x7f07013a;
	
	public static final int mapbox_info_icon_default = 0x7f07013b;
	
	public static final int mapbox_info_icon_selected = 0x7f07013c;
	
	public static final int mapbox_logo_helmet = 0x7f07013d;
	
	public static final int mapbox_logo_icon = 0x7f07013e;
	
	public static final int mapbox_marker_icon_default = 0x7f07013f;
	
	public static final int mapbox_markerview_icon_default = 0x7f070140;
	
	public static final int mapbox_mylocation_bg_shape = 0x7f070141;
	
	public static final int mapbox_mylocation_icon_bearing = 0x7f070142;
	
	public static final int mapbox_mylocation_icon_default = 0x7f070143;
	
	public static final int mapbox_popup_window_transparent = 0x7f070144;
	
	public static final int mapbox_rounded_corner = 0x7f070145;
	
	public static final int mapbox_user_bearing_icon = 0x7f070146;
	
	public static final int mapbox_user_icon = 0x7f070147;
	
	public static final int mapbox_user_icon_shadow = 0x7f070148;
	
	public static final int mapbox_user_icon_stale = 0x7f070149;
	
	public static final int mapbox_user_puck_icon = 0x7f07014a;
	
	public static final int mapbox_user_stroke_icon = 0x7f07014b;
	
	/**
	 * The values skip from 0x7f07014b to 0x7f07014f, so 0x7f07014c to 0x7f07014e match nothing
	 * here.
	 */
	public static final int mtrl_snackbar_background = 0x7f07014f;
	
	public static final int mtrl_tabs_default_indicator = 0x7f070150;
	
	public static final int navigation_empty_icon = 0x7f070151;
	
	/**
	 * 0x7f070158 lies between this field and notification_bg and is assigned to no field. After
	 * that, the notification_ and notify_ fields run contiguously up to 0x7f070163.
	 */
	public static final int notification_action_background = 0x7f070157;
	
	public static final int notification_bg = 0x7f070159;
	
	public static final int notification_bg_low = 0x7f07015a;
	
	public static final int notification_bg_low_normal = 0x7f07015b;
	
	public static final int notification_bg_low_pressed = 0x7f07015c;
	
	public static final int notification_bg_normal = 0x7f07015d;
	
	public static final int notification_bg_normal_pressed = 0x7f07015e;
	
	public static final int notification_icon_background = 0x7f07015f;
	
	public static final int notification_template_icon_bg = 0x7f070160;
	
	public static final int notification_template_icon_low_bg = 0x7f070161;
	
	public static final int notification_tile_bg = 0x7f070162;
	
	public static final int notify_panel_notification_icon_bg = 0x7f070163;
	
	/**
	 * The radius_ fields are not contiguous. They skip 0x7f070175 and 0x7f070176 after this one,
	 * then 0x7f07017a through 0x7f07017e before radius_white_background.
	 */
	public static final int radius_blue_background = 0x7f070174;
	
	public static final int radius_gray_background = 0x7f070177;
	
	public static final int radius_green_background = 0x7f070178;
	
	public static final int radius_green_background_border = 0x7f070179;
	
	public static final int radius_white_background = 0x7f07017f;
	
	public static final int radius_white_background_border = 0x7f070180;
	
	/**
	 * The dark and light tooltip frames sit side by side at 0x7f07018d and 0x7f07018e.
	 */
	public static final int tooltip_frame_dark = 0x7f07018d;
	
	public static final int tooltip_frame_light = 0x7f07018e;
	
	/**
	 * This is the largest value in the class. A range test from 0x7f070006 to 0x7f070196 bounds
	 * every constant here, but because of the gaps, a value inside that range need not equal any
	 * field.
	 */
	public static final int white_close = 0x7f070196;
	
	
}
