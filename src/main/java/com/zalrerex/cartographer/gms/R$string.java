/*
 * Holds 49 int constants, one per name, each a distinct hexadecimal literal, with no other state
 * or logic. Because every field is static final and set from a constant expression, Java treats it
 * as a compile-time constant. Callers get the value copied into their own class files at compile
 * time, so changing a number here only reaches code that is recompiled.
 */
package com.zalrerex.cartographer.gms;

/**
 * Marked final so it cannot be subclassed; every field is static, so nothing depends on an
 * instance.
 */
public final class R$string
{

    public static final int abc_action_bar_home_description = 0x7f100001;
    public static final int abc_action_bar_up_description = 0x7f100002;
    public static final int abc_action_menu_overflow_description = 0x7f100003;
    public static final int abc_action_mode_done = 0x7f100004;
    public static final int abc_activitychooserview_choose_application = 0x7f100006;
    public static final int abc_capital_off = 0x7f100007;
    public static final int abc_capital_on = 0x7f100008;
    public static final int abc_searchview_description_search = 0x7f100022;
    public static final int abc_toolbar_collapse_description = 0x7f100027;
    /**
     * These two values sit far above the rest, which cluster between 0x7f100001 and 0x7f100068, so
     * the set is not one contiguous range.
     */
    public static final int search_menu_title = 0x7f1001c1;
    public static final int status_bar_notification_info_overflow = 0x7f100204;
    public static final int abc_font_family_headline_material = 0x7f100011;
    public static final int abc_font_family_menu_material = 0x7f100012;
    public static final int abc_font_family_subhead_material = 0x7f100013;
    public static final int abc_searchview_description_submit = 0x7f100023;
    public static final int abc_searchview_description_voice = 0x7f100024;
    public static final int abc_searchview_description_query = 0x7f100021;
    public static final int abc_font_family_caption_material = 0x7f10000c;
    public static final int common_google_play_services_unknown_issue = 0x7f10005f;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100026;
    public static final int abc_font_family_button_material = 0x7f10000b;
    public static final int common_google_play_services_enable_title = 0x7f100059;
    public static final int abc_activity_chooser_view_see_all = 0x7f100005;
    public static final int common_google_play_services_notification_channel_name = 0x7f10005d;
    public static final int common_google_play_services_notification_ticker = 0x7f10005e;
    public static final int abc_font_family_body_1_material = 0x7f100009;
    public static final int abc_searchview_description_clear = 0x7f100020;
    public static final int abc_font_family_title_material = 0x7f100014;
    public static final int common_google_play_services_wear_update_text = 0x7f100065;
    public static final int abc_font_family_display_2_material = 0x7f10000e;
    public static final int abc_search_hint = 0x7f10001f;
    public static final int abc_font_family_display_4_material = 0x7f100010;
    public static final int common_google_play_services_update_title = 0x7f100063;
    public static final int common_google_play_services_update_text = 0x7f100062;
    public static final int abc_font_family_body_2_material = 0x7f10000a;
    public static final int abc_shareactionprovider_share_with = 0x7f100025;
    public static final int common_open_on_phone = 0x7f100066;
    public static final int common_google_play_services_unsupported_text = 0x7f100060;
    public static final int common_google_play_services_enable_text = 0x7f100058;
    public static final int abc_font_family_display_1_material = 0x7f10000d;
    public static final int common_google_play_services_update_button = 0x7f100061;
    public static final int common_google_play_services_install_title = 0x7f10005c;
    public static final int common_google_play_services_install_button = 0x7f10005a;
    public static final int common_signin_button_text = 0x7f100067;
    public static final int abc_font_family_display_3_material = 0x7f10000f;
    public static final int common_google_play_services_enable_button = 0x7f100057;
    public static final int common_signin_button_text_long = 0x7f100068;
    public static final int common_google_play_services_updating_text = 0x7f100064;
    /**
     * Being compile-time constants, these values may serve as switch case labels; a duplicate
     * value would make such a switch fail to compile.
     */
    public static final int common_google_play_services_install_text = 0x7f10005b;

    /**
     * An empty public constructor; an instance holds nothing, and the constants are read through
     * the class itself.
     */
    public R$string()
    {
    }
}
