/*
 * Gathers the game client's fixed settings in one holder of static members: build flags,
 * preference keys, audio file names paired with sound ids, screen identifiers, guide-progress
 * keys, server request paths and local database names. Screens are named by the nested ACTIVITY
 * enum, and top-level fields re-expose most of its values so callers can write
 * Constant.MainActivity. The API paths are only fragments that getHOST appends after
 * index.php?do=, so any extra &m= part travels as a further query parameter. Several fields are
 * non-final statics that any code can reassign, and every reader sees the change.
 */
package com.quamevo.constants;

import java.io.Serializable;

/**
 * Final so it cannot be subclassed; every member is static, so callers reach everything through
 * the class name.
 */
public final class Constant {
	
	//服务器：
	public static final boolean HOSTDEBUG    = false; //true：测试 false：release
	//本地：
	public static final boolean DEBUG        = false; 
	//调试版本更改服务器等
	public static final boolean DEBUG_OFFLINE  = false;
	/**
	 * Since the flags are constant expressions, branches guarded by a false flag can be left out
	 * of the compiled code, so debug paths cost nothing in a release build.
	 */
	public static final boolean DEBUG_ONLINE   = false;  //true：联调阶段 false：测试
	public static final boolean OPEN_SHOPPAY = true;  //是否开启sp支付和话费支付
	
	/**
	 * Date pattern letters: HH is a 24-hour hour, mm is minutes and MM is months. Changing the
	 * case changes which field is parsed or printed.
	 */
	public static final String DATE_FORMAT   = "yyyy-MM-dd HH:mm:ss";
	
	/**
	 * These hold lookup key names, not the channel or database version values themselves.
	 */
	public static final String META_DATA_KEY_CHANNEL 		= "UMENG_CHANNEL";
	public static final String META_DATA_KEY_DB_VERSION 	= "DB_VERSION";
	public static final String GAME_NAME 					= "gumulieren";
	/**
	 * Name of a preferences store rather than an entry key, unlike the _PREFERENCES_KEY names that
	 * follow.
	 */
	public static final String GAME_SETTING_PREFERENCES_KEY = "game_setting";
	/**
	 * The key strings match the names of the mutable MUSIC_ENABLE, SOUND_ENABLE and SPEAKER_ENABLE
	 * fields below, but nothing here links them. Any syncing between stored and in-memory values
	 * is up to the code that reads them.
	 */
	public static final String MUSIC_SWITCH_PREFERENCES_KEY = "MUSIC_ENABLE";
	public static final String SOUND_SWITCH_PREFERENCES_KEY = "SOUND_ENABLE";
	public static final String MISSION_POP_SWITCH_PREFERENCES_KEY = "MISSION_POP";
	public static final String SPEAKER_ENABLE_SWITCH_PREFERENCES_KEY = "SPEAKER_ENABLE";
	/**
	 * Two distinct keys, so the last-used account and the current account record never overwrite
	 * each other.
	 */
	public static final String LAST_ACCOUNT_INFO            = "last_account_info";
	public static final String ACCOUNT_INFO                 = "account_new";
	/**
	 * Background music file names include their extension. MUSIC_NAME below lists the same base
	 * names without it, and cover maps to an .ogg file while the others are .mp3.
	 */
	public static final String MUSIC_MAIN_NAME              = "index_bgm.mp3";
	public static final String MUSIC_MISSION_NAME           = "mission_bgm.mp3";
	public static final String MUSIC_PK_NAME                = "pk_bgm.mp3";
	public static final String MUSIC_WELCOME_NAME           = "cover.ogg";
	public static final String MUSIC_TREASURE_NAME           = "fav_bgm.mp3";
	public static final String MUSIC_BOSS_BATTLE_NAME       = "boss_battle_bgm.mp3";
	/**
	 * Each sound effect pairs a file name with an integer id. The ids are not contiguous (0, 2,
	 * then 6 to 16), so they cannot index a dense array without gaps.
	 */
	public static final String SOUND_ACTION_NAME             = "action.mp3";
	public static final int    SOUND_ACTION_ID                = 0;
	public static final String SOUND_ACTION_FAILED_NAME      = "action_failed.ogg";
	public static final int    SOUND_ACTION_FAILED_ID         = 2 ;
	public static final String SOUND_PK_FIGHT_NAME           = "fight.mp3";
	public static final int    SOUND_PK_FIGHT_ID              = 6 ;
	/**
	 * Mission completion and level-up use the same file but keep ids 7 and 8, so a lookup by id
	 * still tells the two events apart.
	 */
	public static final String SOUND_MISSION_COMPLETE_NAME    = "levelup.mp3";
	public static final int    SOUND_MISSION_COMPLETE_ID      = 7 ;
	public static final String SOUND_LEVEL_UP_NAME           = "levelup.mp3";
	public static final int    SOUND_LEVEL_UP_ID              = 8 ;
	public static final String SOUND_USE_HORN_NAME           = "horn.mp3";
	public static final int    SOUND_USE_HORN_ID              = 9 ;
	public static final String SOUND_GET_ITEM_NAME           = "mission_get_item.mp3";
	public static final int    SOUND_GET_ITEM_ID              = 10 ;
	public static final String SOUND_PK_WIN_NAME             = "pk_win.mp3";
	public static final int    SOUND_PK_WIN_ID                = 11 ;
	public static final String SOUND_PK_LOSE_NAME           = "pk_lose.mp3";
	public static final int    SOUND_PK_LOSE_ID               = 12 ;
	/**
	 * This and the failed-action sound are .ogg while the rest are .mp3, so whatever loads them
	 * must accept both formats.
	 */
	public static final String SOUND_BOSS_ATTACK_NAME        = "boss_attack.ogg";
	public static final int    SOUND_BOSS_ATTACK_ID           =  13 ;
	/**
	 * Player attack sounds follow player order: player n, for n from 1 to 3, has id 13 + n, giving
	 * 14, 15 and 16.
	 */
	public static final String SOUND_PLAYER1_ATTACK_NAME      = "player1_attack.mp3";
	public static final int    SOUND_PLAYER1_ATTACK_ID        =  14 ;
	public static final String SOUND_PLAYER2_ATTACK_NAME      = "player2_attack.mp3";
	public static final int    SOUND_PLAYER2_ATTACK_ID        =  15 ;
	public static final String SOUND_PLAYER3_ATTACK_NAME      = "player3_attack.mp3";
	public static final int    SOUND_PLAYER3_ATTACK_ID        =  16 ;
	
