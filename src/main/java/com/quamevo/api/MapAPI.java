/*
 * Loads map data for the stored session: a list of world maps with mission levels, and the points
 * of one map with its route start and end. Each public call builds a GET URL and hands the reply
 * to a private parser that walks JSON objects keyed by id. The two lists in MapListInfo are sorted
 * by the beans' natural order. In both results, empty lists are replaced by null.
 */
package com.quamevo.api;

import com.quamevo.bean.CoordinatePointer;
import com.quamevo.bean.MapInfoReturnedValue;
import com.quamevo.bean.MapListInfo;
import com.quamevo.bean.MissionLevel;
import com.quamevo.bean.WorldMapInfo;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MapAPI extends AbstractDataProvider {

  public MapAPI(String sid) {
    super();
    SESSION_ID = sid;
  }

  /**
   * map is read as id-to-name pairs, so each key must be numeric text. Each levellist entry needs
   * level, title, missionid and completed.
   */
  private static MapListInfo parseJson(String jsonStr) throws JSONException {
    final JSONObject obj = new JSONObject(jsonStr.trim());
    final int currentMapId = obj.getInt("id");
    final JSONObject mapJO = obj.getJSONObject("map");
    final Iterator ite = mapJO.keys();
    final ArrayList<WorldMapInfo> worldMaps = new ArrayList<WorldMapInfo>();
    while (ite.hasNext()) {
      String id = (String) ite.next();
      String mapName = mapJO.getString(id);
      worldMaps.add(new WorldMapInfo(Integer.valueOf(id).intValue(), mapName));
    }
    Collections.sort(worldMaps);
    final JSONObject levelJo = obj.getJSONObject("levellist");
    final Iterator iteLL = levelJo.keys();
    final ArrayList<MissionLevel> missionLevels = new ArrayList<MissionLevel>();
    while (iteLL.hasNext()) {
      final JSONObject missionLevelJo = levelJo.getJSONObject((String) iteLL
          .next());
      final int level = missionLevelJo.getInt("level");
      final String title = missionLevelJo.getString("title");
      final int missionId = missionLevelJo.getInt("missionid");
      final int completed = missionLevelJo.getInt("completed");
      missionLevels.add(new MissionLevel(level, title, missionId, completed));
    }
    Collections.sort(missionLevels);
    // An empty map or levellist object becomes null in MapListInfo rather than an empty list.
    return new MapListInfo(worldMaps.size() <= 0 ? null : worldMaps,
        missionLevels.size() <= 0 ? null : missionLevels, currentMapId);
  }

  private static MapInfoReturnedValue parseMapInfo(String jsonStr)
      throws JSONException {
    final JSONObject obj = new JSONObject(jsonStr.trim());
    final int mapId = obj.getInt("mapid");
    CoordinatePointer $$$fromPointer = null;
    CoordinatePointer $$$toPointer = null;
    // optInt gives 0 when from or to is absent, so the matching pointers stay null unless a point
    // has id 0.
    final int from = obj.optInt("from");
    final int to = obj.optInt("to");
    final JSONObject pointJO = obj.optJSONObject("point");
    final Iterator ite = pointJO.keys();
    final ArrayList<CoordinatePointer> coordinatePointers = new ArrayList<CoordinatePointer>();
    while (ite.hasNext()) {
      final JSONObject pointer = pointJO.getJSONObject((String) ite.next());
      final int id = pointer.getInt("id");
      final int x = pointer.getInt("x");
      final int y = pointer.getInt("y");
      final int type = pointer.getInt("type");
      final int titleId = pointer.getInt("addrid");
      final int missionLevel = pointer.getInt("missionlevel");
      // Only the start pointer has its y reduced by 10. For example, with from equal to 3, a point
      // with id 3 at (120, 80) gives a start pointer at (120, 70), while the copy added to the
      // list keeps (120, 80).
      if (id == from) {
        $$$fromPointer = new CoordinatePointer(x, y - 10, type, id, titleId,
            missionLevel);
      }
      // A point can match both from and to, in which case both pointers are built from it.
      if (id == to) {
        $$$toPointer = new CoordinatePointer(x, y, type, id, titleId,
            missionLevel);
      }
      coordinatePointers.add(new CoordinatePointer(x, y, type, id, titleId,
          missionLevel));
    }

    // The point list is left unsorted, in key iterator order.
    if (coordinatePointers.size() <= 0) {
      return new MapInfoReturnedValue(null, $$$fromPointer, $$$toPointer, mapId);
    } else {
      return new MapInfoReturnedValue(coordinatePointers, $$$fromPointer,
          $$$toPointer, mapId);
    }
  }

  public MapInfoReturnedValue getMapInfo(String area, int mapId, boolean isAuto)
      throws IOException, JSONException {
    final StringBuilder sb = new StringBuilder();
    sb.append(Constant.API.getHOST("map&m=getmap")).append("&sid=")
        .append(SESSION_ID).append("&id=").append(mapId)
        .append(isAuto ? "&auto=1" : "");

    return parseMapInfo(HttpUtils.doGetReturnString(area, sb.toString()));
  }

  public MapListInfo getMapListInfo(int id) throws IOException, JSONException {
    final StringBuilder sb = new StringBuilder();
    sb.append(Constant.API.getHOST("map&m=list"))
        .append("&sid=").append(SESSION_ID).append("&id=").append(id);
    // A null area is passed to the HTTP helper.
    return parseJson(HttpUtils.doGetReturnString(null, sb.toString()).trim());
  }

}
