// Stand-in for the myTarget SDK (com.my.target.InterstitialAd): an interstitial banner's content.
package com.my.target;

import com.my.target.common.models.ImageData;

public class InterstitialAd extends PromoAd {
    private final String title;
    private final String description;
    private final ImageData image;
    private final String ageRestrictions;

    public InterstitialAd(String title, String description, ImageData image, String ageRestrictions) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.ageRestrictions = ageRestrictions;
    }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public ImageData getImage() { return image; }

    public String getAgeRestrictions() { return ageRestrictions; }
}
