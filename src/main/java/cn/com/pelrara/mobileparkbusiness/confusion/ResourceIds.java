/*
 * Holds integer constants sorted into nested classes by kind (animations, attributes, booleans,
 * colors, dimensions, drawables, ids, integers, layouts, menus, raw files, strings, styles and
 * styleable sets), so other code can name an entry as, for example, ResourceIds.Drawables.calendar
 * instead of writing the bare number. There are no methods, and every field is static final. Each
 * int field set from a literal is a compile-time constant, so javac copies its value into every
 * class that reads it, and a changed value only reaches a caller when that caller is recompiled.
 * The values of each kind sit in their own range, and the lowest value of each kind is exactly
 * 65536 above the lowest value of the kind just below it. Styleable is the one class that refers
 * to the others: its arrays repeat Attributes values, and its index constants give each value's
 * position in those arrays.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

/**
 * R文件混淆
 */
public final class ResourceIds {
    /**
     * Thirty-two constants whose values run without gaps from 2130968576 (cycle_7) to 2130968607
     * (wave_scale), in the same order as the names are listed. A field's value is therefore
     * 2130968576 plus its zero-based position. For example, in_center is at position 6 and holds
     * 2130968582. If a name were inserted mid-list and this pattern kept, every later value would
     * shift, and classes compiled against the old numbers would keep them until rebuilt.
     */
    public static final class Animations {
        public static final int cycle_7 = 2130968576;
        public static final int i_slide_in_left = 2130968577;
        public static final int i_slide_in_right = 2130968578;
        public static final int i_slide_out_left = 2130968579;
        public static final int i_slide_out_right = 2130968580;
        /**
         * Sits between i_slide_out_right and in_center both in the listing and numerically, at
         * 2130968581, because this group keeps listing order and value order in step.
         */
        public static final int i_slide_rein_right = 2130968581;
        public static final int in_center = 2130968582;
        public static final int in_leftright = 2130968583;
        public static final int in_rightleft = 2130968584;
        public static final int layout_animation_table = 2130968585;
        public static final int login_panel = 2130968586;
        public static final int map_radar_breathing_in = 2130968587;
        public static final int map_radar_breathing_out = 2130968588;
        public static final int map_radar_pointer = 2130968589;
        public static final int narrow_panel = 2130968590;
        public static final int out_center = 2130968591;
        public static final int out_leftright = 2130968592;
        public static final int out_rightleft = 2130968593;
        public static final int out_top = 2130968594;
        public static final int pick_in = 2130968595;
        public static final int pick_out = 2130968596;
        public static final int shake = 2130968597;
        public static final int umeng_fb_audio_play_anim = 2130968598;
        public static final int umeng_fb_dialog_enter_anim = 2130968599;
        public static final int umeng_fb_dialog_exit_anim = 2130968600;
        public static final int umeng_socialize_fade_in = 2130968601;
        public static final int umeng_socialize_fade_out = 2130968602;
        /**
         * Styles.umeng_socialize_shareboard_animation (2131427402) is a separate constant in
         * another group. Only the _in and _out suffixes keep these two names apart from it.
         */
        public static final int umeng_socialize_shareboard_animation_in = 2130968603;
        public static final int umeng_socialize_shareboard_animation_out = 2130968604;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968605;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968606;
        public static final int wave_scale = 2130968607;
    }

    /**
     * Eighteen values that fill 2130771968 through 2130771985. The names are listed alphabetically
     * but the numbers follow a different order, so a field's place in this list says nothing about
     * its value. The Styleable arrays repeat these same numbers, and that is the only link this
     * file makes between an attribute and the sets that use it.
     */
    public static final class Attributes {
        /**
         * Equal to the first element of Styleable.CircleFlowIndicator, the element that
         * Styleable.CircleFlowIndicator_activeColor (0) selects.
         */
        public static final int activeColor = 2130771969;
        public static final int activeRadius = 2130771977;
        public static final int activeType = 2130771975;
        /**
         * Distinct from centered1 (2130771972). This value is element 2 of
         * Styleable.CirclePageIndicator, while centered1 is element 3 of
         * Styleable.CircleFlowIndicator, so the two names belong to different attribute sets.
         */
        public static final int centered = 2130771979;
        public static final int centered1 = 2130771972;
        public static final int circleSeparation = 2130771976;
        public static final int fadeOut = 2130771973;
        public static final int fillColor = 2130771980;
        public static final int inactiveColor = 2130771970;
        public static final int inactiveType = 2130771974;
        public static final int pageColor = 2130771981;
        /**
         * Paired with a suffixed twin, like centered. radius is element 5 of
         * Styleable.CirclePageIndicator, and radius1 (2130771971) is element 2 of
         * Styleable.CircleFlowIndicator. Code reading a radius must use the index constant of that
         * indicator's own set.
         */
        public static final int radius = 2130771982;
        public static final int radius1 = 2130771971;
        /**
         * Lowest of the attribute values and the only element of Styleable.ViewFlow.
         */
        public static final int sidebuffer = 2130771968;
        public static final int snap = 2130771983;
        public static final int strokeColor = 2130771984;
        public static final int strokeWidth = 2130771985;
        /**
         * The only element of Styleable.ViewPagerIndicator. Despite its name, it does not appear
         * in the Styleable.CirclePageIndicator array.
         */
        public static final int vpiCirclePageIndicatorStyle = 2130771978;
    }


    /**
     * Two consecutive constants, 2131296256 and 2131296257. Their name stems match the centered
     * and snap slots of Styleable.CirclePageIndicator, though nothing in this file connects them.
     */
    public static final class Bools {
        public static final int default_circle_indicator_centered = 2131296256;
        public static final int default_circle_indicator_snap = 2131296257;
    }

    /**
     * Ninety-nine constants spanning 2131165184 (title_color, the lowest) to 2131165282
     * (umeng_socialize_grid_divider_line, the highest). Names are listed alphabetically with
     * capitalised names first, but values follow another order, so neighbours in the listing are
     * not neighbours in value. Case counts in these names: TextColorBlack and textColorforCheckBox
     * are separate members.
     */
    public static final class Colors {
        /**
         * A small case of listing order differing from value order: TextColorBlack, TextColorWhite
         * and TextColorGray hold 2131165225, 2131165226 and 2131165227, while the listing places
         * Gray before White.
         */
        public static final int TextColorBlack = 2131165225;
        public static final int TextColorGray = 2131165227;
        public static final int TextColorWhite = 2131165226;
        public static final int ToastBgColor = 2131165228;
        public static final int bgColor = 2131165233;
        public static final int bg_split_color1 = 2131165186;
        public static final int bg_split_color2 = 2131165187;
        public static final int black = 2131165194;
        public static final int blue = 2131165195;
        /**
         * bottomBtnNormal (2131165241) is one above bottomBtnSelected (2131165240), even though it
         * is listed first.
         */
        public static final int bottomBtnNormal = 2131165241;
        public static final int bottomBtnSelected = 2131165240;
        public static final int btnColor = 2131165229;
        public static final int btn_clickedbg = 2131165222;
        public static final int btn_home_car_clicked = 2131165219;
        public static final int btn_home_car_normal = 2131165218;
        public static final int btn_home_favorite_clicked = 2131165221;
        public static final int btn_home_favorite_normal = 2131165220;
        public static final int btn_home_order_clicked = 2131165217;
        public static final int btn_home_order_normal = 2131165216;
        public static final int btn_home_searchpark_clicked = 2131165215;
        public static final int btn_home_searchpark_normal = 2131165214;
        public static final int btn_icon_color = 2131165185;
        public static final int btn_personal_clicked = 2131165224;
        public static final int btn_personal_normal = 2131165223;
        public static final int content_background = 2131165210;
        public static final int content_border = 2131165209;
        public static final int content_clicked = 2131165208;
        public static final int content_enable = 2131165211;
        public static final int contents_text = 2131165242;
        /**
         * These three default_circle_indicator colors share name stems with the fillColor,
         * pageColor and strokeColor slots of Styleable.CirclePageIndicator. This file itself does
         * not tie them together.
         */
        public static final int default_circle_indicator_fill_color = 2131165267;
        public static final int default_circle_indicator_page_color = 2131165268;
        public static final int default_circle_indicator_stroke_color = 2131165269;
        public static final int dialog_tiltle_blue = 2131165239;
        public static final int downLoadBackFocus = 2131165237;
        public static final int downLoadBackNomal = 2131165236;
        public static final int downLoadBackPressed = 2131165238;
        public static final int downLoadTextNomal = 2131165234;
        public static final int downLoadTextPressed = 2131165235;
        public static final int encode_view = 2131165243;
        public static final int font_color1 = 2131165189;
        public static final int font_color2 = 2131165190;
        public static final int font_color3 = 2131165191;
        public static final int font_color4 = 2131165192;
        public static final int font_color5 = 2131165193;
        public static final int graywhite = 2131165204;
        public static final int green = 2131165201;
        public static final int green2 = 2131165202;
        public static final int help_button_view = 2131165244;
        public static final int help_view = 2131165245;
        public static final int line_color = 2131165188;
        public static final int navpage = 2131165266;
        public static final int page_firstlevel_bg = 2131165205;
        public static final int pay_item_background = 2131165212;
        public static final int pay_item_clicked = 2131165213;
        public static final int peple = 2131165196;
        public static final int possible_result_points = 2131165246;
        public static final int red = 2131165197;
        public static final int red1 = 2131165199;
        public static final int red2 = 2131165200;
        public static final int result_image_border = 2131165247;
        public static final int result_minor_text = 2131165248;
        public static final int result_points = 2131165249;
        public static final int result_text = 2131165250;
        public static final int result_view = 2131165251;
        public static final int sbc_header_text = 2131165252;
        public static final int sbc_header_view = 2131165253;
        public static final int sbc_layout_view = 2131165255;
        public static final int sbc_list_item = 2131165254;
        public static final int sbc_page_number_text = 2131165256;
        public static final int sbc_snippet_text = 2131165257;
        public static final int secondbtntextColor = 2131165231;
        public static final int share_text = 2131165258;
        public static final int share_view = 2131165259;
        public static final int status_text = 2131165261;
        public static final int status_view = 2131165260;
        public static final int textColorforCheckBox = 2131165232;
        public static final int textColorforItemTitle = 2131165230;
        public static final int theme_blue = 2131165206;
        public static final int theme_blue_dark = 2131165207;
        /**
         * Lowest color value; it is listed far down the group because the listing is alphabetical.
         */
        public static final int title_color = 2131165184;
        public static final int transparent = 2131165262;
        public static final int umeng_socialize_color_group = 2131165271;
        public static final int umeng_socialize_comments_bg = 2131165270;
        /**
         * The same name appears in Ids (2131099938) and Styles (2131427405). Which of the three
         * numbers code gets depends only on the nested class used to qualify the name.
         */
        public static final int umeng_socialize_divider = 2131165274;
        public static final int umeng_socialize_edit_bg = 2131165281;
        public static final int umeng_socialize_grid_divider_line = 2131165282;
        public static final int umeng_socialize_list_item_bgcolor = 2131165273;
        public static final int umeng_socialize_list_item_textcolor = 2131165272;
        public static final int umeng_socialize_text_friends_list = 2131165277;
        public static final int umeng_socialize_text_share_content = 2131165278;
        public static final int umeng_socialize_text_time = 2131165275;
        public static final int umeng_socialize_text_title = 2131165276;
        public static final int umeng_socialize_text_ucenter = 2131165280;
        public static final int umeng_socialize_ucenter_bg = 2131165279;
        public static final int viewfinder_frame = 2131165263;
        public static final int viewfinder_laser = 2131165264;
        public static final int viewfinder_mask = 2131165265;
        public static final int white = 2131165203;
        public static final int yellow = 2131165198;
    }

