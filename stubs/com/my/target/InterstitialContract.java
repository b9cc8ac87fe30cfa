// Stand-in for the myTarget SDK (com.my.target.InterstitialContract): an interstitial's presenter and the listener it reports to.
package com.my.target;

import android.content.Context;
import android.view.View;

public interface InterstitialContract {
    interface InterstitialListener {
        void onShow(InterstitialAd ad, View view);

        void onClick(InterstitialAd ad, String url, int clickArea, TrackingPacket packet, Context context);

        void onClose(InterstitialAd ad);

        void onDismiss(PromoAd ad);
    }

    View getCloseButton();

    View getView();

    void destroy();

    void pause();

    void resume();

    void stop();
}
