// Stand-in for the myTarget SDK (com.my.target.AdStat): a click statistic of an ad.
package com.my.target;

public interface AdStat {
    int getType();
}
