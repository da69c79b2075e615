/*
 * Builds the screen where a player prepares for a boss fight: it shows the player's own card, up
 * to two teammate slots and a medicine count, and sends button presses on to the shop, the
 * member-calling screen or the boss screen. onCreate first draws backgrounds that depend on the
 * mission level and stage and on the player's vocation, and puts default vocation tags on the two
 * call buttons. It then loads the teammates in the background through TeamInfoAPI.getTeamer. That
 * callback fills the cards, writes the medicine and teamer list back onto the current user's net
 * info, and attaches removal handlers that call deleteTeamer. The firstTeamer and secondTeamer
 * fields are filled by that load callback and read later by the removal handlers. Screen changes
 * are requested by sending a broadcast with action "I Love You" whose extras name the target
 * class.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.api.TeamInfoAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Medicine;
import com.quamevo.bean.Teamer;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class MissionBossPrepareActivity extends BaseActivity implements android.view.View.OnClickListener{
	
	/**
	 * Card for the player's own role (player_role_layout); first drawn with vocation card art,
	 * then replaced by a rolebg_ background once the teammates have loaded.
	 */
	View firstRoleView;
	
	/**
	 * Card for the first teammate slot (first_teamer_layout); its background follows the first
	 * teammate's vocation, or the default vocation chosen in onCreate.
	 */
	View secondRoleView;
	
	/**
	 * Card for the second teammate slot (second_teamer_layout); with one teammate it shows the
	 * vocation that neither the player nor that teammate has.
	 */
	View thirdRoleView;
	
	/**
	 * Set only by the load callback when at least one teamer comes back; the removal handler reads
	 * its uid when the remove button is clicked, not when the handler is created.
	 */
	Teamer firstTeamer;
	
	/**
	 * Set only when exactly two teamers come back; read by the second slot's removal handler.
	 */
	Teamer secondTeamer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.missionboss_prepare_layout);
		
		((TextView)findViewById(R.id.fight_power)).setText("身价: "  + ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getValue() + "万");
		
		findViewById(R.id.role_center).setBackgroundDrawable(
				BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.card_hole, null));
		
		// On the very first mission (level 1, stage 1) the call and shop buttons get plain bitmaps
		// and no click listeners, so they cannot be used there; every other mission gets
		// state-list drawables and listeners on all three buttons.
		if(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel() == 1
				&& ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getMissionstage() == 1){
			
			findViewById(R.id.addCallTeamBtn).setBackgroundDrawable(
					BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.cs_0008, null));
			findViewById(R.id.role_first).setBackgroundDrawable(
					BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.notfull_card, null));
			findViewById(R.id.role_second).setBackgroundDrawable(
					BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.notfull_card, null));
			
		}else{
		
			findViewById(R.id.addCallTeamBtn).setBackgroundDrawable(
					BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.cs_0001, null));
			
			findViewById(R.id.role_first).setBackgroundDrawable(
					BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.cb_0001, null));
			findViewById(R.id.first_role_value).setBackgroundDrawable(
					BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.cs_0007, null));
			
			findViewById(R.id.role_second).setBackgroundDrawable(
					BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.cb_0001, null));
			findViewById(R.id.second_role_value).setBackgroundDrawable(
					BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.cs_0007, null));
			
			findViewById(R.id.addCallTeamBtn).setOnClickListener(this);
			
			findViewById(R.id.role_first).setOnClickListener(this);
			
			findViewById(R.id.role_second).setOnClickListener(this);
	  }
		
		// addBtn gets its listener outside the mission check, so the boss button also works on the
		// first mission.
		findViewById(R.id.addBtn).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.cs_0001, null));
		
		firstRoleView = findViewById(R.id.player_role_layout);
		secondRoleView = findViewById(R.id.first_teamer_layout);
		thirdRoleView = findViewById(R.id.second_teamer_layout);
		
		findViewById(R.id.addBtn).setOnClickListener(this);
		
		// Each vocation 1 to 3 gets its own card art, and the two call buttons are tagged with the
		// other two vocations in ascending order. For example, vocation 2 gives tags 1 and 3.
		// onClick passes these tags as callMemberVocationId. For any other vocation value no case
		// runs and the tags stay unset.
		switch (((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getVocation()) {
		case 1:
			firstRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this,
					R.drawable.card_swordman, null));
			secondRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this,
					R.drawable.card_angel, null));
			thirdRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this,
					R.drawable.card_mage, null));
			
			findViewById(R.id.role_first).setTag(2);
			findViewById(R.id.role_second).setTag(3);
			break;
		case 2:
			firstRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this,
					R.drawable.card_angel, null));
			secondRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this,
					R.drawable.card_swordman, null));
			thirdRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this,
					R.drawable.card_mage, null));
			
			findViewById(R.id.role_first).setTag(1);
			findViewById(R.id.role_second).setTag(3);
			break;
		case 3:
			firstRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this,
					R.drawable.card_mage, null));
			secondRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this,
					R.drawable.card_swordman, null));
			thirdRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this,
					R.drawable.card_angel, null));
			
			findViewById(R.id.role_first).setTag(1);
			findViewById(R.id.role_second).setTag(2);
			break;
		}
		
		// The Callable performs the network request; its map goes to the first Callback, and an
		// exception thrown by it goes to the last Callback, which shows a network-error toast.
		doWeakAsync(this, false, R.string.loadingStr, R.string.loadingfailed, R.string.common_fail, new Callable<HashMap>() {

			@Override
			public HashMap call() throws IOException, JSONException {
				
				// The API object is built from the current session ID and asked for the teamers of
				// the current user's id; the returned map carries the keys "medicine" and
				// "teamer".
				TeamInfoAPI teamAPI = new TeamInfoAPI
						(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
				
				return teamAPI.getTeamer(((DefaultApplication) getApplication()).getCurrentUser()
						.getUserNetInfo().getId());
			}
			
		}, new Callback<HashMap>() {

			@Override
			public void onCallback(HashMap result) {
				// With a null map only a toast is shown, so the slots keep the look set earlier in
				// onCreate.
				if (result == null) {
					Toast.makeText(MissionBossPrepareActivity.this, "获取的队友数据为空", Toast.LENGTH_LONG).show();
				}else{
					
					// The medicine object is stored on the user's net info before its counts are
					// shown: take is the number being carried, and all is the number owned.
					Medicine medicine = (Medicine) result.get("medicine");
					
					((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().setMedicine(medicine);
					
					((TextView)findViewById(R.id.generalMedicineValue)).setText(medicine.getTake() + "");
					((TextView)findViewById(R.id.generalMedicineValueStr)).setText("你拥有" + medicine.getAll() +"个生命恢复药剂" + "\n" + "每场战斗中可以携带2个");
					
					((TextView)findViewById(R.id.first_role_level)).setText("Lv:" + ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getLevel());
					((TextView)findViewById(R.id.first_role_titles)).setText(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getNickName());
					((TextView)findViewById(R.id.first_role_aval)).setText(Html.fromHtml("攻击力:<font color='yellow'>" + ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getAttack() + "</font>"));
					((TextView)findViewById(R.id.first_role_health)).setText(Html.fromHtml("防御力:<font color='yellow'>" + ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getDefense() + "</font>"));
					// The player's card art from the vocation switch is swapped for a background
					// looked up by name, e.g. vocation 3 resolves the drawable named "rolebg_3";
					// the avatar uses the roleavatar_ prefix in the same way.
					firstRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionBossPrepareActivity.this, 
							AndroidUtil.getDrawableResourceIdFromName(MissionBossPrepareActivity.this, Constant.Prefix.rolebg_.name() + ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getVocation()),null));
					((ImageView)findViewById(R.id.role_image)).setImageResource(
							AndroidUtil.getDrawableResourceIdFromName(MissionBossPrepareActivity.this, Constant.Prefix.roleavatar_.name() + ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getVocation()));
					
					
					// The size of the list picks the layout: 2 fills both slots, 1 fills the first
					// slot and suggests a vocation for the second, and any other size (such as 0)
					// shows both slots as call buttons.
					ArrayList<Teamer> teamers = (ArrayList) result.get("teamer");
					if (teamers.size() == 2 ) {
						((TextView)findViewById(R.id.role_first)).setText("更改");
						((TextView)findViewById(R.id.role_second)).setText("更改");
						
						((TextView)findViewById(R.id.first_role_value)).setVisibility(View.VISIBLE);
						((TextView)findViewById(R.id.second_role_value)).setVisibility(View.VISIBLE);
						
						// helpPersonBorder frames the first teammate and role_bottom frames the
						// second; the removal callbacks hide the matching frame.
						findViewById(R.id.helpPersonBorder).setVisibility(View.VISIBLE);
						findViewById(R.id.role_bottom).setVisibility(View.VISIBLE);
						
						((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().setTeamers(teamers);
						
						// Kept in a field so that the removal click handler below can still reach
						// this teammate's uid after the callback returns.
						firstTeamer = teamers.get(0);
						
						((TextView)findViewById(R.id.firstteam_role_level)).setText("Lv:" + firstTeamer.getLevel());
						((TextView)findViewById(R.id.firstteam_role_name)).setText(firstTeamer.getName());
						((TextView)findViewById(R.id.firstteam_role_aval)).setText(Html.fromHtml("攻击力:<font color='yellow'>" +firstTeamer.getAttack()+ "</font>"));
						((TextView)findViewById(R.id.firstteam_role_health)).setText(Html.fromHtml("防御力:<font color='yellow'>?</font>" ));
						((ImageView)findViewById(R.id.firstteam_roleImg)).setImageResource(AndroidUtil.getDrawableResourceIdFromName(
								MissionBossPrepareActivity.this, Constant.Prefix.roleavatar_.name() + firstTeamer.getVocation()));
						
						((TextView)findViewById(R.id.first_role_value)).setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								
								// Removal runs deleteTeamer in the background. A result of 1
								// counts as success: the slot label goes back to the call text and
								// the frame is hidden. Any other value shows a server-busy toast.
								// Exceptions are only printed.
								doWeakAsync(MissionBossPrepareActivity.this, false, 1, 1, 2, new Callable<Integer>() {

									@Override
									public Integer call() throws IOException {
										
										TeamInfoAPI teamInfoAPI = new TeamInfoAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
										
										
										return teamInfoAPI.deleteTeamer(firstTeamer.getUid());
									}
									
								}, new Callback<Integer>() {

									@Override
									public void onCallback(Integer result) {
										if (result == 1) {
											
											((TextView)findViewById(R.id.role_first)).setText("呼叫");
											
											findViewById(R.id.helpPersonBorder).setVisibility(View.INVISIBLE);
											
										} else {
											Toast.makeText(MissionBossPrepareActivity.this,"服务器繁忙，请稍后再试",Toast.LENGTH_SHORT).show();
										}
									}
								}, new Callback<Exception>() {

									@Override
									public void onCallback(Exception e) {
										e.printStackTrace();
									}
								});
								
							}
						});
						
						
						// The second teammate is handled in the same way as the first, using the
						// second_role_value button, the role_bottom frame and the secondTeamer
						// field.
						secondTeamer = teamers.get(1);
						
						((TextView)findViewById(R.id.secondteam_role_level)).setText("Lv:" + secondTeamer.getLevel());
						((TextView)findViewById(R.id.secondteam_role_name)).setText(secondTeamer.getName());
						((TextView)findViewById(R.id.secondteam_role_aval)).setText(Html.fromHtml("攻击力:<font color='yellow'>" +secondTeamer.getAttack()+ "</font>"));
						((TextView)findViewById(R.id.secondteam_role_health)).setText(Html.fromHtml("防御力:<font color='yellow'>?</font>" ));
						((ImageView)findViewById(R.id.secondteam_roleImg)).setImageResource(AndroidUtil.getDrawableResourceIdFromName(
								MissionBossPrepareActivity.this, Constant.Prefix.roleavatar_.name() + secondTeamer.getVocation()));
						
						((TextView)findViewById(R.id.second_role_value)).setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								
								doWeakAsync(MissionBossPrepareActivity.this, false, 1, 1, 2, new Callable<Integer>() {

									@Override
									public Integer call() throws IOException {
										
										TeamInfoAPI teamInfoAPI = new TeamInfoAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
										
										return teamInfoAPI.deleteTeamer(secondTeamer.getUid());
									}
									
								}, new Callback<Integer>() {

									@Override
									public void onCallback(Integer result) {
										if (result == 1) {
											
											((TextView)findViewById(R.id.role_second)).setText("呼叫");
											
											findViewById(R.id.role_bottom).setVisibility(View.INVISIBLE);
											
										} else {
											Toast.makeText(MissionBossPrepareActivity.this,"服务器繁忙，请稍后再试",Toast.LENGTH_SHORT).show();
										}
									}
								}, new Callback<Exception>() {

									@Override
									public void onCallback(Exception e) {
										e.printStackTrace();
									}
								});
								
							}
						});
						
						// These replace the default tags from onCreate with the teammates' actual
						// vocations, so pressing a slot's button opens the calling screen for that
						// same vocation.
						findViewById(R.id.role_first).setTag(firstTeamer.getVocation());
						findViewById(R.id.role_second).setTag(secondTeamer.getVocation());
						
						// Uses the literal "rolebg_", which is the same text that
						// Constant.Prefix.rolebg_.name() gives above, since an enum constant's
						// name() returns its identifier.
						secondRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionBossPrepareActivity.this, 
								AndroidUtil.getDrawableResourceIdFromName(MissionBossPrepareActivity.this, "rolebg_" + firstTeamer.getVocation()),null));
						
						thirdRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionBossPrepareActivity.this, 
								AndroidUtil.getDrawableResourceIdFromName(MissionBossPrepareActivity.this, "rolebg_" + secondTeamer.getVocation()),null));
						
						
						findViewById(R.id.first_teamer_layout).setVisibility(View.VISIBLE);
						findViewById(R.id.second_teamer_layout).setVisibility(View.VISIBLE);
						
						
					}else if(teamers.size() == 1){
						
						((TextView)findViewById(R.id.role_second)).setText("呼 叫");
						((TextView)findViewById(R.id.role_first)).setText("更改");
						// With one teammate, the first slot shows the change label, its frame and
						// its remove button, while the second slot shows the call text with its
						// frame and remove button hidden.
						findViewById(R.id.helpPersonBorder).setVisibility(View.VISIBLE);
						((TextView)findViewById(R.id.first_role_value)).setVisibility(View.VISIBLE);
						findViewById(R.id.role_bottom).setVisibility(View.INVISIBLE);
						((TextView)findViewById(R.id.second_role_value)).setVisibility(View.INVISIBLE);
						
						((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().setTeamers(teamers);
						
						firstTeamer = teamers.get(0);
						
						secondRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionBossPrepareActivity.this, 
								AndroidUtil.getDrawableResourceIdFromName(MissionBossPrepareActivity.this, "rolebg_" + firstTeamer.getVocation()),null));
						
						((TextView)findViewById(R.id.firstteam_role_level)).setText("Lv:" + firstTeamer.getLevel());
						((TextView)findViewById(R.id.firstteam_role_name)).setText(firstTeamer.getName());
						((TextView)findViewById(R.id.firstteam_role_aval)).setText(Html.fromHtml("攻击力:<font color='yellow'>" +firstTeamer.getAttack()+ "</font>"));
						((TextView)findViewById(R.id.firstteam_role_health)).setText(Html.fromHtml("防御力:<font color='yellow'>?</font>" ));
						((TextView)findViewById(R.id.first_role_value)).setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								
								doWeakAsync(MissionBossPrepareActivity.this, false, 1, 1, 2, new Callable<Integer>() {

									@Override
									public Integer call() throws IOException {
										
										
										TeamInfoAPI teamInfoAPI = new TeamInfoAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
										
										return teamInfoAPI.deleteTeamer(firstTeamer.getUid());
									}
									
								}, new Callback<Integer>() {

									@Override
									public void onCallback(Integer result) {
										if (result == 1) {
											((TextView)findViewById(R.id.role_first)).setText("呼叫");
											
											findViewById(R.id.helpPersonBorder).setVisibility(View.INVISIBLE);
											
										} else {
											Toast.makeText(MissionBossPrepareActivity.this,"服务器繁忙，请稍后再试",Toast.LENGTH_SHORT).show();
										}
									}
								}, new Callback<Exception>() {

									@Override
									public void onCallback(Exception e) {
										e.printStackTrace();
									}
								});
								
							}
						});
						
						// Only the first tag is replaced here; the second tag is set further down
						// from the leftover vocation.
						findViewById(R.id.role_first).setTag(firstTeamer.getVocation());
						
						((ImageView)findViewById(R.id.firstteam_roleImg)).setImageDrawable(BitmapUtil.
								getBitmapDrawableFromResourceId(MissionBossPrepareActivity.this, AndroidUtil.getDrawableResourceIdFromName(
								MissionBossPrepareActivity.this, Constant.Prefix.roleavatar_.name() + firstTeamer.getVocation()),null));
						
						findViewById(R.id.first_teamer_layout).setVisibility(View.VISIBLE);
						
						findViewById(R.id.first_teamer_layout).setBackgroundDrawable(
								BitmapUtil.getBitmapDrawableFromResourceId(
										MissionBossPrepareActivity.this, AndroidUtil.getDrawableResourceIdFromName(
												MissionBossPrepareActivity.this, "rolebg_" + firstTeamer.getVocation()),null));
						
						// the free slot gets the vocation neither the player nor the teamer has
						List<Integer> vocationArrays = new ArrayList<Integer>();
						
						// Worked case: player vocation 1 and teamer vocation 3 give the list
						// [1,2,3], then [2,3], then [2], so rolebg_2 is drawn and tag 2 is set. If
						// the teamer has the player's vocation, two entries remain and get(0)
						// picks the lower one.
						for (int i = 1; i <= 3; i++) {
							vocationArrays.add(i);
						}
						if (vocationArrays.contains(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getVocation())) {
							// Integer.valueOf makes List.remove delete by value; remove(int) would
							// delete by index and drop the wrong entry.
							vocationArrays.remove(Integer.valueOf(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getVocation()));
						}
						
						if (vocationArrays.contains(firstTeamer.getVocation())) {
							vocationArrays.remove(Integer.valueOf(firstTeamer.getVocation()));
						}
						
						thirdRoleView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionBossPrepareActivity.this, 
								AndroidUtil.getDrawableResourceIdFromName(MissionBossPrepareActivity.this, "rolebg_" + vocationArrays.get(0)),null));
						
						findViewById(R.id.role_second).setTag(vocationArrays.get(0));
						vocationArrays.clear();
		
					}else {
						((TextView)findViewById(R.id.role_first)).setText("呼 叫");
						((TextView)findViewById(R.id.role_second)).setText("呼 叫");
						
						// With no teammates both frames are hidden, and the call buttons keep the
						// default vocation tags set in onCreate.
						findViewById(R.id.helpPersonBorder).setVisibility(View.INVISIBLE);
						findViewById(R.id.role_bottom).setVisibility(View.INVISIBLE);
					}
				}
			}
		}, new Callback<Exception>() {

			@Override
			public void onCallback(Exception e) {
				
				e.printStackTrace();
				// A failure of the load only prints the exception and shows a toast; the slots
				// keep the look set in onCreate.
				Toast.makeText(MissionBossPrepareActivity.this, "网络错误,获取队友信息失败", Toast.LENGTH_LONG).show();
			}
		});
		
	}



	/**
	 * Handles the three buttons registered in onCreate and the addBtn; which ones have listeners
	 * depends on the first-mission check.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.addCallTeamBtn:
			
			// The shop is opened by broadcast instead of startActivity: CURRENT_ACTIVITY_CLASS
			// names the target and from_activity_id names this screen as the origin.
			Intent singleTaskIntent = new Intent("I Love You");
			singleTaskIntent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ShopActivity);
			singleTaskIntent.putExtra("from_activity_id", Constant.MissionBossPrepareActivity);
			sendBroadcast(singleTaskIntent);
			break;
			
		case R.id.role_first:
			
			// The tag is an Integer vocation, set either by the onCreate switch or by the load
			// callback, and becomes the callMemberVocationId extra.
			Integer roleType2 = ((Integer) findViewById(R.id.role_first).getTag());
			Intent intent2 = new Intent(this, CallMemberActivity.class);
			// CLEAR_TOP is set on the intent before it is handed to the inherited
			// abstractActivityInstance.startGroupActivity along with the CallMemberActivity key.
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent2.putExtra("callMemberVocationId", roleType2);
			abstractActivityInstance.startGroupActivity(Constant.ACTIVITY.CallMemberActivity, intent2);
			
			break;
			
        case R.id.addBtn:
			
			// If no boss has been stored on the user's net info, only a hint toast is shown and
			// the screen does not change.
			if(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getBoss() == null) {
				
				Toast.makeText(MissionBossPrepareActivity.this, "还是先去任务看看是什么BOSS吧", Toast.LENGTH_LONG).show();
				
			}else{
				
				// Same broadcast mechanism as the shop button, this time naming the boss activity
				// as the target.
				Intent bossIntent1 = new Intent("I Love You");
				bossIntent1.putExtra("CURRENT_ACTIVITY_CLASS", Constant.BossActivity);
				bossIntent1.putExtra("from_activity_id", Constant.MissionBossPrepareActivity);
				sendBroadcast(bossIntent1);
				
			}
			break;
			
        case R.id.role_second:
			
			// Same as role_first, but uses the second slot's tag, which is a vocation picked by
			// the switch, the second teamer or the leftover calculation.
			Integer roleType3 = ((Integer) findViewById(R.id.role_second).getTag());
			Intent intent3 = new Intent(this, CallMemberActivity.class);
			intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent3.putExtra("callMemberVocationId", roleType3);
			abstractActivityInstance.startGroupActivity(Constant.ACTIVITY.CallMemberActivity, intent3);
			
			break;
			
        default:
			break;
		}
	}

	/**
	 * Drops the references to the cards and teamers after the base cleanup, and then asks the VM
	 * to run a garbage collection.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		this.firstRoleView = null;
		this.secondRoleView = null;
		this.thirdRoleView = null;
		
		this.firstTeamer = null;
		this.secondTeamer = null;
		
		System.gc();
	}
	
	/**
	 * The back key does not finish the activity: it broadcasts a switch to the mission activity
	 * with no origin extra and returns true to consume the event. All other keys go to the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			Intent singleTaskIntent = new Intent("I Love You");
			singleTaskIntent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MissionActivity);
			sendBroadcast(singleTaskIntent);
			
			return true;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

}
