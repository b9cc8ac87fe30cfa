// Stand-in for the Accengage SDK (com.ad4screen.sdk.data.DisplayInfo): what is shown, here the last rich push id.
package com.ad4screen.sdk.data;

import android.content.Context;

public final class DisplayInfo {
    private static DisplayInfo instance;
    private String richPushId;

    public static synchronized DisplayInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DisplayInfo();
        }
        return instance;
    }

    public void setRichPushId(String richPushId) {
        this.richPushId = richPushId;
    }
}
