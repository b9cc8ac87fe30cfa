// Stand-in for the maker's ads SDK (com.my.target): no ads in this build; every load ends in "no ad".
package com.my.target.ads;

import android.content.Context;

import com.my.target.common.models.IAdLoadingError;

/** A full-screen ad. It never loads here. Its listener has the callbacks of the rewarded ad's, with video completion in place of the reward. */
public final class InterstitialAd extends BaseInterstitialAd {

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(IAdLoadingError error, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        default void onFailedToShow(InterstitialAd ad) {
        }
    }

    private InterstitialAdListener listener;
    private boolean destroyed;

    public InterstitialAd(int slotId, Context context) {
        super(slotId);
    }

    public InterstitialAdListener getListener() {
        return listener;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        mainHandler.post(() -> {
            InterstitialAdListener current = listener;
            if (!destroyed && current != null) {
                current.onNoAd(NO_AD, this);
            }
        });
    }

    /** Nothing was loaded, so nothing is shown. */
    @Override
    public void show() {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
