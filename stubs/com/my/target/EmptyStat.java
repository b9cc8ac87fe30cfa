// Stand-in for the myTarget SDK (com.my.target.EmptyStat): the statistic used when an ad's statistics are off.
package com.my.target;

public final class EmptyStat {
    private EmptyStat() {
    }

    public static AdStat create() {
        return () -> 0;
    }
}
