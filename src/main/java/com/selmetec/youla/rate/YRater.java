/*
 * Shows a rating prompt at most once per app version and keeps the user's answer in the default
 * shared preferences. showIfNeeded reads the stored version and the opt-out flag, and only when
 * both allow it does it call showDialog. It passes along one preferences editor, which the button
 * listeners later fill and commit. Each listener also reports its click to AnalyticsManager.Rate
 * and dismisses the dialog.
 */
package com.selmetec.youla.rate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.AnalyticsManager;

public class YRater {
    Activity activity;
    String packageName;
    private int versionCode;

    /**
     * packageName is read once here, so the activity must be non-null when the object is built.
     */
    public YRater(Activity activity, int versionCode) {
        this.activity = activity;
        this.packageName = activity.getPackageName();
        this.versionCode = versionCode;
    }

    /**
     * The editor is opened here but committed only inside the dialog listeners, which is why
     * lint's check for uncommitted edits is suppressed. Example: with versionCode 42 and nothing
     * stored, version reads 0 and want_rate reads true, so the dialog shows. Once 42 is stored,
     * the dialog stays hidden until a build with another versionCode calls this.
     */
    @SuppressLint("CommitPrefEdits")
    public void showIfNeeded(YRateCallback callback) {
        if (activity != null) {
            SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(activity);
            if (p != null) {
                int version = p.getInt("last_rate_version_key", 0);
                boolean wantRate = p.getBoolean("want_rate", true);
                // Ask once per app version, unless the user has declined for good
                if (!activity.isFinishing() && wantRate && version != versionCode) {
                    SharedPreferences.Editor e = p.edit();
                    showDialog(callback, e, versionCode);
                }
            }
        }
    }

    private void showDialog(final YRateCallback callback, final SharedPreferences.Editor editor, final int version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog);
        AlertDialog rateDialog = builder
                .a(false)
                .a(activity.getResources().getString(R.string.rate_dialog_title))
                .b(R.string.rate_dialog_text)
                .b(activity.getResources().getString(R.string.rate_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The version is stored only when a callback was given, so with a null
                        // callback this button records nothing and the dialog comes back on the
                        // next call.
                        if (callback != null) {
                            editor.putInt("last_rate_version_key", version);
                            editor.commit();
                            callback.onRated();
                        }
                        AnalyticsManager.Rate.yesClicked();
                        dialog.dismiss();
                    }
                })
                .c(activity.getResources().getString(R.string.rate_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing want_rate hides the dialog for every later version, but only
                        // when a callback was supplied.
                        if (callback != null && editor != null) {
                            editor.putBoolean("want_rate", false);
                            editor.commit();
                        }
                        AnalyticsManager.Rate.noClicked();
                        dialog.dismiss();
                    }
                })
                .a(activity.getResources().getString(R.string.rate_later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This listener records the version whether or not there is a callback,
                        // then opens the store page for this package through a market: URI.
                        if (activity != null && !TextUtils.isEmpty(packageName)) {
                            editor.putInt("last_rate_version_key", version);
                            editor.commit();

                            String url = "market://details?id=" + packageName;
                            Uri uri = Uri.parse(url);
                            try {
                                // The version is committed before the launch, so it stays recorded
                                // even when no app can open the URI.
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                AnalyticsManager.Rate.marketOpened();
                            } catch (ActivityNotFoundException ex) {
                                // No app handles the market scheme on this device
                            }
                        }
                        dialog.dismiss();
                    }
                }).b();

        rateDialog.show();

    }

    /**
     * onRated runs only from the listener given the rate_yes text, right after that listener
     * commits the version.
     */
    public interface YRateCallback {
        void onRated();
    }
}