	/**
	 * Not final, unlike the constants above: these are shared runtime switches that any code can
	 * flip. They start true and are not loaded from preferences here.
	 */
	public static boolean SPEAKER_ENABLE = true; //喇叭
	public static boolean MUSIC_ENABLE   = true; //音乐
	public static boolean SOUND_ENABLE   = true; //音效
	
	/**
	 * Aliases of ACTIVITY constants that point to the same enum instances, so == against an
	 * ACTIVITY value holds. PKGroundResultActivity and the three BossBattle values have no alias
	 * and are reachable only through ACTIVITY.
	 */
	public static final Constant.ACTIVITY MainActivity = ACTIVITY.MainActivity;
	public static final Constant.ACTIVITY MissionActivity = ACTIVITY.MissionActivity;
	public static final Constant.ACTIVITY FriendActivity = ACTIVITY.FriendActivity;
	public static final Constant.ACTIVITY PKActivity = ACTIVITY.PKActivity;
	public static final Constant.ACTIVITY ShopActivity = ACTIVITY.ShopActivity;
	public static final Constant.ACTIVITY BossActivity = ACTIVITY.BossActivity;
	public static final Constant.ACTIVITY TreasureActivity = ACTIVITY.TreasureActivity;
	public static final Constant.ACTIVITY ProfileActivity = ACTIVITY.ProfileActivity;
	public static final Constant.ACTIVITY PKGroundActivity = ACTIVITY.PKGroundActivity;
	public static final Constant.ACTIVITY MailActivity = ACTIVITY.MailActivity;
	public static final Constant.ACTIVITY RoleActivity = ACTIVITY.RoleActivity;
	public static final Constant.ACTIVITY MissionBossPrepareActivity = ACTIVITY.MissionBossPrepareActivity;
	public static final Constant.ACTIVITY PKBossResultActivity = ACTIVITY.PKBossResultActivity;
	public static final Constant.ACTIVITY CallMemberActivity = ACTIVITY.CallMemberActivity;
	public static final Constant.ACTIVITY PointAddActivity = ACTIVITY.PointAddActivity;
	public static final Constant.ACTIVITY PkHelpActivity = ACTIVITY.PkHelpActivity;
	public static final Constant.ACTIVITY InviteMemberListActivity = ACTIVITY.InviteMemberListActivity;
	public static final Constant.ACTIVITY EventCardActivity = ACTIVITY.EventCardActivity;
	public static final Constant.ACTIVITY HelpActivity = ACTIVITY.HelpActivity;
	public static final Constant.ACTIVITY RankActivity = ACTIVITY.RankActivity;
	public static final Constant.ACTIVITY ChatActivity = ACTIVITY.ChatActivity;
	public static final Constant.ACTIVITY PointChangeActivity = ACTIVITY.PointChangeActivity;
	public static final Constant.ACTIVITY ArenaActivity = ACTIVITY.ArenaActivity;
	public static final Constant.ACTIVITY ArenaPKActivity = ACTIVITY.ArenaPKActivity;
	public static final Constant.ACTIVITY ArenaPKResultActivity = ACTIVITY.ArenaPKResultActivity;
	public static final Constant.ACTIVITY TransporationActivity = ACTIVITY.TransporationActivity;
	public static final Constant.ACTIVITY TransporationMapActivity = ACTIVITY.TransporationMapActivity;
	public static final Constant.ACTIVITY TransporationStatusActivity = ACTIVITY.TransporationStatusActivity;
	public static final Constant.ACTIVITY TreasureDetailActivity = ACTIVITY.TreasureDetailActivity;
	public static final Constant.ACTIVITY VipActivity = ACTIVITY.VipActivity;
	public static final Constant.ACTIVITY SettingActivity = ACTIVITY.SettingActivity;
	public static final Constant.ACTIVITY MapActivity = ACTIVITY.MapActivity;
	public static final Constant.ACTIVITY ActivityBossActivity = ACTIVITY.ActivityBossActivity;
	public static final Constant.ACTIVITY PKActivityBossResultActivity = ACTIVITY.PKActivityBossResultActivity;
	/**
	 * The alias list ends at the same value as the enum, but its order differs from the enum's
	 * around the missing values. This does not matter, because each alias names its constant
	 * explicitly.
	 */
	public static final Constant.ACTIVITY TreasureHuntActivity = ACTIVITY.TreasureHuntActivity;
	
