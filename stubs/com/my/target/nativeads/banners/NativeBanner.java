// Stand-in for myTarget (com.my.target, the maker's ads SDK): no ads in this build; every load ends in "no ad".
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

/** The content of a small native ad. */
public class NativeBanner {

    protected String title;
    protected String description;
    protected String ctaText;
    protected String ageRestrictions;
    protected String disclaimer;
    protected String domain;
    protected String advertisingLabel;
    protected float rating;
    protected ImageData icon;
    protected String navigationType;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getAgeRestrictions() {
        return ageRestrictions;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getDomain() {
        return domain;
    }

    public String getAdvertisingLabel() {
        return advertisingLabel;
    }

    public String getNavigationType() {
        return navigationType;
    }

    public float getRating() {
        return rating;
    }

    public ImageData getIcon() {
        return icon;
    }
}
