/*
 * Shows a three-button rating dialog and saves the user's answer in SharedPreferences so the
 * prompt does not repeat. rate() reads two keys and shows the dialog only if the user has not
 * opted out and has not yet answered for the current version code. forceRate() skips both checks.
 * Both methods pass a new editor to showRateDialog. Its button handlers commit the keys, log the
 * choice to analytics with the from value, and notify the optional callback.
 */
package com.selmetec.youla.app_alert.rate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.base.utils.ktx.PackageManagerExtKt;

public class YRater {
    /**
     * Backing store for the last_rate_version_key and want_rate keys; both public methods do
     * nothing when it is null.
     */
    private SharedPreferences sharedPreferences;
    private String mAppPackageName;
    /**
     * Compared with the stored last_rate_version_key to decide whether this build has already been
     * rated or commented on.
     */
    private int appVersionCode;

    public YRater(SharedPreferences preferences, String appPackageName, int versionCode) {
        this.sharedPreferences = preferences;
        this.mAppPackageName = appPackageName;
        this.appVersionCode = versionCode;
    }

    @SuppressLint("CommitPrefEdits")
    public void forceRate(Activity context, YRateCallback callback, int from) {
        // Ignores both stored keys, so the dialog appears even after the user chose never; from is
        // forwarded to every analytics call.
        if (context != null && sharedPreferences != null) {
            showRateDialog(context, callback, sharedPreferences.edit(), appVersionCode, true, from);
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void rate(Activity context, YRateCallback callback) {
        if (context != null && sharedPreferences != null) {
            boolean wantRate = true;
            // A missing key reads as 0: with 41 stored and a current version of 42 the dialog
            // shows, while 42 stored suppresses it until the version changes.
            int last_rate_version_code = sharedPreferences.getInt("last_rate_version_key", 0);
            wantRate = sharedPreferences.getBoolean("want_rate", wantRate);
            if (wantRate && last_rate_version_code != appVersionCode) {
                // 3000 becomes the from value that each of the dialog's analytics calls receives.
                showRateDialog(context, callback, sharedPreferences.edit(), appVersionCode, false, 3000);
            }
        }
    }

    private void showRateDialog(Activity context, YRateCallback callback, SharedPreferences.Editor editor,
                                int versionCode, boolean forceRate, int from) {
        // A finishing activity is skipped because showing a dialog on it can fail with a window
        // token error.
        if (context != null && !context.isFinishing()) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(context, R.style.YAlertDialog);
            // Not cancelable, so back press and outside taps cannot close it; only the three
            // buttons dismiss it.
            builder.setCancelable(false);
            builder.setTitle(context.getResources().getString(R.string.rate_title));
            builder.setMessage(R.string.reate_message);
            builder.setNegativeButton(context.getResources().getString(R.string.rate_comment), (dialog, which) -> {
                // The version is stored only when a callback is supplied; without one the choice
                // is not saved and rate() may ask again for the same version.
                if (callback != null) {
                    editor.putInt("last_rate_version_key", versionCode);
                    editor.commit();
                    callback.comment();
                }
                AnalyticsManager.Rate.comment(from);
                dialog.dismiss();
            });
            // Forced mode only changes the label; in both modes the handler sets want_rate to
            // false, which stops rate() from showing the dialog for any later version.
            builder.setNeutralButton(
                    context.getResources().getString(forceRate ? R.string.to_hide : R.string.never_rate_btn_text),
                    (dialog, which) -> {
                        if (callback != null && editor != null) {
                            editor.putBoolean("want_rate", false);
                            editor.commit();
                            callback.cancel();
                        }
                        AnalyticsManager.Rate.doNotRemind(from);
                        dialog.dismiss();
                    }
            );
            builder.setPositiveButton(context.getResources().getString(R.string.rate_like), (dialog, which) -> {
                // With an empty package name nothing is stored or launched and the dialog just
                // closes.
                if (!TextUtils.isEmpty(mAppPackageName)) {
                    editor.putInt("last_rate_version_key", versionCode);
                    editor.commit();
                    Uri uri = Uri.parse("market://details?id=" + mAppPackageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    ResolveInfo resolveInfo = PackageManagerExtKt.getResolveInfo(context.getPackageManager(), intent);
                    // When no handler resolves for the store link, the version is still committed,
                    // but no activity starts and neither the like event nor the callback fires.
                    if (resolveInfo != null) {
                        context.startActivityForResult(intent, 7676);
                        AnalyticsManager.Rate.like(from);
                        if (callback != null) callback.rate();
                    }
                }
                dialog.dismiss();
            });
            // Logged once per display, before the dialog appears.
            AnalyticsManager.Rate.show(from);
            builder.create().show();
        }
    }

    public interface YRateCallback {
        void comment();
        void rate();
        void cancel();
    }

}
