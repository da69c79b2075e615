/*
 * Parses one channel entry into an id, a name and a FieldConfig of four maps. A channel with usage
 * 1 leaves FieldConfig empty until parse is called with the usage answer; any other channel fills
 * it in the constructor. A missing card, password or amount object, or a missing width or value
 * array, makes parse throw. Missing tips, labels and units become empty strings.
 */
package cn.uc.gamesdk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One card channel of the pay centre: {"id", "name", "usage"}. A channel with usage 1 gets its form
 * from pay.charge.config.paywayUsage; any other carries the form itself: tips{head, foot},
 * card and password {label, regx, width[]}, amount {label, value[], unit, default}.
 */
public final class ChannelModel {
	private final int channelId;
	private final String name;
	private final boolean usageCheckRequired;
	private final FieldConfig fieldConfig = new FieldConfig();

	public ChannelModel(JSONObject way, Context context) throws Exception {
		// id and name are required, and getInt and getString throw if either is missing. usage is
		// optional and reads 0 when absent.
		channelId = way.getInt("id");
		name = way.getString("name");
		usageCheckRequired = way.optInt("usage") == 1;
		if (!usageCheckRequired) {
			parse(way);
		}
	}

	public int getChannelId() {
		return channelId;
	}

	public String getName() {
		return name;
	}

	public boolean isUsageCheckRequired() {
		return usageCheckRequired;
	}

	public FieldConfig getFieldConfig() {
		return fieldConfig;
	}

	public void parse(JSONObject data) throws Exception {
		JSONObject tips = data.optJSONObject("tips");
		// Without a tips object, head and foot are both empty strings, so the form can always read
		// them.
		fieldConfig.tips.put("head", tips != null ? tips.optString("head") : "");
		fieldConfig.tips.put("foot", tips != null ? tips.optString("foot") : "");
		readInput(data.getJSONObject("card"), fieldConfig.cardField);
		readInput(data.getJSONObject("password"), fieldConfig.passwordField);
		JSONObject amount = data.getJSONObject("amount");
		fieldConfig.amountField.put("label", amount.optString("label"));
		fieldConfig.amountField.put("unit", amount.optString("unit"));
		// A missing default reads as "0".
		fieldConfig.amountField.put("default", amount.optString("default", "0"));
		// The JSONArray itself is stored, whereas the width arrays are copied into Integer lists.
		fieldConfig.amountField.put("value", amount.getJSONArray("value"));
	}

	private static void readInput(JSONObject input, Map<String, Object> field) throws Exception {
		field.put("label", input.optString("label"));
		field.put("regx", input.optString("regx"));
		ArrayList<Integer> widths = new ArrayList<Integer>();
		JSONArray width = input.getJSONArray("width");
		for (int i = 0; i < width.length(); i++) {
			// getInt also converts numeric strings and throws on anything else; for example, [4,
			// "6"] gives [4, 6].
			widths.add(Integer.valueOf(width.getInt(i)));
		}
		field.put("width", widths);
	}

	/** The card form of a channel, as PayActivity reads it. */
	public static final class FieldConfig {
		/**
		 * These fields are package-private so ChannelModel can fill them; the getters hand out the
		 * same live maps.
		 */
		final Map<String, Object> tips = new HashMap<String, Object>();
		final Map<String, Object> cardField = new HashMap<String, Object>();
		final Map<String, Object> passwordField = new HashMap<String, Object>();
		final Map<String, Object> amountField = new HashMap<String, Object>();

		public Map<String, Object> getTips() {
			return tips;
		}

		public Map<String, Object> getCardField() {
			return cardField;
		}

		public Map<String, Object> getPasswordField() {
			return passwordField;
		}

		public Map<String, Object> getAmountField() {
			return amountField;
		}
	}
}
