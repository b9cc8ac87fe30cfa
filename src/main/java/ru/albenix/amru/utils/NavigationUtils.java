package ru.albenix.amru.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens other apps for the user's choice.
 */
public final class NavigationUtils {

    private NavigationUtils() {
    }

    /** Offers the text (a link or a message) to the apps that can share it. */
    public static void openAppChooser(Context context, String text) {
        if (context == null) return;
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