    /**
     * Thirteen constants from 2131230720 (padding_content) to 2131230732
     * (umeng_socialize_pad_window_width). They are listed alphabetically, not by value.
     */
    public static final class Dimensions {
        public static final int activity_horizontal_margin = 2131230727;
        public static final int alphabet_size = 2131230730;
        /**
         * By name, this and default_circle_indicator_stroke_width (2131230729) match the radius
         * and strokeWidth slots of Styleable.CirclePageIndicator. No code here links them.
         */
        public static final int default_circle_indicator_radius = 2131230728;
        public static final int default_circle_indicator_stroke_width = 2131230729;
        /**
         * icon_width has the lower value (2131230724) even though it is listed after icon_height
         * (2131230725).
         */
        public static final int icon_height = 2131230725;
        public static final int icon_width = 2131230724;
        public static final int margin = 2131230723;
        public static final int padding = 2131230721;
        public static final int padding_content = 2131230720;
        public static final int padding_item = 2131230722;
        public static final int splitLine_height = 2131230726;
        public static final int umeng_socialize_pad_window_height = 2131230731;
        public static final int umeng_socialize_pad_window_width = 2131230732;
    }

    /**
     * The largest group: 415 constants running without gaps from 2130837504 to 2130837918 in
     * listing order. Each value equals 2130837504 plus the field's zero-based position; calendar,
     * for instance, is at position 46 and holds 2130837550. Because the run is unbroken, adding or
     * removing a name anywhere but the end while keeping this pattern would renumber every later
     * field.
     */
    public static final class Drawables {
        /**
         * The field name is used as it stands. It holds the group's first and lowest value.
         */
        public static final int a = 2130837504;
        public static final int about_us = 2130837505;
        public static final int add_border = 2130837506;
        public static final int auth_dealing = 2130837507;
        public static final int auth_fail = 2130837508;
        public static final int auth_icon = 2130837509;
        public static final int auth_notpass = 2130837510;
        /**
         * Strings.auth_pass (2131492911) has the same name but is a different number, so a string
         * lookup has to go through Strings, not Drawables.
         */
        public static final int auth_pass = 2130837511;
        public static final int auth_success = 2130837512;
        public static final int bottom_arrow = 2130837513;
        public static final int bt_clickedbg = 2130837514;
        public static final int btn_account_normal = 2130837515;
        public static final int btn_account_selected = 2130837516;
        public static final int btn_back = 2130837517;
        public static final int btn_back_clicked = 2130837518;
        public static final int btn_back_normal = 2130837519;
        public static final int btn_changeloaction_hover = 2130837520;
        public static final int btn_checkout_normal = 2130837521;
        public static final int btn_checkout_selected = 2130837522;
        public static final int btn_exit = 2130837523;
        public static final int btn_home_searchpark = 2130837524;
        public static final int btn_home_searchpark1 = 2130837525;
        public static final int btn_minus = 2130837526;
        public static final int btn_more_normal = 2130837527;
        public static final int btn_more_selected = 2130837528;
        public static final int btn_park_jinchukou = 2130837529;
        public static final int btn_park_normal = 2130837530;
        public static final int btn_park_selected = 2130837531;
        public static final int btn_right_add_clicked = 2130837532;
        public static final int btn_right_add_normal = 2130837533;
        public static final int btn_right_bind_clicked = 2130837534;
        public static final int btn_right_bind_normal = 2130837535;
        public static final int btn_right_list_clicked = 2130837536;
        public static final int btn_right_list_normal = 2130837537;
        public static final int btn_right_map_clicked = 2130837538;
        public static final int btn_right_map_normal = 2130837539;
        public static final int btn_right_refresh_clicked = 2130837540;
        public static final int btn_right_refresh_normal = 2130837541;
        public static final int btn_route = 2130837542;
        public static final int btn_text_color = 2130837543;
        public static final int btnchange_nickname = 2130837544;
        public static final int btnlogin_normal = 2130837545;
        public static final int btnlogin_pressed = 2130837546;
        public static final int btnregister_normal = 2130837547;
        public static final int btnregister_pressed = 2130837548;
        public static final int buxianhao_bg = 2130837549;
        public static final int calendar = 2130837550;
        public static final int change_pwd = 2130837551;
        public static final int charge_standard = 2130837552;
        public static final int checkbox_check = 2130837553;
        public static final int checkbox_style = 2130837554;
        public static final int checkbox_uncheck = 2130837555;
        public static final int city_item_location = 2130837556;
        public static final int clear_cache = 2130837557;
        public static final int close = 2130837558;
        /**
         * coupon_0 through coupon_6 are consecutive from 2130837559 to 2130837565, so coupon_n
         * equals coupon_0 + n for n from 0 to 6. coupon_bg_01 to coupon_bg_06 (2130837566 to
         * 2130837571) and coupon_use_01 to coupon_use_06 (2130837579 to 2130837584) follow the
         * same pattern from their own first values.
         */
        public static final int coupon_0 = 2130837559;
        public static final int coupon_1 = 2130837560;
        public static final int coupon_2 = 2130837561;
        public static final int coupon_3 = 2130837562;
        public static final int coupon_4 = 2130837563;
        public static final int coupon_5 = 2130837564;
        public static final int coupon_6 = 2130837565;
        public static final int coupon_bg_01 = 2130837566;
        public static final int coupon_bg_02 = 2130837567;
        public static final int coupon_bg_03 = 2130837568;
        public static final int coupon_bg_04 = 2130837569;
        public static final int coupon_bg_05 = 2130837570;
        public static final int coupon_bg_06 = 2130837571;
        public static final int coupon_checked = 2130837572;
        public static final int coupon_deal = 2130837573;
        public static final int coupon_more = 2130837574;
        /**
         * Menus.coupon_operate (2131558401) shares this name, so the enclosing class decides which
         * one a reference gets.
         */
        public static final int coupon_operate = 2130837575;
        /**
         * Layouts.coupon_search (2130903047) shares this name, and Ids.lly_coupon_search is a
         * third, unrelated constant.
         */
        public static final int coupon_search = 2130837576;
        public static final int coupon_statistics = 2130837577;
        public static final int coupon_unchecked = 2130837578;
        public static final int coupon_use_01 = 2130837579;
        public static final int coupon_use_02 = 2130837580;
        public static final int coupon_use_03 = 2130837581;
        public static final int coupon_use_04 = 2130837582;
        public static final int coupon_use_05 = 2130837583;
        public static final int coupon_use_06 = 2130837584;
        public static final int cursor = 2130837585;
        public static final int dialog_bg_click = 2130837586;
        public static final int dialog_bg_normal = 2130837587;
        public static final int dialog_button_colorlist = 2130837588;
        public static final int dialog_button_submit = 2130837589;
        public static final int dialog_cut_line = 2130837590;
        public static final int dialog_split_h = 2130837591;
        public static final int dialog_split_v = 2130837592;
        public static final int down_arrow = 2130837593;
        public static final int endpoint = 2130837594;
        public static final int favorite = 2130837595;
        public static final int favorite_corner_backgroud = 2130837596;
        public static final int favorite_red = 2130837597;
        /**
         * Layouts.feedback (2130903049) has the same spelling but a different value.
         */
        public static final int feedback = 2130837598;
        public static final int fingerprint = 2130837599;
        public static final int ft_sync_st01 = 2130837600;
        public static final int ft_sync_st02 = 2130837601;
        public static final int go_right = 2130837602;
        public static final int gotoplace_backgroud = 2130837603;
        public static final int guide1 = 2130837604;
        public static final int guide2 = 2130837605;
        public static final int head_background = 2130837606;
        public static final int home_car = 2130837607;
        public static final int home_checked = 2130837608;
        public static final int home_discount = 2130837609;
        public static final int home_favorite = 2130837610;
        public static final int home_logo = 2130837611;
        public static final int home_order = 2130837612;
        public static final int home_park_fee = 2130837613;
        public static final int home_searchpark = 2130837614;
        public static final int home_unchecked = 2130837615;
        public static final int home_yonghui_quan = 2130837616;
        /**
         * ic_launcher (2130837617) and new_ic_launcher (2130837707) are separate constants, 90
         * positions apart in this gap-free run.
         */
        public static final int ic_launcher = 2130837617;
        public static final int icon_coupon = 2130837618;
        public static final int icon_gcoding = 2130837619;
        public static final int icon_green = 2130837620;
        public static final int icon_home = 2130837621;
        public static final int icon_home_selected = 2130837622;
        public static final int icon_minus_clicked = 2130837623;
        public static final int icon_minus_normal = 2130837624;
        public static final int icon_next_segment_disabled = 2130837625;
        public static final int icon_next_segment_normal = 2130837626;
        public static final int icon_next_segment_pressed = 2130837627;
        public static final int icon_openmap_focuse_mark = 2130837628;
        public static final int icon_pre_segment_disabled = 2130837629;
        public static final int icon_pre_segment_normal = 2130837630;
        public static final int icon_pre_segment_pressed = 2130837631;
        public static final int icon_red = 2130837632;
        public static final int icon_right_arrow = 2130837633;
        public static final int icon_top_arrow = 2130837634;
        public static final int icon_top_empty = 2130837635;
        public static final int icon_white = 2130837636;
        public static final int icon_white_ban = 2130837637;
        public static final int icon_yellow = 2130837638;
        public static final int idle_car = 2130837639;
        public static final int img_no = 2130837640;
        public static final int input_delete = 2130837641;
        public static final int input_login_delete = 2130837642;
        public static final int input_password = 2130837643;
        public static final int input_phone = 2130837644;
        public static final int input_pwd = 2130837645;
        public static final int input_user = 2130837646;
        public static final int item_background = 2130837647;
        public static final int item_icon_detail = 2130837648;
        public static final int item_icon_route = 2130837649;
        public static final int left = 2130837650;
        public static final int location = 2130837651;
        public static final int lock = 2130837652;
        public static final int login_background = 2130837653;
        public static final int login_bg = 2130837654;
        public static final int login_button = 2130837655;
        public static final int login_edit_backgroud = 2130837656;
        public static final int login_img = 2130837657;
        public static final int login_logo = 2130837658;
        public static final int login_obtain = 2130837659;
        public static final int login_title = 2130837660;
        public static final int logo = 2130837661;
        public static final int logo_back = 2130837662;
        public static final int main_icon_compass = 2130837663;
        public static final int main_icon_follow = 2130837664;
        public static final int main_icon_location = 2130837665;
        public static final int main_icon_maplayers = 2130837666;
        public static final int main_icon_navi = 2130837667;
        public static final int main_icon_result_go = 2130837668;
        public static final int main_icon_roadcondition_off = 2130837669;
        public static final int main_icon_roadcondition_on = 2130837670;
        public static final int main_icon_route = 2130837671;
        public static final int main_icon_route_selected = 2130837672;
        public static final int main_icon_satellite_off = 2130837673;
        public static final int main_icon_satellite_on = 2130837674;
        public static final int main_icon_traffic_off = 2130837675;
        public static final int main_icon_traffic_on = 2130837676;
        public static final int main_map_icon_search_normal = 2130837677;
        public static final int map_micro = 2130837678;
        public static final int map_park = 2130837679;
        public static final int map_serch = 2130837680;
        public static final int map_serch_backgoud = 2130837681;
        public static final int mark = 2130837682;
        public static final int mark_enough = 2130837683;
        public static final int mark_few = 2130837684;
        public static final int mark_lack = 2130837685;
        public static final int mark_unknow = 2130837686;
        public static final int msg_item_down_frame = 2130837687;
        public static final int msg_item_frame = 2130837688;
        public static final int msg_item_time_frame = 2130837689;
        public static final int msg_item_top_frame = 2130837690;
        public static final int my_bill = 2130837691;
        public static final int my_favorite = 2130837692;
        public static final int my_freeticket = 2130837693;
        public static final int my_jifen = 2130837694;
        public static final int my_plate = 2130837695;
        public static final int my_sellrecord = 2130837696;
        public static final int my_ticket = 2130837697;
        public static final int my_visitor = 2130837698;
        public static final int navigation = 2130837699;
        public static final int near_checked = 2130837700;
        public static final int near_park = 2130837701;
        public static final int near_park_address = 2130837702;
        public static final int near_park_car = 2130837703;
        public static final int near_park_distance = 2130837704;
        public static final int near_park_num = 2130837705;
        public static final int near_unchecked = 2130837706;
        public static final int new_ic_launcher = 2130837707;
        public static final int new_login_logo = 2130837708;
        public static final int new_login_title = 2130837709;
        public static final int new_park_img_default = 2130837710;
        public static final int new_photo = 2130837711;
        public static final int new_qr_code = 2130837712;
        /**
         * The trailing underscore is part of the name. Ids.next (2131099831) is a different
         * constant without it, and pre_ and Ids.pre split the same way.
         */
        public static final int next_ = 2130837713;
        public static final int next_down_ = 2130837714;
        public static final int no_attention = 2130837715;
        public static final int no_concern = 2130837716;
        public static final int no_coupon = 2130837717;
        public static final int no_net = 2130837718;
        public static final int no_network = 2130837719;
        public static final int order_cancel = 2130837720;
        public static final int order_number = 2130837721;
        public static final int order_status = 2130837722;
        public static final int panel_bg = 2130837723;
        public static final int park_default = 2130837724;
        public static final int park_detail_certification = 2130837725;
        public static final int park_detail_navigation = 2130837726;
        public static final int park_detail_pay = 2130837727;
        public static final int park_img_default = 2130837728;
        public static final int park_img_loading = 2130837729;
        public static final int parking_lot = 2130837730;
        public static final int pay = 2130837731;
        public static final int payment = 2130837732;
        public static final int person_clicked = 2130837733;
        public static final int person_item_backgroud = 2130837734;
        public static final int person_normal = 2130837735;
        public static final int personal_checked = 2130837736;
        public static final int personal_unchecked = 2130837737;
        public static final int phone = 2130837738;
        public static final int photo = 2130837739;
        public static final int popubackgroud = 2130837740;
        public static final int popubackground = 2130837741;
        public static final int popup_bg = 2130837742;
        public static final int popup_bg_black = 2130837743;
        public static final int popwindow_bg = 2130837744;
        public static final int pre_ = 2130837745;
        public static final int pre_down_ = 2130837746;
        public static final int qq_login = 2130837747;
        public static final int qr_code = 2130837748;
        public static final int qrcode_scan = 2130837749;
        /**
         * Ids.quit (2131099657) has the same name but belongs to a different group and range.
         */
        public static final int quit = 2130837750;
        public static final int recommend = 2130837751;
        /**
         * Strings.refresh (2131492917) shares the name. refresh_button and refresh_push are the
         * next two drawables, 2130837753 and 2130837754.
         */
        public static final int refresh = 2130837752;
        public static final int refresh_button = 2130837753;
        public static final int refresh_push = 2130837754;
        public static final int remark = 2130837755;
        public static final int renew_time_add = 2130837756;
        public static final int renew_time_reduce = 2130837757;
        public static final int right = 2130837758;
        public static final int right_arrow = 2130837759;
        public static final int right_unable = 2130837760;
        public static final int round_corner_bg = 2130837761;
        public static final int round_corner_btn = 2130837762;
        public static final int round_corner_rect_clicked = 2130837763;
        public static final int round_corner_rect_graywhite = 2130837764;
        public static final int round_corner_rect_normal = 2130837765;
        /**
         * Ids.route (2131099826) shares this name. Qualifying by class is what tells them apart.
         */
        public static final int route = 2130837766;
        public static final int route_bottom_bar_bg = 2130837767;
        public static final int route_map_viewpage_bg = 2130837768;
        /**
         * Ids.search (2131099825) shares this name and is a different number.
         */
        public static final int search = 2130837769;
        public static final int serch_box_left = 2130837770;
        public static final int serch_line = 2130837771;
        public static final int service_car_visit = 2130837772;
        public static final int service_checked = 2130837773;
        public static final int service_free_ticket = 2130837774;
        public static final int service_my_visitor = 2130837775;
        public static final int service_park = 2130837776;
        public static final int service_park_car = 2130837777;
        public static final int service_park_car_place = 2130837778;
        public static final int service_unchecked = 2130837779;
        public static final int set_home_icon = 2130837780;
        public static final int setting = 2130837781;
        public static final int setting_down = 2130837782;
        public static final int setting_down_clicked = 2130837783;
        public static final int setting_down_normal = 2130837784;
        public static final int setting_full = 2130837785;
        public static final int setting_full_clicked = 2130837786;
        public static final int setting_full_normal = 2130837787;
        public static final int setting_middle = 2130837788;
        public static final int setting_middle_clicked = 2130837789;
        public static final int setting_middle_normal = 2130837790;
        public static final int setting_open = 2130837791;
        public static final int setting_open_white = 2130837792;
        public static final int setting_up = 2130837793;
        public static final int setting_up_clicked = 2130837794;
        public static final int setting_up_normal = 2130837795;
        public static final int shop = 2130837796;
        public static final int star = 2130837797;
        public static final int starnull = 2130837798;
        public static final int startpoint = 2130837799;
        public static final int statistics_checked = 2130837800;
        public static final int statistics_unchecked = 2130837801;
        public static final int substract_border = 2130837802;
        public static final int time = 2130837803;
        public static final int title = 2130837804;
        public static final int title_background = 2130837805;
        public static final int title_bg = 2130837806;
        public static final int total_car = 2130837807;
        /**
         * The three audio_play frames are consecutive, 2130837808 to 2130837810.
         * Animations.umeng_fb_audio_play_anim is a separate constant with a related name.
         */
        public static final int umeng_fb_audio_play_01 = 2130837808;
        public static final int umeng_fb_audio_play_02 = 2130837809;
        public static final int umeng_fb_audio_play_03 = 2130837810;
        public static final int umeng_socialize_action_back = 2130837811;
        public static final int umeng_socialize_action_back_normal = 2130837812;
        public static final int umeng_socialize_action_back_selected = 2130837813;
        public static final int umeng_socialize_at_button = 2130837814;
        public static final int umeng_socialize_at_normal = 2130837815;
        public static final int umeng_socialize_at_selected = 2130837816;
        public static final int umeng_socialize_bind_bg = 2130837817;
        public static final int umeng_socialize_button_blue = 2130837818;
        public static final int umeng_socialize_button_grey = 2130837819;
        public static final int umeng_socialize_button_grey_blue = 2130837820;
        public static final int umeng_socialize_button_login = 2130837821;
        public static final int umeng_socialize_button_login_normal = 2130837822;
        public static final int umeng_socialize_button_login_pressed = 2130837823;
        public static final int umeng_socialize_button_red = 2130837824;
        public static final int umeng_socialize_button_red_blue = 2130837825;
        public static final int umeng_socialize_button_white = 2130837826;
        public static final int umeng_socialize_button_white_blue = 2130837827;
        public static final int umeng_socialize_checked = 2130837828;
        public static final int umeng_socialize_comment_bg = 2130837829;
        public static final int umeng_socialize_comment_icon = 2130837830;
        public static final int umeng_socialize_comment_item_bg_shape = 2130837831;
        public static final int umeng_socialize_comment_normal = 2130837832;
        public static final int umeng_socialize_comment_selected = 2130837833;
        public static final int umeng_socialize_commnet_header_bg = 2130837834;
        public static final int umeng_socialize_default_avatar = 2130837835;
        public static final int umeng_socialize_divider_line = 2130837836;
        /**
         * Layouts.umeng_socialize_failed_load_page (2130903083) has exactly the same name.
         */
        public static final int umeng_socialize_failed_load_page = 2130837837;
        public static final int umeng_socialize_fetch_location_disabled = 2130837838;
        /**
         * Ids.umeng_socialize_follow_check (2131099883) has exactly the same name and a different
         * value.
         */
        public static final int umeng_socialize_follow_check = 2130837839;
        public static final int umeng_socialize_follow_off = 2130837840;
        public static final int umeng_socialize_follow_on = 2130837841;
        public static final int umeng_socialize_google = 2130837842;
        public static final int umeng_socialize_location_off = 2130837843;
        public static final int umeng_socialize_oauth_check = 2130837844;
        public static final int umeng_socialize_oauth_check_off = 2130837845;
        public static final int umeng_socialize_oauth_check_on = 2130837846;
        public static final int umeng_socialize_pulltorefresh_arrow = 2130837847;
        public static final int umeng_socialize_qq_off = 2130837848;
        public static final int umeng_socialize_qq_on = 2130837849;
        public static final int umeng_socialize_qzone_off = 2130837850;
        public static final int umeng_socialize_qzone_on = 2130837851;
        public static final int umeng_socialize_refersh = 2130837852;
        public static final int umeng_socialize_search_icon = 2130837853;
        public static final int umeng_socialize_shape_solid_black = 2130837854;
        public static final int umeng_socialize_shape_solid_grey = 2130837855;
        public static final int umeng_socialize_share_to_button = 2130837856;
        public static final int umeng_socialize_share_transparent_corner = 2130837857;
        public static final int umeng_socialize_shareboard_item_background = 2130837858;
        public static final int umeng_socialize_sidebar_normal = 2130837859;
        public static final int umeng_socialize_sidebar_selected = 2130837860;
        public static final int umeng_socialize_sidebar_selector = 2130837861;
        public static final int umeng_socialize_sina_off = 2130837862;
        public static final int umeng_socialize_sina_on = 2130837863;
        public static final int umeng_socialize_title_back_bt = 2130837864;
        public static final int umeng_socialize_title_back_bt_normal = 2130837865;
        public static final int umeng_socialize_title_back_bt_selected = 2130837866;
        public static final int umeng_socialize_title_right_bt = 2130837867;
        public static final int umeng_socialize_title_right_bt_normal = 2130837868;
        public static final int umeng_socialize_title_right_bt_selected = 2130837869;
        public static final int umeng_socialize_title_tab_button_left = 2130837870;
        public static final int umeng_socialize_title_tab_button_right = 2130837871;
        public static final int umeng_socialize_title_tab_left_normal = 2130837872;
        public static final int umeng_socialize_title_tab_left_pressed = 2130837873;
        public static final int umeng_socialize_title_tab_right_normal = 2130837874;
        public static final int umeng_socialize_title_tab_right_pressed = 2130837875;
        public static final int umeng_socialize_tx_off = 2130837876;
        public static final int umeng_socialize_tx_on = 2130837877;
        public static final int umeng_socialize_wechat = 2130837878;
        public static final int umeng_socialize_wechat_gray = 2130837879;
        public static final int umeng_socialize_window_shadow_pad = 2130837880;
        public static final int umeng_socialize_wxcircle = 2130837881;
        public static final int umeng_socialize_wxcircle_gray = 2130837882;
        public static final int umeng_socialize_x_button = 2130837883;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130837884;
        public static final int umeng_update_btn_check_off_holo_light = 2130837885;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837886;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130837887;
        public static final int umeng_update_btn_check_on_holo_light = 2130837888;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837889;
        public static final int umeng_update_button_cancel_bg_focused = 2130837890;
        public static final int umeng_update_button_cancel_bg_normal = 2130837891;
        public static final int umeng_update_button_cancel_bg_selector = 2130837892;
        public static final int umeng_update_button_cancel_bg_tap = 2130837893;
        public static final int umeng_update_button_check_selector = 2130837894;
        public static final int umeng_update_button_close_bg_selector = 2130837895;
        public static final int umeng_update_button_ok_bg_focused = 2130837896;
        public static final int umeng_update_button_ok_bg_normal = 2130837897;
        public static final int umeng_update_button_ok_bg_selector = 2130837898;
        public static final int umeng_update_button_ok_bg_tap = 2130837899;
        public static final int umeng_update_close_bg_normal = 2130837900;
        public static final int umeng_update_close_bg_tap = 2130837901;
        public static final int umeng_update_dialog_bg = 2130837902;
        public static final int umeng_update_title_bg = 2130837903;
        public static final int umeng_update_wifi_disable = 2130837904;
        public static final int unlock = 2130837905;
        public static final int update = 2130837906;
        public static final int update_item_background = 2130837907;
        public static final int value_border = 2130837908;
        public static final int vehicle = 2130837909;
        public static final int weather_sun1 = 2130837910;
        public static final int weibo_login = 2130837911;
        public static final int weixin_login = 2130837912;
        /**
         * Layouts.welcome (2130903096) has the same name. welcome_initializing_background is the
         * next drawable, 2130837914.
         */
        public static final int welcome = 2130837913;
        public static final int welcome_initializing_background = 2130837914;
        public static final int xianhao_bg = 2130837915;
        public static final int xlistview_arrow = 2130837916;
        public static final int zoom_in_clicked = 2130837917;
        /**
         * Last and highest drawable. 2130837918 = 2130837504 + 414, which confirms 415 entries
         * with no gaps.
         */
        public static final int zoom_out_clicked = 2130837918;
    }

