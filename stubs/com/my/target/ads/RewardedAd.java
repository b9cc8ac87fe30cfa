// Stand-in for the maker's ads SDK (com.my.target): no ads in this build; every load ends in "no ad".
package com.my.target.ads;

import android.content.Context;

import com.my.target.common.models.IAdLoadingError;

/** A full-screen ad that rewards watching it. It never loads here. */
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
