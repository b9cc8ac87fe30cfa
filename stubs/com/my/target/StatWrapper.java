// Stand-in for the myTarget SDK (com.my.target.StatWrapper): wraps a statistic for a click.
package com.my.target;

public final class StatWrapper {
    private StatWrapper() {
    }

    public static TrackingPacket wrap(AdStat stat) {
        return new TrackingPacket(stat);
    }
}
