/*
 * Handles the rate dialog's like button. It saves the rate version and opens the store page for
 * the rater's package through a market URI. The click is logged only when the store activity
 * starts, and the dialog is always dismissed.
 */
package com.selmetec.youla.rate;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.analitycs.AnalyticsManager$Rate;

class YRater$3 implements DialogInterface.OnClickListener {
    final YRater rater;
    final SharedPreferences.Editor editor;
    final int rateVersion;

    YRater$3(YRater rater, SharedPreferences.Editor editor, int rateVersion){
        this.rater = rater;
        this.editor = editor;
        this.rateVersion = rateVersion;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without an activity or a package name, only the dismiss below runs.
        if(rater.activity != null && !TextUtils.isEmpty(rater.packageName)) {
            // The version is saved before launching, so it stays saved even if no store app opens.
            editor.putInt("last_rate_version_key", rateVersion);
            editor.commit();
            Uri uri = Uri.parse("market://details?id=" + rater.packageName);
            try {
                rater.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                // This runs only when startActivity returns without throwing.
                AnalyticsManager$Rate.likeButton();
            } catch (ActivityNotFoundException ex) {
                // No app handles the market scheme on this device
            }
        }
        dialog.dismiss();
    }
}
