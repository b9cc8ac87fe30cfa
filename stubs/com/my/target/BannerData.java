// Stand-in for the myTarget SDK (com.my.target.BannerData): a banner's parsed data, as NativeBanner2 copies it.
package com.my.target;

import java.util.ArrayList;
import java.util.List;

public class BannerData {
    private final BannerContext bannerContext;
    private final String id;
    private final String subtitle;
    private final List<Object> stats = new ArrayList<>();
    public String category;

    public BannerData(BannerContext bannerContext, String id, String subtitle) {
        this.bannerContext = bannerContext;
        this.id = id;
        this.subtitle = subtitle;
    }

    public BannerContext getBannerContext() { return bannerContext; }

    public String getId() { return id; }

    public String getSubtitle() { return subtitle; }

    public List<Object> getStats() { return stats; }
}
