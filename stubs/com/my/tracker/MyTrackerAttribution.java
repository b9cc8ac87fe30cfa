// Stand-in for myTracker (com.my.tracker): the deep link an open was attributed to.
package com.my.tracker;

public final class MyTrackerAttribution {

    private final String deeplink;

    public MyTrackerAttribution(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
