// Stand-in for myTracker (com.my.tracker): tracker settings (kept, not used).
package com.my.tracker;

public final class MyTrackerConfig {

    private int bufferingPeriod;
    private boolean trackingLocationEnabled;

    public void setBufferingPeriod(int seconds) {
        bufferingPeriod = seconds;
    }

    public int getBufferingPeriod() {
        return bufferingPeriod;
    }

    public void setTrackingLocationEnabled(boolean enabled) {
        trackingLocationEnabled = enabled;
    }

    public boolean isTrackingLocationEnabled() {
        return trackingLocationEnabled;
    }
}
