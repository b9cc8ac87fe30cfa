// Stand-in for myTracker (com.my.tracker.miniapps): builds events of a mini app.
package com.my.tracker.miniapps;

import java.util.HashMap;
import java.util.Map;

public final class MiniAppEventBuilder {

    private final String appId;
    private final String userId;

    private MiniAppEventBuilder(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }

    public static MiniAppEventBuilder newEventBuilder(String appId, String userId) {
        return new MiniAppEventBuilder(appId, userId);
    }

    public EventBuilder openEvent(String queryParams) {
        Map<String, String> params = new HashMap<>();
        params.put("query", queryParams);
        return new EventBuilder(appId, userId, "open", null, params);
    }

    public EventBuilder closeEvent() {
        return new EventBuilder(appId, userId, "close", null, null);
    }

    public UserEventBuilder loginEvent() {
        return new UserEventBuilder(appId, userId, "login");
    }

    public UserEventBuilder registrationEvent() {
        return new UserEventBuilder(appId, userId, "registration");
    }

    public CustomEventBuilder customEvent(String name) {
        return new CustomEventBuilder(appId, userId, name);
    }

    public static class EventBuilder {
        final String appId;
        final String userId;
        final String type;
        final String name;
        Map<String, String> params;
        String customUserId;

        EventBuilder(String appId, String userId, String type, String name, Map<String, String> params) {
            this.appId = appId;
            this.userId = userId;
            this.type = type;
            this.name = name;
            this.params = params;
        }

        public MiniAppEvent build() {
            return new MiniAppEvent(appId, userId, type, name, customUserId, params);
        }
    }

    public static final class UserEventBuilder extends EventBuilder {
        UserEventBuilder(String appId, String userId, String type) {
            super(appId, userId, type, null, null);
        }

        public UserEventBuilder withCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }
    }

    public static final class CustomEventBuilder extends EventBuilder {
        CustomEventBuilder(String appId, String userId, String name) {
            super(appId, userId, "custom", name, null);
        }

        public CustomEventBuilder withCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public CustomEventBuilder withEventParams(Map<String, String> params) {
            this.params = new HashMap<>(params);
            return this;
        }
    }
}
