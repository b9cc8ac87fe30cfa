/*
 * Adds a subtitle, a rating and an auto-play flag to BaseBanner. createFrom builds an instance
 * from BannerData by copying its banner context, id, subtitle, stats and category. The rating and
 * auto-play flag keep their defaults of 0 and false unless their setters are called afterwards.
 */
package com.my.target;

public class NativeBanner2 extends BaseBanner {

    private boolean autoPlay;
    private float rating;
    private String subtitle;

    private NativeBanner2(BannerContext bannerContext) {
        super(bannerContext);
    }

    public static NativeBanner2 create(BannerContext bannerContext) {
        return new NativeBanner2(bannerContext);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public float getRating() {
        return this.rating;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }


    public static NativeBanner2 createFrom(BannerData bannerData) {
        NativeBanner2 nativeBanner = NativeBanner2.create(bannerData.getBannerContext());
        nativeBanner.setId(bannerData.getId());
        nativeBanner.setSubtitle(bannerData.getSubtitle());
        nativeBanner.getStatsHolder().setStats(bannerData.getStats(), 0.0f);
        // category is assigned directly as a field; no setter is involved.
        nativeBanner.category = bannerData.category;
        return nativeBanner;
    }
}
