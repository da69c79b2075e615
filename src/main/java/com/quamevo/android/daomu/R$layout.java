/*
 * Maps each layout resource name to the int ID that Android resource calls take, for example when
 * inflating a view or setting an activity's content view. The class holds only constants, with no
 * state or methods, so there is no call order to keep: a caller reads a field and passes the
 * number to the platform. The values form one unbroken run from 2130903040 to 2130903175, one per
 * name, in the ascending character order of the names.
 */
package com.quamevo.android.daomu;

/**
 * Every field is a static final int compile-time constant, so Java copies the number into each
 * class that reads it. A changed value therefore reaches only callers that are rebuilt against
 * this class.
 */
public final class R$layout {
    /**
     * First entry: 2130903040 is hex 0x7F030000. Under Android's resource ID layout that means
     * package byte 0x7F, type byte 0x03 (this layout table) and entry 0. Each later name adds one
     * to the entry part.
     */
    public static final int account_bind_layout = 2130903040;
    public static final int account_login_layout = 2130903041;
    public static final int account_manager_layout = 2130903042;
    public static final int account_more_item = 2130903043;
    public static final int account_register_layout = 2130903044;
    public static final int alipay_product_item = 2130903045;
    public static final int alipay_remote_service_binding = 2130903046;
    public static final int alipay_title_320_480 = 2130903047;
    public static final int announcement_layout = 2130903048;
    public static final int arena_layout = 2130903049;
    /**
     * A name that extends another with a suffix sorts directly after it, so arena_layout
     * (2130903049) is followed by this one at 2130903050. Inserting a layout whose name falls
     * between existing names shifts every later ID up by one.
     */
    public static final int arena_layout_player_listview_item = 2130903050;
    public static final int arena_pk_result_layout = 2130903051;
    public static final int arena_rank_layout = 2130903052;
    public static final int arena_rank_layout_listview_item = 2130903053;
    public static final int auotocomplete_drop_item_view = 2130903054;
    public static final int base_guide_layout = 2130903055;
    public static final int base_layout = 2130903056;
    public static final int base_layout_emptyview = 2130903057;
    public static final int base_layout_fight_win_lost = 2130903058;
    public static final int base_layout_gallery_item = 2130903059;
    public static final int base_layout_morebutton = 2130903060;
    public static final int base_layout_notice_addfriend_lose_new = 2130903061;
    public static final int base_layout_notice_addfriend_ok_new = 2130903062;
    public static final int base_layout_notice_call_beinvited = 2130903063;
    public static final int base_layout_notice_call_defence = 2130903064;
    public static final int base_layout_notice_call_fetch = 2130903065;
    public static final int base_layout_notice_common = 2130903066;
    public static final int base_layout_notice_defence_new = 2130903067;
    public static final int base_layout_notice_friendapply_new = 2130903068;
    public static final int base_layout_notice_unlinkfriend_new = 2130903069;
    public static final int base_layout_notice_view_new = 2130903070;
    public static final int base_layout_pk_select_treasure = 2130903071;
    public static final int base_layout_sendpm_new = 2130903072;
    public static final int base_layout_shop_view_new = 2130903073;
    public static final int boss_scene_layout = 2130903074;
    public static final int charge_card_layout = 2130903075;
    public static final int charge_layout = 2130903076;
    public static final int chat_laba_layout = 2130903077;
    public static final int chat_layout = 2130903078;
    public static final int chat_layout_listview_item = 2130903079;
    public static final int check_in_new_layout = 2130903080;
    public static final int event_card_layout = 2130903081;
    public static final int friend_layout_new = 2130903082;
    public static final int friend_layout_new_listview_item = 2130903083;
    public static final int game_loading_layout = 2130903084;
    public static final int guide_go_to_mission_layout = 2130903085;
    public static final int guide_layout = 2130903086;
    public static final int guide_main_dialog = 2130903087;
    public static final int guide_newbie_packs_layout = 2130903088;
    public static final int guide_pkground_dialog = 2130903089;
    public static final int guide_pkgroundresult_dialog = 2130903090;
    public static final int guide_transporation_dialog = 2130903091;
    public static final int help_layout = 2130903092;
    public static final int loading_layout = 2130903093;
    /**
     * Entry numbers follow only name order, not importance: main is entry 54 (2130903094 -
     * 2130903040) simply because "ma" sorts after "lo".
     */
    public static final int main = 2130903094;
    public static final int map_layout = 2130903095;
    public static final int map_layout_listview_item = 2130903096;
    public static final int map_new_current_pointer_layout = 2130903097;
    public static final int map_new_layout = 2130903098;
    public static final int map_new_normal_pointer_layout = 2130903099;
    public static final int message_activity_info = 2130903100;
    public static final int message_arena_powerup_result = 2130903101;
    public static final int message_arena_vs = 2130903102;
    public static final int message_boss_getitem = 2130903103;
    public static final int message_collection_complete_new = 2130903104;
    public static final int message_common_big = 2130903105;
    public static final int message_common_small = 2130903106;
    public static final int message_eventcard_action = 2130903107;
    public static final int message_findpsw_input_layout = 2130903108;
    public static final int message_guanqia = 2130903109;
    public static final int message_guide_layout = 2130903110;
    public static final int message_item_get_new = 2130903111;
    public static final int message_item_notenough_new = 2130903112;
    public static final int message_levelup_new = 2130903113;
    public static final int message_mission_goto = 2130903114;
    public static final int message_people_notenough_new = 2130903115;
    public static final int message_select_server_layout = 2130903116;
    public static final int message_select_server_layout_listview_item = 2130903117;
    public static final int message_treasure_detail = 2130903118;
    public static final int message_treasure_get_new = 2130903119;
    public static final int mission_boss_layout_new = 2130903120;
    public static final int mission_boss_lose_layout_new = 2130903121;
    public static final int mission_boss_prepare_layout_new = 2130903122;
    public static final int mission_boss_win_layout_new = 2130903123;
    public static final int mission_callmember_list_layout_new = 2130903124;
    public static final int mission_callmember_list_layout_new_listview_item = 2130903125;
    public static final int mission_gallery_item = 2130903126;
    public static final int mission_layout_listview_item = 2130903127;
    /**
     * Ordering compares characters, and the underscore (0x5F) sorts below lowercase letters. That
     * is why mission_layout_listview_item (2130903127) comes before missionlist_layout
     * (2130903128).
     */
    public static final int missionlist_layout = 2130903128;
    public static final int newbie_packs_layout = 2130903129;
    public static final int notice_layout_listview_item = 2130903130;
    public static final int notice_layout_new = 2130903131;
    public static final int notification_resource_download_view = 2130903132;
    public static final int notification_view = 2130903133;
    public static final int pk_layout_new = 2130903134;
    public static final int pk_layout_new_listview_item = 2130903135;
    public static final int pk_scene = 2130903136;
    public static final int pk_treasure_listview_item = 2130903137;
    public static final int pkground_layout_new = 2130903138;
    public static final int pkground_result_layout_new = 2130903139;
    public static final int point_layout = 2130903140;
    public static final int profile_layout_new = 2130903141;
    public static final int profile_shop_item_layout = 2130903142;
    public static final int rank_layout = 2130903143;
    public static final int rank_layout_listview_item = 2130903144;
    public static final int role_layout = 2130903145;
    public static final int setting_layout = 2130903146;
    public static final int shop_layout_new = 2130903147;
    public static final int shop_layout_new_listview_item = 2130903148;
    public static final int treasure_hunt_layout = 2130903149;
    public static final int treasure_hunt_layout_listview_item = 2130903150;
    public static final int treasure_layout_new = 2130903151;
    public static final int treasure_layout_new_listview_item = 2130903152;
    public static final int treasurelist_detail_layout = 2130903153;
    public static final int treasurelist_listview_item = 2130903154;
    /**
     * The names from here to uc_toast_welcome share one prefix and so form a contiguous block,
     * 2130903155 to 2130903173.
     */
    public static final int uc_alertdialoglayout = 2130903155;
    public static final int uc_charegechannellist = 2130903156;
    public static final int uc_charge_cmwapitem = 2130903157;
    public static final int uc_chargeitem = 2130903158;
    public static final int uc_chargemenu = 2130903159;
    public static final int uc_chargeresult = 2130903160;
    public static final int uc_chargetitle = 2130903161;
    public static final int uc_detail_edittext = 2130903162;
    public static final int uc_detail_spinner = 2130903163;
    public static final int uc_detail_textview = 2130903164;
    public static final int uc_listview_chargechannel = 2130903165;
    public static final int uc_listview_username = 2130903166;
    public static final int uc_login = 2130903167;
    public static final int uc_progresslayout = 2130903168;
    public static final int uc_register = 2130903169;
    public static final int uc_spinner_dropdown_item = 2130903170;
    public static final int uc_spinner_item = 2130903171;
    public static final int uc_spinner_usertype_item = 2130903172;
    public static final int uc_toast_welcome = 2130903173;
    public static final int vip_layout = 2130903174;
    /**
     * Last entry, 0x7F030087, is entry 135, so the table holds 136 layouts. A name sorting after
     * this one would take 2130903176.
     */
    public static final int welcome_layout = 2130903175;
}
