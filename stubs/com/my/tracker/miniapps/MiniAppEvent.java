// Stand-in for myTracker (com.my.tracker.miniapps): an event of a mini app.
package com.my.tracker.miniapps;

import java.util.Map;

public final class MiniAppEvent {

    final String appId;
    final String userId;
    final String type;
    final String name;
    final String customUserId;
    final Map<String, String> params;

    MiniAppEvent(String appId, String userId, String type, String name, String customUserId, Map<String, String> params) {
        this.appId = appId;
        this.userId = userId;
        this.type = type;
        this.name = name;
        this.customUserId = customUserId;
        this.params = params;
    }

    @Override
    public String toString() {
        return type + (name == null ? "" : " " + name) + " app=" + appId + (params == null ? "" : " " + params);
    }
}