	/**
	 * Store name for one-time new-player guide flags, followed by its key strings. None of these
	 * fields is final, so reassigning one changes where a flag is read and written from then on.
	 */
	public static String NEWGUIDE_SHAREDPREFERENCES_FILE_NAME = "game_newguide";
	public static String NEWGUIDE_LEVELUP                           = "firstlevelup";//新手引导包——升级包
	public static String NEWGUIDE_MISSIONCOMPLETE                   = "firstmissioncomplete";//新手引导包——关卡完成包
	/**
	 * Each key value is what ends up stored, so renaming a string leaves previously saved flags
	 * under the old key, where they are no longer read.
	 */
	public static String NEWGUIDE_LEVEL10                           = "levelupto10"; //第一次升到10级
	public static String NEWGUIDE_TASKP                             = "firsttaskp"; //第一次升到拥有自己的barrack
	public static String NEWGUIDE_FIRSTEXP						  = "firstexp"; //拿到第一个经验
	public static String NEWGUIDE_GETITEM                           = "firstgetitem";//第一次拿到装备
	public static String NEWGUIDE_GETTREASURE					  = "firstgettreasure";//第一次拿到珍宝
	public static String NEWGUIDE_FIRSTSTAGE                        = "firststage";//第一次到第二关
	public static String NEWGUIDE_FIRSTHAOJIAO                      = "firsthaojiao";//第一次叫好汉
	public static String NEWGUIDE_FIRSTBOSS                         = "firstboss";//第一次碰到boss
	/**
	 * A store name separate from game_newguide; the GUIDED_ keys that follow are listed under it.
	 */
	public static String GUIDE_SHAREDPREFERENCES_FILE_NAME = "game_guide";
	public static String GUIDED_MAP                     = "mapguided";//进地图
	public static String GUIDE_GOTOBOSS                 = "gotobossguided";//去打boss
	public static String GUIDED_MISSION                 = "missionguided";//自由行动
	public static String GUIDED_ACTION                  = "actionguided";//执行行动
	/**
	 * Carries the same remark as the line above but has a distinct key, actionafterguided, so the
	 * steps before and after an action are tracked apart.
	 */
	public static String GUIDED_ACTION_AFTER            = "actionafterguided";//执行行动
	public static String GUIDED_LEVELUP                 = "levelupguided";//升级
	public static String GUIDED_ITEM_NOT_ENOUGH         = "itemnotenoughguided";//药不够
	public static String GUIDED_MISSIONCOMPLETE         = "missioncompleteguided";//任务完成
	/**
	 * The stored key is spelled exactly gettreausreguided, and any saved flag only matches that
	 * exact text.
	 */
	public static String GUIDED_GET_TREAUSRE            = "gettreausreguided";//第一次获得珍宝
	public static String GUIDED_PEOPLE_NOT_ENOUGH       = "getpeoplenotenoughguided";//人数不够
	public static String GUIDED_ITEM_BROKEN             = "itembrokenguided";//装备破损
	public static String GUIDED_PK_INTRODUCE            = "pkintroduceguided";//pk介绍
	public static String GUIDED_PK_GROUND               = "pkgroundguided";//pk报名
	/**
	 * Numbered variants get their own keys, so each step is marked done on its own.
	 */
	public static String GUIDED_PK_GROUND2              = "pkground2guided";
	public static String GUIDED_PK_GROUND_RESULT        = "pkgroundresultguided";
	public static String GUIDED_MAIL               =  "mailguided";
	public static String GUIDED_FRIEND               =  "friendguided";
	/**
	 * Unlike most neighbours, several keys from here on have no guided suffix, such as pktreasure,
	 * point and transopen. Only the string value matters when looking them up.
	 */
	public static String GUIDED_TASKP_ATTACKP_NOT_ENOUGH               =  "taskpattackpnotenoughguided";
	public static String GUIDED_PK_TREASURE               =  "pktreasure";
	public static String GUIDED_PK_TO_MISSION               =  "pktomission";
	public static String GUIDED_POINT                       = "point";
	public static String GUIDED_OPEN_PK                       = "openpkguided";
	public static String GUIDED_TRANS                         = "transguided";
	public static String GUIDED_TRANS2                         = "transguided2";
	public static String GUIDED_OPENTRAN                         = "transopen";
	/**
	 * A key for a mission version marker, grouped with the guide keys though its name follows
	 * neither the NEWGUIDE_ nor the GUIDED_ pattern.
	 */
	public static String MISSIONVERSION = "missionversion";
	
