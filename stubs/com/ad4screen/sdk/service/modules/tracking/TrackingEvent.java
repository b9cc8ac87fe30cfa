// Stand-in for the Accengage SDK (com.ad4screen.sdk.service.modules.tracking.TrackingEvent): event types.
package com.ad4screen.sdk.service.modules.tracking;

public class TrackingEvent {
    public enum Type {
        CLICK, DISPLAY, CLOSE
    }
}
