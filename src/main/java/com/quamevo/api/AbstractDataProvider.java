/*
 * Turns response text into org.json values for the API subclasses and holds the session id they
 * add to requests. Both getters go through one parser that picks array or object by the first
 * character and yields null when parsing fails.
 */
package com.quamevo.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractDataProvider {
	protected String SESSION_ID ;
	private JSONObject jsonObjectData=null;
	private JSONArray jsonArrayData = null;
	//根据json串的类型解析成json对象或json数组
	private Object parseJson(String jsonStr){
		//根据是json数组还是json对象来进行解析
		if(jsonStr.startsWith("[")){
			try {
				jsonArrayData = new JSONArray(jsonStr);
				return jsonArrayData;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if(jsonStr.startsWith("{")){
			try {
				 jsonObjectData = new JSONObject(jsonStr);
				 return jsonObjectData;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	protected JSONArray getJsonArrayData(String jsonStr){
		Object result = parseJson(jsonStr);
		return result instanceof JSONArray ? (JSONArray) result : null;
	}
	/**
	 * Returns the object parsed from this text, or null when the text is not a valid JSON object.
	 */
	protected JSONObject getJsonObjData(String jsonStr){
		Object result = parseJson(jsonStr);
		return result instanceof JSONObject ? (JSONObject) result : null;
	}
}
