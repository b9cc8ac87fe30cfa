// Stand-in for the myTarget SDK (com.my.target.UrlOpener): opens an ad's URL in the app that handles it.
package com.my.target;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpener {
    private UrlOpener() {
    }

    public static void open(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.log("UrlOpener: no activity for " + url);
        }
    }
}
