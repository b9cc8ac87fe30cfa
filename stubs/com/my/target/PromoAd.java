// Stand-in for the myTarget SDK (com.my.target.PromoAd): an ad's choices badge and statistics.
package com.my.target;

public class PromoAd {
    private final StatsHolder statsLogger = new StatsHolder();
    private PolylineSourceWriter adChoices;

    public PolylineSourceWriter getAdChoices() { return adChoices; }

    public void setAdChoices(PolylineSourceWriter adChoices) { this.adChoices = adChoices; }

    public StatsHolder getStatsLogger() { return statsLogger; }
}
