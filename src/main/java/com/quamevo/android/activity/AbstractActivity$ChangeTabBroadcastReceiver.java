/*
 * Turns tab-change broadcasts into screen switches inside the hosting AbstractActivity. Each
 * broadcast carries a Constant.ACTIVITY value under CURRENT_ACTIVITY_CLASS. onReceive builds a
 * fresh Intent for the matching screen class and sets FLAG_ACTIVITY_CLEAR_TOP. It copies across
 * only the extras that this screen is given, then passes the enum and the Intent to
 * startGroupActivity, which replaces the embedded content. The receiver keeps the activity it was
 * built with, and AbstractActivity registers it only between onResume and onPause, so broadcasts
 * are acted on only while the host is resumed.
 */
package com.quamevo.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quamevo.bean.Player;
import com.quamevo.constants.Constant.ACTIVITY;

class AbstractActivity$ChangeTabBroadcastReceiver extends BroadcastReceiver {
    /**
     * The host whose content area is replaced. It is also the Context for every Intent built here,
     * and the only object this receiver calls back into.
     */
    final AbstractActivity activity;

    AbstractActivity$ChangeTabBroadcastReceiver(AbstractActivity abstractactivity) {
        super();
        activity = abstractactivity;
    }

    /**
     * A receiver registered with registerReceiver and no handler runs on the main thread, so
     * startGroupActivity can change views directly from here.
     */
    public void onReceive(Context context, Intent intent) {
        // The target is read from the extras Bundle. Senders in AbstractActivity put the enum into
        // a Bundle and attach it with putExtras, so it is read back with getSerializable under the
        // same key.
        com.quamevo.constants.Constant.ACTIVITY activity2 = (com.quamevo.constants.Constant.ACTIVITY) intent
                .getExtras().getSerializable(
                        "CURRENT_ACTIVITY_CLASS");
        // A broadcast without a target falls back to the main screen, handled the same way as an
        // explicit MainActivity request.
        if (activity2 == null) {
            Intent intent1 = new Intent(activity, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(ACTIVITY.MainActivity,
                    intent1);
            return;
        }
        // Every case follows one pattern: build an Intent, add CLEAR_TOP, copy the named extras,
        // and call startGroupActivity with the same enum value. Enum values without a case here,
        // such as SettingActivity or BossBattleActivity, reach default and are ignored, so those
        // screens must be opened by calling startGroupActivity directly.
        switch (activity2) {
        case MainActivity:
            Intent mainActivity = new Intent(activity, MainActivity.class);
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
                    mainActivity);
            break;

        case MissionActivity:
            Intent missionActivity = new Intent(activity, MissionActivity.class);
            missionActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The mission level is forwarded, and -1 is written when the broadcast carries none,
            // so the extra is always present on the new Intent.
            missionActivity.putExtra("missionlevelfromintent",
                    intent.getIntExtra("missionlevelfromintent", -1));
            activity.startGroupActivity(activity2,
                    missionActivity);
            break;

        case FriendActivity:
            Intent friendActivity = new Intent(activity, FriendActivity.class);
            friendActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
                    friendActivity);
            break;

        case PKActivity:
            Intent pkActivity = new Intent(activity, PKActivity.class);
            pkActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Passing an Integer object rather than an int selects the Serializable overload of
            // putExtra. A missing treasureid becomes 0.
            pkActivity.putExtra("treasureid",
                    Integer.valueOf(intent.getIntExtra("treasureid", 0)));
            activity.startGroupActivity(activity2,
                    pkActivity);
            break;

		case ShopActivity:
			Intent shopActivity = new Intent(activity, ShopActivity.class);
			// The shop receives the origin screen and the battle data the sender attached: iswin
			// (false when absent), koboss_info, boss_level (0 when absent) and boss. Missing
			// serializable extras are forwarded as null, so the keys always exist on the new
			// Intent.
			shopActivity.putExtra("from_activity_id",
					intent.getSerializableExtra("from_activity_id"));
			shopActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			shopActivity.putExtra("iswin", intent.getBooleanExtra("iswin", false));
			shopActivity.putExtra("koboss_info", intent.getSerializableExtra("koboss_info"));
			shopActivity.putExtra("boss_level", intent.getIntExtra("boss_level", 0));
			shopActivity.putExtra("boss", intent.getSerializableExtra("boss"));
			activity.startGroupActivity(activity2,
					shopActivity);
			break;
        case BossActivity:
            Intent bossActivity = new Intent(activity, BossActivity.class);
            bossActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The origin screen id is forwarded unchanged, or null when the broadcast has none.
            bossActivity.putExtra("from_activity_id",
                    intent.getSerializableExtra("from_activity_id"));
            activity.startGroupActivity(activity2,
                    bossActivity);
            break;

        case TreasureActivity:
            Intent treasureActivity = new Intent(activity,
                    TreasureActivity.class);
            treasureActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
                    treasureActivity);
            break;