	/**
	 * Every Java enum is already Serializable, and enum serialization writes only the constant
	 * name. Renaming a value therefore breaks stored or passed values, while reordering does not;
	 * ordinal() still shifts if a value is inserted in the middle.
	 */
	public enum ACTIVITY implements Serializable {
        MainActivity,
        MissionActivity,
        FriendActivity,
        PKActivity,
        ShopActivity,
        BossActivity,
        TreasureActivity,
        ProfileActivity,
        PKGroundActivity,
        PKGroundResultActivity,
        MailActivity,
        RoleActivity,
        MissionBossPrepareActivity,
        PKBossResultActivity,
        CallMemberActivity,
        PointAddActivity,
        PkHelpActivity,
        InviteMemberListActivity,
        EventCardActivity,
        HelpActivity,
        RankActivity,
        ChatActivity,
        PointChangeActivity,
		/**
		 * The BossBattle values have no top-level alias in Constant.
		 */
		BossBattlePrepareActivity,
		BossBattleActivity,
		BossBattleResultActivity,
		ArenaActivity,
		ArenaPKActivity,
		ArenaPKResultActivity,
		TransporationActivity,
		TransporationMapActivity,
		TransporationStatusActivity,
		TreasureDetailActivity,
		VipActivity,
		SettingActivity,
		MapActivity,
		ActivityBossActivity,
		PKActivityBossResultActivity,
		TreasureHuntActivity
    };
    
