/*
 * Shows one world map's missions and name, and lets the user step to the previous or next map with
 * the two header buttons. onCreate styles the header and requests map 0 through doWeakAsync. The
 * Callable sends a MapAPI request with the current user's session ID, and the MapListInfo callback
 * applies the reply. onClick works out the neighbouring id from currentMapId, resets both button
 * backgrounds and sends the same request. Each reply replaces currentMapId, the list adapter and
 * worldMapList, which the right-button edge check reads. The buttons get listeners only inside
 * reply callbacks, so onClick cannot run before a reply has arrived.
 */
package com.quamevo.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.adapter.MapListViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.api.MapAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.MapListInfo;
import com.quamevo.bean.WorldMapInfo;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * 地图 ACTIVITY
 */
public class MapActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Header title, set to the name of the worldMapList entry whose id equals currentMapId.
     */
    TextView mapNameView;
    /**
     * Id reported by the last non-null reply, not the id that was requested; it stays 0 until the
     * first reply arrives, and the neighbour ids are derived from it as minus or plus one.
     */
    int currentMapId;
    ListView missionListView;
    /**
     * Raw list whose entries are read as WorldMapInfo; each reply replaces it, and the
     * right-button check takes its last entry.
     */
    ArrayList worldMapList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        mapNameView = (TextView) findViewById(R.id.MapName);
        mapNameView.setTextSize(24);
        mapNameView.setTextColor(Color.WHITE);
        // These are the default back and next backgrounds; the first reply swaps them for
        // map_button_bg parts when there is only one map.
        this.findViewById(R.id.MapNameLeftButton).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.back_button,
                null));
        this.findViewById(R.id.MapNameRightButton).setBackgroundDrawable(
                BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.next_button, null));
        missionListView = (ListView) findViewById(R.id.MissionListView);
        // The Callable performs the request and the MapListInfo callback applies its result; the
        // Exception callback only prints the trace, so a failed first load leaves the list empty
        // and the title unset.
        doWeakAsync(this, false, 1, 2, 3, new Callable<MapListInfo>() {
            @Override
            public MapListInfo call() throws IOException, JSONException {
                // Assumes the application has a current user with network info, since every link
                // of this chain is dereferenced.
                MapAPI mapAPI = new MapAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
                // 传递的参数是地图的ID
                MapListInfo mapListInfo = mapAPI.getMapListInfo(0);
                // Map 0 is what gets requested, but the callback takes currentMapId from the reply
                // rather than from this argument.
                return mapListInfo;
            }

        }, new Callback<MapListInfo>() {
            @Override
            public void onCallback(MapListInfo mapListInfo) {
                // A null reply is ignored and leaves every field and view unchanged.
                if (mapListInfo != null) {
                    currentMapId = mapListInfo.getCurrentMapId();
                    // 初始化mission list
                    missionListView.setAdapter(new MapListViewAdapter(MapActivity.this, mapListInfo.getMissionLevelList()));
                    // 初始化当前的mapName

                    worldMapList = mapListInfo.getWorldMapList();
                    if (worldMapList != null) {
                        // With exactly one map, neither button gets a listener, so onClick never
                        // runs and both buttons show map_button_bg parts (false for left, true for
                        // right). Any other size, including zero, attaches listeners.
                        if (worldMapList.size() == 1) {
                            MapActivity.this.findViewById(R.id.MapNameLeftButton).setBackgroundDrawable(
                                    BitmapUtil.getDesPartBitmapDrawableFromVertical(MapActivity.this, R.drawable.map_button_bg, false, null));
                            MapActivity.this.findViewById(R.id.MapNameRightButton).setBackgroundDrawable(
                                    BitmapUtil.getDesPartBitmapDrawableFromVertical(MapActivity.this, R.drawable.map_button_bg, true, null));
                        } else {
                            // 添加地图点击监听器
                            MapActivity.this.findViewById(R.id.MapNameLeftButton).setOnClickListener(MapActivity.this);
                            MapActivity.this.findViewById(R.id.MapNameRightButton).setOnClickListener(MapActivity.this);
                        }
                        // Linear search that stops at the first matching id; if no entry matches,
                        // the title keeps its previous text.
                        Iterator<WorldMapInfo> it = mapListInfo.getWorldMapList().iterator();
                        while (it.hasNext()) {
                            WorldMapInfo curr = it.next();
                            if (curr.getWorldMapId() == currentMapId) {
                                mapNameView.setText(curr.getWorldMapName());
                                break;
                            }
                        }
                    }
                }
            }
        }, new Callback<Exception>() {
            @Override
            public void onCallback(Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both header buttons share this listener, so the view id picks the direction.
        switch (view.getId()) {
        case R.id.MapNameLeftButton:
            // Id 1 is treated as the leftmost map: no request is made, and the left button gets
            // its map_button_bg part and a toast is shown. For example, currentMapId 1 gives the
            // toast, while currentMapId 3 requests map 2.
            if (currentMapId == 1) {
                this.findViewById(R.id.MapNameLeftButton).setBackgroundDrawable(
                        BitmapUtil.getDesPartBitmapDrawableFromVertical(MapActivity.this, R.drawable.map_button_bg, false, null));
                Toast.makeText(this, "已经到最左", Toast.LENGTH_SHORT).show();
            } else {
                // Both buttons go back to their default backgrounds before the request, so a
                // button that was changed at an edge looks normal again once the user moves away
                // from that edge.
                this.findViewById(R.id.MapNameLeftButton).setBackgroundDrawable(
                        BitmapUtil.getStateListDrawableFromResourceId(MapActivity.this, R.drawable.back_button, null));
                this.findViewById(R.id.MapNameRightButton).setBackgroundDrawable(
                        BitmapUtil.getStateListDrawableFromResourceId(MapActivity.this, R.drawable.next_button, null));
                // The map id changes only with the reply, so a failed load stays on the map shown.
                final int previousMapId = currentMapId - 1;
                doWeakAsync(this, false, 1, 2, 3, new Callable<MapListInfo>() {
                    @Override
                    public MapListInfo call() throws IOException, JSONException {
                        MapAPI mapAPI = new MapAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
                        // 请求前一个地图的接口
                        MapListInfo mapListInfo = mapAPI.getMapListInfo(previousMapId);
                        return mapListInfo;
                    }

                }, new Callback<MapListInfo>() {

                    @Override
                    public void onCallback(MapListInfo mapListInfo) {
                        if (mapListInfo != null) {
                            currentMapId = mapListInfo.getCurrentMapId();
                            // 初始化mission list
                            missionListView.setAdapter(new MapListViewAdapter(MapActivity.this, mapListInfo.getMissionLevelList()));
                            // 初始化当前的mapName
                            worldMapList = mapListInfo.getWorldMapList();

                            // Unlike the first load, listeners are attached here whatever the list
                            // size is; re-setting them on the same views replaces the earlier
                            // listener, so no duplicates build up.
                            if (worldMapList != null) {
                                // 添加地图点击监听器
                                MapActivity.this.findViewById(R.id.MapNameLeftButton).setOnClickListener(MapActivity.this);
                                MapActivity.this.findViewById(R.id.MapNameRightButton).setOnClickListener(MapActivity.this);
                                Iterator<WorldMapInfo> it = mapListInfo.getWorldMapList().iterator();
                                while (it.hasNext()) {
                                    WorldMapInfo curr = it.next();
                                    if (curr.getWorldMapId() == currentMapId) {
                                        mapNameView.setText(curr.getWorldMapName());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }, new Callback<Exception>() {
                    @Override
                    public void onCallback(Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            break;
        case R.id.MapNameRightButton:
            // The last list entry counts as the rightmost map. With ids 1, 2, 3 and currentMapId 3
            // the user gets the toast and no request; with currentMapId 2, map 3 is requested.
            if (currentMapId == ((WorldMapInfo) worldMapList.get(worldMapList.size() - 1)).getWorldMapId()) {
                this.findViewById(R.id.MapNameRightButton).setBackgroundDrawable(
                        BitmapUtil.getDesPartBitmapDrawableFromVertical(MapActivity.this, R.drawable.map_button_bg, true, null));
                Toast.makeText(this, "已经到最右", Toast.LENGTH_SHORT).show();
            } else {
                this.findViewById(R.id.MapNameLeftButton).setBackgroundDrawable(
                        BitmapUtil.getStateListDrawableFromResourceId(MapActivity.this, R.drawable.back_button, null));
                this.findViewById(R.id.MapNameRightButton).setBackgroundDrawable(
                        BitmapUtil.getStateListDrawableFromResourceId(MapActivity.this, R.drawable.next_button, null));
                // The step is plus one whatever ids the list holds, so currentMapId 2 requests map
                // 3.
                final int nextMapId = currentMapId + 1;
                doWeakAsync(this, false, 1, 2, 3, new Callable<MapListInfo>() {
                    @Override
                    public MapListInfo call() throws IOException, JSONException {
                        MapAPI mapAPI = new MapAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
                        // 请求下一个地图的接口
                        MapListInfo mapListInfo = mapAPI.getMapListInfo(nextMapId);
                        return mapListInfo;
                    }

                }, new Callback<MapListInfo>() {

                    @Override
                    public void onCallback(MapListInfo mapListInfo) {
                        if (mapListInfo != null) {
                            // As with the left step, the shown map follows the reply's id, which
                            // may differ from nextMapId.
                            currentMapId = mapListInfo.getCurrentMapId();
                            // 初始化mission list
                            missionListView.setAdapter(new MapListViewAdapter(MapActivity.this, mapListInfo.getMissionLevelList()));
                            // 初始化当前的mapName

                            worldMapList = mapListInfo.getWorldMapList();

                            if (worldMapList != null) {
                                // 添加地图点击监听器
                                MapActivity.this.findViewById(R.id.MapNameLeftButton).setOnClickListener(MapActivity.this);
                                MapActivity.this.findViewById(R.id.MapNameRightButton).setOnClickListener(MapActivity.this);
                                Iterator<WorldMapInfo> it = mapListInfo.getWorldMapList().iterator();
                                while (it.hasNext()) {
                                    WorldMapInfo curr = it.next();
                                    if (curr.getWorldMapId() == currentMapId) {
                                        mapNameView.setText(curr.getWorldMapName());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }, new Callback<Exception>() {
                    @Override
                    public void onCallback(Exception e) {
                        // Only logged; currentMapId, the list and the title stay on the previous
                        // map.
                        e.printStackTrace();
                    }
                });
            }
            break;
        default:
            break;
        }
    }

    /**
     * onResume, onStop and onDestroy only delegate to BaseActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
