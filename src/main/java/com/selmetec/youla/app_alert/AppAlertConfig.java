/*
 * Keeps one app-wide instance that asks the server for version information, stores the answer in
 * shared preferences, and shows an update dialog or hands off to the rater on the attached
 * activity. init must run before getInstance returns anything but null. An activity must be
 * attached for any toast or dialog to appear. checkVersion is the entry point: it requests version
 * info when none is stored or a check is forced, and otherwise only shows the reminder. The same
 * preferences also back the one-time hint flags.
 */
package com.selmetec.youla.app_alert;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.app_alert.rate.YRater;
import com.selmetec.youla.models.VersionInfo;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.VersionRequest;
import com.selmetec.youla.save.SelfSavable;
import com.selmetec.youla.utils.SpSaveUtils;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.support.SupportLinkProvider;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AppAlertConfig implements YRater.YRateCallback,
        YErrorListener, YResponseListener<VersionInfo>, SelfSavable {
    /**
     * Set only by init; a second init call replaces it along with all its state.
     */
    private static AppAlertConfig instance;
    private VersionInfo versionInfo;
    /**
     * Weak so that the long-lived singleton does not keep a closed activity in memory.
     */
    private WeakReference<Activity> activityRef;
    private YRequestManager requestManager;
    private VersionRequest versionRequest;
    /**
     * While set, the next request carries version_updated=1 and is made even when version info is
     * stored; a successful response clears it.
     */
    private boolean forceUpdateCheck;
    private YRater rater;
    private SharedPreferences preferences;
    /**
     * Null means the stored flag has not been read yet in this process; all four hint fields
     * follow this scheme.
     */
    private Boolean pttHintShown = null;
    private Boolean pfttHintShown = null;
    private Boolean pspHintShown = null;
    private Boolean pppHintShown = null;
    private SupportLinkProvider supportLinkProvider;

    private AppAlertConfig(Context context, YRequestManager requestManager, SupportLinkProvider supportLinkProvider) {
        this.requestManager = requestManager;
        this.supportLinkProvider = supportLinkProvider;
        // Starts from the version info saved earlier, so with a stored offer checkVersion skips
        // the request and only reminds.
        this.versionInfo = (VersionInfo) SpSaveUtils.restoreSavable(context, this);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.rater = new YRater(preferences, context.getPackageName(), 300);
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public static void init(Context context, YRequestManager requestManager, SupportLinkProvider supportLinkProvider){
        instance = new AppAlertConfig(context, requestManager, supportLinkProvider);
    }

    public static AppAlertConfig getInstance(){
        return instance;
    }

    /**
     * Only the most recent attach is used for toasts and dialogs.
     */
    public void attachActivity(Activity activity){
        if(activityRef != null) activityRef.clear();
        this.activityRef = new WeakReference<>(activity);
    }
    /**
     * Clears only when the given activity is the attached one, so a late detach from an old
     * activity cannot drop a newer one attached after it.
     */
    public void detachActivity(Activity activity){
        if(activityRef!= null && activityRef.get()!= null && activityRef.get().equals(activity)){
            activityRef.clear();
        }
    }

    @Override
    public void save(SharedPreferences.Editor editor) {
        // Without version info (no update offered) an empty entry is stored.
        JSONObject object = versionInfo != null ? new JSONObject() : null;
        // These four fields are exactly the ones restore reads back; a JSONException also drops
        // the whole entry to an empty string.
        if (object != null) try {
            object.put("title", versionInfo.getTitle()).put("message", versionInfo.getMessage())
                    .put("code", versionInfo.getCode()).put("application_id", versionInfo.getApplicationId());
        } catch (JSONException e) {
            object = null;
        }
        editor.putString("s_s_u_key" + "version_info", object != null ? object.toString() : "");
    }

    @Override
    public Object restore(SharedPreferences preferences) {
        VersionInfo versionInfo = null;
        try {
            // Any text that is not an object with all four keys throws JSONException and yields
            // null, which needsVersionCheck treats as a reason to request again.
            JSONObject json = new JSONObject(preferences.getString("s_s_u_key" + "version_info", ""));
            versionInfo = new VersionInfo(json.getString("title"), json.getString("message"), json.getInt("code"),
                    json.getString("application_id"));
        } catch (JSONException ignored) {}
        return versionInfo;
    }

    public void checkVersion(){
        if (needsVersionCheck()){
            requestVersion();
        } else {
            showRemindIfNeeded();
        }
    }

    public YRater getRater() {
        return rater;
    }

    private boolean needsVersionCheck() {
        return versionInfo == null ||
                forceUpdateCheck;
    }

    private void requestVersion(){
        // A request still in flight is not duplicated; otherwise a new one is made that reports
        // both its answer and its error back to this object.
        if(versionRequest == null || !versionRequest.isRunning()){
            YParams params = new YParams();
            if(forceUpdateCheck){
                params.add("version_updated", "1");
            }
            versionRequest = new VersionRequest(params, this, this);
            requestManager.execute(versionRequest);
        }
    }

    @Override
    public void onYError(YError error) {
        // The toast appears only while the attached activity is alive and not finishing; otherwise
        // the error is dropped.
        if(canShowDialog()) {
            Toast.makeText(activityRef.get(), error.getErrorDescription(activityRef.get()), Toast.LENGTH_SHORT).show();
        }
    }

    private boolean canShowDialog(){
        return activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing();
    }

    @Override
    public void onYResponse(VersionInfo versionInfo) {
        // Only a successful answer clears the flag, so after an error the next checkVersion sends
        // a forced request again.
        forceUpdateCheck = false;
        // Read before the replacement below, so it tells whether info was stored before this
        // answer arrived.
        boolean wasExists = this.versionInfo != null;
        // Each response replaces the stored info; VersionInfo carries no check or remind dates.
        this.versionInfo = versionInfo;

        // Saved before any dialog, so the answer survives even when no activity is attached.
        SpSaveUtils.saveToPreferences(preferences, this);

        // An update reminder wins; the rate dialog needs no update offer and a usable activity
        // (YRater.rate keeps its own once-per-version rule).
        if(shouldRemind()) {
            showUpdateDialog();
        }else if(wasExists &&
                canShowDialog()){
            // Reached only when this answer carries no version info but earlier info was stored;
            // for example, stored info followed by a null answer gives no reminder and offers the
            // rater instead.
            rater.rate(activityRef.get(), this);
        }
    }

    private void showRemindIfNeeded(){
        if(shouldRemind()){
            showUpdateDialog();
        }
    }

    private boolean shouldRemind(){
        // The server answers version info only when it offers an update.
        return versionInfo != null;
    }

    private void showUpdateDialog(){
        if(canShowDialog()){
            // Saved again before showing, so the shown info is also in preferences when reached
            // through showRemindIfNeeded.
            SpSaveUtils.saveToPreferences(preferences, this);

            AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get(), R.style.AlertDialogTemplate);
            // A non-cancelable offer cannot be dismissed with back or an outside tap, and it gets
            // no later button below, so update is its only action.
            if(!versionInfo.isCancelable()) {
                builder.setCancelable(false);
            }
            builder.setTitle(versionInfo.getTitle())
                    .setMessage(versionInfo.getMessage())
                    .setPositiveButton(R.string.action_update, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) { }
                    });
            if(versionInfo.isCancelable()) {
                builder.setNegativeButton(R.string.action_i_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only logs analytics; the dialog's default handling closes it.
                        AnalyticsManager.ShowUpdate.remindLaterButton(requestManager.isAuthorized());
                    }
                });
            }
            final AlertDialog alertDialog = builder.create();
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // the positive button is overridden so that the dialog stays open after the click
                    Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (button != null) {
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Stays on the screen afterwards, so a non-cancelable dialog keeps
                                // blocking even after the store page is opened through a market
                                // URI.
                                AnalyticsManager.ShowUpdate.updateButton(requestManager.isAuthorized());
                                Uri uri = Uri.parse("market://details?id=com.selmetec.youla");
                                activityRef.get().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                        });
                    }
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Takes effect on the next checkVersion and stays set until a version response arrives.
     */
    public void setForceUpdateCheck(boolean forceUpdateCheck) {
        this.forceUpdateCheck = forceUpdateCheck;
    }

    @Override
    public void comment() {
        // The attached activity must be a YActivity, or the cast throws.
        if(canShowDialog()){
            new SupportHelper((YActivity)activityRef.get(), supportLinkProvider).openSupportPage();
        }
    }

    @Override
    public void rate() { }

    @Override
    public void cancel() { }

    /**
     * The first call in a process returns the stored flag and stores true; every later call
     * returns true. So a fresh install answers false exactly once, then true, including after a
     * restart. It is synchronized so two first calls cannot both read the stored flag.
     */
    public synchronized boolean isPttHintShown() {
        if (pttHintShown == null) {
            // sp
            boolean isShown = preferences.getBoolean("show_ptt_key", false);
            // remember as shown in memory
            pttHintShown = true;
            // save isShown in sp
            if (!isShown) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("show_ptt_key", true);
                editor.apply();
            }
            return isShown;
        } else {
            return pttHintShown;
        }
    }

    /**
     * Same once-only scheme as isPttHintShown, under its own preference key.
     */
    public synchronized boolean isPfttHintShown() {
        if (pfttHintShown == null) {
            // sp
            boolean isShown = preferences.getBoolean("show_pftt_key", false);
            // remember as shown in memory
            pfttHintShown = true;
            // save isShown in sp
            if (!isShown) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("show_pftt_key", true);
                editor.apply();
            }
            return isShown;
        } else {
            return pfttHintShown;
        }
    }

    public boolean isPspHintShown() {
        // Same once-only scheme, but the stored key ends with the user id, so a user id "42" reads
        // "show_psp_key42".
        String userId = requestManager.getUserId();
        if (pspHintShown == null) {
            // sp
            boolean isShown = preferences.getBoolean("show_psp_key" + userId, false);
            // remember as shown in memory
            pspHintShown = true;
            // save isShown in sp
            if (!isShown) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("show_psp_key" + userId, true);
                editor.apply();
            }
            return isShown;
        } else {
            return pspHintShown;
        }
    }

    /**
     * Same per-user once-only scheme as isPspHintShown, with its own key prefix.
     */
    public boolean isPppHintShown() {
        String userId = requestManager.getUserId();
        if (pppHintShown == null) {
            // sp
            boolean isShown = preferences.getBoolean("show_ppp_key" + userId, false);
            // remember as shown in memory
            pppHintShown = true;
            // save isShown in sp
            if (!isShown) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("show_ppp_key" + userId, true);
                editor.apply();
            }
            return isShown;
        } else {
            return pppHintShown;
        }
    }
}
