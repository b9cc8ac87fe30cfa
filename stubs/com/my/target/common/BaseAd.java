// Stand-in for myTarget (com.my.target, the maker's ads SDK): no ads in this build but a blank rewarded ad (RewardedAd); every other load ends in "no ad".
package com.my.target.common;

import android.os.Handler;
import android.os.Looper;

import com.my.target.common.models.IAdLoadingError;

/** An ad of one slot, with its targeting parameters. */
public abstract class BaseAd {

    protected static final IAdLoadingError NO_AD = new IAdLoadingError() {
        @Override
        public int getCode() {
            return 1000;
        }

        @Override
        public String getMessage() {
            return "No ad: ads are not served in this build";
        }

        @Override
        public String toString() {
            return getMessage();
        }
    };

    protected final int slotId;
    protected final CustomParams customParams = new CustomParams();
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected BaseAd(int slotId) {
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public int getSlotId() {
        return slotId;
    }

    /** The network the ad came from; none here. */
    public String getAdSource() {
        return null;
    }
}
