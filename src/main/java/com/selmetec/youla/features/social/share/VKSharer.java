/*
 * Shares products, apps, videos and stories to VK, and signs the user in to VK. A product goes
 * straight to the VK app through an ACTION_SEND intent when the VK app is found; otherwise the
 * user is asked in a dialog and, on consent, the text is posted to the wall through VKApi off the
 * main thread. App and video shares take the dialog path. Sign-in uses a launcher registered in
 * attachToActivity, which must run before authorise. Outcomes reach callers through the per-call
 * callbacks and as YoulaShareEvent items pushed into the inherited eventProcessor.
 */
package com.selmetec.youla.features.social.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.selmetec.youla.R;
import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.qualifier.ApplicationContext;
import com.selmetec.youla.features.social.VKApi;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.vk.providers.VKProviderKt;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthenticationResult;
import com.vk.api.sdk.auth.VKScope;

import java.util.Collection;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Remembers callbacks between a call and its asynchronous answer, so only the latest app-share
 * caller and the latest authorise caller are kept.
 */
public class VKSharer extends Sharer {
    private final VkSharerStoriesDelegate storiesDelegate;
    private final VKApi vkApi;
    private final SchedulersFactory schedulers;

    /**
     * Set by shareViaVkApp and read in onActivityResult; each app share replaces the previous
     * value, so only the last caller hears the result.
     */
    private @Nullable SocialTaskCallbacks shareCallbacks;
    /**
     * Set by authorise before the launcher check and read by handleAuthResult; while it is null,
     * auth results are dropped.
     */
    private @Nullable AuthSocialTaskCallbacks authCallbacks;

    /**
     * Stays null until attachToActivity registers it with VK.login; until then authorise only
     * logs.
     */
    @Nullable
    private ActivityResultLauncher<Collection<VKScope>> authLauncher;

    @Inject
    public VKSharer(
            VKApi vkApi,
            SchedulersFactory schedulers,
            @ApplicationContext Context context,
            SharingAnalytics analytics,
            VkSharerStoriesDelegate storiesDelegate
    ) {
        super(analytics);

        this.authLauncher = null;

        // Initializes the VK SDK with the application context on every construction, before this
        // object uses VK.isLoggedIn or VK.login.
        VK.initialize(context);
        this.vkApi = vkApi;
        this.schedulers = schedulers;
        this.storiesDelegate = storiesDelegate;
    }

    /**
     * Returns true if VK application installed at device
     * */
    private boolean isVkAppInstalled(Context context) {
        boolean appInstalled = false;

        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent();
        intent.setType("text/plain");
        intent.setAction(Intent.ACTION_SEND);

        // Lists every activity that accepts a plain-text ACTION_SEND and stops at the first whose
        // package matches the VK app, ignoring case; an empty list leaves the result false.
        for (ResolveInfo resolveInfo : pm.queryIntentActivities(intent, 0)) {
            if (resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.vkontakte.android")) {
                appInstalled = true;
                break;
            }
        }

        return appInstalled;
    }

    /**
     * Maps the login outcome to callbacks and events. Success fires the auth success callback and
     * an AuthComplete event. A cancelled failure fires only the cancel callback. Any other failure
     * fires the fail callback and an Error event. Results of other types are ignored.
     */
    private void handleAuthResult(VKAuthenticationResult result) {
        // With no caller waiting, the result is dropped and no event is sent.
        if (authCallbacks == null) return;

        if (result instanceof VKAuthenticationResult.Success) {
            authCallbacks.onAuthSocialTaskSuccess();
            eventProcessor.onNext(new YoulaShareEvent.AuthComplete(getType().socialName, ""));
        } else if (result instanceof VKAuthenticationResult.Failed) {
            if (((VKAuthenticationResult.Failed) result).getException().isCanceled()) {
                authCallbacks.onAuthSocialTaskCancel();
            } else {
                authCallbacks.onAuthSocialTaskFail();
                eventProcessor.onNext(new YoulaShareEvent.Error(getType().socialName, "", ""));
            }
        }
    }