    /**
     * Three hundred thirteen constants from 2131099648 (stroke) to 2131099960 (item_scan), listed
     * alphabetically with capitalised names first and values in another order. Many names differ
     * only by case, an underscore or a prefix, and each is its own number. Choosing the wrong
     * spelling gives a different id rather than a compile error. Being compile-time constants,
     * these values can serve as switch case labels.
     */
    public static final class Ids {
        /**
         * Listed first because capitalised names sort first. Its value, 2131099692, is neither the
         * lowest nor the highest of the group.
         */
        public static final int FrameLayout1 = 2131099692;
        public static final int apply_for_auth_hint = 2131099677;
        public static final int auto_focus = 2131099650;
        public static final int bLogin = 2131099728;
        public static final int bRegister = 2131099729;
        /**
         * bSubmit (2131099708), btnSubmit (2131099717), btn_submit (2131099679) and
         * update_btnSubmit (2131099798) are four different ids. The spelling alone decides which
         * one a lookup gets.
         */
        public static final int bSubmit = 2131099708;
        public static final int bforgetPassword = 2131099730;
        public static final int bmapView = 2131099823;
        public static final int btnSubmit = 2131099717;
        public static final int btn_getCode = 2131099726;
        public static final int btn_scan = 2131099794;
        public static final int btn_submit = 2131099679;
        public static final int buttons = 2131099824;
        public static final int cbAutoLogin = 2131099721;
        public static final int cbRemmberPassword = 2131099727;
        public static final int clear_park = 2131099676;
        public static final int clear_plate = 2131099793;
        public static final int clear_pwd = 2131099725;
        public static final int clear_search_keyword = 2131099846;
        public static final int clear_username = 2131099723;
        /**
         * decode, decode_failed and decode_succeeded hold the consecutive values 2131099651 to
         * 2131099653. encode_failed and encode_succeeded follow at 2131099654 and 2131099655.
         */
        public static final int decode = 2131099651;
        public static final int decode_failed = 2131099652;
        public static final int decode_succeeded = 2131099653;
        public static final int delete = 2131099720;
        public static final int dialog_close = 2131099670;
        public static final int dialog_ok = 2131099669;
        public static final int dialog_text = 2131099667;
        public static final int encode_failed = 2131099654;
        public static final int encode_succeeded = 2131099655;
        public static final int etContactInfo = 2131099707;
        public static final int etContent = 2131099705;
        public static final int etPark = 2131099675;
        public static final int etParkName = 2131099702;
        public static final int etPassword = 2131099724;
        /**
         * etPlate (2131099792) and et_Plate (2131099715) differ only by an underscore and hold
         * unrelated numbers.
         */
        public static final int etPlate = 2131099792;
        public static final int etRenewTime = 2131099787;
        public static final int etUserName = 2131099722;
        public static final int etValue = 2131099673;
        public static final int et_Plate = 2131099715;
        public static final int fCoupon = 2131099735;
        public static final int fPersonCenter = 2131099737;
        public static final int fStatistics = 2131099736;
        public static final int fill = 2131099649;
        public static final int fly_park_mapMode = 2131099822;
        public static final int home_back = 2131099802;
        public static final int home_title = 2131099674;
        /**
         * Layouts.image (2130903051) has the same name but lives in the layout range.
         */
        public static final int image = 2131099718;
        public static final int img_QRCode = 2131099790;
        public static final int img_add_auth = 2131099754;
        public static final int img_auth_icon = 2131099666;
        public static final int img_certify = 2131099758;
        public static final int img_coupon_use = 2131099696;
        public static final int img_icon_certify = 2131099799;
        public static final int img_icon_charge = 2131099812;
        public static final int img_icon_idlecar = 2131099810;
        public static final int img_icon_telphone = 2131099815;
        public static final int img_icon_totalcar = 2131099808;
        public static final int img_map_switch = 2131099840;
        public static final int img_refresh = 2131099783;
        public static final int img_time_add = 2131099788;
        public static final int img_time_reduce = 2131099786;
        public static final int indicator = 2131099878;
        public static final int input = 2131099719;
        /**
         * The four item_ ids are the highest values in the group: item_delete 2131099957,
         * item_search 2131099958, item_count 2131099959, item_scan 2131099960. That numeric order
         * is not the order they are listed in.
         */
        public static final int item_count = 2131099959;
        public static final int item_delete = 2131099957;
        public static final int item_scan = 2131099960;
        public static final int item_search = 2131099958;
        public static final int launch_product_query = 2131099656;
        public static final int linearLayout1 = 2131099703;
        public static final int llWelcome = 2131099947;
        public static final int ll_buttons = 2131099668;
        public static final int llyParkName = 2131099701;
        public static final int lly_accountMoney = 2131099774;
        public static final int lly_accountTime = 2131099776;
        public static final int lly_authInfo = 2131099716;
        public static final int lly_authRefresh = 2131099712;
        public static final int lly_auth_item = 2131099671;
        public static final int lly_bindplates = 2131099714;
        public static final int lly_bottom = 2131099731;
        public static final int lly_certification = 2131099755;
        public static final int lly_countRefresh = 2131099688;
        public static final int lly_coupon = 2131099738;
        public static final int lly_coupon_count = 2131099864;
        public static final int lly_coupon_search = 2131099863;
        public static final int lly_day = 2131099681;
        public static final int lly_discount_limit = 2131099773;
        public static final int lly_gallery = 2131099832;
        public static final int lly_left = 2131099693;
        public static final int lly_map_park_title = 2131099834;
        public static final int lly_noAuth = 2131099756;
        public static final int lly_park_listMode = 2131099820;
        public static final int lly_park_search = 2131099841;
        public static final int lly_parkauth_layout = 2131099817;
        public static final int lly_parkauthinfo = 2131099818;
        public static final int lly_personcenter = 2131099744;
        public static final int lly_phone = 2131099814;
        public static final int lly_right = 2131099695;
        public static final int lly_statistics = 2131099741;
        public static final int loc = 2131099829;
        public static final int login_by_qq = 2131099733;
        public static final int login_by_wb = 2131099734;
        public static final int login_by_wx = 2131099732;
        public static final int map_serch_bottom_backgroud = 2131099839;
        public static final int map_serch_button = 2131099836;
        public static final int map_serch_clear = 2131099838;
        public static final int map_serch_edit = 2131099835;
        public static final int map_serch_miacro = 2131099837;
        public static final int mapmode = 2131099827;
        /**
         * name (2131099765) and value (2131099766) are consecutive ids.
         */
        public static final int name = 2131099765;
        public static final int new_park_search_back = 2131099843;
        /**
         * pre is one below this, at 2131099830. Drawables.next_ carries a trailing underscore and
         * is not this constant.
         */
        public static final int next = 2131099831;
        public static final int pager = 2131099877;
        public static final int park_detail_addr = 2131099806;
        public static final int park_detail_charge = 2131099813;
        public static final int park_detail_idlePark = 2131099811;
        public static final int park_detail_info_image = 2131099804;
        public static final int park_detail_info_name = 2131099805;
        public static final int park_detail_info_title_txt = 2131099803;
        public static final int park_detail_tel = 2131099816;
        public static final int park_detail_totalPark = 2131099809;
        public static final int park_favorite_item_image = 2131099763;
        public static final int park_favorite_item_right = 2131099764;
        public static final int park_item_name = 2131099819;
        public static final int park_name = 2131099761;
        public static final int parkdiscount_send_btn = 2131099795;
        public static final int personCenter_about = 2131099858;
        public static final int personCenter_advice = 2131099851;
        public static final int personCenter_change_nick = 2131099855;
        public static final int personCenter_cleancache = 2131099856;
        public static final int personCenter_mycertify = 2131099854;
        public static final int personCenter_qrcode = 2131099853;
        public static final int personCenter_quit = 2131099859;
        public static final int personCenter_recommend = 2131099852;
        public static final int personal_login_btn = 2131099850;
        public static final int plate_item_name = 2131099860;
        public static final int plate_serch_content = 2131099847;
        public static final int popu_listitem_text = 2131099862;
        public static final int pre = 2131099830;
        public static final int preview_view = 2131099867;
        public static final int progress_bar_parent = 2131099885;
        public static final int progressbar = 2131099865;
        public static final int progressbar_hint = 2131099866;
        public static final int pull_to_refresh_image = 2131099908;
        public static final int pull_to_refresh_progress = 2131099907;
        public static final int pull_to_refresh_text = 2131099909;
        public static final int pull_to_refresh_updated_at = 2131099910;
        public static final int qrcode_title = 2131099869;
        /**
         * Drawables.quit (2130837750) shares this name. This one is among the lowest ids, at
         * 2131099657.
         */
        public static final int quit = 2131099657;
        public static final int radioGroup = 2131099683;
        public static final int rdBtn_Day = 2131099684;
        public static final int rdBtn_Month = 2131099685;
        public static final int restart_preview = 2131099658;
        public static final int result_park_certification = 2131099748;
        public static final int result_park_con = 2131099747;
        public static final int result_park_name = 2131099749;
        public static final int result_park_sale_layout = 2131099752;
        public static final int result_park_sale_role = 2131099753;
        public static final int result_park_space_count = 2131099751;
        public static final int result_park_space_layout = 2131099750;
        public static final int return_scan_result = 2131099659;
        public static final int rl_dialog_content = 2131099665;
        public static final int rly_authFail = 2131099710;
        public static final int rly_authNoNet = 2131099711;
        public static final int rly_authSuccess = 2131099709;
        public static final int rly_limit = 2131099781;
        public static final int rly_noCoupon = 2131099686;
        public static final int rly_noNet = 2131099687;
        public static final int rly_park_search_title = 2131099842;
        public static final int rly_send_count = 2131099784;
        /**
         * Drawables.route (2130837766) shares this name. This id is one above search's neighbour
         * showtraffic's predecessor, mapmode.
         */
        public static final int route = 2131099826;
        public static final int scv_authinfo = 2131099713;
        public static final int scv_coupon_send = 2131099772;
        /**
         * Drawables.search (2130837769) shares this name.
         */
        public static final int search = 2131099825;
        public static final int search_book_contents_failed = 2131099660;
        public static final int search_book_contents_succeeded = 2131099661;
        public static final int search_keyWord = 2131099845;
        public static final int search_keyWord_rlt = 2131099844;
        public static final int service_item_content = 2131099876;
        public static final int service_item_image = 2131099873;
        public static final int service_item_image_layout = 2131099872;
        public static final int service_item_name = 2131099875;
        public static final int service_item_right = 2131099874;
        public static final int set_total_rlt = 2131099807;
        public static final int showtraffic = 2131099828;
        public static final int spnDiscountName = 2131099779;
        public static final int spnIdentify = 2131099678;
        public static final int spn_right_image = 2131099780;
        /**
         * Lowest id in the group. Ids.fill is one above it, at 2131099649.
         */
        public static final int stroke = 2131099648;
        public static final int test_iv = 2131099870;
        public static final int toast_layout_root = 2131099879;
        public static final int toast_text = 2131099880;
        public static final int tvCacheSize = 2131099857;
        public static final int tvContactInfoCount = 2131099706;
        public static final int tvContentCount = 2131099704;
        public static final int tvCoupon = 2131099739;
        public static final int tvPersonCenter = 2131099745;
        public static final int tvStatistics = 2131099742;
        public static final int tvTitle = 2131099662;
        public static final int tvVersion = 2131099664;
        public static final int tv_accountMoney = 2131099775;
        public static final int tv_accountTime = 2131099777;
        public static final int tv_authStatus = 2131099762;
        public static final int tv_authname = 2131099848;
        public static final int tv_authstate = 2131099849;
        public static final int tv_certify_name = 2131099800;
        public static final int tv_certify_status = 2131099801;
        public static final int tv_coupon_date = 2131099697;
        public static final int tv_coupon_day = 2131099682;
        public static final int tv_coupon_delete = 2131099861;
        public static final int tv_coupon_name = 2131099694;
        public static final int tv_coupon_plate = 2131099699;
        public static final int tv_date = 2131099760;
        public static final int tv_discountCount = 2131099785;
        public static final int tv_discountLimit = 2131099782;
        public static final int tv_discountName = 2131099689;
        public static final int tv_hasused = 2131099771;
        public static final int tv_identify = 2131099759;
        public static final int tv_issue_status = 2131099698;
        public static final int tv_name = 2131099672;
        public static final int tv_old_nickname = 2131099796;
        public static final int tv_park_name = 2131099767;
        public static final int tv_plateNum = 2131099791;
        public static final int tv_plate_address = 2131099770;
        public static final int tv_plate_distance = 2131099769;
        public static final int tv_plate_num = 2131099768;
        public static final int tv_statDate = 2131099691;
        public static final int tv_timeUnit = 2131099789;
        public static final int tv_totalNum = 2131099690;
        public static final int tv_use_status = 2131099700;
        public static final int txtCoupon = 2131099740;
        public static final int txtCouponName = 2131099778;
        public static final int txtPersonCenter = 2131099746;
        public static final int txtResult = 2131099871;
        public static final int txtStatistics = 2131099743;
        public static final int txt_new_nickname = 2131099797;
        /**
         * The same name appears in Colors (2131165274) and Styles (2131427405).
         */
        public static final int umeng_socialize_divider = 2131099938;
        public static final int umeng_socialize_follow = 2131099882;
        /**
         * Drawables.umeng_socialize_follow_check (2130837839) has the identical name.
         */
        public static final int umeng_socialize_follow_check = 2131099883;
        public static final int umeng_socialize_follow_layout = 2131099899;
        public static final int umeng_socialize_ic = 2131099925;
        public static final int umeng_socialize_icon = 2131099935;
        public static final int umeng_socialize_load_error = 2131099923;
        public static final int umeng_socialize_location_ic = 2131099890;
        public static final int umeng_socialize_location_progressbar = 2131099891;
        public static final int umeng_socialize_loginAddr = 2131099930;
        public static final int umeng_socialize_loginButton = 2131099929;
        public static final int umeng_socialize_loginNm = 2131099927;
        public static final int umeng_socialize_login_switch = 2131099928;
        public static final int umeng_socialize_msg = 2131099936;
        public static final int umeng_socialize_post_comment_bottom_area = 2131099887;
        public static final int umeng_socialize_post_comment_edittext = 2131099893;
        public static final int umeng_socialize_post_comment_location = 2131099888;
        public static final int umeng_socialize_post_comment_previewImg = 2131099889;
        public static final int umeng_socialize_post_comment_titlebar = 2131099886;
        public static final int umeng_socialize_post_cws_ic = 2131099894;
        public static final int umeng_socialize_post_cws_selected = 2131099895;
        public static final int umeng_socialize_post_ws_area = 2131099892;
        public static final int umeng_socialize_share_area = 2131099931;
        public static final int umeng_socialize_share_at = 2131099901;
        public static final int umeng_socialize_share_bottom_area = 2131099898;
        public static final int umeng_socialize_share_config_area = 2131099934;
        public static final int umeng_socialize_share_edittext = 2131099905;
        public static final int umeng_socialize_share_location = 2131099900;
        public static final int umeng_socialize_share_previewImg = 2131099902;
        public static final int umeng_socialize_share_previewImg_progressbar = 2131099904;
        public static final int umeng_socialize_share_previewImg_remove = 2131099903;
        public static final int umeng_socialize_share_root = 2131099896;
        public static final int umeng_socialize_share_titlebar = 2131099897;
        public static final int umeng_socialize_share_tv = 2131099932;
        public static final int umeng_socialize_share_word_num = 2131099906;
        public static final int umeng_socialize_shareboard_image = 2131099911;
        public static final int umeng_socialize_shareboard_pltform_name = 2131099912;
        public static final int umeng_socialize_spinner_img = 2131099913;
        public static final int umeng_socialize_spinner_txt = 2131099914;
        public static final int umeng_socialize_title = 2131099922;
        public static final int umeng_socialize_title_bar_leftBt = 2131099915;
        public static final int umeng_socialize_title_bar_middleTv = 2131099916;
        public static final int umeng_socialize_title_bar_middle_tab = 2131099917;
        public static final int umeng_socialize_title_bar_rightBt = 2131099920;
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131099921;
        public static final int umeng_socialize_title_middle_left = 2131099918;
        public static final int umeng_socialize_title_middle_right = 2131099919;
        public static final int umeng_socialize_title_tv = 2131099926;
        public static final int umeng_socialize_titlebar = 2131099881;
        public static final int umeng_socialize_toggle = 2131099937;
        public static final int umeng_socialize_ucenter_info = 2131099924;
        public static final int umeng_update_content = 2131099942;
        public static final int umeng_update_frame = 2131099939;
        public static final int umeng_update_id_cancel = 2131099945;
        public static final int umeng_update_id_check = 2131099943;
        public static final int umeng_update_id_close = 2131099941;
        public static final int umeng_update_id_ignore = 2131099946;
        public static final int umeng_update_id_ok = 2131099944;
        public static final int umeng_update_wifi_indicator = 2131099940;
        public static final int umeng_xp_ScrollView = 2131099933;
        public static final int update_btnSubmit = 2131099798;
        public static final int value = 2131099766;
        public static final int viewfinder_view = 2131099868;
        public static final int viewflow = 2131099833;
        public static final int webView = 2131099884;
        public static final int wvContent = 2131099663;
        /**
         * xListView (2131099680) and xlist (2131099821) are different ids, and Layouts.xlist
         * (2130903097) is a third number with the same spelling as the latter.
         */
        public static final int xListView = 2131099680;
        public static final int xlist = 2131099821;
        public static final int xlist_mycertify = 2131099757;
        public static final int xlistview_footer_content = 2131099948;
        public static final int xlistview_footer_hint_textview = 2131099950;
        public static final int xlistview_footer_progressbar = 2131099949;
        public static final int xlistview_header_arrow = 2131099955;
        public static final int xlistview_header_content = 2131099951;
        public static final int xlistview_header_hint_textview = 2131099953;
        /**
         * Among the header and footer ids, which span 2131099948 to 2131099956, this one holds the
         * highest value, even though text and time are listed after it.
         */
        public static final int xlistview_header_progressbar = 2131099956;
        public static final int xlistview_header_text = 2131099952;
        public static final int xlistview_header_time = 2131099954;
    }

