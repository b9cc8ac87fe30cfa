/*
 * Sets up app-wide services when the process starts and follows the activity lifecycle to know
 * whether any screen is visible and which MainActivity is running. onApplicationCreate arms a
 * one-shot launch flag that onActivityCreated consumes, so a session refresh can only happen on
 * the first activity creation after start. Started and stopped callbacks keep a visibility counter
 * and a weak reference to the running MainActivity. openMainWithAction uses that reference to
 * deliver an action directly, or starts MainActivity instead. The location and filter managers are
 * built lazily on the application context and cached.
 */
package com.selmetec.youla;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.ad4screen.sdk.A4SApplication;
import com.selmetec.youla.activities.main.MainAction;
import com.selmetec.youla.activities.main.MainActivity;
import com.selmetec.youla.activities.product.ProductStartActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.filters.YFilterManager;
import com.selmetec.youla.location.YLocationManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.services.BackgroundService;
import com.selmetec.youla.utils.AdIdUtils;
import com.selmetec.youla.utils.GeoUtils;
import com.selmetec.youla.utils.ProductActivityWatcher;
import com.selmetec.youla.utils.SpSaveUtils;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.vk.sdk.VKSdk;

import io.branch.referral.Branch;

import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;

public final class YApplication extends A4SApplication implements Application.ActivityLifecycleCallbacks{
    /**
     * Counts created activities not yet destroyed: incremented in onActivityCreated and
     * decremented in onActivityDestroyed.
     */
    public static int activityCreatedCount = 0;
    /**
     * Started minus stopped activities; a value above zero is what isAppInForeground reports as
     * foreground.
     */
    private static int activityStartedCount = 0;
    /**
     * Weak, so the application does not keep the activity alive; set when a MainActivity starts
     * and cleared when that same activity stops.
     */
    public WeakReference<MainActivity> mainActivityRef;
    public YRequestManager requestManager;
    private boolean launchPending = false;
    private YLocationManager locationManager;
    private YFilterManager filterManager;
    private ProductActivityWatcher productActivityWatcher = new ProductActivityWatcher();
    @Override
    public void onApplicationCreate() {
        super.onApplicationCreate();
        // Set before the callbacks are registered, so the first onActivityCreated sees it.
        launchPending = true;
        registerActivityLifecycleCallbacks(this);
        BackgroundService.start(this);
        Branch.a(this, true);
        requestManager = new YRequestManager(this);
        AnalyticsManager.init(this);
        VKSdk.initialize(this);
        // Called only to create and cache both managers at startup.
        getLocationManager();
        getFilterManager();
        AdIdUtils.loadAdId(this);
        initPicasso();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * On the first MainActivity created after app start, refreshes the session
     * when there is no saved state or its time token is older than an hour.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (launchPending && activity instanceof MainActivity && isTimeTokenExpired(savedInstanceState)) {
            refreshSession();
        }
        // Cleared after any activity is created, so if the first created activity is not
        // MainActivity, this launch never refreshes the session.
        launchPending = false;
        activityCreatedCount++;
    }

    private boolean isTimeTokenExpired(Bundle savedInstanceState) {
        // No saved state counts as expired, so a MainActivity created fresh as the first activity
        // always triggers a refresh.
        boolean isTimeTokenExpired = savedInstanceState == null;
        if (savedInstanceState != null) {
            // A missing key reads as 0, so the age equals the whole current time and is treated as
            // expired. A token saved 90 minutes ago gives 5,400,000 ms, above the 3,600,000 ms
            // hour, so it is expired.
            long millis = savedInstanceState.getLong("key_time_token", 0);
            isTimeTokenExpired = System.currentTimeMillis() - millis > AlarmManager.INTERVAL_HOUR;
        }
        return isTimeTokenExpired;
    }

    @Override public void onActivityDestroyed(Activity activity) {
        if (activity instanceof ProductStartActivity) {
            productActivityWatcher
                .setProductId("");
        }
        // Decremented for every activity type, matching the increment in onActivityCreated.
        activityCreatedCount--;
    }

    @Override public void onActivityStarted(Activity activity) {
        activityStartedCount++;
        if (activity instanceof MainActivity) {
            // Each MainActivity start replaces the reference, so the most recently started one
            // receives actions.
            mainActivityRef = new WeakReference<>((MainActivity) activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityStartedCount--;
        // Only the MainActivity the reference points to drops it when it stops.
        if (mainActivityRef != null && mainActivityRef.get() == activity) {
            mainActivityRef.clear();
            mainActivityRef = null;
        }
    }

    // region Boring, empty methods.
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    // endregion

    public static boolean isAppInForeground() {
        return activityStartedCount > 0;
    }

    /**
     * Restarts the background service, forgets the saved current product, sends the current
     * location to analytics and flags MainActivity to check for a version update.
     */
    public void refreshSession() {
        BackgroundService.restart(this);
        SpSaveUtils.remove(this, "current_product");
        AnalyticsManager.updateLocation(this, GeoUtils.getLocation(this));
        MainActivity.versionUpdateNeeded = true;
    }

    public void openMainWithAction(MainAction mainAction) {
        // With no started MainActivity, a new one is launched carrying the action in the maction
        // extra.
        if (mainActivityRef != null && mainActivityRef.get() != null){
            mainActivityRef.get().handleAction(mainAction);
        } else {
            startActivity(new Intent(this, MainActivity.class).putExtra("maction", mainAction));
        }
    }

    public YLocationManager getLocationManager() {
        if (locationManager == null) {
            locationManager = new YLocationManager(getApplicationContext());
        }
        return locationManager;
    }

    public YFilterManager getFilterManager() {
        if (filterManager == null) {
            filterManager = new YFilterManager(getApplicationContext());
        }
        return filterManager;
    }

    private void initPicasso() {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        Picasso picasso = new Picasso.Builder(getApplicationContext())
            .downloader(new OkHttp3Downloader(b.build()))
            .build();
        // Picasso allows the singleton to be set only once and throws if it already exists, so
        // this must run a single time, before any other Picasso use.
        Picasso.setSingletonInstance(picasso);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Analytics are flushed only while no activity is started; trims that arrive in the
        // foreground leave pending data queued.
        if (!isAppInForeground()) {
            AnalyticsManager.flush();
        }
    }

    public ProductActivityWatcher getProductActivityWatcher() {
        // Rebuilds the watcher if the field has been set to null, so callers never get null.
        if (productActivityWatcher == null) {
            productActivityWatcher = new ProductActivityWatcher();
        }
        return productActivityWatcher;
    }
}