        case ProfileActivity:
            Intent profileActivity = new Intent(activity,
                    ProfileActivity.class);
            profileActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // uid, itemid (0 when absent) and the origin screen are copied across. The footer
            // profile tab sets the same two keys when it opens this screen directly.
            profileActivity
                    .putExtra("uid", intent.getStringExtra("uid"));
            profileActivity.putExtra("itemid",
                    Integer.valueOf(intent.getIntExtra("itemid", 0)));
            profileActivity.putExtra("from_activity_id",
                    intent
                            .getSerializableExtra("from_activity_id"));
            activity.startGroupActivity(activity2,
                    profileActivity);
            break;

        case PKGroundActivity:
            Intent pkGroundActivity = new Intent(activity,
                    PKGroundActivity.class);
            pkGroundActivity
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The cast throws ClassCastException if a non-Player Serializable is stored under
            // pkplayer. A missing extra passes through as null.
            pkGroundActivity.putExtra("pkplayer",
                    (Player) intent
                            .getSerializableExtra("pkplayer"));
            pkGroundActivity.putExtra("itemid",
                    Integer.valueOf(intent.getIntExtra("itemid", 0)));
            pkGroundActivity.putExtra("from_activity_id",
                    intent
                            .getSerializableExtra("from_activity_id"));
            activity.startGroupActivity(activity2,
                    pkGroundActivity);
            break;

