/*
 * Adapts an AdMob UnifiedNativeAd to INativeAd. The texts come straight from the wrapped ad, while
 * disclaimer, cards, age, slot id and adapter class name return fixed empty answers. bannerType
 * and analyticBannerType are fixed identifiers for this network, and destroy releases the wrapped
 * ad.
 */
package com.selmetec.youla.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.my.target.nativeads.banners.NativePromoCard;

import java.util.Collections;
import java.util.List;

/**
 * A native ad of the AdMob network. The views show the wrapped UnifiedNativeAd themselves
 * (UnifiedNativeAdView.setNativeAd); the getters give the texts the lists and analytics read.
 * Written in Java so that its getters are also read as properties (bannerType, nativeAd).
 */
public class AdMobNativeAd implements INativeAd {

    private static final String BANNER_TYPE = "admob";
    private static final String ANALYTIC_BANNER_TYPE = "Google";

    @NonNull
    private final UnifiedNativeAd nativeAd;

    public AdMobNativeAd(@NonNull UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @NonNull
    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    @Nullable
    @Override
    public String getTitle() {
        return nativeAd.getHeadline();
    }

    @Nullable
    @Override
    public String getIconUrl() {
        // Either the icon or its URI can be absent, and either case gives null instead of a
        // string.
        NativeAd.Image icon = nativeAd.getIcon();
        return icon != null && icon.getUri() != null ? icon.getUri().toString() : null;
    }

    @Nullable
    @Override
    public String getDescription() {
        return nativeAd.getBody();
    }

    @Nullable
    @Override
    public String getButtonText() {
        return nativeAd.getCallToAction();
    }

    @Nullable
    @Override
    public String getDisclaimer() {
        return null;
    }

    @Override
    public boolean hasDisclaimer() {
        return false;
    }

    @NonNull
    @Override
    public List<NativePromoCard> getCards() {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public String getBannerType() {
        return BANNER_TYPE;
    }

    @NonNull
    @Override
    public String getAnalyticBannerType() {
        return ANALYTIC_BANNER_TYPE;
    }

    @NonNull
    @Override
    public String getAdapterClassName() {
        return "";
    }

    @Override
    public float getRating() {
        // A missing star rating reads as 0, so an ad without ratings reports 0f rather than
        // failing.
        Double rating = nativeAd.getStarRating();
        return rating != null ? rating.floatValue() : 0f;
    }

    @Nullable
    @Override
    public String getAdvAge() {
        return null;
    }

    @Nullable
    @Override
    public String getAdvAgeAndDescription() {
        // With no age text, the combined text is simply the body.
        return nativeAd.getBody();
    }

    @Nullable
    @Override
    public Integer getSlotId() {
        return null;
    }

    @Nullable
    @Override
    public String getDomain() {
        // The advertiser name serves as the domain.
        return nativeAd.getAdvertiser();
    }

    @Override
    public boolean hasDomain() {
        String domain = getDomain();
        // A null, empty or whitespace-only advertiser counts as no domain, so "  " gives false.
        return domain != null && !domain.trim().isEmpty();
    }

    /**
     * Frees the ad's resources once no list shows it any more.
     */
    public void destroy() {
        nativeAd.destroy();
    }
}
