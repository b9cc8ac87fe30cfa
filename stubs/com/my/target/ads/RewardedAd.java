// Stand-in for the maker's ads SDK (com.my.target): a rewarded ad here is blank; it loads, and shown, it reports itself
// displayed, watched to the end (its reward) and closed.
package com.my.target.ads;

import android.content.Context;

import com.my.target.common.models.IAdLoadingError;

/** A full-screen ad that rewards watching it: a blank one, watched at once. */
public final class RewardedAd extends BaseInterstitialAd {

    public interface RewardedAdListener {
        void onLoad(RewardedAd ad);

        void onNoAd(IAdLoadingError error, RewardedAd ad);

        void onClick(RewardedAd ad);

        void onDismiss(RewardedAd ad);

        void onDisplay(RewardedAd ad);

        void onReward(Reward reward, RewardedAd ad);

        default void onFailedToShow(RewardedAd ad) {
        }
    }

    private RewardedAdListener listener;
    private boolean destroyed;

    public RewardedAd(int slotId, Context context) {
        super(slotId);
    }

    public RewardedAdListener getListener() {
        return listener;
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        mainHandler.post(() -> {
            RewardedAdListener current = listener;
            if (!destroyed && current != null) {
                current.onLoad(this);
            }
        });
    }

    /** Shows the blank ad: it is displayed, watched to the end and closed, each in turn on the main thread. */
    @Override
    public void show() {
        mainHandler.post(() -> {
            if (!destroyed && listener != null) listener.onDisplay(this);
        });
        mainHandler.post(() -> {
            if (!destroyed && listener != null) listener.onReward(new Reward("default"), this);
        });
        mainHandler.post(() -> {
            if (!destroyed && listener != null) listener.onDismiss(this);
        });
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
