package com.belvalin.pointapp;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int activity_slide_enter_left = 0x7f02000c;
        public static final int activity_slide_enter_right = 0x7f02000d;
        public static final int activity_slide_exit_left = 0x7f02000e;
        public static final int activity_slide_exit_right = 0x7f02000f;
        public static final int dialog_bottom_enter = 0x7f020014;
        public static final int dialog_bottom_exit = 0x7f020015;
        public static final int dialog_scale_fade_in = 0x7f020016;
        public static final int dialog_scale_fade_out = 0x7f020017;
        public static final int dialog_top_enter = 0x7f020018;
        public static final int dialog_top_exit = 0x7f020019;
        public static final int empty = 0x7f02001a;
        public static final int fade_in = 0x7f02001b;
        public static final int fade_out = 0x7f02001c;
        public static final int keyborad_bottom_enter = 0x7f02001d;
        public static final int keyborad_bottom_exit = 0x7f02001e;
    }

    public static final class attr {
        private attr() {
        }

        public static final int rtl_scrollEnabled = 0x7f030194;
        public static final int rtl_tabBackground = 0x7f030195;
        public static final int rtl_tabIndicatorColor = 0x7f030196;
        public static final int rtl_tabIndicatorHeight = 0x7f030197;
        public static final int rtl_tabMaxWidth = 0x7f030198;
        public static final int rtl_tabMinWidth = 0x7f030199;
        public static final int rtl_tabOnScreenLimit = 0x7f03019a;
        public static final int rtl_tabPadding = 0x7f03019b;
        public static final int rtl_tabPaddingBottom = 0x7f03019c;
        public static final int rtl_tabPaddingEnd = 0x7f03019d;
        public static final int rtl_tabPaddingStart = 0x7f03019e;
        public static final int rtl_tabPaddingTop = 0x7f03019f;
        public static final int rtl_tabSelectedTextColor = 0x7f0301a0;
        public static final int rtl_tabSelectedTextSize = 0x7f0301a1;
        public static final int rtl_tabTextAppearance = 0x7f0301a2;
        public static final int vcv_et_bg = 0x7f03022e;
        public static final int vcv_et_cursor = 0x7f03022f;
        public static final int vcv_et_height = 0x7f030230;
        public static final int vcv_et_inputType = 0x7f030231;
        public static final int vcv_et_number = 0x7f030232;
        public static final int vcv_et_text_color = 0x7f030233;
        public static final int vcv_et_text_size = 0x7f030234;
        public static final int vcv_et_width = 0x7f030235;
        public static final int xnkv_blKeyBackground = 0x7f03024b;
        public static final int xnkv_brKeyBackground = 0x7f03024c;
        public static final int xnkv_brKeyDrawable = 0x7f03024d;
        public static final int xnkv_brKeyDrawableHeight = 0x7f03024e;
        public static final int xnkv_brKeyDrawableWidth = 0x7f03024f;
        public static final int xnkv_type = 0x7f030250;
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 0x7f05002a;
        public static final int colorBackgroundGrey = 0x7f05002b;
        public static final int colorBlack = 0x7f05002c;
        public static final int colorBlack25 = 0x7f05002d;
        public static final int colorBlackFive = 0x7f05002e;
        public static final int colorBlackFour = 0x7f05002f;
        public static final int colorBlackOne = 0x7f050030;
        public static final int colorBlackSix = 0x7f050031;
        public static final int colorBlackThree = 0x7f050032;
        public static final int colorBlackTwo = 0x7f050033;
        public static final int colorBrownishGrey = 0x7f050034;
        public static final int colorDisableGrey = 0x7f050035;
        public static final int colorDotSelectedGrey = 0x7f050036;
        public static final int colorDotUnselectedGrey = 0x7f050037;
        public static final int colorEnableGrey = 0x7f050038;
        public static final int colorF5 = 0x7f050039;
        public static final int colorGreyish = 0x7f05003a;
        public static final int colorGreyishBrown = 0x7f05003b;
        public static final int colorGreyishBrownThree = 0x7f05003c;
        public static final int colorGreyishBrownTwo = 0x7f05003d;
        public static final int colorLicenseCBBlack = 0x7f05003e;
        public static final int colorPinkRed = 0x7f05003f;
        public static final int colorPinkishGreyFour = 0x7f050040;
        public static final int colorPrimary = 0x7f050041;
        public static final int colorPrimaryDark = 0x7f050042;
        public static final int colorRed = 0x7f050043;
        public static final int colorWarmGrey = 0x7f050044;
        public static final int colorWarmGreyFour = 0x7f050045;
        public static final int colorWarmGreyThree = 0x7f050046;
        public static final int colorWarmGreyTwo = 0x7f050047;
        public static final int colorWhite = 0x7f050048;
        public static final int colorWhiteFive = 0x7f050049;
        public static final int colorpinkishGreyFour = 0x7f05004a;
        public static final int ic_launcher_background = 0x7f05006d;
        public static final int main_tab_home_background = 0x7f05006e;
        public static final int register_step_inactive = 0x7f0500a9;
        public static final int transparent = 0x7f0500b8;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int banner_padding = 0x7f06004b;
        public static final int home_main_tab_radius = 0x7f06008e;
        public static final int item_facility_width = 0x7f06008f;
        public static final int slidingmenu_offset = 0x7f0600d7;
        public static final int tab_height = 0x7f0600dc;
        public static final int vi_bar_width = 0x7f0600e5;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int addsearch_btn = 0x7f07005b;
        public static final int allowed = 0x7f07005c;
        public static final int allowed_non = 0x7f07005d;
        public static final int announcements_detail_web_btn = 0x7f07005e;
        public static final int arrow_icon = 0x7f07005f;
        public static final int background = 0x7f070062;
        public static final int birth_alert_bg = 0x7f070064;
        public static final int birth_alert_icon = 0x7f070065;
        public static final int border_edittext = 0x7f070066;
        public static final int btn_round_pink_red = 0x7f070067;
        public static final int card_background = 0x7f070068;
        public static final int card_trans_btn = 0x7f070069;
        public static final int certify_4box = 0x7f07006a;
        public static final int certify_btn = 0x7f07006b;
        public static final int change_mail_btn = 0x7f07006c;
        public static final int change_pass_btn = 0x7f07006d;
        public static final int check_box = 0x7f07006e;
        public static final int check_box_background = 0x7f07006f;
        public static final int check_icon = 0x7f070070;
        public static final int checked_box = 0x7f070071;
        public static final int close_btn = 0x7f070072;
        public static final int code = 0x7f070073;
        public static final int confirm_edit_btn = 0x7f070087;
        public static final int confirm_regist_btn = 0x7f070088;
        public static final int confirm_regist_btn_non = 0x7f070089;
        public static final int default_img = 0x7f07008a;
        public static final int donate_btn = 0x7f070091;
        public static final int edit_1_img = 0x7f070092;
        public static final int empty = 0x7f070093;
        public static final int error_box = 0x7f070094;
        public static final int error_box_close_btn = 0x7f070095;
        public static final int et_background = 0x7f070096;
        public static final int et_cursor = 0x7f070097;
        public static final int et_login_code = 0x7f070098;
        public static final int eventandnews_icon = 0x7f070099;
        public static final int eye_icon = 0x7f07009a;
        public static final int facilityinfo_btn = 0x7f07009b;
        public static final int fav_facilityinfo_btn = 0x7f07009c;
        public static final int firsttime_login_btn = 0x7f07009d;
        public static final int form_error_icon = 0x7f07009e;
        public static final int gender_man_btn_non = 0x7f07009f;
        public static final int gender_man_btn_non_1 = 0x7f0700a0;
        public static final int gender_man_btn_selector = 0x7f0700a1;
        public static final int gender_noanswer_btn = 0x7f0700a2;
        public static final int gender_noanswer_btn_non = 0x7f0700a3;
        public static final int gender_noanswer_btn_selector = 0x7f0700a4;
        public static final int gender_woman_btn = 0x7f0700a5;
        public static final int gender_woman_btn_non = 0x7f0700a6;
        public static final int gender_woman_btn_selector = 0x7f0700a7;
        public static final int hamberger_menu = 0x7f0700aa;
        public static final int home_bnr_ginza = 0x7f0700ab;
        public static final int home_bnr_kamata = 0x7f0700ac;
        public static final int home_bnr_omotesando = 0x7f0700ad;
        public static final int home_bnr_totsuka = 0x7f0700ae;
        public static final int home_card_bg = 0x7f0700af;
        public static final int home_cardarea_border = 0x7f0700b0;
        public static final int home_cardarea_logo_img = 0x7f0700b1;
        public static final int ic_arrow_down = 0x7f0700b2;
        public static final int ic_close = 0x7f0700b3;
        public static final int ic_close_popup = 0x7f0700b4;
        public static final int ic_error = 0x7f0700b5;
        public static final int ic_launcher_background = 0x7f0700b6;
        public static final int ic_launcher_foreground = 0x7f0700b7;
        public static final int ic_navigate_before = 0x7f0700bb;
        public static final int ic_navigate_next = 0x7f0700bc;
        public static final int ic_star = 0x7f0700bd;
        public static final int ic_tick = 0x7f0700be;
        public static final int icon_gourmet = 0x7f0700bf;
        public static final int icon_info = 0x7f0700c0;
        public static final int icon_message = 0x7f0700c1;
        public static final int icon_register_step_active = 0x7f0700c2;
        public static final int icon_register_step_inactive = 0x7f0700c3;
        public static final int icon_register_step_line = 0x7f0700c4;
        public static final int item_arrow = 0x7f0700c5;
        public static final int keyboard0 = 0x7f0700c6;
        public static final int keyboard1 = 0x7f0700c7;
        public static final int keyboard2 = 0x7f0700c8;
        public static final int keyboard3 = 0x7f0700c9;
        public static final int keyboard4 = 0x7f0700ca;
        public static final int keyboard5 = 0x7f0700cb;
        public static final int keyboard6 = 0x7f0700cc;
        public static final int keyboard7 = 0x7f0700cd;
        public static final int keyboard8 = 0x7f0700ce;
        public static final int keyboard9 = 0x7f0700cf;
        public static final int keyboard_x = 0x7f0700d0;
        public static final int kifu_img1 = 0x7f0700d1;
        public static final int kifu_img2 = 0x7f0700d2;
        public static final int kifu_yes_btn = 0x7f0700d3;
        public static final int license_agree_btn_disable = 0x7f0700d4;
        public static final int license_agree_btn_enable = 0x7f0700d5;
        public static final int listofstores_icon = 0x7f0700d6;
        public static final int loading_icon = 0x7f0700d7;
        public static final int login_btn = 0x7f0700d8;
        public static final int login_logo = 0x7f0700d9;
        public static final int login_tel_img = 0x7f0700da;
        public static final int logo_plazapotal = 0x7f0700db;
        public static final int logout_btn = 0x7f0700dc;
        public static final int magic_indicator_background = 0x7f0700dd;
        public static final int magic_indicator_line = 0x7f0700de;
        public static final int mail_icon = 0x7f0700df;
        public static final int main_tab_donation_btn_selector = 0x7f0700e0;
        public static final int main_tab_facility_btn_selector = 0x7f0700e1;
        public static final int main_tab_home_background = 0x7f0700e2;
        public static final int main_tab_home_background_left = 0x7f0700e3;
        public static final int main_tab_home_background_right = 0x7f0700e4;
        public static final int main_tab_home_btn_selector = 0x7f0700e5;
        public static final int main_tab_membership_btn_selector = 0x7f0700e6;
        public static final int menu_arrow = 0x7f0700e7;
        public static final int menu_bg = 0x7f0700e8;
        public static final int menu_border = 0x7f0700e9;
        public static final int menu_icon01 = 0x7f0700ea;
        public static final int menu_icon02 = 0x7f0700eb;
        public static final int menu_icon03 = 0x7f0700ec;
        public static final int menu_icon04 = 0x7f0700ed;
        public static final int menu_icon05 = 0x7f0700ee;
        public static final int menu_icon06 = 0x7f0700ef;
        public static final int menu_icon07 = 0x7f0700f0;
        public static final int message_list_tag_bg = 0x7f0700f1;
        public static final int more_notice_btn = 0x7f0700f2;
        public static final int mv_kamataen = 0x7f0700f5;
        public static final int new_label_background = 0x7f0700f7;
        public static final int next_btn = 0x7f0700f8;
        public static final int next_btn_non = 0x7f0700f9;
        public static final int no_btn = 0x7f0700fa;
        public static final int notallowed = 0x7f0700fb;
        public static final int notallowed_non = 0x7f0700fc;
        public static final int notice_icon = 0x7f0700fd;
        public static final int notice_icon_non = 0x7f0700fe;
        public static final int pager01 = 0x7f07010b;
        public static final int pager02 = 0x7f07010c;
        public static final int pager03 = 0x7f07010d;
        public static final int pager04 = 0x7f07010e;
        public static final int password_icon = 0x7f07010f;
        public static final int pd_anim = 0x7f070110;
        public static final int place_domestic_btn = 0x7f070111;
        public static final int place_domestic_btn_non = 0x7f070112;
        public static final int place_domestic_btn_selector = 0x7f070113;
        public static final int place_overseas_btn = 0x7f070114;
        public static final int place_overseas_btn_non = 0x7f070115;
        public static final int place_overseas_btn_selector = 0x7f070116;
        public static final int point_cardarea_bg = 0x7f070117;
        public static final int point_history_item_reason_background = 0x7f070118;
        public static final int point_icon_adjustment = 0x7f070119;
        public static final int point_icon_birth = 0x7f07011a;
        public static final int point_icon_campaign = 0x7f07011b;
        public static final int point_icon_cancel = 0x7f07011c;
        public static final int point_icon_expired = 0x7f07011d;
        public static final int point_icon_kifu = 0x7f07011e;
        public static final int point_icon_shopping = 0x7f07011f;
        public static final int popup_normal_background = 0x7f070120;
        public static final int receive_facility_no_btn = 0x7f070122;
        public static final int receive_facility_no_btn_non = 0x7f070123;
        public static final int receive_facility_no_btn_selector = 0x7f070124;
        public static final int receive_facility_yes_btn = 0x7f070125;
        public static final int receive_facility_yes_btn_non = 0x7f070126;
        public static final int receive_facility_yes_btn_selector = 0x7f070127;
        public static final int registration_btn = 0x7f070128;
        public static final int return_btn = 0x7f070129;
        public static final int scroll_vertical_thumb = 0x7f07012a;
        public static final int scroll_vertical_track = 0x7f07012b;
        public static final int secelt_btn = 0x7f07012c;
        public static final int send_btn = 0x7f07012e;
        public static final int shop_new_background = 0x7f07012f;
        public static final int splash_logo = 0x7f070130;
        public static final int stepbar01 = 0x7f070131;
        public static final int stepbar02 = 0x7f070132;
        public static final int stepbar03 = 0x7f070133;
        public static final int stepbar04 = 0x7f070134;
        public static final int stepbar05 = 0x7f070135;
        public static final int tab_01 = 0x7f070136;
        public static final int tab_01_2 = 0x7f070137;
        public static final int tab_01_2_non = 0x7f070138;
        public static final int tab_01_non = 0x7f070139;
        public static final int tab_02 = 0x7f07013a;
        public static final int tab_02_non = 0x7f07013b;
        public static final int tab_03 = 0x7f07013c;
        public static final int tab_03_non = 0x7f07013d;
        public static final int temporary_regist_btn = 0x7f07013e;
        public static final int to_change_btn = 0x7f07013f;
        public static final int to_donate_btn = 0x7f070140;
        public static final int to_edit_btn = 0x7f070141;
        public static final int to_post_btn = 0x7f070142;
        public static final int trans_btn = 0x7f070145;
        public static final int tutorial_img = 0x7f070146;
        public static final int tutorial_img2 = 0x7f070147;
        public static final int tutorial_img3 = 0x7f070148;
        public static final int tutorial_img4 = 0x7f070149;
        public static final int tutorial_img5 = 0x7f07014a;
        public static final int tutorial_selected_dot = 0x7f07014b;
        public static final int tutorial_skip_btn = 0x7f07014c;
        public static final int tutorial_skip_btn_background = 0x7f07014d;
        public static final int tutorial_skip_start = 0x7f07014e;
        public static final int tutorial_unselected_dot = 0x7f07014f;
        public static final int tv_point_history_background = 0x7f070150;
        public static final int vi_bar = 0x7f070151;
        public static final int withdraw_btn = 0x7f070152;
        public static final int withdraw_btn_wh = 0x7f070153;
        public static final int yes_btn = 0x7f070154;
    }

    public static final class font {
        private font() {
        }

        public static final int hiragino_kaku_gothic_pron_w3 = 0x7f080000;
        public static final int hiragino_kaku_gothic_pron_w6 = 0x7f080001;
        public static final int montserrat_medium = 0x7f080002;
        public static final int montserrat_regular = 0x7f080003;
    }

    public static final class id {
        private id() {
        }

        public static final int cb_license_agree = 0x7f09004b;
        public static final int cb_login_status = 0x7f09004c;
        public static final int cb_store = 0x7f09004d;
        public static final int cl_birthday = 0x7f090055;
        public static final int cl_popup = 0x7f090056;
        public static final int close_image = 0x7f090059;
        public static final int constraint_step = 0x7f09005b;
        public static final int current_facility_name = 0x7f090061;
        public static final int digit = 0x7f09006e;
        public static final int et_address2 = 0x7f090077;
        public static final int et_address3 = 0x7f090078;
        public static final int et_comment = 0x7f090079;
        public static final int et_email = 0x7f09007a;
        public static final int et_email_again = 0x7f09007b;
        public static final int et_first_name = 0x7f09007c;
        public static final int et_katakana_first_name = 0x7f09007d;
        public static final int et_katakana_last_name = 0x7f09007e;
        public static final int et_last_name = 0x7f09007f;
        public static final int et_member_no = 0x7f090080;
        public static final int et_new_email = 0x7f090081;
        public static final int et_new_email_again = 0x7f090082;
        public static final int et_new_password = 0x7f090083;
        public static final int et_new_password_again = 0x7f090084;
        public static final int et_old_password = 0x7f090085;
        public static final int et_password = 0x7f090086;
        public static final int et_pin_code = 0x7f090087;
        public static final int et_point = 0x7f090088;
        public static final int et_post_no1 = 0x7f090089;
        public static final int et_post_no2 = 0x7f09008a;
        public static final int facility_name = 0x7f09008e;
        public static final int facility_recycler = 0x7f09008f;
        public static final int favorite_facility = 0x7f090090;
        public static final int fl_main_container = 0x7f090098;
        public static final int idcard = 0x7f0900a5;
        public static final int image_line12 = 0x7f0900a8;
        public static final int image_line23 = 0x7f0900a9;
        public static final int image_line34 = 0x7f0900aa;
        public static final int image_step1 = 0x7f0900ab;
        public static final int image_step2 = 0x7f0900ac;
        public static final int image_step3 = 0x7f0900ad;
        public static final int image_step4 = 0x7f0900ae;
        public static final int img_address2 = 0x7f0900af;
        public static final int img_address3 = 0x7f0900b0;
        public static final int img_katakana_first_name = 0x7f0900b1;
        public static final int img_katakana_last_name = 0x7f0900b2;
        public static final int img_new_email = 0x7f0900b3;
        public static final int img_new_email_again = 0x7f0900b4;
        public static final int ivRowRight2 = 0x7f0900ba;
        public static final int iv_address2 = 0x7f0900bb;
        public static final int iv_address3 = 0x7f0900bc;
        public static final int iv_back = 0x7f0900bd;
        public static final int iv_birthday = 0x7f0900be;
        public static final int iv_close = 0x7f0900bf;
        public static final int iv_code = 0x7f0900c0;
        public static final int iv_email = 0x7f0900c1;
        public static final int iv_email_again = 0x7f0900c2;
        public static final int iv_email_forget = 0x7f0900c3;
        public static final int iv_email_ok = 0x7f0900c4;
        public static final int iv_error = 0x7f0900c5;
        public static final int iv_facility = 0x7f0900c6;
        public static final int iv_facility_name = 0x7f0900c7;
        public static final int iv_first_forget = 0x7f0900c8;
        public static final int iv_first_name_error = 0x7f0900c9;
        public static final int iv_first_name_ok = 0x7f0900ca;
        public static final int iv_header = 0x7f0900cb;
        public static final int iv_img = 0x7f0900cc;
        public static final int iv_item_tutorial = 0x7f0900cd;
        public static final int iv_katakana_first_name = 0x7f0900ce;
        public static final int iv_katakana_last_name = 0x7f0900cf;
        public static final int iv_last_forget = 0x7f0900d0;
        public static final int iv_last_name_error = 0x7f0900d1;
        public static final int iv_last_name_ok = 0x7f0900d2;
        public static final int iv_main_back = 0x7f0900d3;
        public static final int iv_main_menu = 0x7f0900d4;
        public static final int iv_main_notice = 0x7f0900d5;
        public static final int iv_main_title = 0x7f0900d6;
        public static final int iv_member_no = 0x7f0900d7;
        public static final int iv_menu_1 = 0x7f0900d8;
        public static final int iv_menu_2 = 0x7f0900d9;
        public static final int iv_menu_3 = 0x7f0900da;
        public static final int iv_menu_4 = 0x7f0900db;
        public static final int iv_menu_5 = 0x7f0900dc;
        public static final int iv_menu_6 = 0x7f0900dd;
        public static final int iv_menu_7 = 0x7f0900de;
        public static final int iv_msg_image = 0x7f0900df;
        public static final int iv_navigate_before = 0x7f0900e0;
        public static final int iv_navigate_next = 0x7f0900e1;
        public static final int iv_new_password_again_error = 0x7f0900e2;
        public static final int iv_new_password_again_ok = 0x7f0900e3;
        public static final int iv_new_password_again_show = 0x7f0900e4;
        public static final int iv_new_password_error = 0x7f0900e5;
        public static final int iv_new_password_ok = 0x7f0900e6;
        public static final int iv_new_password_show = 0x7f0900e7;
        public static final int iv_old_password_error = 0x7f0900e8;
        public static final int iv_old_password_ok = 0x7f0900e9;
        public static final int iv_old_password_show = 0x7f0900ea;
        public static final int iv_password = 0x7f0900eb;
        public static final int iv_password_error = 0x7f0900ec;
        public static final int iv_password_ok = 0x7f0900ed;
        public static final int iv_password_show = 0x7f0900ee;
        public static final int iv_pin_code = 0x7f0900ef;
        public static final int iv_vi_bar = 0x7f0900f0;
        public static final int layout_address2 = 0x7f0900f3;
        public static final int layout_address2_change = 0x7f0900f4;
        public static final int layout_address3 = 0x7f0900f5;
        public static final int layout_address3_change = 0x7f0900f6;
        public static final int layout_change_email = 0x7f0900f7;
        public static final int layout_change_email_again = 0x7f0900f8;
        public static final int layout_email = 0x7f0900f9;
        public static final int layout_email_forget = 0x7f0900fa;
        public static final int layout_first_forget = 0x7f0900fb;
        public static final int layout_first_name = 0x7f0900fc;
        public static final int layout_first_name_edit = 0x7f0900fd;
        public static final int layout_katakana_first = 0x7f0900fe;
        public static final int layout_katakana_first_change = 0x7f0900ff;
        public static final int layout_katakana_last = 0x7f090100;
        public static final int layout_katakana_last_change = 0x7f090101;
        public static final int layout_last_forget = 0x7f090102;
        public static final int layout_last_name = 0x7f090103;
        public static final int layout_last_name_edit = 0x7f090104;
        public static final int layout_new_pass = 0x7f090105;
        public static final int layout_new_pass_again = 0x7f090106;
        public static final int layout_old_pass = 0x7f090107;
        public static final int layout_password = 0x7f090108;
        public static final int line_view = 0x7f09010f;
        public static final int ll_birthday = 0x7f090112;
        public static final int ll_cafe_and_restaurant = 0x7f090113;
        public static final int ll_comment = 0x7f090114;
        public static final int ll_container = 0x7f090115;
        public static final int ll_dialog_container = 0x7f090116;
        public static final int ll_event_news = 0x7f090117;
        public static final int ll_facility = 0x7f090118;
        public static final int ll_faq = 0x7f090119;
        public static final int ll_forget_password = 0x7f09011a;
        public static final int ll_main = 0x7f09011b;
        public static final int ll_notification = 0x7f09011c;
        public static final int ll_parent = 0x7f09011d;
        public static final int ll_point = 0x7f09011e;
        public static final int ll_register_guide = 0x7f09011f;
        public static final int ll_shop_list = 0x7f090120;
        public static final int ll_store = 0x7f090121;
        public static final int ll_tutorial_slider = 0x7f090122;
        public static final int ll_web = 0x7f090123;
        public static final int magic_indicator = 0x7f090127;
        public static final int no_data_frame = 0x7f090135;
        public static final int number = 0x7f09013c;
        public static final int numberPassword = 0x7f09013d;
        public static final int number_picker_day = 0x7f09013e;
        public static final int number_picker_month = 0x7f09013f;
        public static final int number_picker_year = 0x7f090140;
        public static final int pb_loading = 0x7f09014c;
        public static final int picker_cancel = 0x7f09014e;
        public static final int picker_ok = 0x7f09014f;
        public static final int picker_title = 0x7f090150;
        public static final int rb_donation_list = 0x7f090155;
        public static final int rb_facilities = 0x7f090156;
        public static final int rb_gender_man = 0x7f090157;
        public static final int rb_gender_noanswer = 0x7f090158;
        public static final int rb_gender_woman = 0x7f090159;
        public static final int rb_home = 0x7f09015a;
        public static final int rb_membership_card = 0x7f09015b;
        public static final int rb_place_domestic = 0x7f09015c;
        public static final int rb_place_overseas = 0x7f09015d;
        public static final int rb_receive_notice_no = 0x7f09015e;
        public static final int rb_receive_notice_yes = 0x7f09015f;
        public static final int rg_gender = 0x7f090160;
        public static final int rg_main = 0x7f090161;
        public static final int rg_notice = 0x7f090162;
        public static final int rg_place = 0x7f090163;
        public static final int rl_address1 = 0x7f090167;
        public static final int rl_facility_edit = 0x7f090168;
        public static final int rl_menu_1 = 0x7f090169;
        public static final int rl_menu_2 = 0x7f09016a;
        public static final int rl_menu_3 = 0x7f09016b;
        public static final int rl_menu_4 = 0x7f09016c;
        public static final int rl_menu_5 = 0x7f09016d;
        public static final int rl_menu_6 = 0x7f09016e;
        public static final int rl_menu_7 = 0x7f09016f;
        public static final int rl_point_history = 0x7f090170;
        public static final int rl_progressbar = 0x7f090171;
        public static final int rl_register_info_birthday = 0x7f090172;
        public static final int rl_register_info_career = 0x7f090173;
        public static final int rl_sc_info = 0x7f090174;
        public static final int rl_shop_news_load_more = 0x7f090175;
        public static final int rv_donation_list = 0x7f090176;
        public static final int rv_event_news_list = 0x7f090177;
        public static final int rv_facility_list = 0x7f090178;
        public static final int rv_message_list = 0x7f090179;
        public static final int rv_point_history_internal_list = 0x7f09017a;
        public static final int rv_point_history_list = 0x7f09017b;
        public static final int rv_stores = 0x7f09017c;
        public static final int scrollView = 0x7f090185;
        public static final int scroll_view = 0x7f090186;
        public static final int scroll_view_five = 0x7f090187;
        public static final int scroll_view_step4 = 0x7f090188;
        public static final int selected_facility = 0x7f090197;
        public static final int shop_news_floor = 0x7f090199;
        public static final int shop_news_label = 0x7f09019a;
        public static final int shop_news_name = 0x7f09019b;
        public static final int shop_news_photo = 0x7f09019c;
        public static final int shop_news_photo_card = 0x7f09019d;
        public static final int shop_news_published_time = 0x7f09019e;
        public static final int shop_news_recycler = 0x7f09019f;
        public static final int shop_news_title = 0x7f0901a0;
        public static final int sv_container = 0x7f0901b8;
        public static final int text = 0x7f0901c2;
        public static final int textPassword = 0x7f0901c4;
        public static final int text_label_step1 = 0x7f0901c9;
        public static final int text_label_step2 = 0x7f0901ca;
        public static final int text_label_step3 = 0x7f0901cb;
        public static final int text_label_step4 = 0x7f0901cc;
        public static final int text_name_step1 = 0x7f0901cd;
        public static final int text_name_step2 = 0x7f0901ce;
        public static final int text_name_step3 = 0x7f0901cf;
        public static final int text_name_step4 = 0x7f0901d0;
        public static final int title_layout = 0x7f0901d9;
        public static final int title_text = 0x7f0901db;
        public static final int tutorial_slider_five = 0x7f0901e4;
        public static final int tutorial_slider_four = 0x7f0901e5;
        public static final int tutorial_slider_three = 0x7f0901e6;
        public static final int tutorial_slider_two = 0x7f0901e7;
        public static final int tv_address = 0x7f0901e9;
        public static final int tv_address1 = 0x7f0901ea;
        public static final int tv_address1_error = 0x7f0901eb;
        public static final int tv_address1_select = 0x7f0901ec;
        public static final int tv_address2_error = 0x7f0901ed;
        public static final int tv_address3_error = 0x7f0901ee;
        public static final int tv_address_search = 0x7f0901ef;
        public static final int tv_birthday_day = 0x7f0901f0;
        public static final int tv_birthday_month = 0x7f0901f1;
        public static final int tv_birthday_month_label = 0x7f0901f2;
        public static final int tv_birthday_point = 0x7f0901f3;
        public static final int tv_birthday_time = 0x7f0901f4;
        public static final int tv_birthday_year = 0x7f0901f5;
        public static final int tv_cancel = 0x7f0901f6;
        public static final int tv_career = 0x7f0901f7;
        public static final int tv_change = 0x7f0901f8;
        public static final int tv_change_flag = 0x7f0901f9;
        public static final int tv_change_id = 0x7f0901fa;
        public static final int tv_change_password = 0x7f0901fb;
        public static final int tv_change_sum = 0x7f0901fc;
        public static final int tv_code_error = 0x7f0901fd;
        public static final int tv_content = 0x7f0901fe;
        public static final int tv_datetime = 0x7f0901ff;
        public static final int tv_detail = 0x7f090200;
        public static final int tv_dialog_cancel = 0x7f090201;
        public static final int tv_dialog_content = 0x7f090202;
        public static final int tv_dialog_next = 0x7f090203;
        public static final int tv_dialog_title = 0x7f090204;
        public static final int tv_donate = 0x7f090205;
        public static final int tv_donation_detail_error = 0x7f090206;
        public static final int tv_edit = 0x7f090207;
        public static final int tv_email = 0x7f090208;
        public static final int tv_email_again_error = 0x7f090209;
        public static final int tv_email_error = 0x7f09020a;
        public static final int tv_exit = 0x7f09020b;
        public static final int tv_expired = 0x7f09020c;
        public static final int tv_fav_facilities = 0x7f09020d;
        public static final int tv_first_name = 0x7f09020e;
        public static final int tv_forget_id = 0x7f090261;
        public static final int tv_forget_password = 0x7f09020f;
        public static final int tv_gender = 0x7f090210;
        public static final int tv_header = 0x7f090211;
        public static final int tv_katakana_first_name = 0x7f090212;
        public static final int tv_katakana_last_name = 0x7f090213;
        public static final int tv_katakana_name_error = 0x7f090214;
        public static final int tv_last_name = 0x7f090215;
        public static final int tv_license_agree = 0x7f090216;
        public static final int tv_license_next = 0x7f090217;
        public static final int tv_limit_point = 0x7f090218;
        public static final int tv_login = 0x7f090219;
        public static final int tv_login_error = 0x7f09021a;
        public static final int tv_login_status = 0x7f09021b;
        public static final int tv_main_title = 0x7f09021c;
        public static final int tv_member_no = 0x7f09021d;
        public static final int tv_member_no_error = 0x7f09021e;
        public static final int tv_menu_5 = 0x7f09021f;
        public static final int tv_menu_close = 0x7f090220;
        public static final int tv_menu_version = 0x7f090221;
        public static final int tv_msg_body = 0x7f090222;
        public static final int tv_msg_time = 0x7f090223;
        public static final int tv_msg_title = 0x7f090224;
        public static final int tv_msg_type = 0x7f090225;
        public static final int tv_name = 0x7f090226;
        public static final int tv_name_error = 0x7f090227;
        public static final int tv_new_email_again_error = 0x7f090228;
        public static final int tv_new_email_error = 0x7f090229;
        public static final int tv_new_password_again_error = 0x7f09022a;
        public static final int tv_new_password_error = 0x7f09022b;
        public static final int tv_next = 0x7f09022c;
        public static final int tv_ok = 0x7f09022d;
        public static final int tv_old_email = 0x7f09022e;
        public static final int tv_old_email_error = 0x7f09022f;
        public static final int tv_old_password_error = 0x7f090230;
        public static final int tv_password = 0x7f090231;
        public static final int tv_password_error = 0x7f090232;
        public static final int tv_pin_code_error = 0x7f090233;
        public static final int tv_point = 0x7f090234;
        public static final int tv_point_reason = 0x7f090235;
        public static final int tv_post = 0x7f090236;
        public static final int tv_post_no = 0x7f090237;
        public static final int tv_receive_notice = 0x7f090238;
        public static final int tv_register = 0x7f090239;
        public static final int tv_register_info_address = 0x7f09023a;
        public static final int tv_register_info_address1 = 0x7f09023b;
        public static final int tv_register_info_address2 = 0x7f09023c;
        public static final int tv_register_info_address3 = 0x7f09023d;
        public static final int tv_register_info_address_search = 0x7f09023e;
        public static final int tv_register_info_birthday_day = 0x7f09023f;
        public static final int tv_register_info_birthday_month = 0x7f090240;
        public static final int tv_register_info_birthday_year = 0x7f090241;
        public static final int tv_register_info_career = 0x7f090242;
        public static final int tv_register_info_email_address = 0x7f090243;
        public static final int tv_register_info_fav_facilities = 0x7f090244;
        public static final int tv_register_info_gender = 0x7f090245;
        public static final int tv_register_info_katakana_name = 0x7f090246;
        public static final int tv_register_info_name = 0x7f090247;
        public static final int tv_register_info_notice = 0x7f090248;
        public static final int tv_register_info_password = 0x7f090249;
        public static final int tv_register_info_place = 0x7f09024a;
        public static final int tv_register_info_post_no = 0x7f09024b;
        public static final int tv_residence = 0x7f09024c;
        public static final int tv_select = 0x7f09024d;
        public static final int tv_send = 0x7f09024e;
        public static final int tv_store_name = 0x7f09024f;
        public static final int tv_title = 0x7f090250;
        public static final int tv_trading_store = 0x7f090251;
        public static final int tv_trading_tenants = 0x7f090252;
        public static final int tv_tutorial_start = 0x7f090253;
        public static final int v_line = 0x7f090258;
        public static final int view_post_no_line = 0x7f09025a;
        public static final int view_verification_code = 0x7f09025b;
        public static final int vp_facilities = 0x7f09025d;
        public static final int vp_tutorial = 0x7f09025e;
        public static final int wb_common = 0x7f09025f;
        public static final int wb_news_detail = 0x7f090260;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_authentication = 0x7f0c001c;
        public static final int activity_change_password = 0x7f0c001d;
        public static final int activity_existed_card_confirm = 0x7f0c001e;
        public static final int activity_forget_id = 0x7f0c001f;
        public static final int activity_forget_password = 0x7f0c0020;
        public static final int activity_license_agreement = 0x7f0c0021;
        public static final int activity_login = 0x7f0c0022;
        public static final int activity_main = 0x7f0c0023;
        public static final int activity_menu_about_us = 0x7f0c0024;
        public static final int activity_menu_change_id = 0x7f0c0025;
        public static final int activity_menu_change_info = 0x7f0c0026;
        public static final int activity_menu_change_password = 0x7f0c0027;
        public static final int activity_menu_copyright = 0x7f0c0028;
        public static final int activity_menu_my_page = 0x7f0c0029;
        public static final int activity_register = 0x7f0c002a;
        public static final int activity_register_info_confirm = 0x7f0c002b;
        public static final int activity_register_info_edit = 0x7f0c002c;
        public static final int activity_splash = 0x7f0c002d;
        public static final int activity_tutorial = 0x7f0c002e;
        public static final int activity_verfiacation_card_one = 0x7f0c002f;
        public static final int activity_verfiacation_card_two = 0x7f0c0030;
        public static final int dialog_bottom = 0x7f0c0040;
        public static final int dialog_center = 0x7f0c0041;
        public static final int dialog_notice = 0x7f0c0042;
        public static final int dialog_notification = 0x7f0c0043;
        public static final int dialog_top = 0x7f0c0044;
        public static final int footer_facility_list = 0x7f0c0045;
        public static final int footer_point_history = 0x7f0c0046;
        public static final int fragment_donation_detail = 0x7f0c0047;
        public static final int fragment_donation_list = 0x7f0c0048;
        public static final int fragment_event_news_detail = 0x7f0c0049;
        public static final int fragment_event_news_list = 0x7f0c004a;
        public static final int fragment_facility_list = 0x7f0c004b;
        public static final int fragment_home = 0x7f0c004c;
        public static final int fragment_membership_card = 0x7f0c004d;
        public static final int fragment_menu = 0x7f0c004e;
        public static final int fragment_message = 0x7f0c004f;
        public static final int fragment_message_detail = 0x7f0c0050;
        public static final int fragment_point_history = 0x7f0c0051;
        public static final int header_donation_list = 0x7f0c0052;
        public static final int header_facility_list = 0x7f0c0053;
        public static final int header_point_history = 0x7f0c0054;
        public static final int holder_donation_list_item = 0x7f0c0055;
        public static final int holder_event_news_list_item = 0x7f0c0056;
        public static final int holder_facility_list_item = 0x7f0c0057;
        public static final int holder_info_store_item = 0x7f0c0058;
        public static final int holder_message_item = 0x7f0c0059;
        public static final int holder_point_history_internal_item = 0x7f0c005a;
        public static final int holder_point_history_item = 0x7f0c005b;
        public static final int include_progressbar = 0x7f0c005d;
        public static final int include_title_bar = 0x7f0c005e;
        public static final int item_home_facility = 0x7f0c005f;
        public static final int item_home_facility_name = 0x7f0c0060;
        public static final int item_popup_facility = 0x7f0c0061;
        public static final int item_shop_news = 0x7f0c0062;
        public static final int item_tutorial_1 = 0x7f0c0063;
        public static final int item_tutorial_2 = 0x7f0c0064;
        public static final int item_tutorial_3 = 0x7f0c0065;
        public static final int item_tutorial_4 = 0x7f0c0066;
        public static final int item_tutorial_5 = 0x7f0c0067;
        public static final int layout_page = 0x7f0c0069;
        public static final int partial_register_step = 0x7f0c007d;
        public static final int popup_datepicker = 0x7f0c0080;
        public static final int popup_facilities = 0x7f0c0081;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f0d0000;
        public static final int ic_launcher_foreground = 0x7f0d0001;
        public static final int ic_launcher_round = 0x7f0d0002;
    }

    public static final class string {
        private string() {
        }

        public static final int about_us = 0x7f0f0027;
        public static final int api_key_treasure_data = 0x7f0f0028;
        public static final int app_name = 0x7f0f0029;
        public static final int authentication_code_confirm = 0x7f0f002b;
        public static final int authentication_code_tip = 0x7f0f002c;
        public static final int authentication_code_tip2 = 0x7f0f002d;
        public static final int authentication_code_tip3 = 0x7f0f002e;
        public static final int call_center = 0x7f0f0030;
        public static final int cancel = 0x7f0f0031;
        public static final int card_no = 0x7f0f0032;
        public static final int change_password = 0x7f0f0033;
        public static final int confirm_email_address = 0x7f0f0048;
        public static final int confirm_register_info = 0x7f0f0049;
        public static final int contact_us = 0x7f0f004a;
        public static final int copyright = 0x7f0f004b;
        public static final int current_point = 0x7f0f004c;
        public static final int default_notification_channel_id = 0x7f0f004d;
        public static final int default_notification_channel_name = 0x7f0f004e;
        public static final int default_web_client_id = 0x7f0f004f;
        public static final int donation_detail = 0x7f0f0050;
        public static final int donation_detail_error = 0x7f0f0051;
        public static final int donation_list = 0x7f0f0052;
        public static final int donation_list_tip = 0x7f0f0053;
        public static final int edit_register_info = 0x7f0f0054;
        public static final int email_address = 0x7f0f0055;
        public static final int existed_card_confirm = 0x7f0f0056;
        public static final int existed_card_confirm_tip = 0x7f0f0057;
        public static final int existed_card_tip = 0x7f0f0058;
        public static final int exit_app_question = 0x7f0f0059;
        public static final int fcm_message = 0x7f0f005d;
        public static final int firebase_database_url = 0x7f0f005e;
        public static final int first_name = 0x7f0f005f;
        public static final int forget_id_tip = 0x7f0f0060;
        public static final int forget_password = 0x7f0f0061;
        public static final int forget_password_tip = 0x7f0f0062;
        public static final int gcm_defaultSenderId = 0x7f0f0063;
        public static final int ginza = 0x7f0f0064;
        public static final int google_api_key = 0x7f0f0065;
        public static final int google_app_id = 0x7f0f0066;
        public static final int google_crash_reporting_api_key = 0x7f0f0067;
        public static final int google_storage_bucket = 0x7f0f0068;
        public static final int kamata = 0x7f0f006b;
        public static final int last_name = 0x7f0f006c;
        public static final int license = 0x7f0f0076;
        public static final int license_agreement_agree = 0x7f0f0077;
        public static final int license_agreement_start_app = 0x7f0f0078;
        public static final int license_agreement_tip = 0x7f0f0079;
        public static final int license_agreement_tip_header = 0x7f0f007a;
        public static final int license_agreement_title = 0x7f0f007b;
        public static final int load_more_text = 0x7f0f007c;
        public static final int login = 0x7f0f007d;
        public static final int login_email_address = 0x7f0f007e;
        public static final int login_password = 0x7f0f007f;
        public static final int login_register = 0x7f0f0080;
        public static final int login_save_login_status = 0x7f0f0081;
        public static final int membership_card_number = 0x7f0f0082;
        public static final int membership_card_tip = 0x7f0f0083;
        public static final int menu_text_1 = 0x7f0f0084;
        public static final int menu_text_2 = 0x7f0f0085;
        public static final int menu_text_3 = 0x7f0f0086;
        public static final int menu_text_4 = 0x7f0f0087;
        public static final int menu_text_5 = 0x7f0f0088;
        public static final int menu_text_6 = 0x7f0f0089;
        public static final int menu_text_7 = 0x7f0f008a;
        public static final int msg_subscribe_failed = 0x7f0f008b;
        public static final int new_password = 0x7f0f008d;
        public static final int new_password_again = 0x7f0f008e;
        public static final int ok = 0x7f0f008f;
        public static final int omohara = 0x7f0f0090;
        public static final int password_input_error = 0x7f0f0091;
        public static final int password_style_tip = 0x7f0f0092;
        public static final int pin_code = 0x7f0f00a0;
        public static final int point = 0x7f0f00a1;
        public static final int point_history = 0x7f0f00a2;
        public static final int point_history_tip = 0x7f0f00a3;
        public static final int point_history_tip2 = 0x7f0f00a4;
        public static final int point_jp = 0x7f0f00a5;
        public static final int project_id = 0x7f0f00a6;
        public static final int receive_temp_registration_email = 0x7f0f00a7;
        public static final int register_info_email_address = 0x7f0f00a8;
        public static final int register_info_name = 0x7f0f00a9;
        public static final int register_label_step1 = 0x7f0f00aa;
        public static final int register_label_step2 = 0x7f0f00ab;
        public static final int register_label_step3 = 0x7f0f00ac;
        public static final int register_label_step4 = 0x7f0f00ad;
        public static final int register_name_step1 = 0x7f0f00ae;
        public static final int register_name_step2 = 0x7f0f00af;
        public static final int register_name_step3 = 0x7f0f00b0;
        public static final int register_name_step4 = 0x7f0f00b1;
        public static final int shop_news_title = 0x7f0f00b3;
        public static final int skip = 0x7f0f00b4;
        public static final int start = 0x7f0f00b5;
        public static final int stores_receive_notice_guide = 0x7f0f00b7;
        public static final int temporary_register = 0x7f0f00b8;
        public static final int temporary_registration_tip = 0x7f0f00b9;
        public static final int temporary_registration_tip2 = 0x7f0f00ba;
        public static final int tokyu_plaza_info_center = 0x7f0f00bb;
        public static final int tokyu_plaza_info_guide = 0x7f0f00bc;
        public static final int totsuka = 0x7f0f00bd;
        public static final int verification_card = 0x7f0f00be;
        public static final int verification_card_one_tip = 0x7f0f00bf;
        public static final int verification_card_one_tip2 = 0x7f0f00c0;
        public static final int verification_card_two_tip = 0x7f0f00c1;
    }

    public static final class style {
        private style() {
        }

        public static final int AnimationActivity = 0x7f100006;
        public static final int AppTheme = 0x7f100007;
        public static final int BottomDialogAnimation = 0x7f1000c4;
        public static final int CenterDialogAnimation = 0x7f1000c8;
        public static final int CheckBoxStyle = 0x7f1000c9;
        public static final int CustomDialogStyle = 0x7f1000ca;
        public static final int RadioGroupButtonStyle = 0x7f1000d9;
        public static final int RegisterStepTextStyle = 0x7f1000da;
        public static final int TopDialogAnimation = 0x7f100183;
        public static final int popup_animation = 0x7f100200;
        public static final int rtl_RecyclerTabLayout = 0x7f100201;
        public static final int rtl_RecyclerTabLayout_Tab = 0x7f100202;
        public static final int scrollbar_shape_style = 0x7f100203;
        public static final int style_login_link_webview = 0x7f100204;
        public static final int style_main_tab_radio = 0x7f100205;
        public static final int style_webview_navigate_icon = 0x7f100206;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] XNumberKeyboardView = {
                0x01010234,
                0x01010236,
                com.belvalin.pointapp.R.attr.xnkv_blKeyBackground,
                com.belvalin.pointapp.R.attr.xnkv_brKeyBackground,
                com.belvalin.pointapp.R.attr.xnkv_brKeyDrawable,
                com.belvalin.pointapp.R.attr.xnkv_brKeyDrawableHeight,
                com.belvalin.pointapp.R.attr.xnkv_brKeyDrawableWidth,
                com.belvalin.pointapp.R.attr.xnkv_type
        };
        public static final int XNumberKeyboardView_android_keyTextColor = 1;
        public static final int XNumberKeyboardView_android_keyTextSize = 0;
        public static final int XNumberKeyboardView_xnkv_blKeyBackground = 2;
        public static final int XNumberKeyboardView_xnkv_brKeyBackground = 3;
        public static final int XNumberKeyboardView_xnkv_brKeyDrawable = 4;
        public static final int XNumberKeyboardView_xnkv_brKeyDrawableHeight = 5;
        public static final int XNumberKeyboardView_xnkv_brKeyDrawableWidth = 6;
        public static final int XNumberKeyboardView_xnkv_type = 7;
        public static final int[] rtl_RecyclerTabLayout = {
                com.belvalin.pointapp.R.attr.rtl_scrollEnabled,
                com.belvalin.pointapp.R.attr.rtl_tabBackground,
                com.belvalin.pointapp.R.attr.rtl_tabIndicatorColor,
                com.belvalin.pointapp.R.attr.rtl_tabIndicatorHeight,
                com.belvalin.pointapp.R.attr.rtl_tabMaxWidth,
                com.belvalin.pointapp.R.attr.rtl_tabMinWidth,
                com.belvalin.pointapp.R.attr.rtl_tabOnScreenLimit,
                com.belvalin.pointapp.R.attr.rtl_tabPadding,
                com.belvalin.pointapp.R.attr.rtl_tabPaddingBottom,
                com.belvalin.pointapp.R.attr.rtl_tabPaddingEnd,
                com.belvalin.pointapp.R.attr.rtl_tabPaddingStart,
                com.belvalin.pointapp.R.attr.rtl_tabPaddingTop,
                com.belvalin.pointapp.R.attr.rtl_tabSelectedTextColor,
                com.belvalin.pointapp.R.attr.rtl_tabSelectedTextSize,
                com.belvalin.pointapp.R.attr.rtl_tabTextAppearance
        };
        public static final int rtl_RecyclerTabLayout_rtl_scrollEnabled = 0;
        public static final int rtl_RecyclerTabLayout_rtl_tabBackground = 1;
        public static final int rtl_RecyclerTabLayout_rtl_tabIndicatorColor = 2;
        public static final int rtl_RecyclerTabLayout_rtl_tabIndicatorHeight = 3;
        public static final int rtl_RecyclerTabLayout_rtl_tabMaxWidth = 4;
        public static final int rtl_RecyclerTabLayout_rtl_tabMinWidth = 5;
        public static final int rtl_RecyclerTabLayout_rtl_tabOnScreenLimit = 6;
        public static final int rtl_RecyclerTabLayout_rtl_tabPadding = 7;
        public static final int rtl_RecyclerTabLayout_rtl_tabPaddingBottom = 8;
        public static final int rtl_RecyclerTabLayout_rtl_tabPaddingEnd = 9;
        public static final int rtl_RecyclerTabLayout_rtl_tabPaddingStart = 10;
        public static final int rtl_RecyclerTabLayout_rtl_tabPaddingTop = 11;
        public static final int rtl_RecyclerTabLayout_rtl_tabSelectedTextColor = 12;
        public static final int rtl_RecyclerTabLayout_rtl_tabSelectedTextSize = 13;
        public static final int rtl_RecyclerTabLayout_rtl_tabTextAppearance = 14;
        public static final int[] verificationCodeView = {
                com.belvalin.pointapp.R.attr.vcv_et_bg,
                com.belvalin.pointapp.R.attr.vcv_et_cursor,
                com.belvalin.pointapp.R.attr.vcv_et_height,
                com.belvalin.pointapp.R.attr.vcv_et_inputType,
                com.belvalin.pointapp.R.attr.vcv_et_number,
                com.belvalin.pointapp.R.attr.vcv_et_text_color,
                com.belvalin.pointapp.R.attr.vcv_et_text_size,
                com.belvalin.pointapp.R.attr.vcv_et_width
        };
        public static final int verificationCodeView_vcv_et_bg = 0;
        public static final int verificationCodeView_vcv_et_cursor = 1;
        public static final int verificationCodeView_vcv_et_height = 2;
        public static final int verificationCodeView_vcv_et_inputType = 3;
        public static final int verificationCodeView_vcv_et_number = 4;
        public static final int verificationCodeView_vcv_et_text_color = 5;
        public static final int verificationCodeView_vcv_et_text_size = 6;
        public static final int verificationCodeView_vcv_et_width = 7;
    }

    public static final class xml {
        private xml() {
        }

        public static final int keyboard_number = 0x7f120000;
        public static final int network_security_config = 0x7f120001;
    }
}
