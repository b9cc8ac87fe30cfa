// Stand-in for the myTarget SDK (com.my.target.TrackingPacket): a statistic passed along with a click.
package com.my.target;

public final class TrackingPacket {
    public final AdStat stat;

    TrackingPacket(AdStat stat) {
        this.stat = stat;
    }
}
