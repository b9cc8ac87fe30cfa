// Stand-in for the myTarget SDK (com.my.target.BaseBanner): a banner's id, category and statistics.
package com.my.target;

public abstract class BaseBanner {
    protected final BannerContext bannerContext;
    private final StatsHolder statsHolder = new StatsHolder();
    private String id;
    protected String category;

    protected BaseBanner(BannerContext bannerContext) {
        this.bannerContext = bannerContext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public StatsHolder getStatsHolder() {
        return statsHolder;
    }
}
