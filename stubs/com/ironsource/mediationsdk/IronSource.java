// Stand-in for the ironSource SDK (com.ironsource, ads offerwall): no ads here; the offerwall is never available.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

/**
 * The offerwall reports itself unavailable on init, and showing it fails with "no ads to show".
 */
public final class IronSource {

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        OFFERWALL,
        BANNER
    }

    private static volatile OfferwallListener listener;

    private IronSource() {
    }

    public static void setOfferwallListener(OfferwallListener offerwallListener) {
        listener = offerwallListener;
    }

    public static void setUserId(String userId) {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        OfferwallListener current = listener;
        if (current != null) {
            current.onOfferwallAvailable(false);
        }
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void showOfferwall(String placementName) {
        OfferwallListener current = listener;
        if (current != null) {
            current.onOfferwallShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No offerwall in this build"));
        }
    }
}