    /**
     * A single constant. Its name stem matches the slot that
     * Styleable.CirclePageIndicator_android_orientation indexes.
     */
    public static final class Integers {
        public static final int default_circle_indicator_orientation = 2131361792;
    }

    /**
     * Sixty constants running without gaps in listing order from 2130903040 (about) to 2130903099
     * (xlistview_header). Each value is therefore 2130903040 plus the field's position; login, for
     * example, is at position 13 and holds 2130903053.
     */
    public static final class Layouts {
        /**
         * about2 is the next layout, 2130903041. Drawables.about_us is an unrelated constant.
         */
        public static final int about = 2130903040;
        public static final int about2 = 2130903041;
        public static final int auth_dialog_layout = 2130903042;
        public static final int auth_info_item = 2130903043;
        public static final int choose_park_activity = 2130903044;
        public static final int coupon_count = 2130903045;
        public static final int coupon_count_item = 2130903046;
        public static final int coupon_search = 2130903047;
        public static final int coupon_search_item = 2130903048;
        public static final int feedback = 2130903049;
        public static final int identify_auth = 2130903050;
        /**
         * Ids.image (2131099718) shares this name. Inflating a layout and finding a view would use
         * the two different numbers.
         */
        public static final int image = 2130903051;
        public static final int inputview01 = 2130903052;
        /**
         * Strings.login (2131492894) shares this name.
         */
        public static final int login = 2130903053;
        public static final int main = 2130903054;
        public static final int map_search_item = 2130903055;
        public static final int mycertify = 2130903056;
        public static final int mycertify_item = 2130903057;
        public static final int name_value_item = 2130903058;
        public static final int near_park_item = 2130903059;
        public static final int new_coupon_count_item = 2130903060;
        public static final int new_parkdiscount = 2130903061;
        public static final int nickname_update = 2130903062;
        public static final int park_certify_item = 2130903063;
        public static final int park_detail_infor = 2130903064;
        public static final int park_list_item = 2130903065;
        public static final int park_map2 = 2130903066;
        public static final int parkdetail_auth_item = 2130903067;
        public static final int pay_result = 2130903068;
        public static final int personal_center = 2130903069;
        public static final int plate_list_item = 2130903070;
        public static final int popu_delete_view = 2130903071;
        public static final int popu_listitem = 2130903072;
        public static final int popu_operate_view = 2130903073;
        public static final int progressbarwithtext = 2130903074;
        public static final int qrcode_2scan = 2130903075;
        public static final int qrcode_create = 2130903076;
        public static final int service = 2130903077;
        public static final int service_item = 2130903078;
        public static final int simple_circles = 2130903079;
        public static final int simple_spinner_dropdown_item = 2130903080;
        public static final int simple_spinner_item = 2130903081;
        public static final int toast_layout = 2130903082;
        /**
         * Drawables.umeng_socialize_failed_load_page (2130837837) has the identical name.
         */
        public static final int umeng_socialize_failed_load_page = 2130903083;
        public static final int umeng_socialize_oauth_dialog = 2130903084;
        public static final int umeng_socialize_post_comment = 2130903085;
        public static final int umeng_socialize_post_comment_platform = 2130903086;
        public static final int umeng_socialize_post_share = 2130903087;
        public static final int umeng_socialize_pull_to_refresh_header = 2130903088;
        public static final int umeng_socialize_shareboard_item = 2130903089;
        public static final int umeng_socialize_simple_spinner_item = 2130903090;
        public static final int umeng_socialize_titile_bar = 2130903091;
        public static final int umeng_socialize_titile_bar_comment = 2130903092;
        public static final int umeng_socialize_ucenter = 2130903093;
        public static final int umeng_socialize_ucenter_platform_item = 2130903094;
        public static final int umeng_update_dialog = 2130903095;
        public static final int welcome = 2130903096;
        /**
         * Ids.xlist (2131099821) shares this spelling. Ids.xListView is yet another value.
         */
        public static final int xlist = 2130903097;
        public static final int xlistview_footer = 2130903098;
        public static final int xlistview_header = 2130903099;
    }

