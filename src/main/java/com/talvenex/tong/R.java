package com.talvenex.tong;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fade_out = 2130776833;
    public static final int fade_in = 2130776832;
    private anim() {}

    public static final int activity_exit = 2130771980;

    public static final int activity_news_close = 2130771981;

    public static final int activity_news_open = 2130771982;

    public static final int activity_open = 2130771983;
  }

  public static final class array {
    private array() {}

    public static final int country_code_list_ch = 2130903040;
  }

  public static final class attr {
    private attr() {}

    public static final int aprogress_current = 2130968640;

    public static final int aprogress_max = 2130968641;

    public static final int aprogress_reached_bar_height = 2130968642;

    public static final int aprogress_reached_color = 2130968643;

    public static final int aprogress_text_color = 2130968644;

    public static final int aprogress_text_offset = 2130968645;

    public static final int aprogress_text_size = 2130968646;

    public static final int aprogress_text_visibility = 2130968647;

    public static final int aprogress_unreached_bar_height = 2130968648;

    public static final int aprogress_unreached_color = 2130968649;

    public static final int civ_icon = 2130968823;

    public static final int civ_right_icon = 2130968824;

    public static final int civ_text = 2130968825;

    public static final int civ_textColor = 2130968826;

    public static final int footerBgColor = 2130969299;

    public static final int footerBgRadius = 2130969300;

    public static final int footerPullMaxTop = 2130969301;

    public static final int footerVerticalMargin = 2130969302;

    public static final int footerWidth = 2130969303;

    public static final int hsb_background = 2130969370;

    public static final int hsb_border_width = 2130969371;

    public static final int hsb_button_color = 2130969372;

    public static final int hsb_checked = 2130969373;

    public static final int hsb_checked_color = 2130969374;

    public static final int hsb_checkline_color = 2130969375;

    public static final int hsb_checkline_width = 2130969376;

    public static final int hsb_effect_duration = 2130969377;

    public static final int hsb_enable_effect = 2130969378;

    public static final int hsb_hchecked_color = 2130969379;

    public static final int hsb_shadow_color = 2130969380;

    public static final int hsb_shadow_effect = 2130969381;

    public static final int hsb_shadow_offset = 2130969382;

    public static final int hsb_shadow_radius = 2130969383;

    public static final int hsb_show_indicator = 2130969384;

    public static final int hsb_uncheck_color = 2130969385;

    public static final int hsb_uncheckcircle_color = 2130969386;

    public static final int hsb_uncheckcircle_radius = 2130969387;

    public static final int hsb_uncheckcircle_width = 2130969388;

    public static final int img_person_top = 2130969405;

    public static final int img_share = 2130969406;

    public static final int lib_checkMarkTint = 2130969557;

    public static final int lib_checkedDrawable = 2130969558;

    public static final int lib_checkedDrawablePadding = 2130969559;

    public static final int lib_checkedIconPosition = 2130969560;

    public static final int lib_setActionTextColor = 2130969561;

    public static final int lib_setActionTextVisible = 2130969562;

    public static final int lib_setChecked = 2130969563;

    public static final int lib_setCheckedText = 2130969564;

    public static final int lib_setCollapseHint = 2130969565;

    public static final int lib_setExpandHint = 2130969566;

    public static final int lib_setExpandableText = 2130969567;

    public static final int lib_setFont = 2130969568;

    public static final int lib_setRadius = 2130969569;

    public static final int lib_setRoundedBGColor = 2130969570;

    public static final int lib_setRoundedBorderColor = 2130969571;

    public static final int lib_setRoundedView = 2130969572;

    public static final int lib_setShape = 2130969573;

    public static final int lib_setStrikeText = 2130969574;

    public static final int lib_setStrokeWidth = 2130969575;

    public static final int lib_setTrimLines = 2130969576;

    public static final int lib_setUnderLineText = 2130969577;

    public static final int lib_unCheckedDrawable = 2130969578;

    public static final int main_live_logo = 2130969659;

    public static final int mnPsw_background_bitmap = 2130969726;

    public static final int mnPsw_background_color = 2130969727;

    public static final int mnPsw_background_select_bitmap = 2130969728;

    public static final int mnPsw_border_color = 2130969729;

    public static final int mnPsw_border_radius = 2130969730;

    public static final int mnPsw_border_selected_color = 2130969731;

    public static final int mnPsw_border_width = 2130969732;

    public static final int mnPsw_cover_bitmap_id = 2130969733;

    public static final int mnPsw_cover_bitmap_width = 2130969734;

    public static final int mnPsw_cover_circle_color = 2130969735;

    public static final int mnPsw_cover_circle_radius = 2130969736;

    public static final int mnPsw_cover_text = 2130969737;

    public static final int mnPsw_item_margin = 2130969738;

    public static final int mnPsw_mode = 2130969739;

    public static final int mnPsw_style = 2130969740;

    public static final int mnPsw_text_color = 2130969741;

    public static final int moreViewDiverWidth = 2130969748;

    public static final int moreViewHideMode = 2130969749;

    public static final int moreViewJumpText = 2130969750;

    public static final int moreViewMarginRight = 2130969751;

    public static final int moreViewMoveMaxDimen = 2130969752;

    public static final int moreViewTestSize = 2130969753;

    public static final int moreViewText = 2130969754;

    public static final int moreViewTextColor = 2130969755;

    public static final int moreViewTextSize = 2130969756;

    public static final int moreViewVisibleWidth = 2130969757;

    public static final int nav_back_icon = 2130969807;

    public static final int pullWidth = 2130969884;

    public static final int red_title_bg = 2130969903;

    public static final int releaseScanMoreText = 2130969908;

    public static final int scanMoreText = 2130969931;

    public static final int search_bg = 2130969938;

    public static final int splash_bg = 2130969997;
    public static final int alphaIconGray = 2130971136;
    public static final int alphaIconNormal = 2130971137;
    public static final int alphaIconSelected = 2130971138;
    public static final int alphaText = 2130971139;
    public static final int alphaTextSize = 2130971140;
    public static final int alphaTextColorNormal = 2130971141;
    public static final int alphaTextColorSelected = 2130971142;
  }

  public static final class color {
    public static final int color_888888 = 0x7f061503;
    public static final int fin_color_text_picker_auto = 0x7f061500;
    public static final int fin_color_unselected_text_picker_auto = 0x7f061501;
    public static final int fin_color_divider_picker_auto = 0x7f061502;
    public static final int underline_bg = 0x7f061200;

    public static final int TongRed = 0x7f060001;

    private color() {}

    public static final int TongGray = 2131099648;

    public static final int art_primary_color = 2131099683;

    public static final int black = 2131099690;

    public static final int color_999999 = 2131099740;

    public static final int color_edit_bg = 2131099756;

    public static final int color_gray_bg = 2131099765;

    public static final int color_main_btn = 2131099766;

    public static final int color_pwd_tint = 2131099769;

    public static final int color_search_key_bg = 2131099770;

    public static final int dialog_bg = 2131099816;

    public static final int divider = 2131099821;

    public static final int fast_login_title = 2131099830;

    public static final int gray_edit_color = 2131099895;

    public static final int ic_launcher_background = 2131099907;

    public static final int lineColor = 2131099909;

    public static final int line_color = 2131099910;

    public static final int line_color2 = 2131099911;

    public static final int list_divider_bg = 2131099912;

    public static final int main_btn_color = 2131100232;

    public static final int main_status = 2131100233;

    public static final int main_text_color = 2131100234;

    public static final int main_text_select = 2131100235;

    public static final int new_flash_btn = 2131100391;

    public static final int purple_200 = 2131100452;

    public static final int purple_500 = 2131100453;

    public static final int purple_700 = 2131100454;

    public static final int red_text_color = 2131100456;

    public static final int sea_green = 2131100460;

    public static final int sea_green_alpha = 2131100461;

    public static final int sea_primary_color = 2131100462;

    public static final int search_bg = 2131100463;

    public static final int sub_text_color = 2131100471;

    public static final int tab_text_select_color = 2131100478;

    public static final int teal_200 = 2131100479;

    public static final int teal_700 = 2131100480;

    public static final int text_color = 2131100486;

    public static final int text_color02 = 2131100487;

    public static final int text_color10 = 2131100488;

    public static final int text_color11 = 2131100489;

    public static final int text_color12 = 2131100490;

    public static final int text_color2 = 2131100491;

    public static final int text_color3 = 2131100492;

    public static final int text_color4 = 2131100493;

    public static final int text_color5 = 2131100494;

    public static final int text_color6 = 2131100495;

    public static final int text_color7 = 2131100496;

    public static final int text_color8 = 2131100497;

    public static final int text_color9 = 2131100498;

    public static final int text_color_sub = 2131100499;

    public static final int text_red = 2131100500;

    public static final int text_teal = 2131100501;

    public static final int tong_primary_color = 2131100503;

    public static final int tool_main_color = 2131100504;

    public static final int tool_main_text_color = 2131100505;

    public static final int tool_nomain_color = 2131100506;

    public static final int tool_nomain_color1 = 2131100507;

    public static final int tool_nomain_color10 = 2131100508;

    public static final int tool_nomain_color11 = 2131100509;

    public static final int tool_nomain_color2 = 2131100510;

    public static final int tool_nomain_color3 = 2131100511;

    public static final int tool_nomain_color4 = 2131100512;

    public static final int tool_nomain_color5 = 2131100513;

    public static final int tool_nomain_color6 = 2131100514;

    public static final int tool_nomain_color7 = 2131100515;

    public static final int tool_nomain_color8 = 2131100516;

    public static final int tool_nomain_color9 = 2131100517;

    public static final int tool_nomain_text_color = 2131100518;

    public static final int tool_nomain_text_color1 = 2131100519;

    public static final int tool_nomain_text_color10 = 2131100520;

    public static final int tool_nomain_text_color11 = 2131100521;

    public static final int tool_nomain_text_color12 = 2131100522;

    public static final int tool_nomain_text_color13 = 2131100523;

    public static final int tool_nomain_text_color14 = 2131100524;

    public static final int tool_nomain_text_color15 = 2131100525;

    public static final int tool_nomain_text_color16 = 2131100526;

    public static final int tool_nomain_text_color17 = 2131100527;

    public static final int tool_nomain_text_color18 = 2131100528;

    public static final int tool_nomain_text_color19 = 2131100529;

    public static final int tool_nomain_text_color2 = 2131100530;

    public static final int tool_nomain_text_color20 = 2131100531;

    public static final int tool_nomain_text_color21 = 2131100532;

    public static final int tool_nomain_text_color22 = 2131100533;

    public static final int tool_nomain_text_color23 = 2131100534;

    public static final int tool_nomain_text_color24 = 2131100535;

    public static final int tool_nomain_text_color25 = 2131100536;

    public static final int tool_nomain_text_color26 = 2131100537;

    public static final int tool_nomain_text_color27 = 2131100538;

    public static final int tool_nomain_text_color28 = 2131100539;

    public static final int tool_nomain_text_color29 = 2131100540;

    public static final int tool_nomain_text_color3 = 2131100541;

    public static final int tool_nomain_text_color30 = 2131100542;

    public static final int tool_nomain_text_color31 = 2131100543;

    public static final int tool_nomain_text_color4 = 2131100544;

    public static final int tool_nomain_text_color5 = 2131100545;

    public static final int tool_nomain_text_color6 = 2131100546;

    public static final int tool_nomain_text_color7 = 2131100547;

    public static final int tool_nomain_text_color8 = 2131100548;

    public static final int tool_nomain_text_color9 = 2131100549;

    public static final int trade_primary_color = 2131100553;

    public static final int trans = 2131100554;

    public static final int view_bg = 2131100555;

    public static final int view_bg2 = 2131100556;

    public static final int view_bg3 = 2131100557;

    public static final int white = 2131100561;

    public static final int window_bg = 2131100562;
  }

  public static final class drawable {
    public static final int searchclickbgg = 0x7f081201;

    public static final int searchclickbg = 0x7f081200;

    public static final int share_weixin_img = 2131235586;
    public static final int share_sina_img = 2131235585;
    public static final int share_qq_img = 2131235584;
    private drawable() {}

    public static final int im_image_b = 2131233536;

    public static final int im_camara_b = 2131233537;

    public static final int im_video_b = 2131233538;

    public static final int about_us_logo = 2131230806;

    public static final int adbottom = 2131230807;

    public static final int adbottomh = 2131230808;

    public static final int add_image = 2131230809;

    public static final int addpic = 2131230810;

    public static final int arrow_down_gray = 2131230814;

    public static final int arrow_down_white = 2131230815;

    public static final int auth_border_left = 2131230817;

    public static final int auth_border_right = 2131230818;

    public static final int back = 2131230821;

    public static final int backg = 2131230822;

    public static final int backw = 2131230823;

    public static final int bg_white_22 = 2131230830;

    public static final int blockwordadd = 2131230831;

    public static final int blockwordcha = 2131230832;

    public static final int camerachange = 2131230844;

    public static final int cb_pri_check = 2131230847;

    public static final int cb_pri_default = 2131230848;

    public static final int cha = 2131230849;

    public static final int checkbox_normal = 2131230850;

    public static final int checkbox_pressed = 2131230851;

    public static final int chinatong = 2131230852;

    public static final int chinatongh = 2131230853;

    public static final int close = 2131230854;

    public static final int close_dark1 = 2131230855;

    public static final int codegraybtn = 2131230856;

    public static final int codehuibtn = 2131230857;

    public static final int coderedbtn = 2131230858;

    public static final int commet_item_bg = 2131230859;

    public static final int cooperate = 2131230860;

    public static final int cooperateh = 2131230861;

    public static final int coverbg = 2131230862;

    public static final int coverclose = 2131230863;

    public static final int createlivelocationbg = 2131230864;

    public static final int default_avatar = 2131230865;

    public static final int default_head_pic = 2131230866;

    public static final int default_placeholder = 2131230867;

    public static final int del = 2131230868;

    public static final int dialog_close_white = 2131230874;

    public static final int discovery_category_culture = 2131230875;

    public static final int discovery_category_cultureh = 2131230876;

    public static final int discovery_category_food = 2131230877;

    public static final int discovery_category_foodh = 2131230878;

    public static final int discovery_category_history = 2131230879;

    public static final int discovery_category_historyh = 2131230880;

    public static final int discovery_category_medicine = 2131230881;

    public static final int discovery_category_medicineh = 2131230882;

    public static final int discovery_category_travel = 2131230883;

    public static final int discovery_category_travelh = 2131230884;

    public static final int discovery_top_bg = 2131230885;

    public static final int discovery_top_bgg = 2131230886;

    public static final int discovery_top_bgh = 2131230887;

    public static final int edt_note_bg = 2131230927;

    public static final int feedback = 2131230928;

    public static final int feedbackh = 2131230929;

    public static final int gengduo = 2131231071;

    public static final int global = 2131231072;

    public static final int globalg = 2131231073;

    public static final int globalh = 2131231074;

    public static final int guanbi = 2131231075;

    public static final int guanbig = 2131231076;

    public static final int guanbiman = 2131231077;

    public static final int home_logo = 2131231208;

    public static final int huanlian = 2131231209;

    public static final int huanzhuang = 2131231210;

    public static final int huodonglogo = 2131231211;

    public static final int ic_about_us = 2131231212;

    public static final int ic_auth = 2131231213;

    public static final int ic_b_more = 2131231214;

    public static final int ic_busyness = 2131231215;

    public static final int ic_channel_link = 2131231218;

    public static final int ic_channel_more = 2131231219;

    public static final int ic_channel_share = 2131231220;

    public static final int ic_channel_video = 2131231221;

    public static final int ic_common_dot = 2131231229;

    public static final int ic_copyright = 2131231230;

    public static final int ic_culture_btn_bg = 2131231231;

    public static final int ic_daily_word = 2131231232;

    public static final int ic_destory_account = 2131231233;

    public static final int ic_dialog_close1 = 2131231234;

    public static final int ic_down_arrow = 2131231235;

    public static final int ic_em_new = 2131231236;

    public static final int ic_exhi = 2131231237;

    public static final int ic_feedback = 2131231238;

    public static final int ic_follow_check = 2131231239;

    public static final int ic_guide1 = 2131231240;

    public static final int ic_guide2 = 2131231241;

    public static final int ic_guide3 = 2131231242;

    public static final int ic_home_index = 2131231243;

    public static final int ic_home_index_select = 2131231244;

    public static final int ic_home_index_select_alpha = 2131231245;

    public static final int ic_home_index_select_w = 2131231246;

    public static final int ic_index_banner_icon = 2131231250;

    public static final int ic_index_play = 2131231251;

    public static final int ic_index_top_bg1 = 2131231252;

    public static final int ic_index_top_bg2 = 2131231253;

    public static final int ic_index_top_bg3 = 2131231254;

    public static final int ic_know_more = 2131231257;

    public static final int ic_laba = 2131231258;

    public static final int ic_language = 2131231259;

    public static final int ic_life_item_bg1 = 2131231260;

    public static final int ic_life_item_bg2 = 2131231261;

    public static final int ic_life_item_bg3 = 2131231262;

    public static final int ic_life_item_bg4 = 2131231263;

    public static final int ic_life_top = 2131231264;

    public static final int ic_link_search = 2131231265;

    public static final int ic_link_search_d = 2131231266;

    public static final int ic_link_type_more = 2131231267;

    public static final int ic_live_dark_en = 2131231268;

    public static final int ic_live_light_en = 2131231269;

    public static final int ic_live_light_zh = 2131231270;

    public static final int ic_live_nostart_en = 2131231271;

    public static final int ic_live_nostart_zh = 2131231272;

    public static final int ic_live_nostart_ztw = 2131231273;

    public static final int ic_live_play = 2131231274;

    public static final int ic_live_playing_en = 2131231275;

    public static final int ic_live_playing_zh = 2131231276;

    public static final int ic_live_replay_en = 2131231277;

    public static final int ic_live_replay_zh = 2131231278;

    public static final int ic_location11 = 2131231279;

    public static final int ic_login_email = 2131231281;

    public static final int ic_login_phone = 2131231282;

    public static final int ic_login_wx = 2131231283;

    public static final int ic_logo = 2131231284;

    public static final int ic_logo_gray = 2131231285;

    public static final int ic_main_center = 2131231289;

    public static final int ic_main_culture_default = 2131231290;

    public static final int ic_main_culture_select = 2131231291;

    public static final int ic_main_home_default = 2131231292;

    public static final int ic_main_home_select = 2131231293;

    public static final int ic_main_life_default = 2131231294;

    public static final int ic_main_life_select = 2131231295;

    public static final int ic_main_my_default = 2131231296;

    public static final int ic_main_person_default = 2131231297;

    public static final int ic_main_person_select = 2131231298;

    public static final int ic_main_tong_default = 2131231299;

    public static final int ic_main_tong_select = 2131231300;

    public static final int ic_more_option_d = 2131231301;

    public static final int ic_more_options = 2131231302;

    public static final int ic_more_small = 2131231303;

    public static final int ic_nav_back = 2131231308;

    public static final int ic_nav_back_w = 2131231309;

    public static final int ic_new_v_play = 2131231310;

    public static final int ic_new_version = 2131231311;

    public static final int ic_news_img = 2131231312;

    public static final int ic_news_qq = 2131231313;

    public static final int ic_news_share = 2131231314;

    public static final int ic_news_wx = 2131231315;

    public static final int ic_news_wx_circle = 2131231316;

    public static final int ic_news_wx_web = 2131231317;

    public static final int ic_no_data = 2131231318;

    public static final int ic_original_en = 2131231319;

    public static final int ic_original_fan = 2131231320;

    public static final int ic_original_zh = 2131231321;

    public static final int ic_pan_arrow = 2131231322;

    public static final int ic_person_aboutus = 2131231323;

    public static final int ic_person_collect = 2131231324;

    public static final int ic_person_header = 2131231325;

    public static final int ic_person_hepler = 2131231326;

    public static final int ic_person_kefu_b = 2131231327;

    public static final int ic_person_kefu_r = 2131231328;

    public static final int ic_person_more = 2131231329;

    public static final int ic_person_more2 = 2131231330;

    public static final int ic_person_red_p = 2131231331;

    public static final int ic_person_setting_b = 2131231332;

    public static final int ic_person_setting_r = 2131231333;

    public static final int ic_person_swhz = 2131231334;

    public static final int ic_person_xy = 2131231335;

    public static final int ic_person_ys = 2131231336;

    public static final int ic_person_yy = 2131231337;

    public static final int ic_placeholder1 = 2131231338;

    public static final int ic_placeholder2 = 2131231339;

    public static final int ic_placeholder3 = 2131231340;

    public static final int ic_placeholder4 = 2131231341;

    public static final int ic_poetry_bg = 2131231342;

    public static final int ic_poetry_header = 2131231343;

    public static final int ic_poetry_tag = 2131231344;

    public static final int ic_poetry_tag111 = 2131231345;

    public static final int ic_poetry_tag2 = 2131231346;

    public static final int ic_poetry_tag3 = 2131231347;

    public static final int ic_pwd_close = 2131231348;

    public static final int ic_pwd_open = 2131231349;

    public static final int ic_search_logo = 2131231350;

    public static final int ic_select_down1 = 2131231351;

    public static final int ic_setting = 2131231352;

    public static final int ic_setting_auth = 2131231353;

    public static final int ic_setting_clear = 2131231354;

    public static final int ic_setting_feedback = 2131231355;

    public static final int ic_setting_logoff = 2131231356;

    public static final int ic_setting_pwd = 2131231357;

    public static final int ic_setting_update = 2131231358;

    public static final int ic_share = 2131231359;

    public static final int ic_share_dark = 2131231360;

    public static final int ic_share_white = 2131231361;

    public static final int ic_sz = 2131231362;

    public static final int ic_tag_dot = 2131231363;

    public static final int ic_tag_red = 2131231364;

    public static final int ic_update_btn = 2131231365;

    public static final int ic_upddate_close = 2131231366;

    public static final int ic_xy_cycle1 = 2131231367;

    public static final int ic_xy_cycle2 = 2131231368;

    public static final int ic_xy_tea = 2131231369;

    public static final int icon_main_home = 2131231370;

    public static final int icon_main_person = 2131231371;

    public static final int icon_main_tong = 2131231372;

    public static final int icon_main_video = 2131231373;

    public static final int img = 2131231387;

    public static final int jiechutext = 2131231389;

    public static final int keyboard_btn_del = 2131231437;

    public static final int kuaixun = 2131231438;

    public static final int lib_update_app_close = 2131231439;

    public static final int lib_update_app_top_bg = 2131231440;

    public static final int liceclosejoinh = 2131231441;

    public static final int list_item_divider = 2131231442;

    public static final int live_fragment = 2131231443;

    public static final int live_item = 2131231444;

    public static final int live_logo = 2131231445;

    public static final int live_logo_dark = 2131231446;

    public static final int live_time_bg = 2131231447;

    public static final int livearrowdown = 2131231448;

    public static final int livearrowup = 2131231449;

    public static final int liveclose = 2131231450;

    public static final int liveclosejoin = 2131231451;

    public static final int livedown = 2131231452;

    public static final int liveetbg = 2131231453;

    public static final int livefinish = 2131231454;

    public static final int liveicon = 2131231455;

    public static final int liveing = 2131231456;

    public static final int liveingh = 2131231457;

    public static final int livejoin = 2131231458;

    public static final int livejoinh = 2131231459;

    public static final int livemanage = 2131231460;

    public static final int livepersonbg = 2131231461;

    public static final int liveplaceholder = 2131231462;

    public static final int livereverse = 2131231463;

    public static final int livereverseh = 2131231464;

    public static final int liveset = 2131231465;

    public static final int liveshare = 2131231466;

    public static final int livetextcover = 2131231467;

    public static final int liveuserclose = 2131231468;

    public static final int livevideolistbak = 2131231469;

    public static final int liveviewetbg = 2131231470;

    public static final int liveviewnumberbg = 2131231471;

    public static final int loadingnew = 2131231473;

    public static final int localuser = 2131231474;

    public static final int localuserh = 2131231475;

    public static final int login_bg = 2131231476;

    public static final int logingraybtn = 2131231477;

    public static final int loginhuibtn = 2131231478;

    public static final int loginredbtn = 2131231479;

    public static final int logo = 2131231480;

    public static final int logo1 = 2131231481;

    public static final int logo_city_normal = 2131231482;

    public static final int logo_city_pressed = 2131231483;

    public static final int logo_corner = 2131231484;

    public static final int logo_index_normal = 2131231485;

    public static final int logo_index_pressed = 2131231486;

    public static final int logo_person_normal = 2131231487;

    public static final int logo_person_pressed = 2131231488;

    public static final int logo_person_pressedh = 2131231489;

    public static final int logo_share = 2131231490;

    public static final int logo_video_normal = 2131231491;

    public static final int logo_video_pressed = 2131231492;

    public static final int maillogin = 2131231501;

    public static final int mailloginh = 2131231502;

    public static final int main_culture_select = 2131231503;

    public static final int main_home_select = 2131231504;

    public static final int main_life_select = 2131231505;

    public static final int main_my_select = 2131231506;

    public static final int me_bg = 2131231517;

    public static final int more = 2131231518;

    public static final int mores = 2131231519;

    public static final int networkfail = 2131231531;

    public static final int networkfailg = 2131231532;

    public static final int new_flash_close = 2131231533;

    public static final int new_flash_icon_black = 2131231534;

    public static final int new_flash_icon_white = 2131231535;

    public static final int news_flash_bg = 2131231536;

    public static final int news_top_bg = 2131231537;

    public static final int news_top_bgg = 2131231538;

    public static final int news_top_bgh = 2131231539;

    public static final int nodata = 2131231540;

    public static final int nodatag = 2131231541;

    public static final int nopwdlogin = 2131231542;

    public static final int nopwdloginh = 2131231543;

    public static final int person_account_manage = 2131231556;

    public static final int person_account_manageh = 2131231557;

    public static final int person_account_zhuxiao = 2131231558;

    public static final int person_account_zhuxiaoh = 2131231559;

    public static final int person_browse_history = 2131231560;

    public static final int person_browse_historyh = 2131231561;

    public static final int person_change_language = 2131231562;

    public static final int person_change_language1 = 2131231563;

    public static final int person_change_language1h = 2131231564;

    public static final int person_change_languageh = 2131231565;

    public static final int person_change_pwd = 2131231566;

    public static final int person_change_pwdh = 2131231567;

    public static final int person_clean_cache = 2131231568;

    public static final int person_clean_cacheh = 2131231569;

    public static final int person_head_bg = 2131231570;

    public static final int person_head_bg_dark = 2131231571;

    public static final int person_login_about_us = 2131231572;

    public static final int person_login_about_ush = 2131231573;

    public static final int personedit = 2131231574;

    public static final int personeditg = 2131231575;

    public static final int personmore = 2131231576;

    public static final int pic_add_dark = 2131231577;

    public static final int playnew = 2131231578;

    public static final int popup_window = 2131231579;

    public static final int qqfriend = 2131231642;

    public static final int qqfriendh = 2131231643;

    public static final int qqzone = 2131231644;

    public static final int qqzoneh = 2131231645;

    public static final int reversedjoin = 2131231650;

    public static final int reversejoin = 2131231651;

    public static final int reversejoinh = 2131231652;

    public static final int screenchange = 2131231653;

    public static final int scroll_bar_drawable = 2131231654;

    public static final int search = 2131231655;

    public static final int searchbg = 2131231656;

    public static final int searchbgg = 2131231657;

    public static final int searchg = 2131231658;

    public static final int searchw = 2131231659;

    public static final int select_check_box = 2131231660;

    public static final int select_tab_home_first = 2131231661;

    public static final int shake = 2131231662;

    public static final int shakeh = 2131231663;

    public static final int shape_bottom_line_normal = 2131231664;

    public static final int shape_circle_dot = 2131231665;

    public static final int shape_circle_dot1 = 2131231666;

    public static final int shape_circle_dot2 = 2131231667;

    public static final int shape_circle_line = 2131231668;

    public static final int shape_circle_new_flash = 2131231669;

    public static final int shape_circle_white = 2131231670;

    public static final int shape_f1f1f1 = 2131231671;

    public static final int shape_feedback_type_check = 2131231672;

    public static final int shape_feedback_type_default = 2131231673;

    public static final int shape_gray_circle_line = 2131231674;

    public static final int shape_half_cicle_white = 2131231675;

    public static final int shape_language_bg = 2131231677;

    public static final int shape_line = 2131231678;

    public static final int shape_line1 = 2131231679;

    public static final int shape_login_edit = 2131231680;

    public static final int shape_main_bg = 2131231681;

    public static final int shape_main_btn = 2131231682;

    public static final int shape_mantle = 2131231683;

    public static final int shape_mantle2_5 = 2131231684;

    public static final int shape_mantle_5 = 2131231685;

    public static final int shape_mantle_white = 2131231686;

    public static final int shape_radius_white_bg = 2131231687;

    public static final int shape_radius_white_bg1 = 2131231688;

    public static final int shape_radius_white_bg_5 = 2131231689;

    public static final int shape_red = 2131231690;

    public static final int shape_red_circle = 2131231691;

    public static final int shape_red_v2 = 2131231692;

    public static final int shape_search_item_bg = 2131231693;

    public static final int shape_serch_bg = 2131231694;

    public static final int shape_stroke_1_63 = 2131231695;

    public static final int shape_stroke_1_white = 2131231696;

    public static final int shape_tab_indicator = 2131231697;

    public static final int shape_top_radius = 2131231698;

    public static final int shape_trans = 2131231699;

    public static final int shape_trans1 = 2131231700;

    public static final int shape_view_bg = 2131231701;

    public static final int shape_voice_btn = 2131231702;

    public static final int shape_voice_btn_use = 2131231703;

    public static final int sharenew = 2131231704;

    public static final int sharenewg = 2131231705;

    public static final int shipinlogo = 2131231706;

    public static final int shouquan = 2131231707;

    public static final int shouquanlist = 2131231708;

    public static final int sinaweibo = 2131231709;

    public static final int sinaweiboh = 2131231710;

    public static final int skeleton_bg = 2131231711;

    public static final int skeleton_left_bg = 2131231712;

    public static final int skeleton_right_bg = 2131231713;

    public static final int specialsearch = 2131231715;

    public static final int specialsearchbg = 2131231716;

    public static final int specialsearchg = 2131231717;

    public static final int startlive = 2131231718;

    public static final int stroke_city = 2131231719;

    public static final int tonglogo = 2131231722;

    public static final int tongplaceholder = 2131231723;

    public static final int tools_exchange = 2131231724;

    public static final int tools_exchangeh = 2131231725;

    public static final int tools_map = 2131231726;

    public static final int tools_maph = 2131231727;

    public static final int tools_traffic = 2131231728;

    public static final int tools_traffich = 2131231729;

    public static final int tools_translate = 2131231730;

    public static final int tools_translateh = 2131231731;

    public static final int tools_weather = 2131231732;

    public static final int tools_weatherh = 2131231733;

    public static final int topblack = 2131231737;

    public static final int topwhite = 2131231738;

    public static final int topwhiteh = 2131231739;

    public static final int tts_last = 2131231740;

    public static final int tts_line = 2131231741;

    public static final int tts_logo = 2131231742;

    public static final int tts_next = 2131231743;

    public static final int tts_no_last = 2131231744;

    public static final int tts_no_next = 2131231745;

    public static final int tts_player_close = 2131231746;

    public static final int tts_player_start = 2131231747;

    public static final int tts_player_stop = 2131231748;

    public static final int txtselect = 2131231749;

    public static final int txtselecth = 2131231750;

    public static final int umcsdk_login_btn_bg = 2131231757;

    public static final int update_top = 2131231786;

    public static final int user_agree = 2131231787;

    public static final int user_private = 2131231788;

    public static final int verifysuccess = 2131231790;

    public static final int voice_try = 2131231791;

    public static final int voice_type = 2131231792;

    public static final int voice_tyy_default = 2131231793;

    public static final int wecharcircle = 2131231795;

    public static final int wecharcircleh = 2131231796;

    public static final int wechatfried = 2131231797;

    public static final int wechatfriedh = 2131231798;

    public static final int wv_back = 2131231801;

    public static final int wv_back_disable = 2131231802;

    public static final int wv_forward = 2131231803;

    public static final int wv_forward_disable = 2131231804;

    public static final int wxlogin = 2131231805;

    public static final int yanjingbi = 2131231810;

    public static final int yanjingkai = 2131231811;

    public static final int yuyin = 2131231812;

    public static final int zanwu = 2131231813;

    public static final int zgt_top_stoke = 2131231814;

    public static final int zhibologo = 2131231815;

    public static final int zhuantilogo = 2131231816;
  }

  public static final class font {
    private font() {}

    public static final int syst = 2131296256;
  }

  public static final class id {
    public static final int fin_applet_hold_keyboard = 0x7f0a150f;
    public static final int refresh_header_chrysanthemum_view = 0x7f0a1510;
    public static final int keyboard = 0x7f0a1502;
    public static final int b0 = 0x7f0a1503;
    public static final int b1 = 0x7f0a1504;
    public static final int b2 = 0x7f0a1505;
    public static final int b3 = 0x7f0a1506;
    public static final int b4 = 0x7f0a1507;
    public static final int b5 = 0x7f0a1508;
    public static final int b6 = 0x7f0a1509;
    public static final int b7 = 0x7f0a150a;
    public static final int b8 = 0x7f0a150b;
    public static final int b9 = 0x7f0a150c;
    public static final int bX = 0x7f0a150d;
    public static final int bdel = 0x7f0a150e;
    public static final int lpv = 0x7f0a1500;
    public static final int fin_applet_player_window = 0x7f0a1511;
    public static final int btnCancel = 0x7f0a1501;
    public static final int viewdivider1 = 0x7f0a1297;

    public static final int viewdivider = 0x7f0a1296;

    public static final int txvemptytext = 0x7f0a1295;

    public static final int txvempty = 0x7f0a1294;

    public static final int txt_msg = 0x7f0a1293;

    public static final int tv_video = 0x7f0a1292;

    public static final int tv_special = 0x7f0a1291;

    public static final int tv_live = 0x7f0a1290;

    public static final int tv_goodplayline = 0x7f0a128f;

    public static final int tv_goodplay = 0x7f0a128e;

    public static final int tv_goodeatline = 0x7f0a128d;

    public static final int tv_goodeat = 0x7f0a128c;

    public static final int tv_dialog_error_content = 0x7f0a128b;

    public static final int tv_dialog_edittext = 0x7f0a128a;

    public static final int tv_cityxline = 0x7f0a1289;

    public static final int tv_cityx = 0x7f0a1288;

    public static final int tv_city = 0x7f0a1287;

    public static final int tv_activitiese = 0x7f0a1286;

    public static final int topimgshouw = 0x7f0a1285;

    public static final int text_specialtext = 0x7f0a1284;

    public static final int start_skip_count_down = 0x7f0a1283;

    public static final int spreadlayout = 0x7f0a1282;

    public static final int special_tools_webview_status = 0x7f0a1281;

    public static final int special_tools_webview = 0x7f0a1280;

    public static final int special_tools_refresh_layout = 0x7f0a127f;

    public static final int special_detail_btn_back = 0x7f0a127e;

    public static final int searchNewsListViewFragment = 0x7f0a127d;

    public static final int searchNews1 = 0x7f0a127c;

    public static final int scwebview = 0x7f0a127b;

    public static final int restart_skip_count_down = 0x7f0a127a;

    public static final int relativeshare = 0x7f0a1279;

    public static final int relativesearch = 0x7f0a1278;

    public static final int relativelunboview = 0x7f0a1277;

    public static final int relativehistoryview = 0x7f0a1276;

    public static final int photo_image = 0x7f0a1275;

    public static final int person_user_signature = 0x7f0a1274;

    public static final int person_user_nickname = 0x7f0a1273;

    public static final int person_my_subscribe_count = 0x7f0a1272;

    public static final int person_my_favourite_count = 0x7f0a1271;

    public static final int person_my_comment_count = 0x7f0a1270;

    public static final int person_my_collection_count = 0x7f0a126f;

    public static final int person_logout_textview = 0x7f0a126e;

    public static final int person_logout_cardview = 0x7f0a126d;

    public static final int person_check_user_protocol = 0x7f0a126c;

    public static final int person_check_privacy_info = 0x7f0a126b;

    public static final int person_cartview_round_container = 0x7f0a126a;

    public static final int person_btn_zhibo = 0x7f0a1269;

    public static final int person_btn_set_language = 0x7f0a1268;

    public static final int person_btn_feedback = 0x7f0a1267;

    public static final int person_btn_clean_cache = 0x7f0a1266;

    public static final int person_btn_check_update = 0x7f0a1265;

    public static final int person_btn_check_browse_history = 0x7f0a1264;

    public static final int person_btn_change_pwd = 0x7f0a1263;

    public static final int person_btn_business_cooperation = 0x7f0a1262;

    public static final int person_btn_account_zhuxiao = 0x7f0a1261;

    public static final int person_btn_account_manager = 0x7f0a1260;

    public static final int person_btn_about_us = 0x7f0a125f;

    public static final int person_app_version = 0x7f0a125e;

    public static final int news_item_titlezd = 0x7f0a125d;

    public static final int news_item_title1 = 0x7f0a125c;

    public static final int news_item_title = 0x7f0a125b;

    public static final int news_item_soursezd = 0x7f0a125a;

    public static final int news_item_sourse1 = 0x7f0a1259;

    public static final int news_item_sourse = 0x7f0a1258;

    public static final int news_item_publish_timezd = 0x7f0a1257;

    public static final int news_item_publish_time1 = 0x7f0a1256;

    public static final int news_item_publish_time = 0x7f0a1255;

    public static final int news_item_intro1 = 0x7f0a1254;

    public static final int news_item_intro = 0x7f0a1253;

    public static final int news_item_img_rl = 0x7f0a1252;

    public static final int news_item_img_frame = 0x7f0a1251;

    public static final int news_item_img = 0x7f0a1250;

    public static final int news_detail_zuozhe = 0x7f0a124f;

    public static final int news_detail_webview = 0x7f0a124e;

    public static final int news_detail_title = 0x7f0a124d;

    public static final int news_detail_source = 0x7f0a124c;

    public static final int news_detail_refresh_layout = 0x7f0a124b;

    public static final int news_detail_publish_time = 0x7f0a124a;

    public static final int news_detail_intro = 0x7f0a1249;

    public static final int news_detail_btn_share = 0x7f0a1248;

    public static final int news_detail_btn_back = 0x7f0a1247;

    public static final int newsListViewFragment = 0x7f0a1246;

    public static final int list_footer_load_more_progressbar = 0x7f0a1245;

    public static final int linearnewsonlytext = 0x7f0a1244;

    public static final int linearnewsnoonlyzdtext = 0x7f0a1243;

    public static final int linearnewsnoonlytext = 0x7f0a1242;

    public static final int linearclick = 0x7f0a1241;

    public static final int linearaddspecialview = 0x7f0a1240;

    public static final int linearaddhistoryview = 0x7f0a123f;

    public static final int ivshake = 0x7f0a123e;

    public static final int ivpu = 0x7f0a123d;

    public static final int ivplas = 0x7f0a123c;

    public static final int ivpcp = 0x7f0a123b;

    public static final int ivpcl = 0x7f0a123a;

    public static final int ivpcc = 0x7f0a1239;

    public static final int ivpbh = 0x7f0a1238;

    public static final int ivpaz = 0x7f0a1237;

    public static final int ivpam = 0x7f0a1236;

    public static final int ivfeedback = 0x7f0a1235;

    public static final int ivcooperate = 0x7f0a1234;

    public static final int iv_lunbo = 0x7f0a1233;

    public static final int imvzy = 0x7f0a1232;

    public static final int imvspecialshare = 0x7f0a1231;

    public static final int imvspecialsearch = 0x7f0a1230;

    public static final int imvshare = 0x7f0a122f;

    public static final int imvnewdshare = 0x7f0a122e;

    public static final int imvnewdback = 0x7f0a122d;

    public static final int imvms = 0x7f0a122c;

    public static final int imvgl = 0x7f0a122b;

    public static final int imvfy = 0x7f0a122a;

    public static final int imvcsyx = 0x7f0a1229;

    public static final int imgDownArrow = 0x7f0a1228;

    public static final int imagelaunchbottom = 0x7f0a1227;

    public static final int imagelaunch = 0x7f0a1226;

    public static final int image_specialmore = 0x7f0a1225;

    public static final int image_personmore = 0x7f0a1224;

    public static final int image_delhistorydata = 0x7f0a1223;

    public static final int hd3 = 0x7f0a1222;

    public static final int hd2 = 0x7f0a1221;

    public static final int hd1 = 0x7f0a1220;

    public static final int global_index_grid_view = 0x7f0a121f;

    public static final int global_foreign_news_list_webview = 0x7f0a121e;

    public static final int full_screen_video = 0x7f0a121d;

    public static final int foreign_tools_webview_status = 0x7f0a121c;

    public static final int foreign_tools_webview = 0x7f0a121b;

    public static final int foreign_tools_refresh_layout = 0x7f0a121a;

    public static final int foreign_detail_btn_back = 0x7f0a1219;

    public static final int etsearchkeyword = 0x7f0a1218;

    public static final int discovery_tools_travel = 0x7f0a1217;

    public static final int discovery_tools_medicine = 0x7f0a1216;

    public static final int discovery_tools_history = 0x7f0a1215;

    public static final int discovery_tools_foods = 0x7f0a1214;

    public static final int discovery_tools_culture = 0x7f0a1213;

    public static final int discovery_news_list_webview = 0x7f0a1212;

    public static final int discovery_list_refresh_layout = 0x7f0a1211;

    public static final int discovery_index_grid_view = 0x7f0a1210;

    public static final int discovery_image = 0x7f0a120f;

    public static final int detail_image_bug = 0x7f0a120e;

    public static final int cvbn = 0x7f0a120d;

    public static final int conmain = 0x7f0a120c;

    public static final int conad = 0x7f0a120b;

    public static final int coall = 0x7f0a120a;

    public static final int btnclose = 0x7f0a1209;

    public static final int btn_dialog_error_sure = 0x7f0a1208;

    public static final int btn_dialog_error_close = 0x7f0a1207;

    public static final int btnChooseCity = 0x7f0a1206;

    public static final int big_img_pager = 0x7f0a1205;

    public static final int alphaperson = 0x7f0a1204;

    public static final int alphanews = 0x7f0a1203;

    public static final int alphaglobal = 0x7f0a1202;

    public static final int alphadiscovery = 0x7f0a1201;

    public static final int alphaIndicator = 0x7f0a1200;

    public static final int root = 0x7f0a0d00;

    public static final int fin_applet_delay_runnable = 0x7f0a0d01;

    public static final int fin_applet_loading_layout = 0x7f0a0d02;

    public static final int fin_applet_loading_title = 0x7f0a0d03;

    public static final int fin_applet_loading_progress = 0x7f0a0d04;

    public static final int fin_applet_failure_layout = 0x7f0a0d05;

    public static final int fin_applet_failure_title = 0x7f0a0d06;

    public static final int fin_applet_failure_message = 0x7f0a0d07;

    public static final int vvp_back_play = 2131366734;
    public static final int txvvideotitle = 2131366733;
    public static final int txvvideointro = 2131366732;
    public static final int txvtitleintro = 2131366731;
    public static final int txvtitleall = 2131366730;
    public static final int txvshowlocation = 2131366729;
    public static final int txvpersontext = 2131366728;
    public static final int txvnickname = 2131366727;
    public static final int txvliveviewnumber = 2131366726;
    public static final int txvlivetitle = 2131366725;
    public static final int txvlivestarttime = 2131366724;
    public static final int txvcover = 2131366723;
    public static final int txvcommet = 2131366722;
    public static final int text_editlivetextlength = 2131366721;
    public static final int relv = 2131366720;
    public static final int relativeverifiedstep3 = 2131366719;
    public static final int relativeverifiedstep1 = 2131366718;
    public static final int relativetextbg = 2131366717;
    public static final int relativestartplay = 2131366716;
    public static final int relativeshownumber = 2131366715;
    public static final int relativeshow = 2131366714;
    public static final int relativelocationall = 2131366713;
    public static final int relativelocation = 2131366712;
    public static final int relativelivetop = 2131366711;
    public static final int relativelivebottom = 2131366710;
    public static final int relativeclick = 2131366709;
    public static final int relativeback = 2131366708;
    public static final int relativeaddcover = 2131366707;
    public static final int relativeaaa = 2131366706;
    public static final int relative_image_close = 2131366705;
    public static final int relative_image_backa = 2131366704;
    public static final int relative_image_back = 2131366703;
    public static final int relative = 2131366702;
    public static final int relatielive = 2131366701;
    public static final int progressBarLoadingNews = 2131366700;
    public static final int progress = 2131366699;
    public static final int playernoshow = 2131366698;
    public static final int player = 2131366697;
    public static final int news_refresh_layout = 2131366696;
    public static final int news_list_webview = 2131366695;
    public static final int news_list_title = 2131366694;
    public static final int news_list_search = 2131366693;
    public static final int news_list_empty1 = 2131366692;
    public static final int news_list_empty = 2131366691;
    public static final int news_list_back = 2131366690;
    public static final int news_grid_view = 2131366689;
    public static final int news_discovery_list_refresh_layout = 2131366688;
    public static final int newsViewpagerTab = 2131366687;
    public static final int listviewcommet = 2131366686;
    public static final int lineartitledown = 2131366685;
    public static final int lineartitleall = 2131366684;
    public static final int linearnewstopbg = 2131366683;
    public static final int linearliveperson = 2131366682;
    public static final int imvshowtitleall = 2131366681;
    public static final int imvpersonimg = 2131366680;
    public static final int imvnodata = 2131366679;
    public static final int imvnetworkfail = 2131366678;
    public static final int imvlivestatus = 2131366677;
    public static final int imvlivejoin = 2131366676;
    public static final int imvliveimg = 2131366675;
    public static final int imvcover = 2131366674;
    public static final int image_close = 2131366673;
    public static final int glsurfaceview_camera = 2131366672;
    public static final int everified_pnumber = 2131366671;
    public static final int everified_name = 2131366670;
    public static final int everified_idnumber = 2131366669;
    public static final int edtinputmsg = 2131366668;
    public static final int edt_live_title_text = 2131366667;
    public static final int condnlist = 2131366666;
    public static final int cdm = 2131366665;
    public static final int cb_liveshoulocation = 2131366664;
    public static final int btnverfiedstep3 = 2131366663;
    public static final int btnverfiedstep1 = 2131366662;
    public static final int btnliveusershare = 2131366661;
    public static final int btnliveuserset = 2131366660;
    public static final int btnliveuserclose = 2131366659;
    public static final int btnlivetostartlive = 2131366658;
    public static final int btncreatelive = 2131366657;
    public static final int btn_news_list_back = 2131366656;
    public static final int cardStackView = 2131363842;

    public static final int extend_item_video = 2131365634;
    public static final int extend_item_camera = 2131365633;
    public static final int extend_item_picture = 2131365632;
    private id() {}

    public static final int headerBar = 2131363840;
    public static final int Bitmap = 2131361802;

    public static final int Circle = 2131361804;

    public static final int HotRecyclerView = 2131361810;

    public static final int OriginalText = 2131361818;

    public static final int StyleDefault = 2131361827;

    public static final int StyleOneself = 2131361828;

    public static final int StyleUnderLine = 2131361829;

    public static final int TagRecycler = 2131361834;

    public static final int Text = 2131361835;

    public static final int auth_border_left = 2131361920;

    public static final int auth_border_right = 2131361921;

    public static final int auth_title = 2131361922;

    public static final int banner = 2131361943;

    public static final int banner2 = 2131361944;

    public static final int bg = 2131361955;

    public static final int blurView = 2131361957;

    public static final int btnCommit = 2131361975;

    public static final int btnConfirm = 2131361976;

    public static final int btnLogin = 2131361978;

    public static final int btnSubmit = 2131361982;

    public static final int btnsearch = 2131361995;

    public static final int cardView = 2131362006;

    public static final int cbCheck = 2131362010;

    public static final int checkbox = 2131362034;

    public static final int cirCleMenu = 2131362042;

    public static final int clAd = 2131362044;

    public static final int clContent = 2131362045;

    public static final int clDate = 2131362046;

    public static final int clHeader = 2131362047;

    public static final int clParent = 2131362048;

    public static final int clSign = 2131362049;

    public static final int clUserInfo = 2131362050;

    public static final int clView = 2131362051;

    public static final int columnRecycler = 2131362061;

    public static final int container = 2131362066;

    public static final int country_name = 2131362075;

    public static final int country_number = 2131362076;

    public static final int ctLayout = 2131362077;

    public static final int ctlSubLayout = 2131362078;

    public static final int customScrollBar = 2131362083;

    public static final int custom_key_board = 2131362084;

    public static final int cv = 2131362086;

    public static final int cvImage = 2131362087;

    public static final int divider = 2131362113;

    public static final int dragLayout = 2131362130;

    public static final int emptyLayout = 2131362153;

    public static final int etContact = 2131362161;

    public static final int etContent = 2131362162;

    public static final int etInfo = 2131362163;

    public static final int etMessage = 2131362164;

    public static final int etPassword = 2131362165;

    public static final int etPassword1 = 2131362166;

    public static final int etPhone = 2131362167;

    public static final int etSearch = 2131362168;

    public static final int etSms = 2131362169;

    public static final int etSmsCode = 2131362170;

    public static final int etVerifyCode = 2131362171;

    public static final int fl = 2131362225;

    public static final int flTop = 2131362232;

    public static final int fl_container = 2131362234;

    public static final int fullScreen = 2131362247;

    public static final int headerLayout = 2131362264;

    public static final int horzonView = 2131362273;

    public static final int icCancelAuth = 2131362274;

    public static final int icImage = 2131362275;

    public static final int imageRecycler = 2131362283;

    public static final int imageView = 2131362284;

    public static final int image_back = 2131362285;

    public static final int imvnoshow = 2131362292;

    public static final int indicatorRecyclerView = 2131363843;

    public static final int input_menu = 2131362297;

    public static final int invisible = 2131362298;

    public static final int itemRecycler = 2131362305;

    public static final int ivAdImage = 2131362307;

    public static final int ivAvatar = 2131362314;

    public static final int ivBack = 2131362315;

    public static final int ivBg = 2131362316;

    public static final int ivCenter = 2131362318;

    public static final int ivCircleSmall = 2131362320;

    public static final int ivClear = 2131362321;

    public static final int ivClose = 2131362322;

    public static final int ivColumn = 2131362323;

    public static final int ivCover = 2131362324;

    public static final int ivDefault = 2131362325;

    public static final int ivExpand = 2131363852;

    public static final int ivFastLogin = 2131362329;

    public static final int ivIcon = 2131362330;

    public static final int ivImage = 2131362331;

    public static final int ivImage2 = 2131362332;

    public static final int ivLash = 2131362333;

    public static final int ivLiveStatus = 2131362334;

    public static final int ivLogo = 2131362336;

    public static final int ivMailLogin = 2131362337;

    public static final int ivMailRegister = 2131362338;

    public static final int ivNewVersion = 2131362339;

    public static final int ivNewsFlash = 2131362340;

    public static final int ivNext = 2131362341;

    public static final int ivOptions = 2131362342;

    public static final int ivPasswordVisibility = 2131362343;

    public static final int ivPlay = 2131362345;

    public static final int ivRightIcon = 2131362346;

    public static final int ivSearch = 2131362347;

    public static final int ivShare = 2131362348;

    public static final int ivTag = 2131362349;

    public static final int ivTop = 2131362352;

    public static final int ivType = 2131362353;

    public static final int ivWxLogin = 2131362354;

    public static final int ivWxRegister = 2131362355;

    public static final int jzVideo = 2131362379;

    public static final int keyRecycler = 2131362380;

    public static final int layoutControl = 2131362385;

    public static final int layoutEmpty = 2131362386;

    public static final int left = 2131362389;

    public static final int lifeRecycler = 2131362401;

    public static final int line = 2131362403;

    public static final int line1 = 2131362404;

    public static final int line2 = 2131362405;

    public static final int line3 = 2131362406;

    public static final int lineArrowView = 2131362407;

    public static final int linearll1 = 2131362409;

    public static final int linearviewlogin = 2131362410;

    public static final int ll = 2131362414;

    public static final int llAreaCode = 2131362418;

    public static final int llAvatar = 2131362419;

    public static final int llBottom = 2131362420;

    public static final int llContent = 2131362422;

    public static final int llFeedback = 2131362426;

    public static final int llIntro = 2131362427;

    public static final int llMobile = 2131362428;

    public static final int llName = 2131362429;

    public static final int llNick = 2131362430;

    public static final int llNotice = 2131362431;

    public static final int llParent = 2131362432;

    public static final int llPassword = 2131362433;

    public static final int llPhone = 2131362434;

    public static final int llRight = 2131362435;

    public static final int llSection = 2131362436;

    public static final int llSetting = 2131362437;

    public static final int llShare = 2131362438;

    public static final int llSignature = 2131362439;

    public static final int llSmsCode = 2131362440;

    public static final int llTTitle = 2131362441;

    public static final int llTab = 2131362442;

    public static final int llTitle = 2131362444;

    public static final int llTop = 2131362445;

    public static final int llVersion = 2131362446;

    public static final int llView = 2131362447;

    public static final int llpwd = 2131362458;

    public static final int marqueeView = 2131362473;

    public static final int messageRecycler = 2131362499;

    public static final int message_list = 2131362501;

    public static final int moreButton = 2131363844;

    public static final int nav_view = 2131362542;

    public static final int navigation_city = 2131362551;

    public static final int navigation_home = 2131362553;

    public static final int navigation_person = 2131362554;

    public static final int navigation_video = 2131362555;

    public static final int nestScrollView = 2131362557;

    public static final int newRecycler = 2131362562;

    public static final int newsGroupRecycler = 2131362563;

    public static final int newsRecycler = 2131362564;

    public static final int news_item_play_button = 2131362565;

    public static final int news_item_source = 2131362566;

    public static final int npb = 2131362577;

    public static final int oval = 2131362586;

    public static final int packed = 2131362588;

    public static final int parent = 2131362592;

    public static final int personMallPic = 2131362606;

    public static final int personMallTitle = 2131362607;

    public static final int person_avatar = 2131362608;

    public static final int photoView = 2131362609;

    public static final int progressBar = 2131362624;

    public static final int quickSideBar = 2131363846;

    public static final int quickSideBarTipsView = 2131362645;

    public static final int quickSideBarView = 2131362646;

    public static final int rectangle = 2131362656;

    public static final int recycler = 2131362658;

    public static final int recyclerView = 2131362659;

    public static final int refreshLayout = 2131363841;

    public static final int refreshView = 2131362661;

    public static final int render_layout = 2131362664;

    public static final int right = 2131362674;

    public static final int rvClassify = 2131363854;

    public static final int rvHistory = 2131363848;

    public static final int rvTabGrid = 2131363853;

    public static final int sceneryRecycler = 2131362726;

    public static final int scrollView = 2131362732;

    public static final int searchBar = 2131363855;

    public static final int searchNews = 2131362735;

    public static final int searchRecycler = 2131362736;

    public static final int seekBar = 2131362747;

    public static final int switch_button = 2131362813;

    public static final int tabLayout = 2131362814;

    public static final int tag = 2131362818;

    public static final int tagRecycler = 2131362819;

    public static final int text1 = 2131362838;

    public static final int text_4 = 2131362847;

    public static final int text_5 = 2131362848;

    public static final int textarea = 2131362852;

    public static final int textbindedname = 2131362853;

    public static final int textureView = 2131362860;

    public static final int title = 2131362863;

    public static final int titleBar = 2131362864;

    public static final int title_bar = 2131362866;

    public static final int topicRecycler = 2131362880;

    public static final int topicRecycler1 = 2131362881;

    public static final int topicRecycler2 = 2131362882;

    public static final int tv1 = 2131362894;

    public static final int tv2 = 2131362895;

    public static final int tv3 = 2131362896;

    public static final int tvAboutUs = 2131362897;

    public static final int tvAccount = 2131362898;

    public static final int tvAgree = 2131362900;

    public static final int tvAreaCode = 2131362907;

    public static final int tvAuth = 2131362908;

    public static final int tvAuthor = 2131362911;

    public static final int tvBack = 2131362912;

    public static final int tvBusyness = 2131362913;

    public static final int tvCache = 2131362914;

    public static final int tvCacnel = 2131362915;

    public static final int tvCancel = 2131362917;

    public static final int tvChangePwd = 2131362918;

    public static final int tvChannelCount = 2131362919;

    public static final int tvChannelName = 2131362920;

    public static final int tvCityName = 2131362922;

    public static final int tvClearHistory = 2131362923;

    public static final int tvClose = 2131362924;

    public static final int tvCollect = 2131362925;

    public static final int tvColumn = 2131362926;

    public static final int tvConfirm = 2131362928;

    public static final int tvContent = 2131362929;

    public static final int tvCount = 2131362930;

    public static final int tvCulture = 2131362931;

    public static final int tvCurCity = 2131363849;

    public static final int tvCurCityTitle = 2131363851;

    public static final int tvDate = 2131362932;

    public static final int tvDay = 2131362933;

    public static final int tvDesc = 2131362934;

    public static final int tvDestroyAccount = 2131362936;

    public static final int tvDisagree = 2131362940;

    public static final int tvEditor = 2131362942;

    public static final int tvEnglish = 2131362944;

    public static final int tvFeedBack = 2131362947;

    public static final int tvFindPassword = 2131362948;

    public static final int tvFlash = 2131362949;

    public static final int tvGetScore = 2131362950;

    public static final int tvGetSms = 2131362951;

    public static final int tvGiftTag = 2131362952;

    public static final int tvGz = 2131362953;

    public static final int tvHelp = 2131362954;

    public static final int tvHistoryTitle = 2131363850;

    public static final int tvHome = 2131362958;

    public static final int tvHotContent = 2131362959;

    public static final int tvHotTag = 2131362960;

    public static final int tvImageIndex = 2131363845;

    public static final int tvIndex = 2131362961;

    public static final int tvInfo = 2131362962;

    public static final int tvIntro = 2131362963;

    public static final int tvIntro1 = 2131362964;

    public static final int tvIntro2 = 2131362965;

    public static final int tvKefu = 2131362966;

    public static final int tvKeyword = 2131362967;

    public static final int tvLanguage = 2131362968;

    public static final int tvLeadHeader = 2131362969;

    public static final int tvLetter = 2131363847;

    public static final int tvLife = 2131362970;

    public static final int tvLimitText = 2131362971;

    public static final int tvLink = 2131362972;

    public static final int tvLocation = 2131362975;

    public static final int tvLookDetail = 2131362976;

    public static final int tvMonth = 2131362978;

    public static final int tvMore = 2131362979;

    public static final int tvMy = 2131362980;

    public static final int tvName = 2131362981;

    public static final int tvNickName = 2131362982;

    public static final int tvNum = 2131362983;

    public static final int tvPageCount = 2131362984;

    public static final int tvPasswordLogin = 2131362985;

    public static final int tvPhone = 2131362986;

    public static final int tvPhoneText = 2131362987;

    public static final int tvPickPhoto = 2131362988;

    public static final int tvPlayAll = 2131362989;

    public static final int tvPointTag = 2131362990;

    public static final int tvPrivacyStatement = 2131362991;

    public static final int tvPrivate = 2131362993;

    public static final int tvProgress = 2131362994;

    public static final int tvQQ = 2131362995;

    public static final int tvRegister = 2131362996;

    public static final int tvScore = 2131362998;

    public static final int tvSearch = 2131362999;

    public static final int tvSecondLabel = 2131363000;

    public static final int tvSection = 2131363001;

    public static final int tvSection1 = 2131363002;

    public static final int tvSection2 = 2131363003;

    public static final int tvShare = 2131363006;

    public static final int tvShareQQ = 2131363007;

    public static final int tvShareQQZone = 2131363008;

    public static final int tvShareSian = 2131363009;

    public static final int tvShareText = 2131363010;

    public static final int tvShareWx = 2131363011;

    public static final int tvShareWxCircle = 2131363012;

    public static final int tvSign = 2131363013;

    public static final int tvSignIn = 2131363014;

    public static final int tvSignature = 2131363015;

    public static final int tvSimple = 2131363016;

    public static final int tvSina = 2131363017;

    public static final int tvSource = 2131363018;

    public static final int tvStartSearch = 2131363019;

    public static final int tvTChina = 2131363020;

    public static final int tvTag = 2131363021;

    public static final int tvTag1 = 2131363022;

    public static final int tvTag2 = 2131363023;

    public static final int tvTakePhoto = 2131363024;

    public static final int tvTaskCenter = 2131363025;

    public static final int tvText = 2131363026;

    public static final int tvTextLength = 2131363027;

    public static final int tvTime = 2131363028;

    public static final int tvTimeCount = 2131363029;

    public static final int tvTimeText = 2131363030;

    public static final int tvTip = 2131363031;

    public static final int tvTitle = 2131363032;

    public static final int tvTitleHint = 2131363033;

    public static final int tvTopKefu = 2131363034;

    public static final int tvTopSetting = 2131363035;

    public static final int tvTotal = 2131363036;

    public static final int tvType = 2131363037;

    public static final int tvUnAgree = 2131363038;

    public static final int tvUpdate = 2131363039;

    public static final int tvUse = 2131363042;

    public static final int tvUserAgree = 2131363043;

    public static final int tvUserAgreement = 2131363044;

    public static final int tvUserPrivacy = 2131363045;

    public static final int tvVersion = 2131363046;

    public static final int tvWeek = 2131363050;

    public static final int tvWeiXin = 2131363051;

    public static final int tvWeiXinCircle = 2131363052;

    public static final int tvWord = 2131363054;

    public static final int tvYear = 2131363055;

    public static final int tvZone = 2131363056;

    public static final int tv_live_logo = 2131363079;

    public static final int tv_more_text = 2131363083;

    public static final int tv_tip_waitcount = 2131363095;

    public static final int tv_username = 2131363101;

    public static final int txvpersonnickname = 2131363103;

    public static final int typeRecycler = 2131363104;

    public static final int view = 2131363182;

    public static final int view1 = 2131363183;

    public static final int view10 = 2131363184;

    public static final int view11 = 2131363185;

    public static final int view12 = 2131363186;

    public static final int view13 = 2131363187;

    public static final int view14 = 2131363188;

    public static final int view15 = 2131363189;

    public static final int view2 = 2131363190;

    public static final int view21 = 2131363191;

    public static final int view22 = 2131363192;

    public static final int view23 = 2131363193;

    public static final int view24 = 2131363194;

    public static final int view25 = 2131363195;

    public static final int view26 = 2131363196;

    public static final int view3 = 2131363197;

    public static final int view31 = 2131363198;

    public static final int view32 = 2131363199;

    public static final int view33 = 2131363200;

    public static final int view34 = 2131363201;

    public static final int view35 = 2131363202;

    public static final int view36 = 2131363203;

    public static final int view4 = 2131363204;

    public static final int view41 = 2131363205;

    public static final int view42 = 2131363206;

    public static final int view43 = 2131363207;

    public static final int view44 = 2131363208;

    public static final int view45 = 2131363209;

    public static final int view46 = 2131363210;

    public static final int view5 = 2131363211;

    public static final int view51 = 2131363212;

    public static final int view52 = 2131363213;

    public static final int view53 = 2131363214;

    public static final int view54 = 2131363215;

    public static final int view55 = 2131363216;

    public static final int view56 = 2131363217;

    public static final int view6 = 2131363218;

    public static final int view61 = 2131363219;

    public static final int view62 = 2131363220;

    public static final int view63 = 2131363221;

    public static final int view64 = 2131363222;

    public static final int view65 = 2131363223;

    public static final int view66 = 2131363224;

    public static final int view7 = 2131363225;

    public static final int view8 = 2131363226;

    public static final int view9 = 2131363227;

    public static final int viewClick = 2131363229;

    public static final int viewPager = 2131363230;

    public static final int viewPager2 = 2131363231;

    public static final int viewpager = 2131363240;

    public static final int visible = 2131363241;

    public static final int webView = 2131363245;
    public static final int txvcouponitemprice = 2131364352;
    public static final int linearhsearch = 2131364353;
    public static final int imageshouw = 2131364354;
    public static final int relativedel = 2131364355;
    public static final int btnaccountlogout = 2131365635;
    public static final int btnback = 2131365636;
    public static final int btngetcode = 2131365637;
    public static final int btngetcode1 = 2131365638;
    public static final int btnlogin = 2131365639;
    public static final int btnlogin1 = 2131365640;
    public static final int btnquestiontype1 = 2131365641;
    public static final int btnquestiontype2 = 2131365642;
    public static final int btnquestiontype3 = 2131365643;
    public static final int btnquestiontype4 = 2131365644;
    public static final int btnquestiontype5 = 2131365645;
    public static final int btnsubmit = 2131365646;
    public static final int conemaillogin = 2131365647;
    public static final int confindpwdemail = 2131365648;
    public static final int confindpwdphone = 2131365649;
    public static final int connopwdlogin = 2131365650;
    public static final int conpwdlogin = 2131365651;
    public static final int conregistemail = 2131365652;
    public static final int conregistphone = 2131365653;
    public static final int country_catalog = 2131365654;
    public static final int editinput = 2131365655;
    public static final int edt_order_note_contact_text = 2131365656;
    public static final int edt_order_note_text = 2131365657;
    public static final int hosc = 2131365658;
    public static final int image_conaccountpic = 2131365659;
    public static final int image_conaccountpic1 = 2131365660;
    public static final int image_personedit_avatar = 2131365661;
    public static final int image_personinfoeditavater = 2131365662;
    public static final int image_personinfoeditemail = 2131365663;
    public static final int image_personinfoeditnickname = 2131365664;
    public static final int image_personinfoeditphone = 2131365665;
    public static final int image_personinfoeditsignature = 2131365666;
    public static final int image_personinfoeditwhat = 2131365667;
    public static final int imagetop = 2131365668;
    public static final int imagyanjing = 2131365669;
    public static final int imagyanjing1 = 2131365670;
    public static final int imv_close = 2131365671;
    public static final int imv_closee = 2131365672;
    public static final int imvml = 2131365673;
    public static final int imvnopl = 2131365674;
    public static final int imvwl = 2131365675;
    public static final int lienaremaillogin = 2131365676;
    public static final int lienarnopwdlogin = 2131365677;
    public static final int lienarwxlogin = 2131365678;
    public static final int linearback = 2131365679;
    public static final int linearchangelanguage = 2131365680;
    public static final int lineargetpicture = 2131365681;
    public static final int linearjump = 2131365682;
    public static final int linearjumplogin = 2131365683;
    public static final int linearjumplogin1 = 2131365684;
    public static final int linearli = 2131365685;
    public static final int linearll2 = 2131365686;
    public static final int login_code = 2131365687;
    public static final int login_code1 = 2131365688;
    public static final int login_phone = 2131365689;
    public static final int login_uemail = 2131365690;
    public static final int register_step_three_email_code = 2131365691;
    public static final int register_step_three_email_code_again = 2131365692;
    public static final int relative_image_personinfoeditavater = 2131365693;
    public static final int relative_image_personinfoeditemail = 2131365694;
    public static final int relative_image_personinfoeditnickname = 2131365695;
    public static final int relative_image_personinfoeditphone = 2131365696;
    public static final int relative_image_personinfoeditsignature = 2131365697;
    public static final int relative_image_personinfoeditwhat = 2131365698;
    public static final int relative_text_editnssave = 2131365699;
    public static final int relativeconaccount = 2131365700;
    public static final int relativeconaccount1 = 2131365701;
    public static final int relativefindpwd = 2131365702;
    public static final int relativefindpwd1 = 2131365703;
    public static final int relativejumpquhao = 2131365704;
    public static final int relativepwd = 2131365705;
    public static final int relativepwd1 = 2131365706;
    public static final int text_conaccountnickname = 2131365707;
    public static final int text_conaccountnickname1 = 2131365708;
    public static final int text_conaccountregisttype = 2131365709;
    public static final int text_conaccountregisttype1 = 2131365710;
    public static final int text_editnstext = 2131365711;
    public static final int text_edittextlength = 2131365712;
    public static final int text_personeditemail = 2131365713;
    public static final int text_personeditnickname = 2131365714;
    public static final int text_personeditphone = 2131365715;
    public static final int text_personeditsignature = 2131365716;
    public static final int text_personeditwhat = 2131365717;
    public static final int text_quhao = 2131365718;
    public static final int text_save = 2131365719;
    public static final int text_showbindingtext = 2131365720;
    public static final int textbindedshow = 2131365721;
    public static final int textbindedshow1 = 2131365722;
    public static final int textbindedtext = 2131365723;
    public static final int textbindedtext1 = 2131365724;
    public static final int textchangepwdlogin = 2131365725;
    public static final int textphone = 2131365726;
    public static final int texttoregist = 2131365727;
    public static final int textuseragreement = 2131365728;
    public static final int textuseragreement1 = 2131365729;
    public static final int textuseragreement2 = 2131365730;
    public static final int textuserprivacy = 2131365731;
    public static final int textuserprivacy1 = 2131365732;
    public static final int textuserprivacy2 = 2131365733;
    public static final int txvemptyempty = 2131365734;
    public static final int txvlocaluser = 2131365735;
    public static final int txvlocaluser1 = 2131365736;
    public static final int txvnewuser = 2131365737;
    public static final int txvweixinothertext = 2131365738;
    public static final int webview_tong = 2131365739;
    public static final int area_code_search = 2131365740;
    public static final int area_code_list = 2131365741;
  }

  public static final class layout {
    public static final int fin_applet_layout_id_keyboard = 0x7f0d1501;
    public static final int fin_applet_datetime_picker_dialog = 0x7f0d1500;
    public static final int show_webimage = 0x7f0d121a;

    public static final int news_special_header = 0x7f0d1219;

    public static final int news_list_frgment = 0x7f0d1218;

    public static final int list_footer_load_more = 0x7f0d1217;

    public static final int fragment_photo = 0x7f0d1216;

    public static final int fragment_person_index = 0x7f0d1215;

    public static final int fragment_news_list_item = 0x7f0d1214;

    public static final int fragment_news_indexnoimmersive = 0x7f0d1213;

    public static final int fragment_news_indeximmersive = 0x7f0d1212;

    public static final int fragment_foreign_index = 0x7f0d1211;

    public static final int fragment_discovery_indexnoimmersive = 0x7f0d1210;

    public static final int fragment_discovery_indeximmersive = 0x7f0d120f;

    public static final int fragment_discovery_header = 0x7f0d120e;

    public static final int foreign_tools_show_webview = 0x7f0d120d;

    public static final int discovery_list_frgment = 0x7f0d120c;

    public static final int dialg_show_error = 0x7f0d120b;

    public static final int activity_specialmore = 0x7f0d120a;

    public static final int activity_search_news_listnoimmersive = 0x7f0d1209;

    public static final int activity_search_news_listimmersive = 0x7f0d1208;

    public static final int activity_news_list_item = 0x7f0d1207;

    public static final int activity_news_detail = 0x7f0d1206;

    public static final int activity_main_bottom_tabs = 0x7f0d1205;

    public static final int activity_legacy_splash = 0x7f0d1204;

    public static final int activity_legacy_special = 0x7f0d1203;

    public static final int activity_full_screen_video = 0x7f0d1202;

    public static final int activity_big_img = 0x7f0d1201;

    public static final int activity_advertisement = 0x7f0d1200;

    public static final int fin_applet_activity_home = 0x7f0d0d00;

    public static final int fin_applet_loading_page = 0x7f0d0d01;

    public static final int activity_createlive = 2131563278;
    public static final int load_more = 2131563277;
    public static final int fragment_video_indeximmersive = 2131563276;
    public static final int fargment_live = 2131563275;
    public static final int activity_video_news_listimmersive = 2131563274;
    public static final int activity_video = 2131563273;
    public static final int activity_verified = 2131563272;
    public static final int activity_liveru = 2131563271;
    public static final int activity_liver = 2131563270;
    public static final int activity_live_listimmersive = 2131563269;
    public static final int activity_live_list_item = 2131563268;
    public static final int activity_live_item = 2131563267;
    public static final int activity_discovery_news_listnoimmersive = 2131563266;
    public static final int activity_discovery_news_listimmersive = 2131563265;
    public static final int activity_camera = 2131563264;
    public static final int popu_rate_country = 2131562752;
    private layout() {}

    public static final int activity_about_us = 2131558428;

    public static final int activity_account_cancellation = 2131558429;

    public static final int activity_area_code = 2131558430;

    public static final int activity_auth_token = 2131558431;

    public static final int activity_channel_common = 2131558432;

    public static final int activity_channel_record_v2 = 2131560448;

    public static final int activity_channel_strait_link_v2 = 2131558433;

    public static final int activity_channel_trade = 2131558434;

    public static final int activity_china_drink = 2131558435;

    public static final int activity_city_detail = 2131558436;

    public static final int activity_city_impression = 2131558437;

    public static final int activity_container = 2131558438;

    public static final int activity_culture_news = 2131558439;

    public static final int activity_destroy_account = 2131558440;

    public static final int activity_edit_info = 2131558442;

    public static final int activity_email_login = 2131558443;

    public static final int activity_feedback = 2131558444;

    public static final int activity_find_password = 2131558445;

    public static final int activity_fragment_container = 2131558446;

    public static final int activity_guide = 2131558447;

    public static final int activity_illustrated_book_detail1 = 2131558448;

    public static final int activity_image = 2131558449;

    public static final int activity_live = 2131558450;

    public static final int activity_login = 2131558451;

    public static final int activity_main = 2131558452;

    public static final int activity_main_v2 = 2131558453;

    public static final int activity_new_list = 2131558455;

    public static final int activity_news = 2131558456;

    public static final int activity_news_v2 = 2131558457;

    public static final int activity_password_login = 2131558458;

    public static final int activity_person_info = 2131558459;

    public static final int activity_poetry_card = 2131558460;

    public static final int activity_poetry_detail = 2131558461;

    public static final int activity_record_article_news = 2131560449;

    public static final int activity_record_tab = 2131560450;

    public static final int activity_register_mobile = 2131558462;

    public static final int activity_search = 2131558463;

    public static final int activity_search_video = 2131558464;

    public static final int activity_set_password = 2131558465;

    public static final int activity_setting = 2131558466;

    public static final int activity_simple_web = 2131558467;

    public static final int activity_special = 2131558468;

    public static final int activity_splash = 2131558469;

    public static final int activity_strait_link = 2131558470;

    public static final int activity_today_china = 2131558471;

    public static final int activity_tong_address = 2131560451;

    public static final int activity_tong_news = 2131560452;

    public static final int activity_trade_news_detail = 2131558472;

    public static final int activity_traveler = 2131558473;

    public static final int activity_verification_code = 2131558474;

    public static final int activity_video_live_list = 2131558475;

    public static final int activity_video_play = 2131558476;

    public static final int dialog_about_us = 2131558496;

    public static final int dialog_app_auth = 2131558497;

    public static final int dialog_business_cooperation = 2131558498;

    public static final int dialog_busyness = 2131558499;

    public static final int dialog_column_type = 2131558500;

    public static final int dialog_image_pick = 2131558501;

    public static final int dialog_language = 2131558502;

    public static final int dialog_live_record = 2131558503;

    public static final int dialog_login_private = 2131558505;

    public static final int dialog_mobile_auth = 2131558506;

    public static final int dialog_newest_version = 2131558507;

    public static final int dialog_news_flash = 2131558508;

    public static final int dialog_notice = 2131558509;

    public static final int dialog_notice_one_button = 2131558510;

    public static final int dialog_private_agree = 2131558511;

    public static final int dialog_share = 2131558512;

    public static final int dialog_tts_voice = 2131558513;

    public static final int dialog_update = 2131558514;

    public static final int empty_no_data = 2131558517;

    public static final int flip_page_view = 2131558573;

    public static final int fragment_column_news = 2131558575;

    public static final int fragment_culture = 2131558576;

    public static final int fragment_culture_child = 2131558577;

    public static final int fragment_culture_image = 2131558578;

    public static final int fragment_home = 2131558579;

    public static final int fragment_home_v2 = 2131558580;

    public static final int fragment_index = 2131558581;

    public static final int fragment_interest = 2131558582;

    public static final int fragment_interest_follow = 2131558583;

    public static final int fragment_interest_not_follow = 2131558584;

    public static final int fragment_life = 2131558585;

    public static final int fragment_life_v2 = 2131558586;

    public static final int fragment_news_channel = 2131558587;

    public static final int fragment_news_flip = 2131558588;

    public static final int fragment_news_scroll = 2131558589;

    public static final int fragment_person = 2131558590;

    public static final int fragment_person_v2 = 2131558591;

    public static final int fragment_poetry_card = 2131558592;

    public static final int fragment_test = 2131558593;

    public static final int fragment_trade_column = 2131558594;

    public static final int fragment_trade_worker = 2131558595;

    public static final int fragment_tts_play = 2131558596;

    public static final int fragment_video = 2131558597;

    public static final int fragment_video_tab = 2131558598;

    public static final int guide = 2131560456;

    public static final int header_china_topic = 2131558655;

    public static final int header_news_v2 = 2131558656;

    public static final int header_tong_address = 2131560453;

    public static final int horizontal_more_view_footer = 2131558657;

    public static final int item_address_header_grid = 2131560460;

    public static final int item_area_code = 2131558658;

    public static final int item_art_channel_mul_image = 2131558659;

    public static final int item_art_channel_top_banner = 2131558660;

    public static final int item_art_topic = 2131558661;

    public static final int item_auth_info = 2131558662;

    public static final int item_business_ad_banner = 2131558663;

    public static final int item_business_type1 = 2131558664;

    public static final int item_business_type2 = 2131558665;

    public static final int item_business_types = 2131558666;

    public static final int item_channel_big_image = 2131558667;

    public static final int item_channel_first_big_image = 2131558668;

    public static final int item_channel_h5_v2 = 2131558669;

    public static final int item_channel_mul_image = 2131558670;

    public static final int item_channel_no_image = 2131558671;

    public static final int item_channel_small_image = 2131558672;

    public static final int item_channel_top_banner = 2131558673;

    public static final int item_channel_top_link_banner = 2131558674;

    public static final int item_channel_v2 = 2131558675;

    public static final int item_channel_video = 2131558676;

    public static final int item_china_drink = 2131558677;

    public static final int item_china_news_h_child = 2131558678;

    public static final int item_circle_menu = 2131558679;

    public static final int item_city_detail_top_banner = 2131558680;

    public static final int item_city_section = 2131558681;

    public static final int item_city_section_news = 2131558682;

    public static final int item_city_section_news1 = 2131558683;

    public static final int item_common_image = 2131558684;

    public static final int item_culture_image = 2131558685;

    public static final int item_dialog_column = 2131558686;

    public static final int item_feedback_image = 2131558687;

    public static final int item_flip_big_image = 2131558688;

    public static final int item_flip_child_big_image = 2131558689;

    public static final int item_flip_child_image = 2131558690;

    public static final int item_flip_child_mul_image = 2131558691;

    public static final int item_flip_child_text_image = 2131558692;

    public static final int item_flip_image = 2131558693;

    public static final int item_flip_normal = 2131558694;

    public static final int item_flip_public = 2131558695;

    public static final int item_follow_header = 2131558696;

    public static final int item_guide_banner = 2131558697;

    public static final int item_hot_news_child = 2131558698;

    public static final int item_illustrated_book = 2131558699;

    public static final int item_image_show = 2131558700;

    public static final int item_image_show2_v2 = 2131558701;

    public static final int item_image_show_v = 2131558702;

    public static final int item_image_show_v2 = 2131558703;

    public static final int item_index_art_china = 2131558704;

    public static final int item_index_art_china_banner = 2131558705;

    public static final int item_index_china_city = 2131558706;

    public static final int item_index_column = 2131558707;

    public static final int item_index_normal = 2131558708;

    public static final int item_index_ruhuatong = 2131558709;

    public static final int item_index_strait_link = 2131558710;

    public static final int item_index_strait_link_child = 2131558711;

    public static final int item_index_today_china = 2131558712;

    public static final int item_index_top_banner = 2131558713;

    public static final int item_life_big = 2131558714;

    public static final int item_life_bottom = 2131558715;

    public static final int item_life_bottom_child = 2131558716;

    public static final int item_life_normal = 2131558717;

    public static final int item_life_top_banner = 2131558718;

    public static final int item_life_type = 2131558719;

    public static final int item_link_ad_banner = 2131558720;

    public static final int item_link_hot_news = 2131558721;

    public static final int item_link_hot_news_bottom = 2131558722;

    public static final int item_link_hot_news_header = 2131558723;

    public static final int item_link_hot_news_v2 = 2131558724;

    public static final int item_link_news_big_image = 2131558725;

    public static final int item_link_news_mul_image = 2131558726;

    public static final int item_link_news_single_image = 2131558727;

    public static final int item_link_top_banner = 2131558728;

    public static final int item_link_top_banner2 = 2131558729;

    public static final int item_link_topic = 2131558730;

    public static final int item_link_type = 2131558731;

    public static final int item_link_types = 2131558732;

    public static final int item_live = 2131558733;

    public static final int item_live_message = 2131558734;

    public static final int item_live_play = 2131558735;

    public static final int item_live_record = 2131558736;

    public static final int item_mall = 2131558737;

    public static final int item_new_image = 2131558738;

    public static final int item_new_text = 2131558739;

    public static final int item_new_topic = 2131558740;

    public static final int item_new_video = 2131558741;

    public static final int item_news_big_image = 2131558742;

    public static final int item_news_channel = 2131558743;

    public static final int item_news_channel2_v2 = 2131558744;

    public static final int item_news_channel_h5 = 2131558745;

    public static final int item_news_channel_pad0_v2 = 2131558746;

    public static final int item_news_channel_v2 = 2131558747;

    public static final int item_news_flash = 2131558748;

    public static final int item_news_h = 2131558749;

    public static final int item_news_h_child = 2131558750;

    public static final int item_news_h_child_v2 = 2131558751;

    public static final int item_news_mul_image = 2131558752;

    public static final int item_news_small_image = 2131558753;

    public static final int item_news_tab_grid = 2131560462;

    public static final int item_news_video = 2131558754;

    public static final int item_problem_type = 2131558755;

    public static final int item_rate_country = 2131560464;

    public static final int item_record_china = 2131560457;

    public static final int item_record_indicator = 2131560463;

    public static final int item_search_column = 2131558756;

    public static final int item_search_key = 2131558757;

    public static final int item_test_video = 2131558758;

    public static final int item_tong_address = 2131560458;

    public static final int item_tong_address_child = 2131560459;

    public static final int item_tong_classify = 2131560461;

    public static final int item_tong_guide_list = 2131560465;

    public static final int item_topic_first = 2131558759;

    public static final int item_topic_list = 2131558760;

    public static final int item_topic_normal = 2131558761;

    public static final int item_trade_channel_top_banner = 2131558762;

    public static final int item_trade_china_last = 2131558763;

    public static final int item_trade_cicy = 2131558764;

    public static final int item_trade_city_child1 = 2131558765;

    public static final int item_trade_city_child2 = 2131558766;

    public static final int item_trade_col = 2131558767;

    public static final int item_trade_column_news = 2131558768;

    public static final int item_trade_column_tab = 2131558769;

    public static final int item_trade_first_child = 2131558770;

    public static final int item_trade_first_layout = 2131558771;

    public static final int item_trade_scenery = 2131558772;

    public static final int item_trade_second_child = 2131558773;

    public static final int item_trade_second_layout = 2131558774;

    public static final int item_trade_worker = 2131558775;

    public static final int item_trade_worker_tab = 2131558776;

    public static final int item_video = 2131558777;

    public static final int item_video_play = 2131558778;

    public static final int item_view_drag = 2131558779;

    public static final int item_view_drag_visibility = 2131558780;

    public static final int item_voice_type = 2131558781;

    public static final int layout_city_detial = 2131558789;

    public static final int layout_flip_page = 2131558791;

    public static final int layout_header_art = 2131558792;

    public static final int layout_header_business = 2131558793;

    public static final int layout_header_business_china = 2131558794;

    public static final int layout_header_channel = 2131558795;

    public static final int layout_header_index = 2131558796;

    public static final int layout_header_link = 2131558797;

    public static final int layout_header_strait_link = 2131558798;

    public static final int layout_header_tc = 2131558799;

    public static final int layout_header_today_china = 2131558800;

    public static final int layout_item_view = 2131558801;

    public static final int layout_play_control = 2131558802;

    public static final int layout_recycler = 2131558803;

    public static final int layout_recycler1 = 2131558804;

    public static final int layout_refresh = 2131558805;

    public static final int layout_title_tab = 2131558813;

    public static final int layout_trade_header = 2131558814;

    public static final int mul_item_index_art_china = 2131558863;

    public static final int mul_item_index_china_city = 2131558864;

    public static final int mul_item_index_normal = 2131558865;

    public static final int mul_item_index_ruhuatong = 2131558866;

    public static final int mul_item_index_strait_link = 2131558867;

    public static final int mul_item_index_today_china = 2131558868;

    public static final int mul_item_sea_column = 2131558869;

    public static final int mul_item_trade_column_introduce = 2131558870;

    public static final int skeleton_art = 2131558911;

    public static final int skeleton_culture = 2131558912;

    public static final int skeleton_flip = 2131558913;

    public static final int skeleton_index = 2131558914;

    public static final int skeleton_interest = 2131558915;

    public static final int skeleton_life = 2131558916;

    public static final int skeleton_link = 2131558917;

    public static final int skeleton_news = 2131558918;

    public static final int skeleton_today_china = 2131558919;

    public static final int tab_custom_icon = 2131558924;

    public static final int tong_classify = 2131560454;

    public static final int tong_dh = 2131560455;

    public static final int tong_fragment_chat = 2131558941;

    public static final int ui_customer_keyboard = 2131558942;
    public static final int view_historysearch = 2131560960;
    public static final int view_selectpicture = 2131560961;
    public static final int activity_personinfo_accountbinding = 2131562240;
    public static final int activity_personinfo_accountlogout = 2131562241;
    public static final int activity_personinfo_accountlogoutaccount = 2131562242;
    public static final int activity_personinfo_accountmanage = 2131562243;
    public static final int activity_personinfo_accountunbinding = 2131562244;
    public static final int activity_personinfo_consolidatedaccount = 2131562245;
    public static final int activity_personinfo_edit = 2131562246;
    public static final int activity_personinfo_editnicknameandsignature = 2131562247;
    public static final int activity_personinfo_feedback = 2131562248;
    public static final int activity_personinfoweixinlogoutbindingphoneoremail = 2131562249;
    public static final int activity_pwdlogin = 2131562250;
    public static final int activity_register = 2131562251;
    public static final int activity_register_forget_password = 2131562252;
    public static final int activity_register_set_password = 2131562253;
    public static final int area_code_item = 2131562254;
    public static final int content_tong_web_view = 2131562255;
    public static final int activity_select_area_code = 2131562256;
    public static final int banner_record_news = 2131561984;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav_menu = 2131623936;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131689472;

    public static final int ic_launcher_background = 2131689473;

    public static final int ic_launcher_foreground = 2131689474;

    public static final int ic_launcher_round = 2131689475;
  }

  public static final class raw {
    private raw() {}

    public static final int ic_placeholder4 = 2131820545;
  }

  public static final class string {
    public static final int fin_applet_album = 0x7f121800;
    public static final int fin_applet_camera = 0x7f121801;
    public static final int fin_applet_cancel = 0x7f121802;
    public static final int fin_applet_compress_video_tip = 0x7f121803;
    public static final int fin_applet_loading_tip = 0x7f121804;
    public static final int fin_applet_scope_request = 0x7f121580;
    public static final int fin_applet_scope_allow = 0x7f121581;
    public static final int fin_applet_scope_deny = 0x7f121582;
    public static final int fin_applet_pull_down_pulling_tip = 0x7f121505;
    public static final int fin_applet_pull_down_refreshing_tip = 0x7f121506;
    public static final int fin_applet_pull_down_will_refresh_tip = 0x7f121507;
    public static final int fin_time_picker_year = 0x7f121500;
    public static final int fin_time_picker_month = 0x7f121501;
    public static final int fin_time_picker_day = 0x7f121502;
    public static final int fin_time_picker_hour = 0x7f121503;
    public static final int fin_time_picker_minute = 0x7f121504;
    public static final int nodata_no_shareto = 0x7f121201;

    public static final int author = 0x7f121200;

    public static final int fin_applet_network_is_not_connected = 0x7f120d02;

    public static final int fin_applet_check_network_then_start_applet = 0x7f120d03;

    public static final int fin_applet_data_decrypt_failure = 0x7f120d04;

    public static final int fin_applet_applet_file_null = 0x7f120d05;

    public static final int fin_applet_applet_url_null = 0x7f120d06;

    public static final int fin_applet_applet_md5_failed = 0x7f120d07;

    public static final int fin_applet_framework_file_not_exist = 0x7f120d08;

    public static final int fin_applet_framework_info_failed = 0x7f120d09;

    public static final int fin_applet_framework_link_invalid = 0x7f120d0a;

    public static final int fin_applet_framework_unzip_failed = 0x7f120d0b;

    public static final int fin_applet_framework_version_invalid = 0x7f120d0c;

    public static final int fin_applet_framework_md5_failed = 0x7f120d0d;

    public static final int fin_applet_more_menu_desktop_fail = 0x7f120d0e;

    public static final int fin_applet_package_json_null = 0x7f120d0f;

    public static final int fin_applet_path_null = 0x7f120d10;

    public static final int fin_applet_router_url_scheme = 0x7f120d11;

    public static final int fin_applet_shortcut_guide = 0x7f120d12;

    public static final int link_copied = 2131890432;
    private string() {}

    public static final int fin_applet_launch_failure = 0x7f120d00;

    public static final int fin_applet_launch_title_net_exception = 0x7f120d01;

    public static final int Auth_apply = 2131886080;

    public static final int Auth_applyDetail = 2131886081;

    public static final int Auth_isConfirmUnbind = 2131886082;

    public static final int LiveReview_Tiltle = 2131886091;

    public static final int about_us_text = 2131886127;

    public static final int account_login = 2131886128;

    public static final int add_cover = 2131886129;

    public static final int adview_authority_error = 2131886130;

    public static final int adview_authority_select_error = 2131886131;

    public static final int app_fangwen_error = 2131886133;

    public static final int app_name = 2131886135;

    public static final int app_network_timeout = 2131886136;

    public static final int app_select_album = 2131886139;

    public static final int app_share_event_title = 2131886140;

    public static final int app_start_sharetext = 2131886141;

    public static final int app_take_picture = 2131886142;

    public static final int app_top = 2131886143;

    public static final int asset_statements = 2131886145;

    public static final int backpage = 2131886151;

    public static final int binding = 2131886154;

    public static final int binding_email = 2131886155;

    public static final int binding_email_settext = 2131886156;

    public static final int binding_fail = 2131886157;

    public static final int binding_phone = 2131886158;

    public static final int binding_success = 2131886159;

    public static final int binding_text = 2131886160;

    public static final int blockword_hint = 2131886161;

    public static final int call_phone = 2131886170;

    public static final int camera_no_ok = 2131886171;

    public static final int can_not_null = 2131886172;

    public static final int cancel_operation = 2131886174;

    public static final int category_charity = 2131886176;

    public static final int category_entertainment = 2131886177;

    public static final int category_life1 = 2131886178;

    public static final int category_recommendation = 2131886179;

    public static final int category_tech = 2131886180;

    public static final int chang_language = 2131886181;

    public static final int check = 2131886188;

    public static final int china_today = 2131886189;

    public static final int china_topic = 2131886190;

    public static final int city_impression = 2131886192;

    public static final int click_col = 2131886194;

    public static final int col_all = 2131886196;

    public static final int collapse = 2131886197;

    public static final int confirm = 2131886198;

    public static final int confirm1 = 2131886199;

    public static final int confirm_logout = 2131886200;

    public static final int consolidated_account = 2131886204;

    public static final int consolidated_sfail = 2131886205;

    public static final int consolidated_ssuccess = 2131886206;

    public static final int consolidated_success = 2131886207;

    public static final int consolidated_success_text = 2131886208;

    public static final int consolidated_text = 2131886209;

    public static final int consolidated_text1 = 2131886210;

    public static final int consolidated_unbinding_weixin_account = 2131886211;

    public static final int count_un_able = 2131886212;

    public static final int culture_search = 2131886213;

    public static final int delicious = 2131886220;

    public static final int dialog_mobile_auth_info = 2131886221;

    public static final int discovery_category_chinese_medicine = 2131886222;

    public static final int discovery_category_culture = 2131886223;

    public static final int discovery_category_food = 2131886224;

    public static final int discovery_category_healthydiet = 2131886225;

    public static final int discovery_category_nonexhaustive = 2131886226;

    public static final int discovery_category_strategy = 2131886227;

    public static final int discovery_category_travel = 2131886228;

    public static final int done = 2131886229;

    public static final int duanxinfasongchenggong = 2131886231;

    public static final int edit_cover = 2131886235;

    public static final int edit_success = 2131886236;

    public static final int edittext_hint1 = 2131886237;

    public static final int email = 2131886240;

    public static final int enable_agreement = 2131886243;

    public static final int error = 2131886244;

    public static final int error_cannot_be_null = 2131886245;

    public static final int error_code_length_error = 2131886246;

    public static final int error_format_email_tips = 2131886247;

    public static final int error_format_idnumber_tips = 2131886248;

    public static final int error_format_phone_tips = 2131886249;

    public static final int error_length = 2131886251;

    public static final int error_length_email_tips = 2131886252;

    public static final int error_network_request = 2131886253;

    public static final int error_not_start_camera_not_start_live = 2131886254;

    public static final int error_phone_code_length_error = 2131886255;

    public static final int event = 2131886257;

    public static final int failure = 2131886261;

    public static final int feed_detail_hint = 2131886262;

    public static final int feed_type_hint = 2131886263;

    public static final int feedback_fail = 2131886264;

    public static final int feedback_submit_more_error = 2131886265;

    public static final int feedback_success = 2131886266;

    public static final int feedback_type1 = 2131886267;

    public static final int feedback_type2 = 2131886268;

    public static final int feedback_type3 = 2131886269;

    public static final int feedback_type4 = 2131886270;

    public static final int feedback_type5 = 2131886271;

    public static final int find_pwd = 2131886520;

    public static final int foreign_tools_exchange = 2131886521;

    public static final int foreign_tools_map = 2131886522;

    public static final int foreign_tools_traffic = 2131886523;

    public static final int foreign_tools_translate = 2131886524;

    public static final int foreign_tools_weather = 2131886525;

    public static final int fun = 2131886526;

    public static final int give_up_feedback_text = 2131886527;

    public static final int give_up_feedback_text1 = 2131886528;

    public static final int giveup = 2131886529;

    public static final int history_record = 2131886537;

    public static final int horizontal_and_vertical_screen_switching = 2131886538;

    public static final int hot_special = 2131886539;

    public static final int identity_verification = 2131886541;

    public static final int identity_verification_text1 = 2131886542;

    public static final int identity_verification_text2 = 2131886543;

    public static final int image_viewer_not_found = 2131886545;

    public static final int info = 2131886547;

    public static final int info_check_has_new_version = 2131886548;

    public static final int info_check_has_no_new_version = 2131886549;

    public static final int input_new_pwd = 2131886550;

    public static final int inter_follow = 2131886551;

    public static final int inter_follow1 = 2131886552;

    public static final int inter_followed = 2131886553;

    public static final int inter_see_more = 2131886554;

    public static final int inter_total_article = 2131886555;

    public static final int is_show = 2131886557;

    public static final int is_show1 = 2131886558;

    public static final int jump = 2131886560;

    public static final int jumpad = 2131886561;

    public static final int lens_flip = 2131886563;

    public static final int link_see_more = 2131886565;

    public static final int live = 2131886566;

    public static final int live_by_user_error = 2131886567;

    public static final int live_by_user_finish = 2131886568;

    public static final int live_exception_text = 2131886569;

    public static final int live_no_more_data = 2131886570;

    public static final int live_send_text_error_by_blockword = 2131886571;

    public static final int live_share_text = 2131886572;

    public static final int live_time = 2131886573;

    public static final int live_time_text = 2131886574;

    public static final int live_title = 2131886575;

    public static final int live_user_finish_text = 2131886576;

    public static final int loading = 2131886577;

    public static final int loading_html = 2131886578;

    public static final int local_user = 2131886580;

    public static final int location_change = 2131886581;

    public static final int location_no = 2131886583;

    public static final int location_no_ok = 2131886584;

    public static final int location_no_start = 2131886585;

    public static final int login_email = 2131886588;

    public static final int login_onekey = 2131886589;

    public static final int login_phone_hint = 2131886590;

    public static final int login_uemail_hint = 2131886591;

    public static final int login_upwd_hint = 2131886592;

    public static final int login_upwd_hint_again = 2131886593;

    public static final int login_weixin = 2131886594;

    public static final int logout_alert_text = 2131886595;

    public static final int main_culture = 2131886612;

    public static final int main_home = 2131886613;

    public static final int main_life = 2131886614;

    public static final int main_me = 2131886615;

    public static final int manage = 2131886616;

    public static final int mobile_text = 2131886639;

    public static final int network_error_text = 2131886681;

    public static final int network_fail = 2131886682;

    public static final int network_waek = 2131886683;

    public static final int newest_version = 2131886692;

    public static final int news_editor = 2131886693;

    public static final int noWechatPayTips = 2131886694;

    public static final int no_data = 2131886695;

    public static final int no_data_html = 2131886696;

    public static final int no_install_qq = 2131886697;

    public static final int no_install_sina = 2131886698;

    public static final int no_install_wechat = 2131886699;

    public static final int no_more_data = 2131886701;

    public static final int one_key_error = 2131886706;

    public static final int one_key_login_error = 2131886707;

    public static final int onekey_error_text = 2131886708;

    public static final int onekey_error_text1 = 2131886709;

    public static final int onekey_login_alert = 2131886710;

    public static final int onekey_login_regist_alert = 2131886711;

    public static final int onekey_no_ok = 2131886712;

    public static final int operate_finish = 2131886713;

    public static final int original = 2131886714;

    public static final int other_login = 2131886715;

    public static final int person_Auth_Unbind = 2131886722;

    public static final int person_about_us = 2131886723;

    public static final int person_account_consolidated_no_set_nickname = 2131886724;

    public static final int person_account_logout_button_text = 2131886725;

    public static final int person_account_logout_confirm = 2131886726;

    public static final int person_account_logout_text1 = 2131886727;

    public static final int person_account_logout_text2 = 2131886728;

    public static final int person_account_logout_text3 = 2131886729;

    public static final int person_account_logout_text4 = 2131886730;

    public static final int person_account_logout_text6 = 2131886731;

    public static final int person_account_logout_text7 = 2131886732;

    public static final int person_account_logout_texttop = 2131886733;

    public static final int person_account_manage = 2131886734;

    public static final int person_account_weixin_no_email = 2131886735;

    public static final int person_account_weixin_no_phone = 2131886736;

    public static final int person_account_weixin_noother_text = 2131886737;

    public static final int person_account_zhuxiao = 2131886738;

    public static final int person_avater = 2131886739;

    public static final int person_browse_history = 2131886740;

    public static final int person_btn_logout = 2131886741;

    public static final int person_business_cooperation = 2131886742;

    public static final int person_change_language = 2131886743;

    public static final int person_change_pwd = 2131886744;

    public static final int person_check_shouquan = 2131886745;

    public static final int person_check_update = 2131886746;

    public static final int person_clean_cache = 2131886747;

    public static final int person_clean_cache_success = 2131886748;

    public static final int person_collect = 2131886749;

    public static final int person_default_nickname = 2131886750;

    public static final int person_default_signatrue = 2131886751;

    public static final int person_edit = 2131886752;

    public static final int person_edit_nickname_tips = 2131886753;

    public static final int person_edit_signature_tips = 2131886754;

    public static final int person_feedback = 2131886755;

    public static final int person_get_score = 2131886756;

    public static final int person_gift = 2131886757;

    public static final int person_go_sign_in = 2131886758;

    public static final int person_help = 2131886759;

    public static final int person_info = 2131886760;

    public static final int person_interest = 2131886761;

    public static final int person_kefu = 2131886762;

    public static final int person_kefu1 = 2131886763;

    public static final int person_logout_fail = 2131886764;

    public static final int person_logout_success = 2131886765;

    public static final int person_name_hint = 2131886766;

    public static final int person_nickname = 2131886767;

    public static final int person_set_nickname_tips = 2131886768;

    public static final int person_sign_hint = 2131886769;

    public static final int person_sign_in = 2131886770;

    public static final int person_signature = 2131886771;

    public static final int person_task_center = 2131886772;

    public static final int phone = 2131886773;

    public static final int phone_login = 2131886774;

    public static final int privacy_html = 2131886776;

    public static final int privacy_infi = 2131886777;

    public static final int private_statement1 = 2131886778;

    public static final int private_statement2 = 2131886779;

    public static final int qq_no_install = 2131886857;

    public static final int question_contact = 2131886858;

    public static final int question_contact_hint = 2131886859;

    public static final int question_description = 2131886860;

    public static final int question_description_hint = 2131886861;

    public static final int question_img = 2131886862;

    public static final int question_last_text = 2131886863;

    public static final int question_type = 2131886864;

    public static final int question_type1 = 2131886865;

    public static final int quick_binding = 2131886866;

    public static final int quick_consolidated = 2131886867;

    public static final int refreshing = 2131886875;

    public static final int refreshing_release_to_refresh = 2131886876;

    public static final int refresing_failed = 2131886877;

    public static final int refresing_success = 2131886878;

    public static final int regist_email = 2131886879;

    public static final int regist_weixin = 2131886880;

    public static final int register_agree = 2131886881;

    public static final int register_and = 2131886882;

    public static final int register_code_login = 2131886883;

    public static final int register_email = 2131886884;

    public static final int register_email_login = 2131886885;

    public static final int register_get_code = 2131886886;

    public static final int register_input_email_code = 2131886887;

    public static final int register_input_keep_pwd_same = 2131886888;

    public static final int register_local_number_login = 2131886889;

    public static final int register_more_login = 2131886890;

    public static final int register_new_user_regist = 2131886891;

    public static final int register_phone = 2131886892;

    public static final int register_pwd_login = 2131886893;

    public static final int register_select_country_and_region = 2131886894;

    public static final int register_sending_code = 2131886895;

    public static final int register_success = 2131886896;

    public static final int registing = 2131886897;

    public static final int reverse_success = 2131886902;

    public static final int save = 2131886906;

    public static final int save_no_ok = 2131886907;

    public static final int search = 2131886909;

    public static final int searching = 2131886911;

    public static final int send_email_text = 2131886912;

    public static final int service_html = 2131886916;

    public static final int set_blockword = 2131886917;

    public static final int set_blockword_same_error = 2131886918;

    public static final int set_blockword_size_error = 2131886919;

    public static final int set_blockword_success = 2131886920;

    public static final int set_blockword_text = 2131886921;

    public static final int setting_text = 2131886923;

    public static final int shake_button1 = 2131886924;

    public static final int shake_button2 = 2131886925;

    public static final int shake_button3 = 2131886926;

    public static final int shake_message = 2131886927;

    public static final int shake_text = 2131886928;

    public static final int shake_title = 2131886929;

    public static final int shangwuhezuotext = 2131886930;

    public static final int share_cancel = 2131886931;

    public static final int share_doing = 2131886932;

    public static final int share_fail = 2131886933;

    public static final int share_success = 2131886934;

    public static final int shareto = 2131886935;

    public static final int show_location = 2131886938;

    public static final int show_location1 = 2131886939;

    public static final int sina_no_install = 2131886940;

    public static final int skip = 2131886941;

    public static final int something_to_say = 2131886943;

    public static final int source = 2131886944;

    public static final int special = 2131886945;

    public static final int speciallist = 2131886946;

    public static final int startlive = 2131886965;

    public static final int status_login = 2131886967;

    public static final int status_login_auto_success = 2131886968;

    public static final int status_login_error = 2131886969;

    public static final int status_login_success = 2131886970;

    public static final int status_logining = 2131886971;

    public static final int status_logout = 2131886972;

    public static final int status_logout_success = 2131886973;

    public static final int status_not_login = 2131886974;

    public static final int step_next = 2131886975;

    public static final int step_set_pwd = 2131886976;

    public static final int strait_link = 2131886978;

    public static final int submit = 2131886979;

    public static final int success = 2131886980;

    public static final int switch_operation = 2131886981;

    public static final int tabbar_city = 2131886983;

    public static final int tabbar_index = 2131886984;

    public static final int tabbar_person = 2131886985;

    public static final int tabbar_tong = 2131886986;

    public static final int tabbar_video = 2131886987;

    public static final int to = 2131887003;

    public static final int toast_Verification_timeout = 2131887004;

    public static final int toast_error_code_error = 2131887005;

    public static final int today_no_alert_location_change = 2131887006;

    public static final int tool_tips = 2131887007;

    public static final int traffic_reminder = 2131887008;

    public static final int traffic_reminder_text = 2131887009;

    public static final int tv_activity = 2131887011;

    public static final int unbinding = 2131887018;

    public static final int unbinding1 = 2131887019;

    public static final int unbinding_email = 2131887020;

    public static final int unbinding_email_text = 2131887021;

    public static final int unbinding_fail = 2131887022;

    public static final int unbinding_phone = 2131887023;

    public static final int unbinding_phone_text = 2131887024;

    public static final int unbinding_success = 2131887025;

    public static final int unbinding_text = 2131887026;

    public static final int update_img_success = 2131887029;

    public static final int user_agree = 2131887030;

    public static final int user_data_exception = 2131887031;

    public static final int user_email_binding_other_account = 2131887032;

    public static final int user_email_no_exist = 2131887033;

    public static final int user_email_registered = 2131887034;

    public static final int user_get_weixin_info_error = 2131887035;

    public static final int user_login_no_exist = 2131887036;

    public static final int user_login_session_timeout = 2131887037;

    public static final int user_phone_binding_other_account = 2131887038;

    public static final int user_phone_no_exist = 2131887039;

    public static final int user_phone_registered = 2131887040;

    public static final int user_private = 2131887041;

    public static final int user_private1 = 2131887042;

    public static final int user_protocol = 2131887043;

    public static final int user_register_fail = 2131887044;

    public static final int user_timeout = 2131887045;

    public static final int user_unbinding_account_unenable = 2131887046;

    public static final int user_unbinding_exception = 2131887047;

    public static final int user_weixin_binding_other_account = 2131887048;

    public static final int verified = 2131887049;

    public static final int verified_idnumber = 2131887050;

    public static final int verified_idnumber_hint = 2131887051;

    public static final int verified_name = 2131887052;

    public static final int verified_name_hint = 2131887053;

    public static final int verified_quick = 2131887054;

    public static final int verified_text = 2131887055;

    public static final int verified_text1 = 2131887056;

    public static final int verified_text2 = 2131887057;

    public static final int video = 2131887058;

    public static final int video_type = 2131887065;

    public static final int warning = 2131887067;

    public static final int warning_email_input = 2131887068;

    public static final int warning_email_pwd = 2131887069;

    public static final int warning_phone_input = 2131887070;

    public static final int wechat = 2131887071;

    public static final int wechat_authorization_failed = 2131887072;

    public static final int wechat_circle1 = 2131887073;

    public static final int wechat_friends1 = 2131887074;

    public static final int wechat_more = 2131887075;

    public static final int wechat_qq1 = 2131887076;

    public static final int wechat_qqzone1 = 2131887077;

    public static final int wechat_sinaweibo = 2131887078;

    public static final int weixin_logout_binding_email = 2131887079;

    public static final int weixin_logout_binding_no_logout = 2131887080;

    public static final int weixin_logout_binding_phone = 2131887081;

    public static final int weixin_no_install = 2131887082;

    public static final int weixintext1 = 2131887083;

    public static final int weixintext2 = 2131887084;

    public static final int weixintext3 = 2131887085;

    public static final int weixintext4 = 2131887086;

    public static final int weixintext5 = 2131887087;

    public static final int weixintext6 = 2131887088;

    public static final int weixintext7 = 2131887089;

    public static final int weixintext8 = 2131887090;

    public static final int you_not_login = 2131887117;

    public static final int you_not_login_event = 2131887118;
    public static final int app_take_photo = 2131888640;
    public static final int live_beauty = 2131888641;
    public static final int live_switch_camera = 2131888642;
    public static final int drag_more_text = 2131888643;
    public static final int drag_release_text = 2131888644;
    public static final int attach_picture = 2131886148;
    public static final int attach_take_pic = 2131886149;
    public static final int attach_video = 2131886150;
    public static final int area_code_search_hint = 2131889920;
  }

  public static final class style {
    public static final int FinPickerDialogTheme = 0x7f131500;
    public static final int FinPickerDialogAnim = 0x7f131501;
    public static final int tool_lite_gray = 0x7f131203;

    public static final int tool_lite_dark = 0x7f131202;

    public static final int tool_lite_class = 0x7f131201;

    public static final int smallToBig = 0x7f131200;

    private style() {}

    public static final int TabTextSize = 2131952054;

    public static final int Theme_GroupTongAndroid = 2131952219;

    public static final int Theme_Guide = 2131952220;

    public static final int Theme_Splash = 2131952294;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] ComItemView = {2130968823, 2130968824, 2130968825, 2130968826};

    public static final int ComItemView_civ_icon = 0;

    public static final int ComItemView_civ_right_icon = 1;

    public static final int ComItemView_civ_text = 2;

    public static final int ComItemView_civ_textColor = 3;

    public static final int[] CustomTextView = {16842965, 16842966, 16842967, 16842968, 16842969, 16843375,
        2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565,
        2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574,
        2130969575, 2130969576, 2130969577, 2130969578};

    public static final int CustomTextView_android_onClick = 5;

    public static final int CustomTextView_android_padding = 0;

    public static final int CustomTextView_android_paddingBottom = 4;

    public static final int CustomTextView_android_paddingLeft = 1;

    public static final int CustomTextView_android_paddingRight = 3;

    public static final int CustomTextView_android_paddingTop = 2;

    public static final int CustomTextView_lib_checkMarkTint = 6;

    public static final int CustomTextView_lib_checkedDrawable = 7;

    public static final int CustomTextView_lib_checkedDrawablePadding = 8;

    public static final int CustomTextView_lib_checkedIconPosition = 9;

    public static final int CustomTextView_lib_setActionTextColor = 10;

    public static final int CustomTextView_lib_setActionTextVisible = 11;

    public static final int CustomTextView_lib_setChecked = 12;

    public static final int CustomTextView_lib_setCheckedText = 13;

    public static final int CustomTextView_lib_setCollapseHint = 14;

    public static final int CustomTextView_lib_setExpandHint = 15;

    public static final int CustomTextView_lib_setExpandableText = 16;

    public static final int CustomTextView_lib_setFont = 17;

    public static final int CustomTextView_lib_setRadius = 18;

    public static final int CustomTextView_lib_setRoundedBGColor = 19;

    public static final int CustomTextView_lib_setRoundedBorderColor = 20;

    public static final int CustomTextView_lib_setRoundedView = 21;

    public static final int CustomTextView_lib_setShape = 22;

    public static final int CustomTextView_lib_setStrikeText = 23;

    public static final int CustomTextView_lib_setStrokeWidth = 24;

    public static final int CustomTextView_lib_setTrimLines = 25;

    public static final int CustomTextView_lib_setUnderLineText = 26;

    public static final int CustomTextView_lib_unCheckedDrawable = 27;

    public static final int[] FlipLayoutManager = {16842948};

    public static final int FlipLayoutManager_android_orientation = 0;

    public static final int[] HorizontalMoreDataView = {2130969748, 2130969749, 2130969750, 2130969754, 2130969756};

    public static final int HorizontalMoreDataView_moreViewDiverWidth = 0;

    public static final int HorizontalMoreDataView_moreViewHideMode = 1;

    public static final int HorizontalMoreDataView_moreViewJumpText = 2;

    public static final int HorizontalMoreDataView_moreViewText = 3;

    public static final int HorizontalMoreDataView_moreViewTextSize = 4;

    public static final int[] MNPasswordEditText = {2130969726, 2130969727, 2130969728, 2130969729, 2130969730,
        2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739,
        2130969740, 2130969741};

    public static final int MNPasswordEditText_mnPsw_background_bitmap = 0;

    public static final int MNPasswordEditText_mnPsw_background_color = 1;

    public static final int MNPasswordEditText_mnPsw_background_select_bitmap = 2;

    public static final int MNPasswordEditText_mnPsw_border_color = 3;

    public static final int MNPasswordEditText_mnPsw_border_radius = 4;

    public static final int MNPasswordEditText_mnPsw_border_selected_color = 5;

    public static final int MNPasswordEditText_mnPsw_border_width = 6;

    public static final int MNPasswordEditText_mnPsw_cover_bitmap_id = 7;

    public static final int MNPasswordEditText_mnPsw_cover_bitmap_width = 8;

    public static final int MNPasswordEditText_mnPsw_cover_circle_color = 9;

    public static final int MNPasswordEditText_mnPsw_cover_circle_radius = 10;

    public static final int MNPasswordEditText_mnPsw_cover_text = 11;

    public static final int MNPasswordEditText_mnPsw_item_margin = 12;

    public static final int MNPasswordEditText_mnPsw_mode = 13;

    public static final int MNPasswordEditText_mnPsw_style = 14;

    public static final int MNPasswordEditText_mnPsw_text_color = 15;

    public static final int[] PullToRefreshLayout = {2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
        2130969751, 2130969752, 2130969753, 2130969755, 2130969757, 2130969884, 2130969908, 2130969931};

    public static final int PullToRefreshLayout_footerBgColor = 0;

    public static final int PullToRefreshLayout_footerBgRadius = 1;

    public static final int PullToRefreshLayout_footerPullMaxTop = 2;

    public static final int PullToRefreshLayout_footerVerticalMargin = 3;

    public static final int PullToRefreshLayout_footerWidth = 4;

    public static final int PullToRefreshLayout_moreViewMarginRight = 5;

    public static final int PullToRefreshLayout_moreViewMoveMaxDimen = 6;

    public static final int PullToRefreshLayout_moreViewTestSize = 7;

    public static final int PullToRefreshLayout_moreViewTextColor = 8;

    public static final int PullToRefreshLayout_moreViewVisibleWidth = 9;

    public static final int PullToRefreshLayout_pullWidth = 10;

    public static final int PullToRefreshLayout_releaseScanMoreText = 11;

    public static final int PullToRefreshLayout_scanMoreText = 12;

    public static final int[] aUpdateAppNumberProgressBar = {2130968640, 2130968641, 2130968642, 2130968643, 2130968644,
        2130968645, 2130968646, 2130968647, 2130968648, 2130968649};

    public static final int aUpdateAppNumberProgressBar_aprogress_current = 0;

    public static final int aUpdateAppNumberProgressBar_aprogress_max = 1;

    public static final int aUpdateAppNumberProgressBar_aprogress_reached_bar_height = 2;

    public static final int aUpdateAppNumberProgressBar_aprogress_reached_color = 3;

    public static final int aUpdateAppNumberProgressBar_aprogress_text_color = 4;

    public static final int aUpdateAppNumberProgressBar_aprogress_text_offset = 5;

    public static final int aUpdateAppNumberProgressBar_aprogress_text_size = 6;

    public static final int aUpdateAppNumberProgressBar_aprogress_text_visibility = 7;

    public static final int aUpdateAppNumberProgressBar_aprogress_unreached_bar_height = 8;

    public static final int aUpdateAppNumberProgressBar_aprogress_unreached_color = 9;

    public static final int[] hSwitchButton = {2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375,
        2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384,
        2130969385, 2130969386, 2130969387, 2130969388};

    public static final int hSwitchButton_hsb_background = 0;

    public static final int hSwitchButton_hsb_border_width = 1;

    public static final int hSwitchButton_hsb_button_color = 2;

    public static final int hSwitchButton_hsb_checked = 3;

    public static final int hSwitchButton_hsb_checked_color = 4;

    public static final int hSwitchButton_hsb_checkline_color = 5;

    public static final int hSwitchButton_hsb_checkline_width = 6;

    public static final int hSwitchButton_hsb_effect_duration = 7;

    public static final int hSwitchButton_hsb_enable_effect = 8;

    public static final int hSwitchButton_hsb_hchecked_color = 9;

    public static final int hSwitchButton_hsb_shadow_color = 10;

    public static final int hSwitchButton_hsb_shadow_effect = 11;

    public static final int hSwitchButton_hsb_shadow_offset = 12;

    public static final int hSwitchButton_hsb_shadow_radius = 13;

    public static final int hSwitchButton_hsb_show_indicator = 14;

    public static final int hSwitchButton_hsb_uncheck_color = 15;

    public static final int hSwitchButton_hsb_uncheckcircle_color = 16;

    public static final int hSwitchButton_hsb_uncheckcircle_radius = 17;

    public static final int hSwitchButton_hsb_uncheckcircle_width = 18;
    public static final int[] hAlphaView = {2130971136, 2130971137, 2130971138, 2130971139, 2130971140, 2130971141, 2130971142};

    public static final int hAlphaView_alphaIconGray = 0;

    public static final int hAlphaView_alphaIconNormal = 1;

    public static final int hAlphaView_alphaIconSelected = 2;

    public static final int hAlphaView_alphaText = 3;

    public static final int hAlphaView_alphaTextSize = 4;

    public static final int hAlphaView_alphaTextColorNormal = 5;

    public static final int hAlphaView_alphaTextColorSelected = 6;
  }

  public static final class xml {
    private xml() {}

    public static final int network_security_config = 2132082693;

    public static final int provider_paths = 2132082694;

    public static final int um_file_paths = 2132082701;
  }
}
