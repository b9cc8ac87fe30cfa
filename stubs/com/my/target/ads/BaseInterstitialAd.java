// Stand-in for the maker's ads SDK (com.my.target): no ads in this build but a blank rewarded ad (RewardedAd); every other load ends in "no ad".
package com.my.target.ads;

import com.my.target.common.BaseAd;

/** A full-screen ad of one slot: loaded, then shown. */
public abstract class BaseInterstitialAd extends BaseAd {

    protected BaseInterstitialAd(int slotId) {
        super(slotId);
    }

    public abstract void load();

    public abstract void show();

    public abstract void dismiss();

    public abstract void destroy();
}