    /**
     * Three constants listed in value order, 2131558400 to 2131558402. These are the highest
     * values in the file.
     */
    public static final class Menus {
        public static final int coupon_action = 2131558400;
        /**
         * Drawables.coupon_operate (2130837575) shares this name.
         */
        public static final int coupon_operate = 2131558401;
        public static final int coupon_qrcode_operate = 2131558402;
    }

    /**
     * A single constant. 2131034112 is 65536 above the lowest Animations value (2130968576) and
     * 65536 below the lowest Ids value (2131099648), the same spacing that separates the lowest
     * values of every pair of neighbouring groups in this file.
     */
    public static final class Raws {
        public static final int beep = 2131034112;
    }

    /**
     * One hundred sixty-one constants from 2131492864 (app_name) to 2131493024 (UMUpdateCheck).
     * Names starting with uppercase letters are listed first, so the UM entries head the list, yet
     * their values are among the highest.
     */
    public static final class Strings {
        /**
         * The fourteen UM-prefixed strings fill 2131493011 (UMBreak_Network) through 2131493024
         * (UMUpdateCheck) in an order unrelated to the listing.
         */
        public static final int UMAppUpdate = 2131493019;
        public static final int UMBreak_Network = 2131493011;
        public static final int UMDialog_InstallAPK = 2131493023;
        public static final int UMGprsCondition = 2131493017;
        public static final int UMIgnore = 2131493021;
        public static final int UMNewVersion = 2131493013;
        public static final int UMNotNow = 2131493020;
        public static final int UMTargetSize = 2131493016;
        public static final int UMToast_IsUpdating = 2131493022;
        public static final int UMUpdateCheck = 2131493024;
        public static final int UMUpdateContent = 2131493014;
        public static final int UMUpdateNow = 2131493018;
        public static final int UMUpdateSize = 2131493015;
        public static final int UMUpdateTitle = 2131493012;
        /**
         * Lowest string value; button_positive and button_negative follow at 2131492865 and
         * 2131492866.
         */
        public static final int app_name = 2131492864;
        public static final int app_tip = 2131492933;
        /**
         * Drawables.auth_pass (2130837511) shares this name.
         */
        public static final int auth_pass = 2131492911;
        public static final int begin_tag = 2131492931;
        public static final int button_negative = 2131492866;
        public static final int button_positive = 2131492865;
        public static final int cancel = 2131492915;
        public static final int cancel_install_alipay = 2131492922;
        public static final int cancel_install_msp = 2131492921;
        public static final int confirm_title = 2131492913;
        public static final int content_description_icon = 2131492916;
        public static final int coupons_usable_in_park = 2131492909;
        public static final int coupons_usable_in_park2 = 2131492910;
        public static final int download = 2131492919;
        public static final int download_fail = 2131492920;
        public static final int end_tag = 2131492932;
        public static final int ensure = 2131492914;
        public static final int hello_world = 2131492929;
        public static final int install_alipay = 2131492925;
        public static final int install_msp = 2131492924;
        public static final int list = 2131492897;
        public static final int lock_pass = 2131492912;
        /**
         * Layouts.login (2130903053) shares this name.
         */
        public static final int login = 2131492894;
        public static final int logout = 2131492895;
        public static final int map = 2131492896;
        public static final int order_amount = 2131492905;
        public static final int order_amount_payable = 2131492904;
        public static final int order_finish = 2131492908;
        public static final int order_pay = 2131492907;
        public static final int order_selected_coupon_count = 2131492906;
        public static final int pay_result_callback_msg = 2131492935;
        public static final int pay_result_tip = 2131492934;
        public static final int processing = 2131492918;
        /**
         * In value order the four pull_to_refresh labels run pull, release, refreshing, tap
         * (2131492952 to 2131492955). The listing instead runs pull, refreshing, release, tap.
         */
        public static final int pull_to_refresh_pull_label = 2131492952;
        public static final int pull_to_refresh_refreshing_label = 2131492954;
        public static final int pull_to_refresh_release_label = 2131492953;
        public static final int pull_to_refresh_tap_label = 2131492955;
        public static final int redo = 2131492923;
        /**
         * Drawables.refresh (2130837752) shares this name.
         */
        public static final int refresh = 2131492917;
        public static final int remote_call_failed = 2131492893;
        public static final int search_park_hint = 2131492927;
        public static final int serch_hint = 2131492926;
        /**
         * title_ names with a capital after the underscore are listed before title_activity_ and
         * title_help, which continue in lowercase. Values start at title_home (2131492867) and do
         * not follow the listing; title_ChangeNickName, for example, is 2131492936.
         */
        public static final int title_About = 2131492886;
        public static final int title_ChangeNickName = 2131492936;
        public static final int title_CouponAdd = 2131492875;
        public static final int title_CouponDetail = 2131492876;
        public static final int title_CouponGive = 2131492874;
        public static final int title_CouponList = 2131492873;
        public static final int title_CouponLog = 2131492877;
        public static final int title_Favorite = 2131492869;
        public static final int title_Feedback = 2131492870;
        public static final int title_HireParkingSet = 2131492890;
        public static final int title_IdentityAuth = 2131492872;
        public static final int title_Login = 2131492868;
        public static final int title_MyAuth = 2131492889;
        public static final int title_MyPlate = 2131492888;
        public static final int title_MyVisitor = 2131492892;
        public static final int title_OffLineMap = 2131492871;
        public static final int title_ParkSearch = 2131492878;
        public static final int title_ParkSearchRearch = 2131492879;
        public static final int title_PlateOperation = 2131492880;
        public static final int title_RouteSearch = 2131492881;
        public static final int title_SelectEndPoint = 2131492883;
        public static final int title_SelectStartPoint = 2131492882;
        public static final int title_SimpleMap = 2131492884;
        public static final int title_TwoDimensionalCode = 2131492885;
        public static final int title_VisitorAdd = 2131492891;
        public static final int title_activity_forget_password = 2131492928;
        public static final int title_activity_reset_password = 2131492930;
        public static final int title_help = 2131492887;
        public static final int title_home = 2131492867;
        public static final int umeng_common_action_cancel = 2131492941;
        public static final int umeng_common_action_continue = 2131492940;
        public static final int umeng_common_action_info_exist = 2131492937;
        public static final int umeng_common_action_pause = 2131492939;
        public static final int umeng_common_download_failed = 2131492947;
        public static final int umeng_common_download_finish = 2131492948;
        public static final int umeng_common_download_notification_prefix = 2131492942;
        public static final int umeng_common_icon = 2131492951;
        public static final int umeng_common_info_interrupt = 2131492938;
        public static final int umeng_common_network_break_alert = 2131492946;
        public static final int umeng_common_patch_finish = 2131492949;
        public static final int umeng_common_pause_notification_prefix = 2131492943;
        public static final int umeng_common_silent_download_finish = 2131492950;
        public static final int umeng_common_start_download_notification = 2131492944;
        public static final int umeng_common_start_patch_notification = 2131492945;
        public static final int umeng_example_home_btn_plus = 2131493004;
        public static final int umeng_socialize_back = 2131492959;
        public static final int umeng_socialize_cancel_btn_str = 2131493007;
        public static final int umeng_socialize_comment = 2131492957;
        public static final int umeng_socialize_comment_detail = 2131492958;
        public static final int umeng_socialize_content_hint = 2131493006;
        public static final int umeng_socialize_friends = 2131492961;
        public static final int umeng_socialize_img_des = 2131493009;
        public static final int umeng_socialize_login = 2131492972;
        public static final int umeng_socialize_login_qq = 2131492971;
        public static final int umeng_socialize_msg_hor = 2131492967;
        public static final int umeng_socialize_msg_min = 2131492966;
        public static final int umeng_socialize_msg_sec = 2131492965;
        public static final int umeng_socialize_near_At = 2131492960;
        public static final int umeng_socialize_network_break_alert = 2131492956;
        public static final int umeng_socialize_send = 2131492962;
        public static final int umeng_socialize_send_btn_str = 2131493008;
        public static final int umeng_socialize_share = 2131493010;
        public static final int umeng_socialize_share_content = 2131492970;
        public static final int umeng_socialize_text_add_custom_platform = 2131493003;
        public static final int umeng_socialize_text_authorize = 2131492974;
        public static final int umeng_socialize_text_choose_account = 2131492973;
        public static final int umeng_socialize_text_comment_hint = 2131492978;
        public static final int umeng_socialize_text_douban_key = 2131493000;
        public static final int umeng_socialize_text_friend_list = 2131492979;
        public static final int umeng_socialize_text_loading_message = 2131492994;
        public static final int umeng_socialize_text_login_fail = 2131492977;
        public static final int umeng_socialize_text_qq_key = 2131492997;
        public static final int umeng_socialize_text_qq_zone_key = 2131492998;
        public static final int umeng_socialize_text_renren_key = 2131492999;
        public static final int umeng_socialize_text_sina_key = 2131492996;
        public static final int umeng_socialize_text_tencent_key = 2131492995;
        public static final int umeng_socialize_text_tencent_no_connection = 2131492981;
        public static final int umeng_socialize_text_tencent_no_install = 2131492984;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131492982;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131492983;
        public static final int umeng_socialize_text_ucenter = 2131492976;
        public static final int umeng_socialize_text_unauthorize = 2131492975;
        public static final int umeng_socialize_text_visitor = 2131492980;
        public static final int umeng_socialize_text_waitting = 2131492985;
        public static final int umeng_socialize_text_waitting_message = 2131492993;
        public static final int umeng_socialize_text_waitting_qq = 2131492990;
        public static final int umeng_socialize_text_waitting_qzone = 2131492991;
        public static final int umeng_socialize_text_waitting_redirect = 2131492992;
        public static final int umeng_socialize_text_waitting_share = 2131493005;
        public static final int umeng_socialize_text_waitting_weixin = 2131492986;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131492987;
        public static final int umeng_socialize_text_waitting_yixin = 2131492988;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131492989;
        public static final int umeng_socialize_text_weixin_circle_key = 2131493002;
        public static final int umeng_socialize_text_weixin_key = 2131493001;
        public static final int umeng_socialize_tip_blacklist = 2131492963;
        public static final int umeng_socialize_tip_loginfailed = 2131492964;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131492968;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131492969;
        /**
         * The xlistview strings run in value order header normal, header ready, header loading,
         * header last time, then footer normal and footer ready, from 2131492898 to 2131492903.
         */
        public static final int xlistview_footer_hint_normal = 2131492902;
        public static final int xlistview_footer_hint_ready = 2131492903;
        public static final int xlistview_header_hint_loading = 2131492900;
        public static final int xlistview_header_hint_normal = 2131492898;
        public static final int xlistview_header_hint_ready = 2131492899;
        public static final int xlistview_header_last_time = 2131492901;
    }