        case MailActivity:
            Intent mailActivity = new Intent(activity, MailActivity.class);
            mailActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
                    mailActivity);
            break;

        case RoleActivity:
            Intent roleActivity = new Intent(activity, RoleActivity.class);
            roleActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
                    roleActivity);
            break;

        case MissionBossPrepareActivity:
            Intent missionBossPrepareActivity = new Intent(activity,
                    MissionBossPrepareActivity.class);
            missionBossPrepareActivity
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Only the origin screen is forwarded; any other extras on the broadcast are dropped.
            missionBossPrepareActivity.putExtra("from_activity_id",
                    intent
                            .getSerializableExtra("from_activity_id"));
            activity.startGroupActivity(activity2,
                    missionBossPrepareActivity);
            break;

        case PKBossResultActivity:
            Intent pKBossResultActivity = new Intent(activity,
                    PKBossResultActivity.class);
            pKBossResultActivity
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Boolean.valueOf boxes the flag, so putExtra takes the Serializable overload. A
            // missing iswin reads as false.
            pKBossResultActivity.putExtra("iswin",
                    Boolean.valueOf(intent.getBooleanExtra(
                            "iswin", false)));
            // The fight data is passed through as-is, and null is used where the sender left it
            // out.
            pKBossResultActivity.putExtra("koboss_info", intent
                    .getSerializableExtra("koboss_info"));
            pKBossResultActivity.putExtra("boss",
                    intent.getSerializableExtra("boss"));
            activity.startGroupActivity(activity2,
                    pKBossResultActivity);
            break;

        case CallMemberActivity:
            Intent callMemberActivity = new Intent(activity,
                    CallMemberActivity.class);
            callMemberActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
                    callMemberActivity);
            break;

        case PointAddActivity:
            Intent pointAddActivity = new Intent(activity,
                    PointAddActivity.class);
            pointAddActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
                    pointAddActivity);
            break;

        case PkHelpActivity:
            Intent pkHelpActivity = new Intent(activity,
                    PkHelpActivity.class);
            pkHelpActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
                    pkHelpActivity);
            break;

        case EventCardActivity:
            Intent eventCardActivity = new Intent(activity,
                    EventCardActivity.class);
            eventCardActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
                    eventCardActivity);
            break;
        case RankActivity:
            Intent rankActivity = new Intent(activity,
                    RankActivity.class);
            rankActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
            		rankActivity);
            break;

        case ChatActivity:
            Intent chatActivity = new Intent(activity,
            		ChatActivity.class);
            chatActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
            		chatActivity);
            break;
            
        case ArenaActivity:
        	 Intent arenaActivity = new Intent(activity,
    	                                         ArenaActivity.class);
             arenaActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
             // Like the boss and profile cases, the arena screen gets only the origin screen id.
             arenaActivity.putExtra("from_activity_id",
                     intent
                             .getSerializableExtra("from_activity_id"));
             activity.startGroupActivity(activity2,
            		 arenaActivity);
            break;
            
        case ArenaPKActivity:
        	Intent arenaPKActivity = new Intent(activity, ArenaPKActivity.class);
        	arenaPKActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Both arena extras are forwarded unchanged. pkplayer is not cast here, unlike in the
            // PKGroundActivity case.
            arenaPKActivity.putExtra("arena_my_info", intent.getSerializableExtra("arena_my_info"));
            arenaPKActivity.putExtra("pkplayer", intent.getSerializableExtra("pkplayer"));
            activity.startGroupActivity(activity2,
            		arenaPKActivity);
            break;
        case ArenaPKResultActivity:
        	Intent arenaPKResultActivity = new Intent(activity, ArenaPKResultActivity.class);
        	arenaPKResultActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The arena result screen receives the player's arena info together with the fight
            // result, both taken directly from the broadcast.
            arenaPKResultActivity.putExtra("arena_my_info", intent.getSerializableExtra("arena_my_info"));
            arenaPKResultActivity.putExtra("arena_pk_result", intent.getSerializableExtra("arena_pk_result"));
            activity.startGroupActivity(activity2,
            		arenaPKResultActivity);
            break;
            
        case TreasureDetailActivity:
            Intent treasureDetailActivity = new Intent(activity,
            		TreasureDetailActivity.class);
            treasureDetailActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // csid is stored as a plain int and defaults to 0 when the broadcast has none.
            treasureDetailActivity.putExtra("csid",
                    intent.getIntExtra("csid", 0));
            treasureDetailActivity.putExtra("from_activity_id",
                    intent
                            .getSerializableExtra("from_activity_id"));
            activity.startGroupActivity(activity2,
            		treasureDetailActivity);
            break;
        case VipActivity:
            Intent vipActivity = new Intent(activity,
            		VipActivity.class);
            vipActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
            		vipActivity);
            break;
        case MapActivity:
            Intent mapActivity = new Intent(activity,
            		MapActivity.class);
            mapActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
            		mapActivity);
            break;
        case ActivityBossActivity:
            Intent activityBossActivity = new Intent(activity,
            		ActivityBossActivity.class);
            activityBossActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The boss and koboss_info objects are handed over as they are, and null is used when
            // absent.
            activityBossActivity.putExtra("boss", intent.getSerializableExtra("boss"));
            activityBossActivity.putExtra("koboss_info", intent.getSerializableExtra("koboss_info"));
            activity.startGroupActivity(activity2,
            		activityBossActivity);
            break;
            
        case PKActivityBossResultActivity:
            Intent pkActivityBossResultActivity = new Intent(activity,
            		PKActivityBossResultActivity.class);
            pkActivityBossResultActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // iswin is a primitive boolean here and defaults to false. The boss data follows the
            // same pass-through as in the other boss cases.
            pkActivityBossResultActivity.putExtra("iswin", intent.getBooleanExtra("iswin", false));
            pkActivityBossResultActivity.putExtra("boss", intent.getSerializableExtra("boss"));
            pkActivityBossResultActivity.putExtra("koboss_info", intent.getSerializableExtra("koboss_info"));
            activity.startGroupActivity(activity2,
            		pkActivityBossResultActivity);
            break;
            
        case TreasureHuntActivity: 
            Intent treasureHuntActivity = new Intent(activity,
            		TreasureHuntActivity.class);
            treasureHuntActivity
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startGroupActivity(activity2,
            		treasureHuntActivity);
            break;

        // Unhandled targets leave the current screen and currentActivity untouched.
        default:
            break;
        }
    }
}