    /**
     * The leading underscore is needed because a Java identifier cannot start with a digit.
     */
    public enum Resolution{
    	//宽x高  密度
    	_320X480,   //160
    	_480X800    //240
    }
    
    /**
     * Value names are base file names, so name() yields strings such as pk_bgm. The extension
     * still has to come from the matching MUSIC_*_NAME field.
     */
    public static enum MUSIC_NAME{
    	boss_battle_bgm,  //boss战斗音乐
    	cover,            //欢迎界面音乐
    	fav_bgm,          //宝藏音乐
    	index_bgm,        //主要界面的音乐
    	mission_bgm,      //关卡音乐
    	pk_bgm,            //边城争斗、护送
    }
    
    /**
     * name() of each value is a file-name prefix that has ids and sizes appended. car has no
     * trailing underscore, so text appended to it joins directly, while the other prefixes already
     * end in the separator.
     */
    public static enum Prefix{
    	boss_activity_,  //boss_activity_4898_640x456.jpg 活动boss图
    	boss_activity_bg_,  //boss_activity_bg_640x456.jpg 活动boss 所在list 的背景图
    	activity_1_,     //弹窗背景图 activity_1_594x840骨头 activity_1_476x660item  //活动boss弹窗背景
    	boss_avatar_,    //boss_avatar_ 64X64 活动BOSS弹窗头像
    	rolebg_,         //角色背景页
    	role_img_,       //角色 全身像
    	roleavatar_,         //角色 头像    roleavatar_角色ID_profile_  ||   roleavatar_角色ID_role_   ||  roleavatar_角色ID_50_50
    	item_big_,       //装备 完整图  item_big_ID_64_64
    	item_small_,     //装备 标记图  item_small_ID_86_86
    	treasure_big_,    //珍宝 完整图
    	treasure_small_,  //珍宝 标记图
    	ore_,             //矿石图
    	car,
    	divine_item_,       //简单的封装 不保证所有用到前缀的地方 都进行了统一的拼接 同学们注意
    	addr_,
    	mission_boss_role_layout_bg_
    }
    
    public static final class API{
         /**
          * Not final, so the host can be switched at runtime. getHOST reads it on every call, so a
          * change applies to the next URL built.
          */
         public static String DOMAIN = "uc.app.game.example";
        
        public static String getHOST(String page){
        	return new StringBuffer("http://").append(DOMAIN).append("/index.php?do=").append(page).toString();
        }
        
        /**
         * A bare module name with no m= part; GET_USER_INFO_URL holds the same string, so both
         * build the same URL.
         */
        public final static String LOGIN         = "member";
        public final static String REGISTER      = "reg";
        public static String SEND_WEB_DEBUG_URL  = "debug&m=buginfo";
        public final static String PAY_INFO_URL  = "payfor&m=index";    //全功能SP支付数据
        
        /**
         * The pm module serves the list, detail, send and status calls, told apart only by the m=
         * value.
         */
        public static final String GET_NOTICES_URL = "pm&m=list";
        public static final String GET_NOTICE_DETAIL_URL = "pm&m=pm";
        public static final String SEND_MSG = "pm&m=send";
        public static final String GET_NOTICE_ACCOUNCEMENT_URL = "pm&m=status";
        
        public final static String Announcement_URL = "notice&m=today";
        
        public static final String GET_USER_INFO_URL = "member";
        public static final String GET_WEB_NOTICE_URL = "notice";
        /**
         * Some paths are non-final and can be reassigned, while others are final. Final String
         * constants are inlined into callers at compile time, so changing one requires recompiling
         * its users.
         */
        public static String GET_MISSION_LIST_URL = "mission&m=missionlist";
        public static String GET_LEVEL_LIST_URL = "mission&m=levellist";
        public static String MISSION_ASSIGN_MEMBER_URL = "member&m=assign";
        public static String GET_ACTION_URL = "mission&m=action";
        public static final String MISSION_GET_ITEM_URL = "mission&m=getitem";
        public static String BUY_ITEM_URL = "shop&m=buy";
        public static String SHOP_LISY_URL = "shop&m=list";
        public static String SHOP_DETAIL_URL = "shop&m=item";
        public static String SHOP_BUY_URL = "shop&m=buyitem";
        public static String USER_OWN_ITEM_URL = "shop&m=ownlist";
        public static String GET_CURRENT_TEAMINFO_URL = "mission&m=teaminfo";
        
