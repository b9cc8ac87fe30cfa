/*
 * Measures how long after a start moment an ad gets clicked. It sends that delay with the product,
 * the search id and the click time in seconds to the main-page ad-click analytics.
 */
package com.selmetec.youla.analitycs.helper;

import com.selmetec.youla.analitycs.AnalyticsManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Reports the time elapsed from the start time passed to {@link #startTiming(long, String)}
 * until {@link #sendClickEvent(String)} is called.
 */
public class AdClickHelper {
    private String searchId;
    private long startTime = -1;

    /**
     * Only the first start after construction or reset is kept, while the search id is replaced on
     * every call. For example, a start of 10000 ms and a click at 12500 ms report a time of
     * "2500".
     */
    public void startTiming(long appStartTime, String searchId) {
        if (startTime == -1) {
            this.startTime = appStartTime;
        }
        this.searchId = searchId;
    }

    /**
     * Does nothing before startTiming. It never resets the start, so repeated clicks all measure
     * from the same moment until reset is called.
     */
    public void sendClickEvent(String productId) {
        if (startTime != -1) {
            Map<String, String> eventData = new HashMap<>();
            eventData.put("product_id", productId);
            eventData.put("time", "" + (System.currentTimeMillis() - startTime));
            String timestamp = "" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            eventData.put("event_time", timestamp);
            eventData.put("search_id", searchId);
            AnalyticsManager.mainPage().adClick(new JSONObject(eventData));
        }
    }

    public void reset() {
        startTime = -1;
    }
}
