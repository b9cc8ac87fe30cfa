// Stand-in for myTarget (com.my.target, the maker's ads SDK): no ads in this build; every load ends in "no ad".
package com.my.target.nativeads;

import android.content.Context;
import android.view.View;

import com.my.target.common.BaseAd;
import com.my.target.common.menu.MenuFactory;
import com.my.target.common.models.IAdLoadingError;
import com.my.target.nativeads.banners.NativeBanner;

import java.util.List;

/** A small native ad of one slot. It never loads here: load() ends in onNoAd. */
public final class NativeBannerAd extends BaseAd {

    public interface NativeBannerAdListener {
        void onLoad(NativeBanner banner, NativeBannerAd nativeBannerAd);

        void onNoAd(IAdLoadingError reason, NativeBannerAd nativeBannerAd);

        void onClick(NativeBannerAd nativeBannerAd);

        void onShow(NativeBannerAd nativeBannerAd);
    }

    public interface NativeBannerAdChoicesOptionListener {
        boolean shouldCloseAutomatically();

        void onCloseAutomatically(NativeBannerAd nativeBannerAd);

        void closeIfAutomaticallyDisabled(NativeBannerAd nativeBannerAd);
    }

    private NativeBannerAdListener listener;
    private NativeBannerAdChoicesOptionListener adChoicesOptionListener;

    public NativeBannerAd(int slotId, Context context) {
        super(slotId);
    }

    public NativeBannerAd(int slotId, MenuFactory menuFactory, Context context) {
        super(slotId);
    }

    public void setListener(NativeBannerAdListener listener) {
        this.listener = listener;
    }

    public NativeBannerAdListener getListener() {
        return listener;
    }

    private int adChoicesPlacement;

    public void setAdChoicesPlacement(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }

    public void setAdChoicesOptionListener(NativeBannerAdChoicesOptionListener listener) {
        this.adChoicesOptionListener = listener;
    }

    /**
     * Always reports onNoAd on the main thread, unlike the real SDK, which requests an ad and can
     * report onLoad.
     */
    public void load() {
        mainHandler.post(() -> {
            NativeBannerAdListener current = listener;
            if (current != null) {
                current.onNoAd(NO_AD, this);
            }
        });
    }

    /** The loaded content; never any here. */
    public NativeBanner getBanner() {
        return null;
    }

    /**
     * Does nothing here; the real SDK tracks shows and clicks on the view.
     */
    public void registerView(View view) {
    }

    public void registerView(View view, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public void handleAdChoicesClick(Context context) {
    }
}