        /**
         * Same string as PK_GET_TREASUREMEMBER_URL, so both fields hit the same server action.
         */
        public static String PK_URL = "pk&m=memberlist";
        
        public static String GET_CURRENT_BOSSINFO_URL = "mission&m=bossinfo";
        public static String BOSS_PK_GET_CURRENT_BOSSINFO_URL = "bossnew&m=bossground";
        public static String BOSS_PK_GET_CURRENT_PKBOSSINFO_URL = "bossnew&m=attack";
        public static String BOSS_PK_USE_BLOOD_URL = "bossnew&m=addHp";
        /**
         * Success and failure of a boss fight go to two different mission actions, koboss and
         * breakboss, so the caller picks the path by outcome.
         */
        public static String BOSS_PK_OK_URL = "mission&m=koboss";
        public static String BOSS_PK_FAILED_URL= "mission&m=breakboss";
        public static String PK_PLAYER_URL= "pk&m=pk";
        public static String PK_COLLECTIONS_URL = "collection&m=selectitem";
        public static final String MAKETRAP_URL = "collection&m=trap";
        
        public static String GET_CHOOSETEAMMATE_URL = "mission&m=chooseteammate";
        public static String GET_CHANGETEAMMATE_URL = "mission&m=changeteammate";
        public static String DELETE_TEAMMATE_URL = "mission&m=deleteteammate";
        public static String GET_CURRENT_MISSION_URL = "mission&m=mission";
        public static String CHANGE_LEVEL_URL = "mission&m=changelevel";
        
        /**
         * Like LOGIN, a bare module name with no m= part.
         */
        public static final String GET_FRIENDS_URL ="friend";
        public static final String USE_ITEM_URL ="shop&m=useitem";
        public static final String GET_CREDIT_URL ="shop&m=credit";
        public static final String EXCHANGE_CREDIT_URL ="shop&m=exchange";
        public static final String GET_PK_TREASURE_URL ="collection&m=pkcollection";
        
        public static final String REWARDLAVEL_COLLECT_URL ="member&m=rewardlevelaction";
        public static final String GET_CHECKIN_URL ="member&m=rewardaction";
        public static final String CALL_HELPER_URL ="pm&m=callfriend";
        public static final String PK_GET_ENEMY_URL ="pk&m=enemy";
        public static final String PK_GET_TREASUREMEMBER_URL ="pk&m=memberlist";
        public static final String PK_GET_LEVELMEMBER_URL ="pk&m=levelmember";
        public static final String POINT_CHANGE_URL ="member&m=wash";
        
        public static final String INVITELIST_URL ="friend&m=invitelist";
        public static final String GET_EVENTCARD_URL ="event&m=index";
        public static final String GET_EVENTCARD_FETCH_URL ="event&m=getitem";
        public static final String GET_EVENTCARD_ACTION_URL ="event&m=action";
        public static final String GET_RANKLIST_URL ="rank";
        
        public static final String GET_FINDPW_CHECKUSERNAME_URL ="password&m=find";
        public static final String GET_FINDPW_SENDMESSAGE_URL ="password&m=send";
        
        public static final String SP_URL ="sp&m=paylist";
        
        public static final String CHAT_URL = "chat" ;
        
        public static final String CHAT_SPEAKER_URL = "horn";
        
        public static final String VIP_INFO_URL = "vip&m=viplist"; //订购信息
        
        /**
         * Separate from PAY_INFO_URL and SP_URL, which use other modules for their payment data.
         */
        public final static String CHARGE_URL  = "shop&m=paycode";  //所有支付数据
        
        public final static String RANDNAME_URL  = "randname&m=get"; //随机用户名
        
        /**
         * Paths beginning with 1&c= set do to 1 and pass the module in c, a different routing form
         * from the module&m=action paths.
         */
        public final static String REG_WITH_ACCOUNT_URL  = "1&c=register&m=reg"; //创建用户
        public final static String BIND_ACCOUNT_URL  = "1&c=register&m=binding";
        
