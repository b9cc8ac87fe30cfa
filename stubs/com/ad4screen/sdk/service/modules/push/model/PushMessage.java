// Stand-in for the Accengage SDK (com.ad4screen.sdk.service.modules.push.model.PushMessage): a push message read from its payload bundle (keys with the SDK's "a4s" prefix).
package com.ad4screen.sdk.service.modules.push.model;

import android.content.Context;
import android.os.Bundle;

import com.ad4screen.sdk.model.media.Media;

public class PushMessage {
    public static class ParseException extends Exception {
        public ParseException(String message) {
            super(message);
        }
    }

    private final Bundle payload;

    public PushMessage(Context context, Bundle payload) throws ParseException {
        if (payload == null || payload.getString("a4sid") == null) {
            throw new ParseException("no a4sid in payload");
        }
        this.payload = payload;
    }

    public String getId() { return payload.getString("a4sid"); }

    public int getSystemId() { return payload.getInt("a4ssysid", getId().hashCode()); }

    public Bundle getPayload() { return payload; }

    public String getRichPushId() { return payload.getString("a4srichpushid"); }

    public Boolean getLaunchApp() {
        return payload.containsKey("a4slaunchapp") ? payload.getBoolean("a4slaunchapp") : null;
    }

    public Media.Type getMediaType() {
        String type = payload.getString("a4smediatype");
        for (Media.Type t : Media.Type.values()) {
            if (t.name().equals(type)) {
                return t;
            }
        }
        return null;
    }

    public boolean isTrackingEnabled() { return payload.getBoolean("a4stracking", true); }

    public boolean useEventTracking() { return payload.getBoolean("a4seventtracking", false); }
}
