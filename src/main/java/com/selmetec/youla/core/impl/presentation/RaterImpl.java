/*
 * Shows a three-button rating popup and records the user's choice in SharedPreferences, so the
 * automatic prompt stops once the current rateVersion is rated or the user opts out. rate checks
 * the stored state first, while forceRate skips those checks. Both hand a fresh editor to
 * showRatePopup, whose button handlers commit the edits, report to RateAnalytics and call the
 * optional RateCallback.
 */
package com.selmetec.youla.core.impl.presentation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.analytics.RateAnalytics;
import com.selmetec.youla.core.impl.R;
import com.selmetec.youla.design.component.popup.PopupComponent;
import com.selmetec.youla.presentation.app_alert.rate.Rater;
import com.selmetec.youla.presentation.provider.MarketIntentProvider;

import javax.inject.Provider;

import kotlin.Unit;

public class RaterImpl implements Rater {
    /**
     * Holds last_rate_version_key, the rateVersion last acted on, and want_rate, which is cleared
     * when the user declines further prompts.
     */
    private final SharedPreferences preferences;
    private final String appPackageName;
    private final int rateVersion;
    private final MarketIntentProvider marketIntentProvider;
    /**
     * Resolved once for each popup rather than at construction, so an analytics object is obtained
     * only when a popup is about to be shown.
     */
    private final Provider<RateAnalytics> rateAnalyticsProvider;

    public RaterImpl(
            SharedPreferences preferences,
            String appPackageName,
            int rateVersion,
            MarketIntentProvider marketIntentProvider,
            Provider<RateAnalytics> rateAnalyticsProvider
    ) {
        this.preferences = preferences;
        this.appPackageName = appPackageName;
        this.rateVersion = rateVersion;
        this.marketIntentProvider = marketIntentProvider;
        this.rateAnalyticsProvider = rateAnalyticsProvider;
    }

    /**
     * Ignores want_rate and the stored version, so the popup appears even after the user has rated
     * this version or chosen never; the hide button is then labelled to_hide instead of
     * never_rate_btn_text.
     */
    @Override
    @SuppressLint("CommitPrefEdits")
    public void forceRate(
            @Nullable Activity activity,
            @Nullable Rater.RateCallback rateCallback,
            int fromMenu
    ){
        if (activity == null || preferences == null) return;

        SharedPreferences.Editor editor = preferences.edit();
        showRatePopup(activity, rateCallback, editor, rateVersion, true, fromMenu);
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void rate(@Nullable final Activity activity, @Nullable RateCallback rateCallback) {
        if (activity == null || preferences == null) return;

        int lastRateVersion = preferences.getInt("last_rate_version_key", 0);
        boolean want_rate = preferences.getBoolean("want_rate", true);

        // Example: with rateVersion 5, a stored version of 5 suppresses the popup while 4 lets it
        // show; a want_rate of false suppresses it whatever the version.
        if (!want_rate || lastRateVersion == rateVersion) return;

        SharedPreferences.Editor editor = preferences.edit();
        // The automatic path reports analytics with the fixed source value 3000 and forceRate set
        // to false.
        showRatePopup(activity, rateCallback, editor, rateVersion, false, 3000);
    }

    private void showRatePopup(
            @Nullable final Activity activity,
            @Nullable final RateCallback rateCallback,
            @NonNull final SharedPreferences.Editor editor,
            final int rateVersion,
            final boolean forceRate,
            final int fromMenu
    ) {
        // A finishing activity can no longer host the popup, so nothing is shown or logged.
        if (activity == null || activity.isFinishing()) return;

        final RateAnalytics rateAnalytics = rateAnalyticsProvider.get();

        Resources res = activity.getResources();

        String title = res.getString(R.string.rate_title);
        String message = res.getString(R.string.reate_message);

        PopupComponent.Button rateButton = new PopupComponent.Button(
                res.getString(R.string.rate_like),
                PopupComponent.Button.Type.PRIMARY,
                true,
                view -> onRateClicked(editor, rateVersion, activity, rateAnalytics, fromMenu, rateCallback, view)
        );

        PopupComponent.Button reviewButton = new PopupComponent.Button(
                res.getString(R.string.rate_comment),
                PopupComponent.Button.Type.SECONDARY,
                true,
                view -> {
                    // The version is saved only when a callback exists; without one, choosing to
                    // comment leaves the stored state unchanged and rate can prompt again, though
                    // analytics is still reported.
                    if (rateCallback != null) {
                        editor.putInt("last_rate_version_key", rateVersion);
                        editor.commit();
                        rateCallback.comment();
                    }
                    rateAnalytics.comment(fromMenu);
                    return Unit.INSTANCE;
                }
        );

        PopupComponent.Button hideButton = new PopupComponent.Button(
                res.getString(forceRate ? R.string.to_hide : R.string.never_rate_btn_text),
                PopupComponent.Button.Type.SECONDARY,
                true,
                view -> {
                    // Opting out is likewise stored only when a callback exists; once want_rate is
                    // false, rate never shows the popup again, but forceRate still does.
                    if (rateCallback != null && editor != null) {
                        editor.putBoolean("want_rate", false);
                        editor.commit();
                        rateCallback.cancel();
                    }
                    rateAnalytics.doNotRemind(fromMenu);
                    return Unit.INSTANCE;
                }
        );

        new PopupComponent.Builder(activity)
                .setCancellable(false)
                .setTexts(new PopupComponent.Texts(
                        title,
                        message,
                        null,
                        null
                ))
                .addButton(rateButton)
                .addButton(reviewButton)
                .addButton(hideButton)
                .build()
                .show();

        rateAnalytics.show(fromMenu);
    }

    private Unit onRateClicked(
            @NonNull SharedPreferences.Editor editor,
            int rateVersion,
            @NonNull Activity activity,
            @NonNull RateAnalytics rateAnalytics,
            int fromMenu,
            @Nullable RateCallback rateCallback,
            View view
    ) {
        // An empty package name makes the rate button do nothing: no version is saved, no store is
        // opened, and neither analytics nor the callback fires.
        if (!TextUtils.isEmpty(appPackageName)) {
            // The version is committed before the market intent is requested, so it stays saved
            // even when getMarketIntent returns null and no store opens.
            editor.putInt("last_rate_version_key", rateVersion);
            editor.commit();
            Intent marketIntent = marketIntentProvider.getMarketIntent(appPackageName);
            if (marketIntent != null) {
                // Analytics and the callback follow only a launch request; the result comes back
                // to the activity under request code 7676.
                activity.startActivityForResult(marketIntent, 7676);
                rateAnalytics.like(fromMenu);
                if (rateCallback != null) {
                    rateCallback.rate();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
