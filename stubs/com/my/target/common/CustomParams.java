// Stand-in for myTarget (com.my.target, the maker's ads SDK): no ads in this build; every load ends in "no ad".
package com.my.target.common;

import java.util.HashMap;
import java.util.Map;

/** Targeting parameters sent with an ad request. */
public final class CustomParams {

    private final Map<String, String> params = new HashMap<>();
    private String customUserId;

    public synchronized void setCustomParam(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public synchronized String getCustomParam(String key) {
        return params.get(key);
    }

    public synchronized String getCustomUserId() {
        return customUserId;
    }

    public synchronized void setCustomUserId(String customUserId) {
        this.customUserId = customUserId;
    }
}
