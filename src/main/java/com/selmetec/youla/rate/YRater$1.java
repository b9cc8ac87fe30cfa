/*
 * Handles the rate dialog's comment button. When a callback was given, it stores the rate version
 * and then tells the callback. The click is always logged and the dialog always closed.
 */
package com.selmetec.youla.rate;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.selmetec.youla.analitycs.AnalyticsManager$Rate;

class YRater$1 implements DialogInterface.OnClickListener {

    final YRater rater;
    final YRater$YRateCallback callback;
    final SharedPreferences.Editor editor;
    final int rateVersion;

    YRater$1(YRater rater, YRater$YRateCallback callback, SharedPreferences.Editor editor, int rateVersion){
        this.rater = rater;
        this.callback = callback;
        this.editor = editor;
        this.rateVersion = rateVersion;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no callback, the stored version is left as it was.
        if(callback != null){
            editor.putInt("last_rate_version_key", rateVersion);
            // commit writes synchronously, so the version is saved before onRated runs.
            editor.commit();
            callback.onRated();
        }
        AnalyticsManager$Rate.commentButton();
        dialog.dismiss();
    }
}
