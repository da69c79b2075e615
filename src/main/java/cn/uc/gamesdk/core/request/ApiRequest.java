/*
 * The body is built at toJson time from SdkConfig, so the codes and sid are those current when the
 * request is posted, not when it was made. The data bean's declared fields, private ones included,
 * are read by reflection, and their names become JSON keys. Fields inherited from superclasses are
 * not included.
 */
package cn.uc.gamesdk.core.request;

import android.content.Context;

import cn.uc.gamesdk.core.SdkConfig;
import cn.uc.gamesdk.model.CodeHolder;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * One request to the SDK server, posted as JSON: {"service", "data": the fields of the data bean,
 * "game": the codes given at init, "sid": the UC session}.
 */
public final class ApiRequest {
	private final String service;
	private Object data;

	public ApiRequest(Context context, String service) {
		this.service = service;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public String toJson() throws Exception {
		JSONObject fields = new JSONObject();
		// With no data set, data is sent as an empty object.
		if (data != null) {
			for (Field field : data.getClass().getDeclaredFields()) {
				// Synthetic fields are skipped, so only the bean's own declared fields are sent.
				if (!field.isSynthetic()) {
					field.setAccessible(true);
					// A null value makes put remove the key, so null fields are absent from data.
					fields.put(field.getName(), field.get(data));
				}
			}
		}
		JSONObject json = new JSONObject();
		json.put("service", service);
		json.put("data", fields);
		CodeHolder codes = SdkConfig.getInstance().getCodes();
		if (codes != null) {
			JSONObject game = new JSONObject();
			game.put("gameId", codes.getFirstCode());
			game.put("cpId", codes.getSecondCode());
			game.put("channelId", codes.getThirdCode());
			game.put("serverId", codes.getFourthCode());
			json.put("game", game);
		}
		// Before login the sid is null, which put treats as removal, so the sid key is left out.
		json.put("sid", SdkConfig.getInstance().getSessionManager().getSid());
		return json.toString();
	}
}
