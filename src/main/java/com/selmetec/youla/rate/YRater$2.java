/*
 * Handles the rate dialog's "don't remind" button by setting "want_rate" to false, then logs the
 * click and closes the dialog.
 */
package com.selmetec.youla.rate;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.selmetec.youla.analitycs.AnalyticsManager$Rate;

class YRater$2 implements DialogInterface.OnClickListener {

    final YRater rater;
    final YRater$YRateCallback callback;
    final SharedPreferences.Editor editor;

    YRater$2(YRater rater, YRater$YRateCallback callback, SharedPreferences.Editor editor){
        this.rater = rater;
        this.callback = callback;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The callback only gates the write and is never called here.
        if(callback != null && editor != null) {
            editor.putBoolean("want_rate", false);
            editor.commit();
        }
        // Logging and dismissal run even when nothing was stored.
        AnalyticsManager$Rate.dontRemindButton();
        dialog.dismiss();
    }
}