    /**
     * Eighty constants from 2131427328 (StyledIndicators) to 2131427407
     * (umeng_socialize_edit_padding), listed with capitalised names first and then alphabetically,
     * with values in another order.
     */
    public static final class Styles {
        public static final int AlertDialog = 2131427332;
        public static final int AppBaseTheme = 2131427330;
        public static final int AppTheme = 2131427331;
        public static final int CustomCirclePageIndicator = 2131427329;
        public static final int NavPage = 2131427374;
        /**
         * Lowest style value. CustomCirclePageIndicator, AppBaseTheme and AppTheme follow at
         * 2131427329, 2131427330 and 2131427331.
         */
        public static final int StyledIndicators = 2131427328;
        public static final int TextView_description = 2131427333;
        /**
         * Theme_UMDefault (2131427404) is one above Theme_UMDialog (2131427403), the reverse of
         * the listing order.
         */
        public static final int Theme_UMDefault = 2131427404;
        public static final int Theme_UMDialog = 2131427403;
        public static final int divide_line = 2131427371;
        public static final int item_box = 2131427343;
        public static final int item_content = 2131427350;
        public static final int item_content_edit = 2131427352;
        public static final int item_label = 2131427346;
        public static final int item_label_star = 2131427348;
        public static final int item_label_starnull = 2131427349;
        public static final int map_imagebutton = 2131427356;
        public static final int msg_content_style = 2131427365;
        public static final int msg_content_time_style = 2131427366;
        public static final int msg_frame_down_style = 2131427362;
        public static final int msg_frame_style = 2131427360;
        public static final int msg_frame_top_style = 2131427361;
        public static final int msg_img_style = 2131427364;
        public static final int msg_time_llt_style = 2131427358;
        public static final int msg_time_txt_style = 2131427359;
        public static final int msg_title_style = 2131427363;
        public static final int new_item_box = 2131427345;
        public static final int new_item_content = 2131427351;
        public static final int new_item_label = 2131427347;
        public static final int new_page_bottom_txt = 2131427369;
        public static final int new_page_button = 2131427342;
        public static final int page_bottom_llt = 2131427367;
        public static final int page_bottom_txt = 2131427368;
        public static final int page_button = 2131427340;
        public static final int page_firstlevel_linearlayout = 2131427353;
        public static final int page_item = 2131427373;
        public static final int page_title = 2131427335;
        public static final int page_title_button_left = 2131427334;
        public static final int page_title_button_right = 2131427338;
        public static final int page_title_text = 2131427336;
        public static final int page_title_textview = 2131427337;
        public static final int page_title_textview_back = 2131427339;
        public static final int person_item_style = 2131427357;
        public static final int round_corner_button = 2131427341;
        public static final int row_content_bold = 2131427354;
        public static final int row_content_normal = 2131427355;
        public static final int std_item = 2131427380;
        public static final int std_item_content = 2131427382;
        public static final int std_item_content2 = 2131427383;
        public static final int std_item_img = 2131427384;
        public static final int std_item_txt = 2131427381;
        public static final int std_page = 2131427375;
        public static final int std_page_button = 2131427393;
        public static final int std_pagetitle = 2131427392;
        public static final int std_person_item = 2131427394;
        public static final int std_split = 2131427376;
        public static final int std_split_space = 2131427379;
        public static final int std_split_vertical = 2131427377;
        public static final int std_top_split = 2131427378;
        public static final int std_txt_content = 2131427388;
        public static final int std_txt_content2 = 2131427389;
        public static final int std_txt_content_small = 2131427390;
        public static final int std_txt_content_small2 = 2131427391;
        public static final int std_txt_title = 2131427385;
        public static final int std_txt_title2 = 2131427386;
        public static final int std_txt_title3 = 2131427387;
        public static final int umeng_socialize_action_bar_item_im = 2131427396;
        public static final int umeng_socialize_action_bar_item_tv = 2131427397;
        public static final int umeng_socialize_action_bar_itemlayout = 2131427395;
        public static final int umeng_socialize_dialog_anim_fade = 2131427401;
        public static final int umeng_socialize_dialog_animations = 2131427400;
        /**
         * Colors.umeng_socialize_divider (2131165274) and Ids.umeng_socialize_divider (2131099938)
         * share this name.
         */
        public static final int umeng_socialize_divider = 2131427405;
        public static final int umeng_socialize_edit_padding = 2131427407;
        public static final int umeng_socialize_list_item = 2131427406;
        public static final int umeng_socialize_popup_dialog = 2131427399;
        public static final int umeng_socialize_popup_dialog_anim = 2131427398;
        /**
         * The Animations group has umeng_socialize_shareboard_animation_in and _out. This style
         * name, without a suffix, is a separate constant.
         */
        public static final int umeng_socialize_shareboard_animation = 2131427402;
        public static final int vertical_divide = 2131427372;
        public static final int vertical_item_box = 2131427344;
        public static final int xlistview = 2131427370;
    }