    /**
     * Asks before a wall post when the VK app is absent; a null activity returns without calling
     * any callback.
     */
    private void showPublishDialog(Activity activity, String title, String url, @Nullable SocialTaskCallbacks callbacks) {
        if (activity == null)  return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                R.style.YAlertDialog);
        builder.setMessage(R.string.publish_product_in_vk_question);
        // The cancel listener runs only when the dialog is cancelled without a button, such as
        // by back press, so each outcome is reported once.
        builder.setOnCancelListener(dialog -> VKSharer.this.onPublishDialogDismissed(callbacks, dialog));
        builder.setPositiveButton(R.string.publish, (dialog, which) -> VKSharer.this.onPublishConfirmed(callbacks, activity, title, url, dialog, which));
        builder.setNegativeButton(R.string.no_thanks, (dialog, which) -> VKSharer.this.onPublishCancelled(callbacks, dialog, which));
        builder.create().show();

    }

    private void onPublishDialogDismissed(SocialTaskCallbacks callbacks, DialogInterface dialog) {
        if (callbacks != null) {
            callbacks.onSocialTaskCancel(getType());
        }
    }

    /**
     * Signals start, records consent, then starts the wall post. Dismiss runs right away because
     * postToWall only subscribes and returns; the outcome arrives later through onWallShareSuccess
     * or onWallShareError.
     */
    private void onPublishConfirmed(
            SocialTaskCallbacks callbacks,
            Activity activity,
            String title,
            String url,
            DialogInterface dialog,
            int which
            ) {
        if (callbacks != null) {
            callbacks.onSocialTaskStarted();
        }
        eventProcessor.onNext(new YoulaShareEvent.SharingAllow(getType().socialName, ""));
        postToWall(activity, title, url, callbacks);
        dialog.dismiss();
    }

    /**
     * Unlike a back-press cancel, the No button also records a Cancel event.
     */
    private void onPublishCancelled(SocialTaskCallbacks callbacks, DialogInterface dialog, int which) {
        eventProcessor.onNext(new YoulaShareEvent.Cancel(getType().socialName));
        if (callbacks != null) {
            callbacks.onSocialTaskCancel(getType());
        }
    }

    /**
     * Sends the text to the VK app by setting its package on the intent. The answer comes back
     * through onActivityResult under request code 5700, which must match the check there.
     */
    private void shareViaVkApp (Activity activity, String title, String url, @Nullable SocialTaskCallbacks callbacks) {
        // Title and link go on separate lines; for example, title Bike gives Bike, a newline, then
        // the url.
        String shareBody = title + "\n" + url;

        this.shareCallbacks = callbacks;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.vkontakte.android");
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivityForResult(intent, 5700);
    }

    /**
     * Runs the wall post on the work scheduler and delivers its result on the main scheduler, so
     * both handlers run on the main scheduler.
     */
    private void postToWall(Activity activity,
            String title,
            String url,
            @Nullable SocialTaskCallbacks callbacks) {
        vkApi.shareToWall(title, url)
                .subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain())
                .subscribe(
                        res -> onWallShareSuccess(activity, callbacks, res),
                        e -> onWallShareError(callbacks, activity, e)
                );
    }

    private void onWallShareError(
            SocialTaskCallbacks callbacks,
            Activity activity,
            Throwable e
    ) throws Exception {
        // The fail callback and the Error event, whose last field comes from
        // ThrowableKt.getMessageType, are both sent only when callbacks is non-null.
        if (callbacks != null) {
            callbacks.onSocialTaskFail(getType());
            eventProcessor.onNext(new YoulaShareEvent.Error(
                    getType().socialName,
                    "",
                    ThrowableKt.getMessageType(e, activity)
            ));
        }
    }

    private void onWallShareSuccess(
            Activity activity, SocialTaskCallbacks callbacks,
            Integer res
    ) throws Exception {
        VKAccessToken vkAccessToken = VKProviderKt.provideVKAccessToken(activity);
        // A user id goes into the Complete event only when a token exists and its id is non-zero;
        // for example, id 12345 gives "12345", while a missing token or id 0 gives an empty
        // string.
        String user_id = vkAccessToken != null && vkAccessToken.getUserId().getValue() != 0 ? String.valueOf(vkAccessToken.getUserId().getValue()) : "";
        eventProcessor.onNext(new YoulaShareEvent.Complete(getType().socialName, user_id));
        if (callbacks != null) {
            // The wall-post route passes Payload(true), while onActivityResult passes
            // Payload(false).
            callbacks.onSocialTaskSuccess(getType(), new Payload(true));
        }
    }

    /**
     * Confirmation dialog for app and video shares; it also returns early for a finishing
     * activity, and in both early cases no callback is called.
     */
    private void showShareDialog(Activity activity,
            String title,
            String url,
            @Nullable SocialTaskCallbacks callbacks) {
        if (activity == null || activity.isFinishing())  return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                R.style.YAlertDialog);
        builder.setMessage(R.string.publish_product_in_vk_question);
        builder.setPositiveButton(R.string.publish, (dialog, which) -> onShareConfirmed(
                activity,
                title,
                url,
                callbacks,
                dialog,
                which));
        builder.setNegativeButton(R.string.no_thanks, (dialog, which) -> onShareCancelled(callbacks, dialog, which));
        // As with the publish dialog, this runs only when cancelled without a button.
        builder.setOnCancelListener(dialog -> onShareDialogDismissed(callbacks, dialog));
        builder.create().show();

    }

    /**
     * Records consent and starts the wall post without calling onSocialTaskStarted, so callers on
     * this path hear only the final success or failure.
     */
    private void onShareConfirmed(
            Activity activity,
            String title,
            String url,
            SocialTaskCallbacks callbacks,
            DialogInterface dialog,
            int which
    ) {
        eventProcessor.onNext(new YoulaShareEvent.SharingAllow(getType().socialName, ""));
        postToWall(
                activity,
                title,
                url,
                callbacks
        );
        dialog.dismiss();
    }

    private void onShareCancelled(SocialTaskCallbacks callbacks, DialogInterface dialog, int which) {
        eventProcessor.onNext(new YoulaShareEvent.Cancel(getType().socialName));
        if (callbacks != null) {
            callbacks.onSocialTaskCancel(getType());
        }
    }

    private void onShareDialogDismissed(SocialTaskCallbacks callbacks, DialogInterface dialog) {
        if (callbacks != null) {
            callbacks.onSocialTaskCancel(getType());
        }
    }

    // Overridden methods

    @Override
    public void attachToActivity(ComponentActivity activity) {
        super.attachToActivity(activity);

        // Registers the login launcher on the given activity, with results routed to
        // handleAuthResult; the cast fixes which functional interface the method reference is
        // adapted to.
        authLauncher = VK.login(activity, (java.util.function.Consumer<VKAuthenticationResult>) this::handleAuthResult);
    }

    @Override
    public void authorise(Activity activity, AuthSocialTaskCallbacks callbacks) {
        // Stored first, so these callbacks receive later auth results even if this launch is
        // skipped.
        authCallbacks = callbacks;

        if (authLauncher == null) {
            Timber.e(new NullPointerException(
                    "authorizeLauncher. Call attachActivity before use"
            ));
            return;
        }

        // Requests the scopes from VKProviderKt.provideVKScopes; the outcome comes back
        // asynchronously through handleAuthResult.
        authLauncher.launch(VKProviderKt.provideVKScopes());
    }

    @Override
    protected void onShareApplication(
            Activity activity,
            String text,
            String url,
            @Nullable SocialTaskCallbacks callbacks
    ) {
        showShareDialog(activity, text, url, callbacks);
    }

    @Override
    public Sharer.SOCIAL getType() {
        return Sharer.SOCIAL.VK;
    }

    @Override
    public boolean isAuthorised() {
        return VK.isLoggedIn();
    }

    @Override
    protected void onShareProduct(Activity activity,
                                  String text,
                                  String url,
                                  @Nullable SocialTaskCallbacks callbacks) {
        // A null activity ends the call with no callback.
        if (activity != null) {
            if (isVkAppInstalled(activity.getApplicationContext())) {
                // On the app route, start is signalled before the intent fires; on the dialog
                // route, it is signalled only after the user confirms.
                if (callbacks != null) {
                    callbacks.onSocialTaskStarted();
                }

                shareViaVkApp(activity, text, url, callbacks);
            } else {
                showPublishDialog(activity, text, url, callbacks);
            }
        }
    }

    @Override
    protected void onShareStories(String title, @Nullable String url, StoriesType storiesType, Activity activity, @Nullable SocialTaskCallbacks callbacks) {
        // Passes eventProcessor along so story shares report into the same event stream as the
        // other routes.
        this.storiesDelegate.share(title, url, storiesType, activity, callbacks, eventProcessor);
    }

    @Override
    protected void onShareVideo(Activity activity, String text, String videoUrl, @Nullable SocialTaskCallbacks callbacks) {
        showShareDialog(activity, text, videoUrl, callbacks);
    }

    @Override
    protected void onShareUser(Activity activity, String title, String url, SocialTaskCallbacks callbacks) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        // Only the request code is checked, not resultCode or the intent; the success carries
        // Payload(false) and the event carries an empty user id.
        if(requestCode == 5700) {
            if (shareCallbacks != null) {
                shareCallbacks.onSocialTaskSuccess(getType(), new Payload(false));
            }
            eventProcessor.onNext(new YoulaShareEvent.Complete(getType().socialName, ""));
        }
    }
}
