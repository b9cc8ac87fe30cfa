// Stand-in for the Accengage SDK (com.ad4screen.sdk.A4SInterstitial): the rich push screen's intent, carrying the payload.
package com.ad4screen.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ad4screen.sdk.model.media.Media;

public final class A4SInterstitial {
    private A4SInterstitial() {
    }

    public static Intent build(Context context, int type, Media media, Bundle payload) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        if (payload != null) {
            intent.putExtras(payload);
        }
        return intent;
    }
}
