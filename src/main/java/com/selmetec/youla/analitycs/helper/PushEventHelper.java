/*
 * Turns JSON text from push payloads into analytics parameter objects and adds an event_time in
 * seconds and an app_status of active or background. Text that fails to parse is logged to
 * Crashlytics and replaced by an empty object, so callers get an object rather than null.
 */
package com.selmetec.youla.analitycs.helper;

import com.selmetec.youla.YApplication;
import com.crashlytics.android.Crashlytics;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PushEventHelper {
	/**
	 * Passing -1 makes parseEventParams stamp the current time.
	 */
	public static JSONObject createEventParams(String inputParams, String eventType) {
    	return parseEventParams(inputParams, -1, eventType);
	}
	
    /**
     * One timestamp is taken for the whole batch. Every object in the returned array, one per list
     * entry and in the same order, carries the same event_time.
     */
    public static JSONObject[] createEventParamsBatch(List<String> inputParams, String eventType) {
    	JSONObject[] params = new JSONObject[inputParams.size()];
    	long eventTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    	for (int i = 0; i < inputParams.size(); i++) {
    		params[i] = parseEventParams(inputParams.get(i), eventTime, eventType);
    	}
    	return params;
    }
    
    /**
     * "shown" is 0 for a launch and 1 otherwise, and it is added on top of event_time and
     * app_status.
     */
    public static JSONObject createEventParamsWithStatus(String inputParams, boolean isLaunch, String eventType) {
    	JSONObject eventParams = createEventParams(inputParams, eventType);
    	try {
    	    eventParams.put("shown", isLaunch ? 0 : 1);
    	} catch (JSONException je) {
    	    Crashlytics.log("Write app_status analytics params error : " + eventType);
    	    Crashlytics.logException(je);
    	}
    	return eventParams;
    }
    
    
    private static JSONObject parseEventParams(String params, long eventTime, String eventType) {
    	JSONObject jsonParams = null;
    	
    	try {
    	    jsonParams = new JSONObject(params);
    	} catch (JSONException je) {
            Crashlytics.log("Get analytics params error from String: " + params + " " + eventType);
            Crashlytics.logException(je);
    	}
    	
    	if (jsonParams == null) {
    	    jsonParams = new JSONObject();
    	}

    	try {
    	    // Any eventTime of zero or less stands for now, while a positive batch time such as
    	    // 1700 is written as the string "1700".
    	    String timestamp = eventTime > 0 ? "" + eventTime : "" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    	    jsonParams.put("event_time", timestamp);
    	    jsonParams.put("app_status", (YApplication.isInForeground() ? "active" : "background"));
        } catch (JSONException je) {
            Crashlytics.log("Write event_time analytics params error : " + eventType);
            Crashlytics.logException(je);
        }
    	return jsonParams;
    }
}
