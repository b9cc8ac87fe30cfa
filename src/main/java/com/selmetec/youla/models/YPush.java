/*
 * Wraps a push payload that arrives as a string map. It keeps "message" and "title" as plain
 * strings and parses "custom" into a JSONObject, which most getters then read. A push counts as
 * empty when "custom" is absent or is not a JSON object. Getters that dereference custom need a
 * non-empty push, so check isEmpty first. getInfoParam turns a numeric push type into the argument
 * list drawn from custom.
 */
package com.selmetec.youla.models;

import android.text.TextUtils;

import com.selmetec.youla.channels.input.NotificationParamProvider;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YPush implements NotificationParamProvider, Push {
	
	private static final String MESSAGE_KEY = "message";
	private static final String CUSTOM_KEY = "custom";
	private static final String TITLE_KEY = "title";
	private static final String IMAGE_URL = "image_url";
	
	private final String message;
	private final JSONObject custom;
	private final String title;
	private final boolean isEmpty;

	public YPush(Map<String, String> data){
		this.message = getMessageFromMap(data);
		this.custom = getCustomFromMap(data);
		this.title = getTitleFromMap(data);
		// Emptiness depends only on custom, so a push with a message but malformed custom JSON is
		// still empty.
		this.isEmpty = custom == null;
	}

	private String getMessageFromMap(Map<String, String> data) {
		return data.containsKey(MESSAGE_KEY) ? data.get(MESSAGE_KEY) : null;
	}
	private String getTitleFromMap(Map<String, String> data) {
		return data.containsKey(TITLE_KEY) ? data.get(TITLE_KEY) : null;
	}
	/**
	 * Both an absent key and unparsable JSON yield null, so callers cannot tell the two apart.
	 */
	private JSONObject getCustomFromMap(Map<String, String> data){
		if (!data.containsKey(CUSTOM_KEY)){
			return null;
		} 
		String customString = data.get(CUSTOM_KEY);
		try {
			return new JSONObject(customString);
		} catch (JSONException e) {
			return null;
		} 
		
	}
	/**
	 * optInt yields 0 when "type" is missing or not numeric.
	 */
	public int getType() {
		return custom.optInt("type");
	}
	
	public String getMessage() {
		return message;
	}

	@Override
	public String getMessageText() {
		return message;
	}

	/**
	 * Fixed at 1 whatever the payload holds.
	 */
	public int getNotificationMode() {
		return 1;
	}

	public boolean hasPushTitle(){
		return !TextUtils.isEmpty(title);
	}

	public boolean isEmpty() {
		return isEmpty;
	}

	@Override
	public JSONObject getCustom() {
		return custom;
	}
	
	/**
	 * getString throws when the key is missing, which is turned into a null result.
	 */
	public String getProductId() {
		try {
            return custom.getString("product_id");
		} catch (JSONException e) {
			return null;
		}
	}
	
	public String getImageUrl() {
		try {
			return custom.getString(IMAGE_URL);
		} catch (JSONException e) {
			return null;
		}
	}
	
	@Override
	public int getMessageType() {
		return custom.optInt("message_type", 0);
	}
	
	public JSONArray getProductsArr() {
		return custom.optJSONArray("product_ids");
	}
	
	/**
	 * Writes into the shared custom object, so later getScreen and getCustomAsString calls see the
	 * value. Any JSONException is dropped silently.
	 */
	public void setScreen(int screen) {
		try {
			custom.put("screen", screen);
		} catch (JSONException e) {}
	}
	
	/**
	 * -1 marks a missing or non-integer screen.
	 */
	public int getScreen() {
		try {
			return custom.getInt("screen");
		} catch (Exception e) {
			return -1;
		}
	}	
	
	public int getPopupId() {
		try {
			return custom.getInt("popup");
		} catch (Exception e) {
			return -1;
		}
	}	
	
	public String getText() {
		try {
			return custom.getString("text");
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Falls back to a single space, not null or "".
	 */
	public String getCustomTitle() {
		try {
			return custom.getString("title");
		} catch (Exception e) {
			return " ";
		}
	}	
	
	public String getPushTitle() {
		return title;
	}	
	
	/**
	 * The optString lookups below return "" for a missing key, not null.
	 */
	private String getFiscalUrl() {
		return custom.optString("fiscal_url");
	}

	private String getUserType() {
		return custom.optString("user_type");
	}

	public String getOrderId() {
		return custom.optString("order_id");
	}
	private String getDisputeId() {
		return custom.optString("dispute_id");
	}

	private String getUrl() {
		return custom.optString("url");
	}	
	
	public String getUserId() {
		return custom.optString("user_id");
	}
	
	/**
	 * The only custom-based getter that tolerates an empty push: it returns "" when custom is
	 * null.
	 */
	public String getCustomAsString(){
		return custom == null ? "" : custom.toString();
	}
	
	public boolean hasImage() {
		return custom.has(IMAGE_URL);
	}

	public boolean isValidInfoPopupPushParams() {
		// The " " fallback of getCustomTitle is not empty to TextUtils, so a push with "text" but
		// no custom "title" still passes.
		return !TextUtils.isEmpty(getText()) && !TextUtils.isEmpty(getCustomTitle());
	}

	/**
	 * Each array follows a fixed order per type. For example, type 17 gives {product_id, order_id,
	 * user_type} and type 6 gives {tab_id, defaulting to "0"}. Unlisted types give an empty array.
	 */
	public String[] getInfoParam(int pushType) {
		switch(pushType)
		{
			case 4:
			case 5:
				return new String[]{};
			case 6:
				return new String[]{custom.optString("tab_id", "0")};
			case 7:
				return new String[]{getProductId()};
			case 8:
			case 9:
				return new String[]{};
			case 10:
			case 11:
				return new String[]{getUserId()};
			case 17:
				return new String[]{getProductId(), getOrderId(), getUserType()};			
			case 18:
				return new String[]{getDisputeId(), getOrderId(), getUserType()};	
			case 30:
				return new String[]{getUrl()};				
			case 27:
				return new String[]{custom.optString("promo_code", " ")};				
			case 25:
				return new String[]{getFiscalUrl()};		
			case 14:
				return new String[]{getUrl(), getCustomTitle()};		
			default:
				return new String[]{};
		}
	}
	
	@Override
	public String toString(){
		return "YPush{" +
				"message='" + message + '\'' +
				", title='" + title + '\'' +
				", custom=" + custom +
				", isEmpty=" + isEmpty +
				'}';
	}
}