        /**
         * Guest play takes two steps with different forms: registration uses the 1&c= form, and
         * server selection uses the module&m= form.
         */
        public final static String TRY_PLAY_REGISTER_URL  = "1&c=register&m=guest";
        public final static String TRY_PLAY_SELECT_SERVER_URL  = "login&m=guest";
        public final static String LOGIN_TO_UC_AND_GET_SERVER_URL = "1&c=user&m=login"; //从uc获取user信息，从游戏服获取服的列表
        public final static String SELECT_SERVER_URL = "login&m=login"; 
        
        /**
         * A complete base URL ending in a slash, unlike the path fragments; passing it to getHOST
         * would embed it after do=. File names are appended after the slash.
         */
        public final static String DOWNLOAD_RESOURCE_URL  = "http://203.0.113.10/data/packet/" ;
        public final static String RESURCE_IMAGE_URL  = "http://img4.pc.game.example/data/image/" ;
        public final static String RESURCE_INFO_URL  = "notice&m=update" ; //content 是创建table语句
        public final static String UPDATE_URL  = "1&c=notice&m=get" ;
        /**
         * Each treasure action differs only in its m= value under the same module.
         */
        public final static String TREASURE_XUNBAO_URL  = "treasure&m=xunbao" ;
        public final static String TREASURE_HUNT_INFO_URL  = "treasure&m=list" ;
        public final static String TREASURE_EXCHANGE_URL  = "treasure&m=exchange" ;
        public final static String TREASURE_CLEARTIME_URL  = "treasure&m=cleartime" ;
        public final static String TREASURE_EXCHANGELIST_URL  = "treasure&m=exchangelist" ;
        
        public final static String ARENA_RANK_URL  = "arena&m=rank" ;
        public final static String ARENA_INDEX_URL  = "arena&m=index" ;
        public final static String ARENA_PK_URL  = "arena&m=pk" ;
        public final static String ARENA_GET_REWARD_URL  = "arena&m=reward" ;
        public final static String ARENA_POWERUP_URL  = "arena&m=powerup" ;
        public final static String ARENA_BUY_TIMES_URL  = "arena&m=times" ;
        
        /**
         * The szf and alipay pairs each fetch information first and then place an order through a
         * second path.
         */
        public final static String SZF_URL  = "szf&m=info" ;
        public final static String CARD_CHARGE_URL  = "szf&m=order" ;
        
        public final static String ALIPAY_LIST_URL  = "alipay&m=list" ;
        public final static String ALIPAY_GET_SIGN_URL  = "alipay&m=order" ;
        
        public final static String COLLECT_NEWBIE_PACKS_URL  = "member&m=fetch_rewardlevel";
        
        /**
         * Transport flow actions share one module and differ only in m=, so adding an action means
         * adding a new m= value under transport.
         */
        public final static String TRANSPORT_LOAD_INFO_URL  = "transport&m=site";
        public final static String TRANSPORT_LOAD_URL  = "transport&m=load";
        public final static String TRANSPORT_HOME_URL  = "transport&m=home";
        
        public final static String TRANSPORT_MAP_URL  = "transport&m=index";
        public final static String TRANSPORT_REPORT_URL  = "transport&m=report";
        public final static String TRANSPORT_BUGUA_INFO_URL  = "transport&m=divine";
        public final static String TRANSPORT_BUGUA_URL  = "transport&m=divineaction";
        public final static String TRANSPORT_CAR_DETAIL_URL  = "transport&m=view";
        public final static String TRANSPORT_ROB_LIST_URL  = "transport&m=pklist";
        public final static String TRANSPORT_ROB_PK_PREPARE_URL  = "transport&m=pkready";
        public final static String TRANSPORT_ROB_PK_URL  = "transport&m=pk";
        public final static String TRANSPORT_ROB_POWERUP_URL  = "transport&m=powerup";
        public final static String TRANSPORT_COLLECT_URL  = "transport&m=receive";
        public final static String TRANSPORT_SETUP_URL  = "transport&m=go";
        
        public final static String TRANSPORT_SPEED_UP_VIEW_URL  = "transport&m=speedup";
		/**
		 * The same action as the view path plus confirm=1, because the fragment is appended
		 * verbatim into the query string.
		 */
		public final static String TRANSPORT_SPEED_UP_CONFIRM_URL = "transport&m=speedup&confirm=1";
		
