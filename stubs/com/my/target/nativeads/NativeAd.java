// Stand-in for myTarget (com.my.target, the maker's ads SDK): no ads in this build; every load ends in "no ad".
package com.my.target.nativeads;

import android.content.Context;
import android.view.View;

import com.my.target.common.BaseAd;
import com.my.target.common.menu.MenuFactory;
import com.my.target.common.models.IAdLoadingError;
import com.my.target.nativeads.banners.NativePromoBanner;

import java.util.List;

/** A native ad of one slot. It never loads here: load() ends in onNoAd. */
public final class NativeAd extends BaseAd {

    public interface NativeAdListener {
        void onLoad(NativePromoBanner banner, NativeAd nativeAd);

        void onNoAd(IAdLoadingError reason, NativeAd nativeAd);

        void onClick(NativeAd nativeAd);

        default void onClick(View view, NativeAd nativeAd) {
        }

        void onShow(NativeAd nativeAd);

        void onVideoPlay(NativeAd nativeAd);

        void onVideoPause(NativeAd nativeAd);

        void onVideoComplete(NativeAd nativeAd);
    }

    public interface NativeAdChoicesOptionListener {
        boolean shouldCloseAutomatically();

        void onCloseAutomatically(NativeAd nativeAd);

        void closeIfAutomaticallyDisabled(NativeAd nativeAd);
    }

    private NativeAdListener listener;
    private NativeAdChoicesOptionListener adChoicesOptionListener;
    private int adChoicesPlacement;

    public NativeAd(int slotId, Context context) {
        super(slotId);
    }

    /**
     * The menu factory is ignored here.
     */
    public NativeAd(int slotId, MenuFactory menuFactory, Context context) {
        super(slotId);
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public NativeAdListener getListener() {
        return listener;
    }

    public void setAdChoicesOptionListener(NativeAdChoicesOptionListener listener) {
        this.adChoicesOptionListener = listener;
    }

    public void setAdChoicesPlacement(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    /**
     * Always reports onNoAd on the main thread; the real SDK requests an ad and reports onLoad
     * when one is served.
     */
    public void load() {
        mainHandler.post(() -> {
            NativeAdListener current = listener;
            if (current != null) {
                current.onNoAd(NO_AD, this);
            }
        });
    }

    /** The loaded content; never any here. */
    public NativePromoBanner getBanner() {
        return null;
    }

    /**
     * Does nothing here; the real SDK tracks shows and clicks of the registered view.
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
