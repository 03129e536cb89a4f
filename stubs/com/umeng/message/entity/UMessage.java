package com.umeng.message.entity;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng push SDK's message: a message looks like
 * {"msg_id":"..","body":{"custom":"<text>"}}; custom is also accepted at the top level.
 */
public class UMessage {

	public String custom;

	public UMessage(JSONObject json) {
		JSONObject body = json.optJSONObject("body");
		if (body != null && body.has("custom")) {
			custom = body.optString("custom");
		} else {
			custom = json.optString("custom", null);
		}
	}
}