		public static final String TRANSPORT_DETECT_URL = "transport&m=detect"; //侦察
		
		/**
		 * bossattack, activityboss and bossnew are separate modules, so boss calls must use the
		 * path set that matches the screen in use.
		 */
		public static final String BOSS_BATTLE_INFO_URL = "bossattack&m=info";
		public static final String BOSS_BATTLE_OPEN_URL = "bossattack&m=open";
		public static final String BOSS_BATTLE_PAY_CHALLENGE_URL = "bossattack&m=pay";
		public static final String BOSS_BATTLE_ESCAPE_URL = "bossattack&m=giveup";
		
		public static final String ACTIVITY_INFO_URL = "activityboss&m=info";
		public static final String ACTIVITY_GET_BOSS_INFO_URL = "activityboss&m=start";
		public static final String ACTIVITY_BOSS_BATTLE_PK_URL = "activityboss&m=pk";
		public static final String ACTIVITY_BOSS_BATTLE_BLOOD_URL = "activityboss&m=blood";
		
		public static final String GET_TREASURE_URL = "collection&m=collection";
	    public static final String GET_TREASURE_DETAIL_URL = "collection&m=item";
	    public static final String GET_TREASURE_NEW_DETAIL_URL = "collection&m=detail";
		public static final String GET_COLLECTIONOBJECTS_URL = "collection&m=home";
		
		/**
		 * Equipping goes through the member module, not shop or collection.
		 */
		public static final String EQUIP_URL = "member&m=equip";
		
		/**
		 * list fetches the overview and getmap fetches one map, both under the map module.
		 */
		public static final String MAP_GET_LIST_INFO_URL = "map&m=list";
		public static final String MAP_GET_INFO_URL = "map&m=getmap";
		
		public static final String GET_TREASURE_COVER_URL = "collection&m=cover";
		
		public static final String CHANGE_NICKNAME_URL = "member&m=nickname";
		
		public static final String MISSION_BUY_ALL_ITEMS_URL = "shop&m=buymulti";
		
		/**
		 * The guidebook list and its fetch action are separate calls under the task module.
		 */
		public final static String GET_GUIDEBOOK_URL  = "task&m=tasklist";
		public final static String GET_GUIDEBOOK_FETCH_URL  = "task&m=action";
		
		public final static String UC_VIP_INFO_URL  = "ucpay&m=index";
		public final static String UC_SEND_ORDER_INFO  = "ucpay&m=order";
		
		/**
		 * The same host as DOMAIN's initial value, but final. getHOST reads only DOMAIN, so this
		 * keeps the original host even if DOMAIN is reassigned.
		 */
		public final static String UC_DOMAIN = "uc.app.game.example";
		
		public final static String UC_LOGIN = "login&m=uclogin";
		
		/**
		 * Uses the 1&c= form like the other account-center calls.
		 */
		public final static String UC_LOGIN_TO_USER_CENTER_AND_GET_SERVER_LIST = "1&c=uc&m=login";
		
		/**
		 * Guide progress is reported through the log module rather than stored only in the local
		 * guide preferences.
		 */
		public final static String GUIDE_LOG_URL = "log&m=log";
    }
    
    /**
     * Event name strings whose mixed case styles are part of the values, so they must be sent
     * exactly as written.
     */
    public static final class UMENG {
    	public static final String LOGIN_OK = "LOGIN_OK";
    	public static final String AUTOREG = "AutoReg";
    	public static final String NEWMEMBER = "NewMember";
    }
    
    /**
     * Local database file name and its table names; DB_NAME shares its base with GAME_NAME.
     */
    public static final class DB {
    	public static final String DB_NAME = "gumulieren.db";
    	public static final String USER_TABLE_NAME = "user";
    	public static final String MISSION_TABLE_NAME = "mission";
    	public static final String ACCOUNT_TABLE_NAME = "account";
    	public static final String NOTICE_TABLE_NAME = "notice";
    	public static final String FILE_DOWNLOAD_LOG_TABLE_NAME = "filedownlog";
    	public static final String PKRECORD_TABLE_NAME = "pkrecord";
    }
}
