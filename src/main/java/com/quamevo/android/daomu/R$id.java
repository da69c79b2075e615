/*
 * Defines a flat table of named int constants in one final class, with no methods besides an empty
 * constructor and no mutable state. Each field is public static final and set from a hex literal,
 * so it is a compile-time constant that Java copies into every class that reads it; a value
 * changed here reaches those classes only after they are recompiled. The values share the prefix
 * 0x7f07 in their upper 16 bits and differ in the lower 16. Fields are listed by name, not by
 * value, so neighbours in the listing are often far apart numerically.
 */
package com.quamevo.android.daomu;

/**
 * Final, so it cannot be subclassed; it only groups constants and has no call order or instance
 * state to respect. The dollar sign is a legal identifier character, so references must spell the
 * name exactly as R$id. Every value with the 0x7f07 prefix is below Integer.MAX_VALUE
 * (0x7fffffff), so each literal is a positive int and never wraps negative.
 */
public final class R$id {
    /**
     * Uppercase names come first because the fields are sorted by character code, and uppercase
     * letters precede lowercase ones. For the same reason an underscore sorts after digits and
     * uppercase letters but before lowercase ones, so item7_cover precedes item_buy_num, and
     * item_price precedes itemcover1. Listing position says nothing about value: AlipayTitle is
     * 0x7f070043, while the next field, DetailInfoItemCanvas, is the smaller 0x7f07003d.
     */
    public static final int AlipayTitle = 0x7f070043;
    public static final int AlipayTitleIcon = 0x7f070044;
    public static final int AlipayTitleItemName = 0x7f070045;
    public static final int DetailInfoItemCanvas = 0x7f07003d;
    public static final int ProductListView = 0x7f070042;
    public static final int PwdrLayout = 0x7f070365;
    public static final int UcgameTitle = 0x7f070360;
    public static final int UcgameTitleImage = 0x7f07036f;
    public static final int UserLayout = 0x7f070363;
    public static final int UserTypeLayout = 0x7f070361;
    public static final int account = 0x7f070194;
    public static final int account_bind_layout = 0x7f070024;
    public static final int account_delete = 0x7f070037;
    public static final int account_list = 0x7f070035;
    public static final int account_login_layout = 0x7f07002e;
    public static final int account_register_layout = 0x7f070038;
    public static final int account_username = 0x7f070036;
    public static final int activity_boss_enter_img = 0x7f070150;
    public static final int activity_boss_enter_txt = 0x7f070151;
    public static final int activity_img = 0x7f070153;
    public static final int activity_layout = 0x7f07014f;
    public static final int activity_pk_times = 0x7f07025c;
    public static final int activity_title = 0x7f07025b;
    public static final int add = 0x7f0700a5;
    public static final int agreementBtnLinearLayout = 0x7f070380;
    public static final int agreementCheckBox = 0x7f07037b;
    public static final int agreementDetailTextView = 0x7f07037c;
    public static final int agreementLayout = 0x7f07037d;
    public static final int agreementTextLinearLayout = 0x7f07037e;
    public static final int alipay_btn = 0x7f07038e;
    public static final int announcement = 0x7f070230;
    public static final int announcement_layout = 0x7f070236;
    public static final int appchina_logo = 0x7f070393;
    public static final int arena = 0x7f070232;
    public static final int arena_buy_btn = 0x7f070073;
    public static final int arena_continue_btn = 0x7f070074;
    public static final int arena_layout = 0x7f07004c;
    public static final int arena_layout_player_listview_item = 0x7f070065;
    public static final int arena_notice_banner = 0x7f070063;
    public static final int arena_notice_listview_layout = 0x7f070064;
    public static final int arena_pk_result_layout = 0x7f07006d;
    public static final int arena_player_kill_banner = 0x7f07005f;
    public static final int arena_player_listview_layout = 0x7f070062;
    public static final int arena_rank_btn = 0x7f07005e;
    public static final int arena_rank_close_btn = 0x7f070077;
    public static final int arena_rank_layout_container = 0x7f070075;
    public static final int arena_rank_listview = 0x7f070076;
    /**
     * The weapon, armor and vehicle groups each take five consecutive values in the order
     * title_layout, title_img, people_left_num, num_progressbar, num_detail. Weapon spans
     * 0x7f070290 to 0x7f070294, armor 0x7f070295 to 0x7f070299 and vehicle 0x7f07029a to
     * 0x7f07029e. Name order puts armor first, but by value weapon leads, and the same field in
     * adjacent groups differs by 5: weapon_num_detail 0x7f070294 plus 5 gives armor_num_detail
     * 0x7f070299.
     */
    public static final int armor_num_detail = 0x7f070299;
    public static final int armor_num_progressbar = 0x7f070298;
    public static final int armor_people_left_num = 0x7f070297;
    public static final int armor_title_img = 0x7f070296;
    public static final int armor_title_layout = 0x7f070295;
    public static final int attack = 0x7f070173;
    public static final int attack_add = 0x7f070289;
    public static final int attack_button = 0x7f07024e;
    public static final int attack_icon = 0x7f070057;
    public static final int attack_info_layout = 0x7f0702b8;
    public static final int attack_layout = 0x7f070088;
    public static final int attack_status_layout = 0x7f0702bd;
    public static final int attack_time = 0x7f07008a;
    public static final int attack_txt = 0x7f070089;
    public static final int attackp_btn = 0x7f07029f;
    public static final int attackp_title_img = 0x7f070287;
    public static final int attackp_title_layout = 0x7f070286;
    public static final int attackp_txt = 0x7f070288;
    public static final int avatar_or_treasure_img = 0x7f070245;
    public static final int bar_img = 0x7f0700a7;
    public static final int base_layout = 0x7f07007e;
    public static final int base_layout_fight_win_lost_layout = 0x7f0700a6;
    public static final int base_layout_menu_horizontalscrollview = 0x7f070091;
    public static final int base_layout_shop_view_new_layout = 0x7f0700cd;
    public static final int basefooter = 0x7f070092;
    public static final int battle = 0x7f070163;
    public static final int bind_account_btn = 0x7f07002b;
    public static final int bind_password_edit = 0x7f070028;
    public static final int bind_phone_num_edit = 0x7f070029;
    public static final int bind_username_edit = 0x7f070027;
    public static final int blood_layout = 0x7f0701dd;
    public static final int body = 0x7f070041;
    public static final int boss_clamor_img = 0x7f07021d;
    public static final int boss_clamor_layout = 0x7f07021c;
    public static final int boss_clamor_txt = 0x7f07021e;
    public static final int boss_icon = 0x7f0701c1;
    public static final int boss_info_btn = 0x7f070212;
    public static final int boss_name = 0x7f0701c2;
    public static final int boss_scene_layout = 0x7f07007c;
    public static final int boss_start_btn = 0x7f0700e7;
    public static final int boss_story = 0x7f0700e6;
    /**
     * top, bottom, left and right hold 0x7f070001 through 0x7f070004 in that order, directly after
     * delbtnevent at 0x7f070000. These five hold the lowest values in the table even though their
     * names are scattered across the listing.
     */
    public static final int bottom = 0x7f070002;
    public static final int bottom_layout = 0x7f070159;
    public static final int bounds = 0x7f07004e;
    public static final int bounds_txt = 0x7f070070;
    public static final int broken_item_imageview = 0x7f070274;
    public static final int broken_item_textview = 0x7f070275;
    public static final int broken_layout = 0x7f070273;
    public static final int btn1 = 0x7f070334;
    public static final int btn2 = 0x7f070335;
    public static final int btnContinueCharge = 0x7f070352;
    public static final int btnLayout = 0x7f07036b;
    public static final int btnReturn = 0x7f070353;
    public static final int buttonAgree = 0x7f070381;
    public static final int buttonBack1 = 0x7f070358;
    public static final int buttonCancel1 = 0x7f070356;
    public static final int buttonCharge = 0x7f07033f;
    public static final int buttonDisagree = 0x7f070382;
    public static final int buttonLogin = 0x7f07036d;
    public static final int buttonRegister = 0x7f07036c;
    public static final int buttonReturn = 0x7f070379;
    public static final int button_attack = 0x7f07013c;
    public static final int button_blood = 0x7f07013d;
    public static final int button_call = 0x7f07027d;
    public static final int button_callmember2 = 0x7f0701d3;
    public static final int button_callmember3 = 0x7f0701dc;
    public static final int button_callmember_attack = 0x7f0701e1;
    public static final int button_callmember_shop = 0x7f0701e0;
    public static final int button_close = 0x7f0700af;
    public static final int button_continue = 0x7f07018e;
    public static final int button_escape = 0x7f0701bf;
    public static final int button_layout = 0x7f070049;
    public static final int buy_btn = 0x7f0700d8;
    public static final int call_aker_ak = 0x7f0700b6;
    public static final int call_aker_avatar = 0x7f0700b3;
    public static final int call_aker_df = 0x7f0700b7;
    public static final int call_aker_layout = 0x7f0700b2;
    public static final int call_aker_lv = 0x7f0700b4;
    public static final int call_aker_nickname = 0x7f0700b5;
    public static final int call_helper_avatar = 0x7f0700bb;
    public static final int call_helper_layout = 0x7f0700ba;
    public static final int callmember_btn = 0x7f0701ed;
    public static final int cancel = 0x7f0702f5;
    public static final int cancel_btn = 0x7f07018f;
    /**
     * card_1 through card_6 run without gaps from 0x7f07010c to 0x7f070111, so card_1 + (n - 1)
     * equals card_n for n from 1 to 6. The next value, 0x7f070112, belongs to cover, not to a
     * seventh card.
     */
    public static final int card_1 = 0x7f07010c;
    public static final int card_2 = 0x7f07010d;
    public static final int card_3 = 0x7f07010e;
    public static final int card_4 = 0x7f07010f;
    public static final int card_5 = 0x7f070110;
    public static final int card_6 = 0x7f070111;
    public static final int card_btn = 0x7f07038c;
    /**
     * card_get_1 to card_get_5 are 0x7f070116 to 0x7f07011a with no gaps. That is five entries
     * against six in the card_ series, and the two runs are not adjacent: do_btn, fetch_btn and
     * lefttime take 0x7f070113 to 0x7f070115 between them.
     */
    public static final int card_get_1 = 0x7f070116;
    public static final int card_get_2 = 0x7f070117;
    public static final int card_get_3 = 0x7f070118;
    public static final int card_get_4 = 0x7f070119;
    public static final int card_get_5 = 0x7f07011a;
    public static final int card_id = 0x7f0700ea;
    public static final int card_pic = 0x7f070191;
    public static final int card_pw = 0x7f0700eb;
    public static final int challenge_boss_button = 0x7f07021a;
    public static final int change_name_btn = 0x7f0702f3;
    public static final int channelChargeListBtn = 0x7f07035c;
    public static final int chargeChannelClickArea = 0x7f07035b;
    public static final int chargeChannelRelativeLayout = 0x7f070348;
    public static final int chargeFailRelativeLayout = 0x7f07034e;
    public static final int chargeHistoryTextView = 0x7f070339;
    public static final int chargeHistoryTextViewFail = 0x7f07034f;
    public static final int chargeMoreActionLayout = 0x7f070351;
    public static final int chargeSuccessRelativeLayout = 0x7f07034a;
    public static final int charge_layout = 0x7f0700ec;
    /**
     * chargecode1 to chargecode4 are contiguous, 0x7f0700ee to 0x7f0700f1, so chargecode1 + 3 is
     * chargecode4. shopurl sits directly before them at 0x7f0700ed.
     */
    public static final int chargecode1 = 0x7f0700ee;
    public static final int chargecode2 = 0x7f0700ef;
    public static final int chargecode3 = 0x7f0700f0;
    public static final int chargecode4 = 0x7f0700f1;
    public static final int chat_edittext = 0x7f0700f9;
    public static final int chat_laba_btn = 0x7f0700fa;
    public static final int chat_laba_layout = 0x7f0700f2;
    public static final int chat_layout = 0x7f0700f6;
    public static final int chat_layout_listview = 0x7f0700f7;
    public static final int chat_message = 0x7f0700fc;
    public static final int chat_send_btn = 0x7f0700fb;
    public static final int chat_tab_layout = 0x7f0700f5;
    public static final int chat_to = 0x7f0700f8;
    public static final int checkBoxAutoLogin = 0x7f070369;
    public static final int checkBoxRememberPwd = 0x7f070370;
    public static final int check_in_new_layout = 0x7f0700ff;
    /**
     * class1 to class4 take 0x7f0702cb to 0x7f0702ce, and shop_class1 to shop_class4 take
     * 0x7f070303 to 0x7f070306. Both runs step by 1, so each shop_classN equals classN plus 0x38;
     * for example, 0x7f0702cb + 0x38 = 0x7f070303.
     */
    public static final int class1 = 0x7f0702cb;
    public static final int class2 = 0x7f0702cc;
    public static final int class3 = 0x7f0702cd;
    public static final int class4 = 0x7f0702ce;
    public static final int clear_time = 0x7f070313;
    public static final int close_btn = 0x7f07004b;
    public static final int cmwaphintresulttext = 0x7f07034b;
    public static final int coin = 0x7f07007a;
    public static final int coins_status_layout = 0x7f0702c3;
    public static final int collect_btn = 0x7f07004f;
    public static final int confirm = 0x7f0702f4;
    public static final int content = 0x7f070026;
    public static final int contentViewLayout = 0x7f07008e;
    public static final int content_layout = 0x7f070046;
    public static final int continue_btn = 0x7f0701ea;
    public static final int continue_txt = 0x7f070198;
    public static final int cover = 0x7f070112;
    public static final int currentAttack_num = 0x7f0700db;
    public static final int currentDefense_num = 0x7f0700de;
    public static final int current_rank_num = 0x7f07004d;
    public static final int current_vip_lvl_txt = 0x7f070386;
    public static final int dateline = 0x7f0700ac;
    public static final int defense_add = 0x7f07028d;
    public static final int defense_icon = 0x7f07005a;
    public static final int defense_info_layout = 0x7f0702b5;
    public static final int defense_layout = 0x7f07008b;
    public static final int defense_status_layout = 0x7f0702c0;
    public static final int defense_time = 0x7f07008d;
    public static final int defense_txt = 0x7f07008c;
    public static final int defensep_btn = 0x7f0702a0;
    public static final int defensep_title_img = 0x7f07028b;
    public static final int defensep_title_layout = 0x7f07028a;
    public static final int defensep_txt = 0x7f07028c;
    public static final int delbtnevent = 0x7f070000;
    public static final int delete_callmember2 = 0x7f0701d2;
    public static final int delete_callmember3 = 0x7f0701db;
    public static final int delete_cancel_refuse = 0x7f070127;
    public static final int detailCardNoEditText = 0x7f070344;
    public static final int detailCardPwdEditText = 0x7f070345;
    public static final int detailEditText = 0x7f07035a;
    public static final int detailFootHintTextView = 0x7f070347;
    public static final int detailHeadHintTextView = 0x7f070342;
    public static final int detailSpinner = 0x7f07033e;
    public static final int detailSpinnerTextView = 0x7f070343;
    public static final int detailTextView = 0x7f070359;
    public static final int detail_info_layout = 0x7f0702b0;
    public static final int dialog_btn_layout = 0x7f070140;
    public static final int dialog_layout = 0x7f07013e;
    public static final int dialog_text = 0x7f07013f;
    public static final int differ_attack_num = 0x7f0700da;
    public static final int differ_defense_num = 0x7f0700dd;
    public static final int dnv_icon = 0x7f070239;
    public static final int dnv_size = 0x7f07023c;
    public static final int dnv_title = 0x7f07023a;
    public static final int do_btn = 0x7f070113;
    public static final int email = 0x7f070394;
    public static final int endtime = 0x7f07010a;
    public static final int eventcard_layout = 0x7f070109;
    public static final int exchange = 0x7f070320;
    public static final int exp_progress = 0x7f070083;
    public static final int exp_txt = 0x7f070084;
    public static final int explore_add = 0x7f070285;
    public static final int fenpei_btn = 0x7f07027f;
    public static final int fenpei_layout = 0x7f070281;
    public static final int fetch_btn = 0x7f070114;
    public static final int fight_btn = 0x7f0700be;
    public static final int flash_view = 0x7f070145;
    /**
     * The twelve footer_*_btn fields fill 0x7f070094 to 0x7f07009f with no gaps, but in a
     * different order from their names: friends 0x94, mail 0x95, lottery 0x96, treasure_hunt 0x97,
     * shop 0x98, arena 0x99, equip 0x9a, treasure 0x9b, chat 0x9c, rank 0x9d, profile 0x9e,
     * setting 0x9f. footer_layout (0x7f07008f) and home_button (0x7f070093) lie outside that
     * range, so a range test over it catches only the buttons.
     */
    public static final int footer_arena_btn = 0x7f070099;
    public static final int footer_chat_btn = 0x7f07009c;
    public static final int footer_equip_btn = 0x7f07009a;
    public static final int footer_friends_btn = 0x7f070094;
    public static final int footer_layout = 0x7f07008f;
    public static final int footer_lottery_btn = 0x7f070096;
    public static final int footer_mail_btn = 0x7f070095;
    public static final int footer_profile_btn = 0x7f07009e;
    public static final int footer_rank_btn = 0x7f07009d;
    public static final int footer_setting_btn = 0x7f07009f;
    public static final int footer_shop_btn = 0x7f070098;
    public static final int footer_treasure_btn = 0x7f07009b;
    public static final int footer_treasure_hunt_btn = 0x7f070097;
    public static final int forgetPwdLayout = 0x7f070371;
    public static final int four = 0x7f070107;
    public static final int four_layout = 0x7f070106;
    /**
     * fragment1 to fragment3 are consecutive, 0x7f07031d to 0x7f07031f, and exchange follows at
     * 0x7f070320.
     */
    public static final int fragment1 = 0x7f07031d;
    public static final int fragment2 = 0x7f07031e;
    public static final int fragment3 = 0x7f07031f;
    public static final int fragment_img = 0x7f070321;
    public static final int friend_header_layout = 0x7f070120;
    public static final int friend_layout_listview = 0x7f070125;
    public static final int friend_layout_new = 0x7f07011b;
    public static final int friend_layout_new_listview_item = 0x7f070126;
    public static final int friend_level_degree = 0x7f0701ee;
    public static final int friend_role_pm = 0x7f070128;
    public static final int friend_search_btn = 0x7f070124;
    public static final int friend_searchkey = 0x7f070123;
    public static final int friend_tab_appling = 0x7f07011e;
    public static final int friend_tab_friend = 0x7f07011d;
    public static final int friend_tab_layout = 0x7f07011c;
    public static final int friend_tab_notpass = 0x7f07011f;
    public static final int game_loading_layout = 0x7f070129;
    public static final int get_coin = 0x7f070271;
    public static final int get_exp = 0x7f070272;
    public static final int get_img = 0x7f070319;
    public static final int get_num = 0x7f07031a;
    public static final int get_time = 0x7f070052;
    public static final int get_time_layout = 0x7f070050;
    public static final int get_time_txt = 0x7f070051;
    public static final int get_txt = 0x7f070318;
    public static final int getitem_ak = 0x7f070184;
    public static final int getitem_df = 0x7f070185;
    public static final int getitem_name = 0x7f070183;
    public static final int getitem_pic = 0x7f070182;
    public static final int getitem_star = 0x7f0701ac;
    public static final int getitem_value = 0x7f070187;
    public static final int gettreasure_dialog = 0x7f070181;
    public static final int gettreasure_pic = 0x7f0701ab;
    public static final int go_btn = 0x7f070169;
    public static final int go_to_shop_btn = 0x7f0702a1;
    public static final int goto_btn = 0x7f070199;
    public static final int guanqia_pic = 0x7f070196;
    public static final int guide_arrow_imageview = 0x7f07012d;
    public static final int guide_arrow_imageview_attack = 0x7f070144;
    public static final int guide_arrow_imageview_blood = 0x7f070143;
    public static final int guide_arrow_imageview_down = 0x7f070149;
    public static final int guide_button_attack = 0x7f070141;
    public static final int guide_button_blood = 0x7f070142;
    public static final int guide_layout = 0x7f07012c;
    public static final int guide_pk_ground_pk_btn = 0x7f07014a;
    public static final int guide_point = 0x7f07007d;
    public static final int header_layout = 0x7f0702a9;
    public static final int help_btn = 0x7f0700b8;
    public static final int hinttext = 0x7f070372;
    public static final int home_button = 0x7f070093;
    public static final int horn_btn = 0x7f0702fe;
    public static final int horn_txt = 0x7f0702fd;
    public static final int icon = 0x7f07003e;
    public static final int image = 0x7f070047;
    public static final int imageDelView1 = 0x7f07035e;
    public static final int imageView1 = 0x7f07036e;
    public static final int info_layout = 0x7f070053;
    public static final int introtext = 0x7f070333;
    /**
     * item1 to item7 run consecutively from 0x7f07015b to 0x7f070161. item1_cover to item7_cover
     * form a separate run from 0x7f070254 to 0x7f07025a, so each itemN_cover equals itemN plus
     * 0xf9; for example, 0x7f07015b + 0xf9 = 0x7f070254, and 0x7f070161 + 0xf9 = 0x7f07025a.
     */
    public static final int item1 = 0x7f07015b;
    public static final int item1_cover = 0x7f070254;
    public static final int item1_img = 0x7f070220;
    /**
     * Only item1 to item3 have _layout, _img and _txt fields, laid out with a stride of 3:
     * item1_layout 0x7f07021f, item1_img 0x7f070220, item1_txt 0x7f070221, then item2_layout
     * 0x7f070222, up to item3_txt 0x7f070227.
     */
    public static final int item1_layout = 0x7f07021f;
    public static final int item1_txt = 0x7f070221;
    public static final int item2 = 0x7f07015c;
    public static final int item2_cover = 0x7f070255;
    public static final int item2_img = 0x7f070223;
    public static final int item2_layout = 0x7f070222;
    public static final int item2_txt = 0x7f070224;
    public static final int item3 = 0x7f07015d;
    public static final int item3_cover = 0x7f070256;
    public static final int item3_img = 0x7f070226;
    public static final int item3_layout = 0x7f070225;
    public static final int item3_txt = 0x7f070227;
    public static final int item4 = 0x7f07015e;
    public static final int item4_cover = 0x7f070257;
    public static final int item5 = 0x7f07015f;
    public static final int item5_cover = 0x7f070258;
    public static final int item6 = 0x7f070160;
    public static final int item6_cover = 0x7f070259;
    public static final int item7 = 0x7f070161;
    public static final int item7_cover = 0x7f07025a;
    public static final int item_buy_num = 0x7f0700d7;
    public static final int item_detail_bottom_info_layout = 0x7f0700e0;
    public static final int item_detail_info_attack_defense_info_layout = 0x7f0700d9;
    public static final int item_detail_info_small_layout = 0x7f0700e1;
    public static final int item_image = 0x7f0700d2;
    public static final int item_image_small = 0x7f0700e2;
    public static final int item_img = 0x7f0702d9;
    public static final int item_info = 0x7f0700d6;
    public static final int item_layout = 0x7f070278;
    public static final int item_name = 0x7f0700d5;
    public static final int item_name_small = 0x7f0700e3;
    public static final int item_num = 0x7f0702da;
    public static final int item_own_num_small = 0x7f0700e4;
    public static final int item_ownnum = 0x7f0700d3;
    public static final int item_price = 0x7f0700d4;
    public static final int itemcover1 = 0x7f07020a;
    public static final int itemcover2 = 0x7f07020b;
    public static final int itemcover3 = 0x7f07020c;
    public static final int lLayoutCustomBuild = 0x7f07033d;
    public static final int lLayoutRoot = 0x7f070340;
    public static final int laba_num = 0x7f0700f4;
    public static final int laba_pic = 0x7f0700f3;
    public static final int last_server = 0x7f07019f;
    public static final int layout = 0x7f0700e9;
    public static final int left = 0x7f070003;
    public static final int left_arrow = 0x7f070090;
    public static final int left_challenge_times = 0x7f07005d;
    public static final int left_challenge_times_txt = 0x7f070072;
    public static final int left_friends_num = 0x7f070122;
    public static final int leftcount = 0x7f07010b;
    public static final int lefttime = 0x7f070115;
    public static final int level = 0x7f070080;
    public static final int licenceLinearLayout = 0x7f07037a;
    public static final int line = 0x7f0700ad;
    public static final int loading_circle = 0x7f07014c;
    public static final int loading_icon = 0x7f07014d;
    public static final int loading_processbar_bar = 0x7f07012a;
    public static final int loading_txt = 0x7f07012b;
    public static final int loadingimage = 0x7f070373;
    public static final int login_btn = 0x7f07002a;
    public static final int login_edit_account = 0x7f070030;
    public static final int login_edit_account_txt = 0x7f07002f;
    public static final int login_edit_pwd = 0x7f070032;
    public static final int main_arena_btn = 0x7f070158;
    public static final int main_layout = 0x7f07014e;
    public static final int main_layout_treasure_horizontalscrollview = 0x7f07015a;
    public static final int main_right = 0x7f070154;
    public static final int map = 0x7f07016d;
    public static final int map_layout = 0x7f070164;
    public static final int map_layout_listview = 0x7f070166;
    public static final int map_layout_listview_item_layout = 0x7f070167;
    public static final int map_new_current_pointer_img = 0x7f07016a;
    public static final int map_new_current_pointer_name = 0x7f07016b;
    public static final int map_new_layout = 0x7f07016c;
    public static final int map_new_normal_pointer_img = 0x7f07016f;
    public static final int map_new_normal_pointer_name = 0x7f070170;
    public static final int map_tab_layout = 0x7f070165;
    public static final int map_world_btn = 0x7f07016e;
    public static final int max_friends_num = 0x7f070121;
    public static final int member_add_btn = 0x7f0702c6;
    public static final int member_ak = 0x7f070069;
    public static final int member_attack_btn = 0x7f0702c7;
    public static final int member_avatar = 0x7f070066;
    public static final int member_competitor = 0x7f070268;
    public static final int member_df = 0x7f07006a;
    public static final int member_dfnum = 0x7f07024d;
    public static final int member_lv = 0x7f070067;
    public static final int member_nickname = 0x7f070068;
    public static final int member_rank = 0x7f070157;
    public static final int member_self = 0x7f07025e;
    public static final int member_send_btn = 0x7f0702c8;
    public static final int member_value = 0x7f0700ab;
    public static final int membervalue = 0x7f0702b3;
    public static final int membervalue_layout = 0x7f0702b1;
    public static final int membervip = 0x7f0702b2;
    public static final int message = 0x7f0700ae;
    public static final int message_arena_powerup_result_bg_img = 0x7f070172;
    public static final int message_collection_complete_layout = 0x7f070186;
    public static final int message_common_small_layout = 0x7f070190;
    public static final int message_findpsw_input_layout = 0x7f0700e8;
    public static final int message_levelup_new_layout = 0x7f07019a;
    public static final int message_select_server_layout = 0x7f07019c;
    public static final int mission = 0x7f070162;
    public static final int mission_addexp = 0x7f0701e5;
    public static final int mission_addmoney = 0x7f0701e4;
    public static final int mission_blood_description = 0x7f0701df;
    public static final int mission_blood_num = 0x7f0701de;
    public static final int mission_boss_blood_bar = 0x7f070132;
    public static final int mission_boss_blood_layout = 0x7f070130;
    public static final int mission_boss_blood_num = 0x7f070133;
    public static final int mission_boss_footer = 0x7f07013b;
    public static final int mission_boss_img = 0x7f070134;
    public static final int mission_boss_info_content = 0x7f070214;
    public static final int mission_boss_layout = 0x7f0701b2;
    public static final int mission_boss_lose_layout_new = 0x7f0701c0;
    public static final int mission_boss_name = 0x7f070131;
    /**
     * The mission_boss_point and mission_boss_processbar fields interleave: point_1 0x7f070215,
     * processbar_1 0x7f070216, point_2 0x7f070217, processbar_2 0x7f070218, point_3 0x7f070219.
     * There is one fewer processbar than point, and consecutive points are two apart.
     */
    public static final int mission_boss_point_1 = 0x7f070215;
    public static final int mission_boss_point_2 = 0x7f070217;
    public static final int mission_boss_point_3 = 0x7f070219;
    public static final int mission_boss_prepare_layout_new = 0x7f0701c4;
    public static final int mission_boss_processbar_1 = 0x7f070216;
    public static final int mission_boss_processbar_2 = 0x7f070218;
    /**
     * Each of the three mission_boss_role groups takes six consecutive values in the order
     * role_layout, role_img, rolelv, role, role_blood, role_blood_num. The groups are not evenly
     * spaced: group 1 starts at 0x7f070135, group 2 at 0x7f0701b3 and group 3 at 0x7f0701b9. A
     * stride of 6 therefore links groups 2 and 3 but not group 1 to group 2.
     */
    public static final int mission_boss_role1 = 0x7f070138;
    public static final int mission_boss_role2 = 0x7f0701b6;
    public static final int mission_boss_role3 = 0x7f0701bc;
    public static final int mission_boss_role_blood1 = 0x7f070139;
    public static final int mission_boss_role_blood2 = 0x7f0701b7;
    public static final int mission_boss_role_blood3 = 0x7f0701bd;
    public static final int mission_boss_role_blood_num1 = 0x7f07013a;
    public static final int mission_boss_role_blood_num2 = 0x7f0701b8;
    public static final int mission_boss_role_blood_num3 = 0x7f0701be;
    public static final int mission_boss_role_img1 = 0x7f070136;
    public static final int mission_boss_role_img2 = 0x7f0701b4;
    public static final int mission_boss_role_img3 = 0x7f0701ba;
    public static final int mission_boss_role_layout1 = 0x7f070135;
    public static final int mission_boss_role_layout2 = 0x7f0701b3;
    public static final int mission_boss_role_layout3 = 0x7f0701b9;
    public static final int mission_boss_rolelv1 = 0x7f070137;
    public static final int mission_boss_rolelv2 = 0x7f0701b5;
    public static final int mission_boss_rolelv3 = 0x7f0701bb;
    public static final int mission_boss_title = 0x7f070213;
    public static final int mission_btn = 0x7f07012e;
    /**
     * Slot 1 of the mission_callmember fields has six values, from layout1 at 0x7f0701c5 to df1 at
     * 0x7f0701ca. Slots 2 and 3 each add info_layout, plus the separately named delete_callmemberN
     * and button_callmemberN, for nine values each: 0x7f0701cb to 0x7f0701d3 and 0x7f0701d4 to
     * 0x7f0701dc. The same field in slots 2 and 3 differs by 9 (ak2 0x7f0701d0, ak3 0x7f0701d9),
     * but slot 1 does not line up with them.
     */
    public static final int mission_callmember_ak1 = 0x7f0701c9;
    public static final int mission_callmember_ak2 = 0x7f0701d0;
    public static final int mission_callmember_ak3 = 0x7f0701d9;
    public static final int mission_callmember_df1 = 0x7f0701ca;
    public static final int mission_callmember_df2 = 0x7f0701d1;
    public static final int mission_callmember_df3 = 0x7f0701da;
    public static final int mission_callmember_info_layout2 = 0x7f0701cc;
    public static final int mission_callmember_info_layout3 = 0x7f0701d5;
    public static final int mission_callmember_layout1 = 0x7f0701c5;
    public static final int mission_callmember_layout2 = 0x7f0701cb;
    public static final int mission_callmember_layout3 = 0x7f0701d4;
    public static final int mission_callmember_list_layout_new_listview = 0x7f0701eb;
    public static final int mission_callmember_list_layout_new_listview_item = 0x7f0701ec;
    public static final int mission_callmember_lv1 = 0x7f0701c7;
    public static final int mission_callmember_lv2 = 0x7f0701ce;
    public static final int mission_callmember_lv3 = 0x7f0701d7;
    public static final int mission_callmember_nickname1 = 0x7f0701c8;
    public static final int mission_callmember_nickname2 = 0x7f0701cf;
    public static final int mission_callmember_nickname3 = 0x7f0701d8;
    public static final int mission_callmember_role1 = 0x7f0701c6;
    public static final int mission_callmember_role2 = 0x7f0701cd;
    public static final int mission_callmember_role3 = 0x7f0701d6;
    public static final int mission_info_btn = 0x7f0701f1;
    public static final int mission_layout_listview_item_layout = 0x7f0701f0;
    public static final int mission_level_name = 0x7f0701ef;
    public static final int mission_listview_layout = 0x7f07021b;
    public static final int mission_main_complete_num = 0x7f0701f5;
    public static final int mission_main_dobtn = 0x7f07020d;
    /**
     * The suffix numbers of mission_main_gameadd do not follow value order: _3 is 0x7f0701f6, _1
     * is 0x7f0701f7, _2 is 0x7f0701f8, and _coin follows at 0x7f0701f9.
     */
    public static final int mission_main_gameadd_1 = 0x7f0701f7;
    public static final int mission_main_gameadd_2 = 0x7f0701f8;
    public static final int mission_main_gameadd_3 = 0x7f0701f6;
    public static final int mission_main_gameadd_coin = 0x7f0701f9;
    /**
     * mission_main_item1 to item3 each take five consecutive values in the order content, pic,
     * num, price, buy, which differs from their name order. The same field in the next item is 5
     * higher: item1_content 0x7f0701fb, item2_content 0x7f070200, item3_content 0x7f070205.
     */
    public static final int mission_main_item1_buy = 0x7f0701ff;
    public static final int mission_main_item1_content = 0x7f0701fb;
    public static final int mission_main_item1_num = 0x7f0701fd;
    public static final int mission_main_item1_pic = 0x7f0701fc;
    public static final int mission_main_item1_price = 0x7f0701fe;
    public static final int mission_main_item2_buy = 0x7f070204;
    public static final int mission_main_item2_content = 0x7f070200;
    public static final int mission_main_item2_num = 0x7f070202;
    public static final int mission_main_item2_pic = 0x7f070201;
    public static final int mission_main_item2_price = 0x7f070203;
    public static final int mission_main_item3_buy = 0x7f070209;
    public static final int mission_main_item3_content = 0x7f070205;
    public static final int mission_main_item3_num = 0x7f070207;
    public static final int mission_main_item3_pic = 0x7f070206;
    public static final int mission_main_item3_price = 0x7f070208;
    public static final int mission_main_items = 0x7f0701fa;
    public static final int mission_main_processbar_bar = 0x7f0701f4;
    public static final int mission_main_processbar_layout = 0x7f0701f3;
    public static final int mission_main_title = 0x7f0701f2;
    public static final int missionlist_boss = 0x7f070211;
    public static final int missionlist_header_bg = 0x7f07020e;
    public static final int money = 0x7f070081;
    public static final int money_icon = 0x7f0700d0;
    public static final int money_num = 0x7f0700d1;
    public static final int more_button = 0x7f0700a9;
    public static final int more_layout = 0x7f0700a8;
    public static final int more_select = 0x7f070031;
    public static final int music_btn = 0x7f0702fa;
    public static final int music_txt = 0x7f0702f9;
    public static final int my_attack = 0x7f070058;
    public static final int my_attack_layout = 0x7f070176;
    public static final int my_avatar = 0x7f070054;
    public static final int my_defense = 0x7f07005b;
    public static final int my_layout = 0x7f070175;
    public static final int my_level = 0x7f070055;
    public static final int my_nickname = 0x7f070056;
    public static final int my_value = 0x7f070263;
    public static final int name = 0x7f070192;
    /**
     * name_1, name_2 and name_3 are 0x7f0702f0, 0x7f0702ef and 0x7f0702f1, so name_2 is the
     * lowest. Likewise role1_imageview to role3_imageview are 0x7f0702ee, 0x7f0702ec and
     * 0x7f0702ed. In these series the suffix number cannot be turned into a value by adding a
     * fixed offset.
     */
    public static final int name_1 = 0x7f0702f0;
    public static final int name_2 = 0x7f0702ef;
    public static final int name_3 = 0x7f0702f1;
    public static final int newAttack_num = 0x7f0700dc;
    public static final int newDefense_num = 0x7f0700df;
    public static final int new_1 = 0x7f070233;
    public static final int new_2 = 0x7f070234;
    public static final int new_3 = 0x7f070235;
    public static final int newbiepacks = 0x7f070147;
    public static final int newbiepacks_layout = 0x7f070146;
    public static final int newbiepacks_level = 0x7f070148;
    public static final int next_level_introduce = 0x7f07038b;
    public static final int nickEditText = 0x7f070376;
    public static final int nickLinearLayout = 0x7f070375;
    public static final int nickname = 0x7f0702f2;
    public static final int normal_btn = 0x7f070323;
    public static final int notice = 0x7f07002d;
    public static final int notice_ico = 0x7f070229;
    public static final int notice_item_imageview = 0x7f0700b1;
    public static final int notice_item_layout = 0x7f0700b0;
    public static final int notice_layout = 0x7f07022e;
    public static final int notice_layout_listview = 0x7f070237;
    public static final int notice_layout_listview_item_layout = 0x7f070228;
    public static final int notice_money = 0x7f0700bc;
    public static final int notice_new = 0x7f07022a;
    public static final int notice_reward_linear = 0x7f0700c0;
    public static final int notice_tab_layout = 0x7f07022f;
    public static final int notice_time = 0x7f07022c;
    public static final int notice_title = 0x7f07022b;
    public static final int notice_txt = 0x7f07038a;
    public static final int notice_value = 0x7f0700bd;
    public static final int notice_view_btn = 0x7f07022d;
    public static final int notification_download_progress_bar = 0x7f07023b;
    public static final int notification_resource_download_view = 0x7f070238;
    public static final int notification_text = 0x7f07023e;
    public static final int notification_title_text = 0x7f07023d;
    public static final int npc_img = 0x7f070197;
    public static final int number = 0x7f0702e9;
    public static final int ok_btn = 0x7f07004a;
    /**
     * one to four interleave with their layouts, each layout one below its field: one_layout
     * 0x7f070100, one 0x7f070101, two_layout 0x7f070102, two 0x7f070103, through four_layout
     * 0x7f070106 and four 0x7f070107. Consecutive number fields are therefore 2 apart.
     */
    public static final int one = 0x7f070101;
    public static final int one_layout = 0x7f070100;
    public static final int own_num = 0x7f07019b;
    public static final int own_trap_num = 0x7f0701a7;
    public static final int pass_btn = 0x7f0700c2;
    public static final int people_say = 0x7f0700fd;
    public static final int people_say_content = 0x7f0700fe;
    public static final int personal = 0x7f070231;
    public static final int pic = 0x7f07032c;
    public static final int pk_attack_btn = 0x7f070267;
    public static final int pk_btn = 0x7f07006b;
    public static final int pk_ground_layout = 0x7f07025d;
    public static final int pk_ground_result_layout = 0x7f07026f;
    public static final int pk_header_layout = 0x7f070244;
    public static final int pk_layout_listview = 0x7f07024b;
    public static final int pk_layout_new = 0x7f07023f;
    public static final int pk_layout_new_listview_item = 0x7f07024c;
    public static final int pk_lv1 = 0x7f070260;
    public static final int pk_lv2 = 0x7f07026a;
    public static final int pk_members_seekbar = 0x7f070264;
    public static final int pk_my_ak = 0x7f070249;
    public static final int pk_my_df = 0x7f07024a;
    public static final int pk_result_img = 0x7f07006e;
    public static final int pk_result_words = 0x7f070279;
    /**
     * The pk side fields match across sides with an offset of 10: pk_role1 0x7f07025f and pk_role2
     * 0x7f070269, pk_lv1 0x7f070260 and pk_lv2 0x7f07026a, through pk_role_maxak1 0x7f070262 and
     * pk_role_maxak2 0x7f07026c. Side 2 also has pk_role_df2 at 0x7f07026d, with no side 1
     * counterpart.
     */
    public static final int pk_role1 = 0x7f07025f;
    public static final int pk_role2 = 0x7f070269;
    public static final int pk_role_df2 = 0x7f07026d;
    public static final int pk_role_maxak1 = 0x7f070262;
    public static final int pk_role_maxak2 = 0x7f07026c;
    public static final int pk_rolename1 = 0x7f070261;
    public static final int pk_rolename2 = 0x7f07026b;
    public static final int pk_scene_layout = 0x7f07024f;
    public static final int pk_scene_line_imageview = 0x7f070252;
    public static final int pk_scene_player1_imageview = 0x7f070250;
    public static final int pk_scene_player2_imageview = 0x7f070251;
    public static final int pk_tab_duobao = 0x7f070241;
    public static final int pk_tab_layout = 0x7f070240;
    public static final int pk_tab_qiecuo = 0x7f070242;
    public static final int pk_tab_random = 0x7f070243;
    public static final int pk_treasure = 0x7f070265;
    public static final int pk_treasure_imageView = 0x7f070266;
    public static final int pk_treasure_listview_item = 0x7f070253;
    public static final int pk_winlost = 0x7f070270;
    public static final int pkground_result_light = 0x7f070276;
    public static final int plane = 0x7f07020f;
    public static final int player_layout = 0x7f070179;
    public static final int player_lv = 0x7f070079;
    public static final int player_name = 0x7f070078;
    public static final int player_value = 0x7f07026e;
    public static final int point_tab_layout = 0x7f07027e;
    public static final int power_layout = 0x7f0702b4;
    public static final int price = 0x7f070040;
    public static final int profile_achievement = 0x7f0702a4;
    public static final int profile_allattackp = 0x7f0702b9;
    public static final int profile_alldefensep = 0x7f0702b6;
    public static final int profile_alltaskp = 0x7f0702bc;
    public static final int profile_attack = 0x7f0702b7;
    public static final int profile_attackstatus = 0x7f0702be;
    public static final int profile_avatar = 0x7f0702aa;
    public static final int profile_coinstatus = 0x7f0702c4;
    public static final int profile_collectionlost = 0x7f0702c2;
    public static final int profile_collectionwin = 0x7f0702bf;
    public static final int profile_defense = 0x7f0702ba;
    public static final int profile_defensestatus = 0x7f0702c1;
    public static final int profile_friend = 0x7f0702a5;
    public static final int profile_info_footer = 0x7f0702c5;
    public static final int profile_info_layout = 0x7f0702a8;
    public static final int profile_layout = 0x7f0702a2;
    public static final int profile_layout_listview = 0x7f0702d7;
    public static final int profile_layout_shop_category = 0x7f0702ca;
    public static final int profile_lv = 0x7f0702ab;
    public static final int profile_modifymood = 0x7f0702af;
    public static final int profile_moodedit = 0x7f0702ae;
    public static final int profile_own_item = 0x7f0702a7;
    public static final int profile_shop_gridview = 0x7f0702cf;
    public static final int profile_shop_item_bg = 0x7f0702d8;
    public static final int profile_shop_layout = 0x7f0702c9;
    public static final int profile_tab_layout = 0x7f0702a3;
    public static final int profile_treasure = 0x7f0702a6;
    public static final int profile_treasure_complete_num = 0x7f0702d4;
    public static final int profile_treasure_layout = 0x7f0702d1;
    public static final int profile_treasure_normal_btn = 0x7f0702d5;
    public static final int profile_treasure_own_num = 0x7f0702d3;
    public static final int profile_treasure_special_btn = 0x7f0702d6;
    public static final int profile_treasure_top_info_layout = 0x7f0702d2;
    public static final int profile_username = 0x7f0702ac;
    public static final int profile_vocation = 0x7f0702ad;
    public static final int progress = 0x7f070388;
    public static final int progress_txt = 0x7f070389;
    public static final int pwdEditText = 0x7f070378;
    public static final int pwdLinearLayout = 0x7f070377;
    public static final int rank_icon = 0x7f070156;
    public static final int rank_layout = 0x7f0702db;
    public static final int rank_listview = 0x7f0702e3;
    public static final int rank_listview_item = 0x7f0702e7;
    public static final int rank_my_btn = 0x7f0702e4;
    public static final int rank_namesearch_btn = 0x7f0702e6;
    public static final int rank_num = 0x7f07006c;
    public static final int rank_num_txt = 0x7f07006f;
    public static final int rank_ranksearch_btn = 0x7f0702e5;
    public static final int ranks = 0x7f0702e8;
    public static final int ranktype_name = 0x7f0702e2;
    public static final int recharge_btn = 0x7f070309;
    public static final int refresh_txt = 0x7f070060;
    public static final int refuse_btn = 0x7f0700c1;
    /**
     * reg_username_edit, reg_password_edit, reg_phone_num_edit and reg_register are consecutive
     * from 0x7f070039 to 0x7f07003c, in that order rather than name order. The bind_ edit fields
     * follow the same username, password, phone order at 0x7f070027 to 0x7f070029, with login_btn
     * next at 0x7f07002a.
     */
    public static final int reg_password_edit = 0x7f07003a;
    public static final int reg_phone_num_edit = 0x7f07003b;
    public static final int reg_register = 0x7f07003c;
    public static final int reg_username_edit = 0x7f070039;
    public static final int registerLayout = 0x7f070374;
    public static final int registerOkLayout = 0x7f070383;
    public static final int register_forget_password = 0x7f070033;
    public static final int register_new_account = 0x7f070034;
    public static final int relativeViewTop = 0x7f07035f;
    public static final int reply_btn = 0x7f0700c3;
    public static final int reset_btn = 0x7f0702f8;
    public static final int result_pic = 0x7f0700b9;
    public static final int retry_btn = 0x7f0701c3;
    public static final int reward_ak = 0x7f07018b;
    public static final int reward_akimg = 0x7f07018a;
    public static final int reward_df = 0x7f07018d;
    public static final int reward_dfimg = 0x7f07018c;
    public static final int reward_imageview = 0x7f070188;
    public static final int reward_img_1 = 0x7f0701e6;
    public static final int reward_img_2 = 0x7f0701e8;
    public static final int reward_layout = 0x7f0701e2;
    public static final int reward_name = 0x7f070189;
    public static final int reward_name_1 = 0x7f0701e7;
    public static final int reward_name_2 = 0x7f0701e9;
    public static final int reward_pic = 0x7f07032a;
    public static final int reward_value = 0x7f070329;
    public static final int right = 0x7f070004;
    public static final int right_arrow = 0x7f0700a0;
    public static final int rival_attack = 0x7f07017d;
    public static final int rival_avatar = 0x7f07017a;
    public static final int rival_defense = 0x7f07017e;
    public static final int rival_layout = 0x7f070178;
    public static final int rival_level = 0x7f07017b;
    public static final int rival_nickname = 0x7f07017c;
    public static final int rival_rank = 0x7f07017f;
    public static final int role1_imageview = 0x7f0702ee;
    public static final int role2_imageview = 0x7f0702ec;
    public static final int role3_imageview = 0x7f0702ed;
    public static final int role_avatar = 0x7f070155;
    public static final int role_layout = 0x7f0702ea;
    public static final int role_name = 0x7f07002c;
    public static final int role_show_layout = 0x7f0702eb;
    public static final int scroll_view = 0x7f070061;
    public static final int scrollview = 0x7f070210;
    /**
     * select_treasure_1 to select_treasure_7 run without gaps from 0x7f0700c5 to 0x7f0700cb. They
     * are bracketed by selected_layout at 0x7f0700c4 and send_btn at 0x7f0700cc, so
     * selected_layout + n gives select_treasure_n for n from 1 to 7.
     */
    public static final int select_treasure_1 = 0x7f0700c5;
    public static final int select_treasure_2 = 0x7f0700c6;
    public static final int select_treasure_3 = 0x7f0700c7;
    public static final int select_treasure_4 = 0x7f0700c8;
    public static final int select_treasure_5 = 0x7f0700c9;
    public static final int select_treasure_6 = 0x7f0700ca;
    public static final int select_treasure_7 = 0x7f0700cb;
    public static final int selected_layout = 0x7f0700c4;
    public static final int send_btn = 0x7f0700cc;
    public static final int server_listview = 0x7f07019d;
    public static final int server_name = 0x7f0701a0;
    public static final int server_status = 0x7f0701a1;
    public static final int server_txt = 0x7f07019e;
    public static final int set_trap = 0x7f0701a8;
    public static final int set_trap_btn = 0x7f0701b0;
    public static final int set_trap_layout = 0x7f0701af;
    public static final int setting_layout = 0x7f0702f6;
    public static final int setting_tab_layout = 0x7f0702f7;
    public static final int shenzhou_btn = 0x7f07038d;
    public static final int shop_btn = 0x7f0700bf;
    public static final int shop_category_layout = 0x7f070302;
    public static final int shop_class1 = 0x7f070303;
    public static final int shop_class2 = 0x7f070304;
    public static final int shop_class3 = 0x7f070305;
    public static final int shop_class4 = 0x7f070306;
    public static final int shop_item_aknum = 0x7f07030f;
    public static final int shop_item_dfnum = 0x7f070310;
    public static final int shop_item_name = 0x7f07030d;
    public static final int shop_item_own_num = 0x7f07030e;
    public static final int shop_item_pic = 0x7f07030b;
    public static final int shop_item_price = 0x7f07030c;
    public static final int shop_layout_listview = 0x7f07030a;
    public static final int shop_more_btn = 0x7f0702d0;
    public static final int shop_vip_layout = 0x7f070307;
    public static final int shopurl = 0x7f0700ed;
    public static final int snakeContent = 0x7f070023;
    /**
     * snakeImg0 to snakeImg29 take 0x7f070005 to 0x7f070022 in the numeric order of their
     * suffixes, so snakeImg0 + n is snakeImgn for n from 0 to 29 (0x7f070005 + 0x1d = 0x7f070022).
     * The listing order differs because names sort by character, putting snakeImg10 to snakeImg19
     * before snakeImg2. snakeContent, at 0x7f070023, directly follows the last image.
     */
    public static final int snakeImg0 = 0x7f070005;
    public static final int snakeImg1 = 0x7f070006;
    public static final int snakeImg10 = 0x7f07000f;
    public static final int snakeImg11 = 0x7f070010;
    public static final int snakeImg12 = 0x7f070011;
    public static final int snakeImg13 = 0x7f070012;
    public static final int snakeImg14 = 0x7f070013;
    public static final int snakeImg15 = 0x7f070014;
    public static final int snakeImg16 = 0x7f070015;
    public static final int snakeImg17 = 0x7f070016;
    public static final int snakeImg18 = 0x7f070017;
    public static final int snakeImg19 = 0x7f070018;
    public static final int snakeImg2 = 0x7f070007;
    public static final int snakeImg20 = 0x7f070019;
    public static final int snakeImg21 = 0x7f07001a;
    public static final int snakeImg22 = 0x7f07001b;
    public static final int snakeImg23 = 0x7f07001c;
    public static final int snakeImg24 = 0x7f07001d;
    public static final int snakeImg25 = 0x7f07001e;
    public static final int snakeImg26 = 0x7f07001f;
    public static final int snakeImg27 = 0x7f070020;
    public static final int snakeImg28 = 0x7f070021;
    public static final int snakeImg29 = 0x7f070022;
    public static final int snakeImg3 = 0x7f070008;
    public static final int snakeImg4 = 0x7f070009;
    public static final int snakeImg5 = 0x7f07000a;
    public static final int snakeImg6 = 0x7f07000b;
    public static final int snakeImg7 = 0x7f07000c;
    public static final int snakeImg8 = 0x7f07000d;
    public static final int snakeImg9 = 0x7f07000e;
    public static final int sound_btn = 0x7f0702fc;
    public static final int sound_txt = 0x7f0702fb;
    public static final int special_btn = 0x7f070322;
    public static final int start_pk_btn = 0x7f070180;
    public static final int stateLayout = 0x7f070368;
    public static final int status = 0x7f070168;
    public static final int status_img = 0x7f07032d;
    public static final int stimulate_btn = 0x7f070177;
    public static final int subject = 0x7f07003f;
    public static final int submit = 0x7f070195;
    public static final int subtopnav1 = 0x7f070355;
    /**
     * tab_1 to tab_3 and tabview_1 to tabview_3 interleave, each tabview one below its tab:
     * tabview_1 0x7f0702dc, tab_1 0x7f0702dd, tabview_2 0x7f0702de, tab_2 0x7f0702df, tabview_3
     * 0x7f0702e0, tab_3 0x7f0702e1. Consecutive tabs therefore differ by 2.
     */
    public static final int tab_1 = 0x7f0702dd;
    public static final int tab_2 = 0x7f0702df;
    public static final int tab_3 = 0x7f0702e1;
    public static final int tab_coin = 0x7f070300;
    public static final int tab_layout = 0x7f0702ff;
    public static final int tab_rmb = 0x7f070301;
    public static final int tabview_1 = 0x7f0702dc;
    public static final int tabview_2 = 0x7f0702de;
    public static final int tabview_3 = 0x7f0702e0;
    public static final int task_info_layout = 0x7f0702bb;
    public static final int task_layout = 0x7f070085;
    public static final int task_time = 0x7f070087;
    public static final int task_txt = 0x7f070086;
    public static final int taskp_title_img = 0x7f070283;
    public static final int taskp_title_layout = 0x7f070282;
    public static final int taskp_txt = 0x7f070284;
    public static final int text = 0x7f07012f;
    public static final int textTitle = 0x7f070357;
    public static final int textView1 = 0x7f07035d;
    public static final int textView2 = 0x7f070366;
    public static final int textViewErrorDesc = 0x7f070350;
    public static final int textViewGame = 0x7f07033b;
    public static final int textViewGameAmount = 0x7f07034c;
    public static final int textViewGameChannel = 0x7f07034d;
    public static final int textViewLostPWD = 0x7f07036a;
    public static final int textViewUid = 0x7f07033a;
    public static final int three = 0x7f070105;
    public static final int three_layout = 0x7f070104;
    public static final int ticket = 0x7f070082;
    public static final int ticket_icon = 0x7f0700ce;
    public static final int ticket_num = 0x7f0700cf;
    public static final int time = 0x7f070312;
    public static final int time_layout = 0x7f070311;
    public static final int tips = 0x7f070108;
    public static final int title = 0x7f070025;
    public static final int titleRelativeLayout = 0x7f07033c;
    public static final int title_layout = 0x7f070174;
    public static final int title_txt = 0x7f070048;
    public static final int titleicon = 0x7f070331;
    public static final int titletext = 0x7f070332;
    public static final int toCardChargeBtn = 0x7f070349;
    public static final int toast_layout_root = 0x7f070384;
    public static final int top = 0x7f070001;
    public static final int top_layout = 0x7f07007f;
    public static final int topnav = 0x7f070354;
    public static final int topnavlayout = 0x7f070336;
    public static final int topnotice = 0x7f0700a4;
    public static final int topnotice_linear = 0x7f0700a1;
    public static final int topnotice_show_btn = 0x7f0700a2;
    public static final int topnotice_username = 0x7f0700a3;
    public static final int total_left_point_txt = 0x7f07028e;
    public static final int trap_icon = 0x7f0701b1;
    public static final int trap_layout = 0x7f0701ad;
    public static final int trap_num = 0x7f0701ae;
    public static final int treasure_description = 0x7f0701a9;
    public static final int treasure_detail_top_info_layout = 0x7f070328;
    public static final int treasure_hunt_layout_get_layout = 0x7f070317;
    public static final int treasure_hunt_layout_header_layout = 0x7f07031c;
    public static final int treasure_hunt_layout_listview = 0x7f07031b;
    public static final int treasure_hunt_mysterious_layout = 0x7f070315;
    public static final int treasure_hunt_mysterious_txt = 0x7f070316;
    public static final int treasure_layout = 0x7f070277;
    public static final int treasure_layout_gallery = 0x7f070324;
    public static final int treasure_list_line1 = 0x7f070325;
    public static final int treasure_list_line2 = 0x7f070326;
    public static final int treasure_name = 0x7f0701aa;
    public static final int treasure_num = 0x7f0701a3;
    public static final int treasure_pic = 0x7f0701a2;
    public static final int treasure_series_name = 0x7f07032e;
    public static final int treasure_series_value = 0x7f07032f;
    public static final int treasure_star = 0x7f0701a5;
    public static final int treasure_trap_num = 0x7f0701a4;
    public static final int treasure_value = 0x7f0701a6;
    public static final int treasurelist_detail_layout = 0x7f070327;
    public static final int treasurelist_listview_item = 0x7f07032b;
    public static final int two = 0x7f070103;
    public static final int two_layout = 0x7f070102;
    public static final int txt = 0x7f070193;
    public static final int txtViewFootHint = 0x7f070346;
    public static final int txtViewHeadHint = 0x7f070341;
    public static final int typeSpinner = 0x7f070362;
    public static final int up_icon = 0x7f070059;
    public static final int use_btn = 0x7f0700e5;
    public static final int userLoginText = 0x7f070364;
    public static final int userPwdText = 0x7f070367;
    public static final int user_image = 0x7f070152;
    public static final int userdetailLinearLayout = 0x7f070338;
    public static final int userdetailRelativeLayout = 0x7f070337;
    public static final int username = 0x7f07007b;
    public static final int value_layout = 0x7f0700aa;
    public static final int vehicle_num_detail = 0x7f07029e;
    public static final int vehicle_num_progressbar = 0x7f07029d;
    public static final int vehicle_people_left_num = 0x7f07029c;
    public static final int vehicle_title_img = 0x7f07029b;
    public static final int vehicle_title_layout = 0x7f07029a;
    public static final int ver = 0x7f070397;
    public static final int view_btn = 0x7f070330;
    public static final int vip_info = 0x7f070308;
    public static final int vip_info_btn = 0x7f070387;
    public static final int vip_layout = 0x7f070385;
    public static final int weapon_num_detail = 0x7f070294;
    public static final int weapon_num_progressbar = 0x7f070293;
    public static final int weapon_people_left_num = 0x7f070292;
    public static final int weapon_title_img = 0x7f070291;
    public static final int weapon_title_layout = 0x7f070290;
    public static final int webViewAgreement = 0x7f07037f;
    public static final int webhelp = 0x7f07014b;
    public static final int webnotice = 0x7f070390;
    public static final int weibo = 0x7f070395;
    public static final int welcome_layout = 0x7f07038f;
    public static final int welcome_login_btn = 0x7f070392;
    public static final int welcome_reset_btn = 0x7f070396;
    public static final int welcome_start_btn = 0x7f070391;
    public static final int win_boss_message = 0x7f0701e3;
    public static final int win_broken_item_imageview = 0x7f07027b;
    public static final int win_broken_item_textview = 0x7f07027c;
    public static final int win_broken_layout = 0x7f07027a;
    public static final int winning_streak_times = 0x7f07005c;
    public static final int winning_streak_times_txt = 0x7f070071;
    public static final int word = 0x7f070171;
    public static final int xunbao = 0x7f070314;
    public static final int zhangu_btn = 0x7f070247;
    public static final int zhangu_name = 0x7f070248;
    public static final int zhangu_pic = 0x7f070246;
    public static final int zhuangbei_btn = 0x7f070280;
    public static final int zhuangbei_layout = 0x7f07028f;

    /**
     * The constructor is empty, and every field is static, so an instance holds no state of its
     * own and reading a field through it gives the same value as reading it through the class
     * name.
     */
    public R$id() {
    }
}
