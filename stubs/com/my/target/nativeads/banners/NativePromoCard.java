// Stand-in for myTarget (com.my.target, the maker's ads SDK): no ads in this build; every load ends in "no ad".
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

/** One card of a carousel ad. */
public class NativePromoCard {

    private final String title;
    private final String description;
    private final String ctaText;
    private final ImageData image;

    public NativePromoCard(String title, String description, String ctaText, ImageData image) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }

    public ImageData getImage() {
        return image;
    }
}