    /**
     * Unlike the other groups, this class holds two kinds of data: int arrays listing attribute
     * values in ascending numeric order, and small index constants giving each attribute's
     * position within its array. The constant named Set_attr indexes the array named Set, and only
     * that array. For example, CirclePageIndicator_radius (5) picks 2130771982 from
     * CirclePageIndicator, but the same 5 used on CircleFlowIndicator picks 2130771974, which is
     * Attributes.inactiveType. The arrays are not compile-time constants, so they are read at run
     * time instead of being copied into callers.
     */
    public static final class Styleable {
        /**
         * Picks element 2130771969, which equals Attributes.activeColor. The nine
         * CircleFlowIndicator_ indices cover 0 through 8 exactly once.
         */
        public static final int CircleFlowIndicator_activeColor = 0;
        /**
         * Last slot of the nine-element CircleFlowIndicator array: element 2130771977, equal to
         * Attributes.activeRadius. Each index is a plain number with no link to the array, so any
         * change to that array's order or length must be matched here by hand.
         */
        public static final int CircleFlowIndicator_activeRadius = 8;
        /**
         * Picks element 2130771975, equal to Attributes.activeType. It is one slot after
         * inactiveType's index 5.
         */
        public static final int CircleFlowIndicator_activeType = 6;
        /**
         * Picks element 2130771972, which is Attributes.centered1, not Attributes.centered. The
         * unsuffixed one belongs only to the CirclePageIndicator set.
         */
        public static final int CircleFlowIndicator_centered1 = 3;
        /**
         * Picks element 2130771976, equal to Attributes.circleSeparation.
         */
        public static final int CircleFlowIndicator_circleSeparation = 7;
        /**
         * Picks element 2130771973, equal to Attributes.fadeOut.
         */
        public static final int CircleFlowIndicator_fadeOut = 4;
        /**
         * Picks element 2130771970, equal to Attributes.inactiveColor, directly after activeColor
         * at index 0.
         */
        public static final int CircleFlowIndicator_inactiveColor = 1;
        /**
         * Picks element 2130771974, equal to Attributes.inactiveType.
         */
        public static final int CircleFlowIndicator_inactiveType = 5;
        /**
         * Picks element 2130771971, which is Attributes.radius1. Attributes.radius sits in the
         * other indicator's array.
         */
        public static final int CircleFlowIndicator_radius1 = 2;
        /**
         * Picks element 16842964. That value, like the one at index 0, matches no Attributes field
         * in this file.
         */
        public static final int CirclePageIndicator_android_background = 1;
        /**
         * Picks element 16842948, the smallest value in the array and one of the two that lie
         * outside every range defined in this file.
         */
        public static final int CirclePageIndicator_android_orientation = 0;
        /**
         * Picks element 2130771979, equal to Attributes.centered. This is the first slot of the
         * array filled from Attributes.
         */
        public static final int CirclePageIndicator_centered = 2;
        /**
         * Picks element 2130771980, equal to Attributes.fillColor.
         */
        public static final int CirclePageIndicator_fillColor = 3;
        /**
         * Picks element 2130771981, equal to Attributes.pageColor.
         */
        public static final int CirclePageIndicator_pageColor = 4;
        /**
         * Picks element 2130771982, equal to Attributes.radius. The same number applied to
         * CircleFlowIndicator would land on inactiveType instead.
         */
        public static final int CirclePageIndicator_radius = 5;
        /**
         * Picks element 2130771983, equal to Attributes.snap.
         */
        public static final int CirclePageIndicator_snap = 6;
        /**
         * Picks element 2130771984, equal to Attributes.strokeColor.
         */
        public static final int CirclePageIndicator_strokeColor = 7;
        /**
         * Picks element 2130771985, equal to Attributes.strokeWidth, the highest Attributes value
         * and the array's last slot.
         */
        public static final int CirclePageIndicator_strokeWidth = 8;
        /**
         * Index into the one-element ViewFlow array, whose only value equals
         * Attributes.sidebuffer. Any index other than 0 would throw
         * ArrayIndexOutOfBoundsException.
         */
        public static final int ViewFlow_sidebuffer = 0;
        /**
         * Index into the one-element ViewPagerIndicator array, whose only value equals
         * Attributes.vpiCirclePageIndicatorStyle.
         */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        /**
         * Nine consecutive values, 2130771969 through 2130771977, in ascending order, each equal
         * to one Attributes field. The CircleFlowIndicator_ constants above are positions in this
         * array.
         */
        public static final int[] CircleFlowIndicator = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973,
                2130771974, 2130771975, 2130771976, 2130771977};
        /**
         * Two values smaller than any Attributes constant come first, then 2130771979 through
         * 2130771985, so the whole array is ascending. Only the two android_ index constants (0
         * and 1) point at entries that come from outside Attributes.
         */
        public static final int[] CirclePageIndicator = {16842948, 16842964, 2130771979, 2130771980, 2130771981,
                2130771982, 2130771983, 2130771984, 2130771985};
        /**
         * One element, equal to Attributes.sidebuffer and addressed by ViewFlow_sidebuffer (0).
         */
        public static final int[] ViewFlow = {2130771968};
        /**
         * One element, equal to Attributes.vpiCirclePageIndicatorStyle and addressed by
         * ViewPagerIndicator_vpiCirclePageIndicatorStyle (0).
         */
        public static final int[] ViewPagerIndicator = {2130771978};
    }
}
