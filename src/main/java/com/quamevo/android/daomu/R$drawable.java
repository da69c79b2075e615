/*
 * Maps drawable names to fixed int resource IDs for an Android app, one public static final int
 * per name, so other classes can pass a checked constant wherever an Android resource call expects
 * a drawable ID. The class has no state and no methods, so there is nothing to initialise and no
 * call order to respect. Each field is a compile-time constant, which Java inlines into any class
 * that reads it. The values run without a gap from 2130837504 to 2130837921, one per field in
 * declaration order, which gives 418 distinct IDs.
 */
package com.quamevo.android.daomu;

/**
 * Declared final and holding only static members, so it is never extended and never needs an
 * instance. The $ is an ordinary identifier character in Java, so callers write
 * R$drawable.money_icon and not a nested R.drawable form. Every field is a constant expression, so
 * each one can serve as a case label in a switch. The values are pairwise distinct, so a switch
 * over any set of them compiles without duplicate-label errors.
 */
public final class R$drawable
{
    /**
     * Lowest ID in the run: 2130837504 is 0x7F020000. In Android's package/type/entry layout that
     * puts 0x7F in the top byte, 0x02 in the next byte and entry 0 in the low 16 bits. Every field
     * here shares the 0x7F02 prefix and differs only in the entry part. That leaves room for at
     * most 65536 drawables before the entry would overflow into the type byte.
     */
    public static final int a = 2130837504;
    /**
     * From here each field is exactly one above the field before it, so account_delete_btn is
     * 2130837505, entry 1 (0x7F020001). Only declaration order ties a value to its name. Inserting
     * a field mid-run while keeping the run gapless would therefore shift every later value by
     * one.
     */
    public static final int account_delete_btn = 2130837505;
    /**
     * Callers refer to each field by its exact identifier, so a rename here must be matched at
     * every use site. The value 2130837506 stays the same whatever the field is called.
     */
    public static final int account_delete_mormal = 2130837506;
    public static final int account_delete_selected = 2130837507;
    public static final int account_more_btn = 2130837508;
    public static final int activity_1 = 2130837509;
    public static final int activity_boss_enter_img = 2130837510;
    public static final int activity_boss_enter_txt = 2130837511;
    public static final int alipay_info = 2130837512;
    public static final int alipay_infoicon = 2130837513;
    public static final int alipay_line3 = 2130837514;
    public static final int alipay_listview_divider_line = 2130837515;
    public static final int alipay_title_bg = 2130837516;
    public static final int alipay_title_logo = 2130837517;
    public static final int appchina_logo = 2130837518;
    public static final int arena_avatar_bg = 2130837519;
    public static final int arena_get_reward = 2130837520;
    public static final int arena_header_layout_bg = 2130837521;
    public static final int arena_or_rob_pk_result_layout_bg = 2130837522;
    public static final int arena_pk_result_lost = 2130837523;
    public static final int arena_pk_result_win = 2130837524;
    public static final int arena_rank_bg = 2130837525;
    public static final int arena_rank_layout_listview_item_bg1 = 2130837526;
    public static final int arena_rank_layout_listview_item_bg2 = 2130837527;
    public static final int arena_rank_layout_listview_item_bg3 = 2130837528;
    public static final int arena_vs_up_icon = 2130837529;
    public static final int attack_icon = 2130837530;
    public static final int base_ak_img = 2130837531;
    public static final int base_aknum_img = 2130837532;
    public static final int base_close_bigbtn = 2130837533;
    public static final int base_close_bigbtn_normal = 2130837534;
    public static final int base_close_bigbtn_selected = 2130837535;
    public static final int base_df_img = 2130837536;
    public static final int base_dfnum_img = 2130837537;
    public static final int base_have_point_bg = 2130837538;
    public static final int base_layout_bottom_layout_bg = 2130837539;
    public static final int base_layout_top_background = 2130837540;
    public static final int base_point_down = 2130837541;
    public static final int base_point_up = 2130837542;
    public static final int base_value_bg = 2130837543;
    public static final int base_xd_img = 2130837544;
    public static final int boss_attack_img = 2130837545;
    public static final int boss_battle_crit = 2130837546;
    public static final int boss_battle_dodge = 2130837547;
    public static final int boss_crit_img = 2130837548;
    public static final int boss_icon_1 = 2130837549;
    public static final int boss_lost_title = 2130837550;
    public static final int boss_prepare_title = 2130837551;
    public static final int boss_win_title = 2130837552;
    /**
     * Subtracting the base 2130837504 recovers a field's entry: btn_big at 2130837553 is entry 49
     * (0x31), and money_icon further down at 2130837721 is entry 217 (0xD9).
     */
    public static final int btn_big = 2130837553;
    public static final int btn_big_unable = 2130837554;
    public static final int btn_boss_bottom = 2130837555;
    public static final int btn_colse_common = 2130837556;
    public static final int btn_laba = 2130837557;
    public static final int btn_login_big = 2130837558;
    public static final int btn_login_mid = 2130837559;
    public static final int btn_login_small = 2130837560;
    public static final int btn_mid = 2130837561;
    public static final int btn_mid_unable = 2130837562;
    public static final int btn_mission_do = 2130837563;
    public static final int btn_mission_do_unable = 2130837564;
    public static final int btn_mood_modify = 2130837565;
    public static final int btn_shop_category = 2130837566;
    public static final int btn_small = 2130837567;
    public static final int btn_tab = 2130837568;
    public static final int btn_use_zhangu = 2130837569;
    /**
     * charge_ok_btn, charge_ok_btn_normal and charge_ok_btn_selected hold three separate IDs
     * (2130837571 to 2130837573). Referring to one of them gives only that ID and never the other
     * two.
     */
    public static final int charge_bg = 2130837570;
    public static final int charge_ok_btn = 2130837571;
    public static final int charge_ok_btn_normal = 2130837572;
    public static final int charge_ok_btn_selected = 2130837573;
    public static final int chat_bg = 2130837574;
    public static final int check_in_btn = 2130837575;
    public static final int check_in_new_layout_bg = 2130837576;
    public static final int collection_broken = 2130837577;
    public static final int collection_unknown = 2130837578;
    public static final int defense_icon = 2130837579;
    public static final int dialog_layout_bg = 2130837580;
    public static final int event_card_bottom_layout_bg = 2130837581;
    public static final int event_card_cover = 2130837582;
    public static final int event_card_get = 2130837583;
    public static final int event_card_show = 2130837584;
    public static final int event_card_title_layout_bg = 2130837585;
    public static final int exo_progress_img = 2130837586;
    public static final int exp = 2130837587;
    public static final int fight_lost_message_bg = 2130837588;
    public static final int fight_win_message_bg = 2130837589;
    public static final int footer_arena = 2130837590;
    public static final int footer_charge = 2130837591;
    public static final int footer_chat = 2130837592;
    public static final int footer_equip = 2130837593;
    public static final int footer_friends = 2130837594;
    public static final int footer_help = 2130837595;
    public static final int footer_home = 2130837596;
    public static final int footer_lottery = 2130837597;
    /**
     * In this alphabetical run a name sorts right after its own shorter prefix. That is why
     * footer_mail (2130837598) and footer_mail_new (2130837599) sit at adjacent values.
     */
    public static final int footer_mail = 2130837598;
    public static final int footer_mail_new = 2130837599;
    public static final int footer_profile = 2130837600;
    public static final int footer_rank = 2130837601;
    public static final int footer_setting = 2130837602;
    public static final int footer_shop = 2130837603;
    public static final int footer_treasure = 2130837604;
    public static final int footer_treasure_hunt = 2130837605;
    public static final int fragment1 = 2130837606;
    public static final int fragment2 = 2130837607;
    public static final int fragment3 = 2130837608;
    public static final int friend_header_bg = 2130837609;
    public static final int game_loading = 2130837610;
    public static final int guide_next_btn = 2130837611;
    public static final int guide_npc_avatar = 2130837612;
    public static final int ic_launcher = 2130837613;
    public static final int icon = 2130837614;
    public static final int icon_small = 2130837615;
    public static final int icon_value = 2130837616;
    public static final int input_bg = 2130837617;
    public static final int item_bg = 2130837618;
    /**
     * Numeric suffixes in this run are ordered as text, not as numbers. item_big_1 is 2130837621,
     * followed by item_big_10 at 622, item_big_11 at 623 and item_big_110 at 624, and item_big_2
     * only comes at 2130837628. item_big_0 (619) and item_big_01 (620) are distinct fields. The
     * only suffixes present are 0, 01, 1, 10, 11, 110, 12, 13, 153, 2, 3, 4, 7, 8 and 9, so a
     * reference to item_big_5 or item_big_6 does not compile.
     */
    public static final int item_big_0 = 2130837619;
    public static final int item_big_01 = 2130837620;
    public static final int item_big_1 = 2130837621;
    public static final int item_big_10 = 2130837622;
    public static final int item_big_11 = 2130837623;
    public static final int item_big_110 = 2130837624;
    public static final int item_big_12 = 2130837625;
    public static final int item_big_13 = 2130837626;
    public static final int item_big_153 = 2130837627;
    public static final int item_big_2 = 2130837628;
    public static final int item_big_3 = 2130837629;
    public static final int item_big_4 = 2130837630;
    public static final int item_big_7 = 2130837631;
    public static final int item_big_8 = 2130837632;
    public static final int item_big_9 = 2130837633;
    public static final int item_detail_info_attack_defense_info_layout_bg = 2130837634;
    public static final int item_detail_info_small_layout_item_bg = 2130837635;
    public static final int item_detail_top_info_layout_bg = 2130837636;
    public static final int item_name_bg = 2130837637;
    /**
     * item_small uses the same fifteen suffixes as item_big, but the four item_detail and
     * item_name fields sit between the two runs. item_small_0 is therefore 2130837638, which is 19
     * above item_big_0 at 2130837619, not 15. Deriving one ID from another by adding a fixed
     * offset breaks whenever a field is inserted between them.
     */
    public static final int item_small_0 = 2130837638;
    public static final int item_small_01 = 2130837639;
    public static final int item_small_1 = 2130837640;
    public static final int item_small_10 = 2130837641;
    public static final int item_small_11 = 2130837642;
    public static final int item_small_110 = 2130837643;
    public static final int item_small_12 = 2130837644;
    public static final int item_small_13 = 2130837645;
    public static final int item_small_153 = 2130837646;
    public static final int item_small_2 = 2130837647;
    public static final int item_small_3 = 2130837648;
    public static final int item_small_4 = 2130837649;
    public static final int item_small_7 = 2130837650;
    public static final int item_small_8 = 2130837651;
    public static final int item_small_9 = 2130837652;
    public static final int left_arrow = 2130837653;
    public static final int loading = 2130837654;
    public static final int loading_circle = 2130837655;
    public static final int loading_icon = 2130837656;
    public static final int login_big_line_bg = 2130837657;
    public static final int login_bottom_bg = 2130837658;
    public static final int login_bottom_line = 2130837659;
    public static final int login_btn = 2130837660;
    public static final int login_edit_bg = 2130837661;
    public static final int login_input_bg = 2130837662;
    public static final int login_line = 2130837663;
    public static final int login_top_bg = 2130837664;
    /**
     * main_battle_btn (2130837665) and main_battle_unable (2130837666) are adjacent only because
     * no other name sorts between them, not because of any pairing rule in this class.
     */
    public static final int main_battle_btn = 2130837665;
    public static final int main_battle_unable = 2130837666;
    public static final int main_bg = 2130837667;
    public static final int main_mission_btn = 2130837668;
    public static final int main_right_bg = 2130837669;
    public static final int main_treasure_layout_bg = 2130837670;
    public static final int map_layout_listview_item_layout_bg = 2130837671;
    public static final int map_tab_left = 2130837672;
    public static final int map_tab_right = 2130837673;
    public static final int map_tab_unable = 2130837674;
    public static final int memberp = 2130837675;
    public static final int message_arena_powerup_result_bg = 2130837676;
    public static final int message_arena_vs_bg = 2130837677;
    public static final int message_collection_bg = 2130837678;
    public static final int message_get_eventcard_title = 2130837679;
    public static final int message_get_item_title = 2130837680;
    public static final int message_levelup_bg_new = 2130837681;
    public static final int message_levelup_missiondone_ok_btn = 2130837682;
    public static final int message_reward_title = 2130837683;
    public static final int message_treasure_detail_bottom_line = 2130837684;
    public static final int message_treasure_detail_center_bg = 2130837685;
    public static final int message_treasure_detail_center_line = 2130837686;
    public static final int message_treasure_detail_item_bg = 2130837687;
    public static final int message_treasure_detail_top_line = 2130837688;
    public static final int message_treasure_detail_trap_icon = 2130837689;
    public static final int message_treasure_item_bg = 2130837690;
    public static final int message_treasure_title = 2130837691;
    public static final int mission_arow_down = 2130837692;
    public static final int mission_arow_up = 2130837693;
    public static final int mission_boss_blood_layout_bg = 2130837694;
    public static final int mission_boss_point_bg = 2130837695;
    public static final int mission_boss_point_layout_bg = 2130837696;
    public static final int mission_boss_prepare_callmember_title_bg = 2130837697;
    public static final int mission_boss_progress_bar_drawable = 2130837698;
    public static final int mission_boss_progress_img = 2130837699;
    public static final int mission_boss_result_layout_bg = 2130837700;
    public static final int mission_boss_result_win_exp_icon = 2130837701;
    public static final int mission_boss_result_win_money_icon = 2130837702;
    /**
     * These three are consecutive (2130837703 to 2130837705), so mission_boss_role_layout_bg_1
     * plus n minus 1 gives bg_n here. That holds only while no other name sorts among them and the
     * suffixes stay single digits.
     */
    public static final int mission_boss_role_layout_bg_1 = 2130837703;
    public static final int mission_boss_role_layout_bg_2 = 2130837704;
    public static final int mission_boss_role_layout_bg_3 = 2130837705;
    public static final int mission_boss_role_layout_decoration_img = 2130837706;
    public static final int mission_boss_win_item_bg = 2130837707;
    public static final int mission_boss_win_reward_bg = 2130837708;
    public static final int mission_boss_win_title = 2130837709;
    public static final int mission_complete = 2130837710;
    public static final int mission_info_btn = 2130837711;
    public static final int mission_item_cover = 2130837712;
    public static final int mission_layout_bg = 2130837713;
    public static final int mission_list_item_get_bg = 2130837714;
    public static final int mission_needitem_bg = 2130837715;
    public static final int mission_plane = 2130837716;
    public static final int mission_progress_img = 2130837717;
    public static final int missionlist_header_bg = 2130837718;
    public static final int missionlist_main_bg = 2130837719;
    public static final int missionlist_progressbar_bg = 2130837720;
    public static final int money_icon = 2130837721;
    public static final int more_btn = 2130837722;
    public static final int newbie_packs = 2130837723;
    public static final int newbie_packs_item_layout_bg = 2130837724;
    public static final int notice_arena_lost = 2130837725;
    public static final int notice_arena_win = 2130837726;
    public static final int notice_call_attackor_bg = 2130837727;
    public static final int notice_call_fetch_lose = 2130837728;
    public static final int notice_call_fetch_win = 2130837729;
    public static final int notice_call_helper_bg = 2130837730;
    public static final int notice_call_objtreasure = 2130837731;
    public static final int notice_defence_lose = 2130837732;
    public static final int notice_defence_win = 2130837733;
    public static final int notice_gold = 2130837734;
    public static final int notice_list_bg = 2130837735;
    public static final int notice_new = 2130837736;
    public static final int notice_newflag = 2130837737;
    public static final int notice_view_bg = 2130837738;
    public static final int notice_view_edit_bg = 2130837739;
    public static final int notice_view_item_collection = 2130837740;
    public static final int notice_view_item_lost = 2130837741;
    public static final int notice_view_item_remain = 2130837742;
    public static final int notification_icon = 2130837743;
    public static final int npc_head_small = 2130837744;
    public static final int pk_ground_gold = 2130837745;
    public static final int pk_header_layout_bg = 2130837746;
    public static final int pk_lost_small = 2130837747;
    public static final int pk_lost_trap = 2130837748;
    public static final int pk_scene_layout_background1 = 2130837749;
    public static final int pk_scene_layout_background2 = 2130837750;
    public static final int pk_scene_line1 = 2130837751;
    public static final int pk_scene_line2 = 2130837752;
    public static final int pk_select_treasure_bg = 2130837753;
    public static final int pk_select_treasure_itembg = 2130837754;
    public static final int pk_treasure_listview_item_layout_bg = 2130837755;
    public static final int pkground_exp = 2130837756;
    public static final int pkground_gold = 2130837757;
    public static final int pkground_lose = 2130837758;
    public static final int pkground_money = 2130837759;
    public static final int pkground_result_brokenitem_bg = 2130837760;
    public static final int pkground_result_layout_bg = 2130837761;
    public static final int pkground_result_light = 2130837762;
    public static final int pkground_result_title_lose = 2130837763;
    public static final int pkground_result_title_win = 2130837764;
    public static final int pkground_seekbar = 2130837765;
    public static final int pkground_win = 2130837766;
    /**
     * player1_attack_img through player3_attack_img take 2130837767 to 2130837769. Their digit
     * sits inside the name, so they still sort by number.
     */
    public static final int player1_attack_img = 2130837767;
    public static final int player2_attack_img = 2130837768;
    public static final int player3_attack_img = 2130837769;
    public static final int point_layout_armor_layout_bg = 2130837770;
    public static final int point_layout_attackp_layout_bg = 2130837771;
    public static final int point_layout_defense_layout_bg = 2130837772;
    public static final int point_layout_fenpei_img = 2130837773;
    public static final int point_layout_taskp_layout_bg = 2130837774;
    public static final int point_layout_vehicle_layout_bg = 2130837775;
    public static final int point_layout_weapon_layout_bg = 2130837776;
    public static final int point_layout_zhuangbei_img = 2130837777;
    public static final int profile_header_bg_1 = 2130837778;
    public static final int profile_header_bg_2 = 2130837779;
    public static final int profile_header_bg_3 = 2130837780;
    public static final int profile_info_bg = 2130837781;
    public static final int profile_info_line = 2130837782;
    public static final int profile_shop_item_bg = 2130837783;
    public static final int profile_title_bg = 2130837784;
    public static final int progress_color_horizontal = 2130837785;
    public static final int progress_horizontal_img = 2130837786;
    public static final int progress_horizontal_vip = 2130837787;
    public static final int progress_indeterminate_horizontal = 2130837788;
    /**
     * progressbar_indeter1 to progressbar_indeter3 are consecutive (2130837789 to 2130837791).
     * Single-digit suffixes keep text order and numeric order the same here, unlike the item_big
     * run.
     */
    public static final int progressbar_indeter1 = 2130837789;
    public static final int progressbar_indeter2 = 2130837790;
    public static final int progressbar_indeter3 = 2130837791;
    public static final int rank_bg = 2130837792;
    public static final int rank_bottom_line = 2130837793;
    public static final int rank_icon = 2130837794;
    public static final int rank_listbg1 = 2130837795;
    public static final int rank_listbg2 = 2130837796;
    public static final int rank_listbg3 = 2130837797;
    /**
     * rank_tab_default1 to rank_tab_default3 (2130837798 to 2130837800) come before rank_tab_now1
     * to rank_tab_now3 (2130837801 to 2130837803). Each default/now pair with the same digit is
     * therefore exactly 3 apart, for example 2130837798 and 2130837801.
     */
    public static final int rank_tab_default1 = 2130837798;
    public static final int rank_tab_default2 = 2130837799;
    public static final int rank_tab_default3 = 2130837800;
    public static final int rank_tab_now1 = 2130837801;
    public static final int rank_tab_now2 = 2130837802;
    public static final int rank_tab_now3 = 2130837803;
    public static final int rank_top_line = 2130837804;
    public static final int right_arrow = 2130837805;
    /**
     * The role names sort by character code, and '_' (0x5F) is lower than 'a' (0x61). As a result,
     * role_img_1, role_img_2, role_img_3, role_layout_bg and role_randomname_btn all come before
     * roleavatar_1 at 2130837811.
     */
    public static final int role_img_1 = 2130837806;
    public static final int role_img_2 = 2130837807;
    public static final int role_img_3 = 2130837808;
    public static final int role_layout_bg = 2130837809;
    public static final int role_randomname_btn = 2130837810;
    public static final int roleavatar_1 = 2130837811;
    public static final int roleavatar_2 = 2130837812;
    public static final int roleavatar_3 = 2130837813;
    public static final int rolebg_1 = 2130837814;
    public static final int rolebg_2 = 2130837815;
    public static final int rolebg_3 = 2130837816;
    /**
     * roleselect_point (2130837817) comes before roleselected_1 (2130837818). After the shared
     * prefix roleselect, '_' (0x5F) sorts below 'e' (0x65).
     */
    public static final int roleselect_point = 2130837817;
    public static final int roleselected_1 = 2130837818;
    public static final int roleselected_2 = 2130837819;
    public static final int roleselected_3 = 2130837820;
    public static final int scrollbar_horizontal_thumb = 2130837821;
    public static final int scrollbar_horizontal_track = 2130837822;
    public static final int seekbar_progress_img = 2130837823;
    public static final int seekbar_style = 2130837824;
    public static final int seekbar_thumb = 2130837825;
    public static final int server_hot_img = 2130837826;
    public static final int server_new_img = 2130837827;
    public static final int setting_layout_listview_item_bg = 2130837828;
    public static final int shop_category_layout_bg = 2130837829;
    public static final int shop_list_bg = 2130837830;
    public static final int shop_select_bg = 2130837831;
    public static final int shop_vip_bg = 2130837832;
    public static final int tab_layout_bg = 2130837833;
    public static final int ticket_icon = 2130837834;
    public static final int topnotice_show_btn = 2130837835;
    public static final int treasure_detail_top_info_bg = 2130837836;
    /**
     * The treasure_hunt_boss fields run from 1_1 at 2130837837 to 5_2 at 2130837846, ten values in
     * all. treasure_hunt_boss_unknown follows at 2130837847 because 'u' sorts after every digit.
     */
    public static final int treasure_hunt_boss_1_1 = 2130837837;
    public static final int treasure_hunt_boss_1_2 = 2130837838;
    public static final int treasure_hunt_boss_2_1 = 2130837839;
    public static final int treasure_hunt_boss_2_2 = 2130837840;
    public static final int treasure_hunt_boss_3_1 = 2130837841;
    public static final int treasure_hunt_boss_3_2 = 2130837842;
    public static final int treasure_hunt_boss_4_1 = 2130837843;
    public static final int treasure_hunt_boss_4_2 = 2130837844;
    public static final int treasure_hunt_boss_5_1 = 2130837845;
    public static final int treasure_hunt_boss_5_2 = 2130837846;
    public static final int treasure_hunt_boss_unknown = 2130837847;
    public static final int treasure_hunt_down = 2130837848;
    public static final int treasure_hunt_layout_get_bg = 2130837849;
    public static final int treasure_hunt_layout_header_bg = 2130837850;
    public static final int treasure_hunt_layout_money_bg = 2130837851;
    public static final int treasure_hunt_layout_time_icon = 2130837852;
    public static final int treasure_hunt_left = 2130837853;
    public static final int treasure_hunt_right = 2130837854;
    public static final int treasure_list_item_complete = 2130837855;
    public static final int treasure_name_value_bg = 2130837856;
    public static final int treasure_series_name_bg = 2130837857;
    /**
     * These two names begin with treau, and 'u' sorts after the 's' in treas. They therefore land
     * after every treasure_ field, at 2130837858 and 2130837859.
     */
    public static final int treause_room_list_item_bg = 2130837858;
    public static final int treausre_layout_bg = 2130837859;
    public static final int try_play_btn = 2130837860;
    /**
     * The uc_ run covers 48 fields, from 2130837861 to 2130837908. Within it, uc_loading1 to
     * uc_loading9 take nine consecutive values, 2130837888 to 2130837896, in numeric order because
     * every suffix is a single digit.
     */
    public static final int uc_arrowbottom = 2130837861;
    public static final int uc_back_btn = 2130837862;
    public static final int uc_btnexitselector = 2130837863;
    public static final int uc_btnnormal = 2130837864;
    public static final int uc_btnselected = 2130837865;
    public static final int uc_btnselector = 2130837866;
    public static final int uc_charge_bg = 2130837867;
    public static final int uc_charge_button = 2130837868;
    public static final int uc_charge_button_green = 2130837869;
    public static final int uc_charge_button_selected = 2130837870;
    public static final int uc_charge_dotline = 2130837871;
    public static final int uc_charge_exit = 2130837872;
    public static final int uc_chargearea_bg = 2130837873;
    public static final int uc_chargebtnbg1 = 2130837874;
    public static final int uc_chargeitembg = 2130837875;
    public static final int uc_chargeitembgselected = 2130837876;
    public static final int uc_chargespinnerbg = 2130837877;
    public static final int uc_chargespinnerbglayer = 2130837878;
    public static final int uc_chargespinnerbgselected = 2130837879;
    public static final int uc_chargespinnerbgselectedlayer = 2130837880;
    public static final int uc_chargespinnerdropdownbg = 2130837881;
    public static final int uc_chargetitle = 2130837882;
    public static final int uc_delete = 2130837883;
    public static final int uc_edittextchargeitemselector = 2130837884;
    public static final int uc_edittextselector = 2130837885;
    public static final int uc_inputbg = 2130837886;
    public static final int uc_inputbgon = 2130837887;
    public static final int uc_loading1 = 2130837888;
    public static final int uc_loading2 = 2130837889;
    public static final int uc_loading3 = 2130837890;
    public static final int uc_loading4 = 2130837891;
    public static final int uc_loading5 = 2130837892;
    public static final int uc_loading6 = 2130837893;
    public static final int uc_loading7 = 2130837894;
    public static final int uc_loading8 = 2130837895;
    public static final int uc_loading9 = 2130837896;
    public static final int uc_login_bg = 2130837897;
    public static final int uc_loginusertypebglayer = 2130837898;
    public static final int uc_logo = 2130837899;
    public static final int uc_more = 2130837900;
    public static final int uc_notification = 2130837901;
    public static final int uc_progressdialogbg = 2130837902;
    public static final int uc_progressdialogbgbtnpress = 2130837903;
    public static final int uc_progressdialogbtnbg = 2130837904;
    public static final int uc_spinnerchargeselector = 2130837905;
    public static final int uc_spinnerdown = 2130837906;
    public static final int uc_titleicon = 2130837907;
    public static final int uc_toast_welcome_bg = 2130837908;
    public static final int value_bottom_line = 2130837909;
    public static final int value_icon = 2130837910;
    public static final int vip_layout_bg = 2130837911;
    public static final int vip_progress = 2130837912;
    public static final int welcome_bg = 2130837913;
    public static final int wood_bg = 2130837914;
    /**
     * The alphabetical run ends here. translucent_background, red, blue, green, yellow,
     * screen_background_black and transparent_background follow in this order, yet they continue
     * the count without a gap from 2130837915 to 2130837921. A rule that assumes name order equals
     * ID order across the whole class fails on these seven fields.
     */
    public static final int translucent_background = 2130837915;
    /**
     * red, blue, green and yellow take 2130837916 to 2130837919 in declaration order, not in name
     * order.
     */
    public static final int red = 2130837916;
    public static final int blue = 2130837917;
    public static final int green = 2130837918;
    public static final int yellow = 2130837919;
    public static final int screen_background_black = 2130837920;
    /**
     * Highest ID: 2130837921 is 0x7F0201A1, entry 417. Entries 0 through 417 are all taken, which
     * makes 418 fields. A value added after this line without a gap would be 2130837922 (entry
     * 0x1A2).
     */
    public static final int transparent_background = 2130837921;
}
