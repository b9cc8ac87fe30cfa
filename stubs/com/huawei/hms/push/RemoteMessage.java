// Stand-in for Huawei Mobile Services push (com.huawei.hms.push): one received push message.
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getDataOfMap() {
        return data == null ? new HashMap<>() : data;
    }
}
