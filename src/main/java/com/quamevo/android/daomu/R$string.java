/*
 * Holds the int IDs of string resources, for calls such as Context.getString; like the other
 * tables it has no state or methods. Unlike the layout and raw tables, the numbers do not follow
 * the listed name order. They run from 2131099648 to 2131099715 in a separate order, while the
 * names are listed with capitals first.
 */
package com.quamevo.android.daomu;

public final class R$string {
    /**
     * Cancel and cancel (2131099656) differ only in case, yet they are two separate resources with
     * different IDs. Reading the wrong one silently shows different text.
     */
    public static final int Cancel = 2131099714;
    public static final int Ensure = 2131099713;
    public static final int app_desc = 2131099655;
    public static final int app_name = 2131099649;
    public static final int bodyHint = 2131099706;
    public static final int cancel = 2131099656;
    public static final int charsetHint = 2131099709;
    public static final int check_sign_failed = 2131099715;
    public static final int confirm_install = 2131099712;
    public static final int confirm_install_hint = 2131099711;
    public static final int dumpcatcher_product_key = 2131099653;
    public static final int dumpcatcher_secret = 2131099654;
    public static final int dumpcatcher_url = 2131099652;
    /**
     * Each get_* topic takes three adjacent IDs in the order notice, plain, failed. Here that is
     * 2131099689, 2131099690 and 2131099691, even though the names sort differently.
     */
    public static final int get_action_info = 2131099690;
    public static final int get_action_info_failed = 2131099691;
    public static final int get_action_info_notice = 2131099689;
    public static final int get_boss_info = 2131099675;
    public static final int get_boss_info_failed = 2131099676;
    public static final int get_boss_info_notice = 2131099674;
    public static final int get_collection_info = 2131099672;
    public static final int get_collection_info_failed = 2131099673;
    public static final int get_collection_info_notice = 2131099671;
    public static final int get_friend_info = 2131099678;
    public static final int get_friend_info_failed = 2131099679;
    public static final int get_friend_info_notice = 2131099677;
    public static final int get_mission_info = 2131099684;
    public static final int get_mission_info_failed = 2131099685;
    public static final int get_mission_info_notice = 2131099683;
    public static final int get_missionlist_info = 2131099687;
    public static final int get_missionlist_info_failed = 2131099688;
    public static final int get_missionlist_info_notice = 2131099686;
    public static final int get_team_info = 2131099681;
    public static final int get_team_info_failed = 2131099682;
    public static final int get_team_info_notice = 2131099680;
    public static final int get_treasure_info = 2131099693;
    public static final int get_treasure_info_failed = 2131099694;
    public static final int get_treasure_info_notice = 2131099692;
    public static final int get_user_info = 2131099669;
    public static final int get_user_info_failed = 2131099670;
    public static final int get_user_info_notice = 2131099668;
    /**
     * hello holds entry 0: 2131099648 is 0x7F060000, where type byte 0x06 marks this string table.
     */
    public static final int hello = 2131099648;
    public static final int loading = 2131099696;
    public static final int loading_failed = 2131099697;
    public static final int loginemptyuseredittexthint = 2131099650;
    public static final int noNetWorkStatus = 2131099659;
    public static final int notice = 2131099695;
    public static final int notify_urlHint = 2131099708;
    public static final int out_trade_noHint = 2131099704;
    public static final int partnerHint = 2131099702;
    public static final int pleaseOpenNetWork = 2131099658;
    public static final int remote_call_failed = 2131099701;
    /**
     * The search_friend_* names run notice 2131099660, info 2131099661, failed 2131099662,
     * empty_key 2131099663. The send_mood_* names continue from 2131099664.
     */
    public static final int search_friend_empty_key = 2131099663;
    public static final int search_friend_failed = 2131099662;
    public static final int search_friend_info = 2131099661;
    public static final int search_friend_notice = 2131099660;
    public static final int sellerHint = 2131099703;
    public static final int send_mood = 2131099665;
    public static final int send_mood_failed = 2131099666;
    public static final int send_mood_notice = 2131099664;
    public static final int send_mood_successful = 2131099667;
    public static final int sharedUserId = 2131099700;
    public static final int signTypeHint = 2131099710;
    public static final int spinnerpromt = 2131099651;
    public static final int subjectHint = 2131099705;
    public static final int submit = 2131099698;
    public static final int submit_failed = 2131099699;
    public static final int sure = 2131099657;
    public static final int total_feeHint = 2131099707;
}
