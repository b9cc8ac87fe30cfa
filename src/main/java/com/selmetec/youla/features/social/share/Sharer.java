/*
 * Base class for social share targets. Each public share method may first record analytics or
 * check its inputs, then calls authoriseIfNeed, and on authorisation success calls the matching
 * subclass hook with the same arguments and callbacks. Subclasses supply authorisation, their
 * SOCIAL type, the hooks and result handling. shareUserProfile skips authorisation and calls
 * onShareUser directly. events exposes eventProcessor, which classes in this package can push to.
 */
package com.selmetec.youla.features.social.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.presentation.intent.CopyIntent;
import com.selmetec.youla.product.island.analytics.ShareProductAnalyticsData;
import com.selmetec.youla.utils.TypeFormatter;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

public abstract class Sharer {
    public static final String UTM_SOURCE_PROFILE = "android_profile_sharing";
    public static final String UTM_CAMPAIGN_CLIENT = "client";
    public static final String MEDIUM_VIRAL = "viral";
    /**
     * Subclasses use this as the request code for startActivityForResult and match it again in
     * onActivityResult.
     */
    public static final int RESULT_CODE = 5700;

    private final SharingAnalytics analytics;

    /**
     * A PublishProcessor sends each item only to the subscribers present when it is emitted, so a
     * late subscriber misses earlier events.
     */
    final PublishProcessor<YoulaShareEvent> eventProcessor;

    protected abstract void authorise(Activity activity, AuthSocialTaskCallbacks callbacks);

    //true - if user already authorised
    public abstract boolean isAuthorised();

    //Check for authorised and authorise user if need.
    protected void authoriseIfNeed(Activity activity, @NonNull final AuthSocialTaskCallbacks callbacks) {
        // When the user is already authorised, success fires synchronously, so the share hook runs
        // before authoriseIfNeed returns.
        if(!isAuthorised()) {
            authorise(activity, callbacks);
        } else {
            callbacks.onAuthSocialTaskSuccess();
        }
    }

    protected abstract void onShareProduct(Activity activity, String title, String url, @Nullable SocialTaskCallbacks callbacks);

    protected abstract void onShareStories(String url, @Nullable String text, StoriesType type, Activity activity, @Nullable SocialTaskCallbacks callbacks);

    public abstract SOCIAL getType();

    protected abstract void onShareApplication(Activity activity, String title, String text, @Nullable SocialTaskCallbacks callbacks);

    protected abstract void onShareVideo(Activity activity, String title, String url, @Nullable SocialTaskCallbacks callbacks);

    protected abstract void onShareUser(Activity activity, String title, String url, SocialTaskCallbacks callbacks);

    /**
     * Default does nothing; subclasses that need the activity can override it.
     */
    public void attachToActivity(ComponentActivity activity) {}
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public Sharer(SharingAnalytics analytics) {
        this.analytics = analytics;
        eventProcessor = PublishProcessor.create();
    }

    public Observable<YoulaShareEvent> events() {
        // Each subscriber gets only the events emitted after it subscribes.
        return eventProcessor.toObservable();
    }

    public void shareApplication(final Activity activity, final String title, final String text, @Nullable final SocialTaskCallbacks callbacks) {
        authoriseIfNeed(activity, new AuthSocialTaskCallbacks(callbacks, getType()) {
            @Override
            public void onAuthSocialTaskSuccess() {
                onShareApplication(activity, title, text, callbacks);
            }
        });
    }

    public void shareProduct(final Activity activity, final String title, @Nullable final SocialTaskCallbacks callbacks,
                             final String url, ShareProductAnalyticsData data) {
        // Analytics are recorded before validation, so a click is counted even when the share then
        // fails. data must not be null, because trackShareAnalytics reads it without a check.
        trackShareAnalytics(activity, data);

        // TextUtils.isEmpty is true for both null and "", so either kind of url ends the share
        // with a failure callback if callbacks were given.
        if (activity == null || TextUtils.isEmpty(url)) {
            if(callbacks != null)
            callbacks.onSocialTaskFail(getType());
            return;
        }

        authoriseIfNeed(activity, new AuthSocialTaskCallbacks(callbacks, getType()) {
            @Override
            public void onAuthSocialTaskSuccess() {
                onShareProduct(activity, title, url, callbacks);
            }
        });
    }

    public void shareStories(final Activity activity, @Nullable final SocialTaskCallbacks callbacks,  final StoriesType storiesType, final String text, final String url) {
        authoriseIfNeed(activity, new AuthSocialTaskCallbacks(callbacks, getType()) {
            @Override
            public void onAuthSocialTaskSuccess() {
                onShareStories(url, text, storiesType, activity, callbacks);
            }
        });
    }

    public void shareVideo(final Activity activity, final String title, final String url, @Nullable final SocialTaskCallbacks callbacks) {
        authoriseIfNeed(activity, new AuthSocialTaskCallbacks(callbacks, getType()) {
            @Override
            public void onAuthSocialTaskSuccess() {
                onShareVideo(activity, title, url, callbacks);
            }
        });
    }

    public void shareUserProfile(@Nullable final Activity activity,
                                 @NonNull final String url, @Nullable final String title,
                                 boolean myUser,
                                 @NonNull final String userId,
                                 @NonNull final SocialTaskCallbacks callbacks) {
        // Analytics fire before the activity check, so a profile-share click is recorded even when
        // nothing is shared.
        if (myUser) {
            analytics.clickMyProfileShare();
        } else {
            analytics.clickProfileShare(userId);
        }
        // With a null activity the method returns without calling any callback.
        if (activity != null) {
            // The url is tagged through TypeFormatter.addUrlUtm with the UTM_CAMPAIGN_CLIENT,
            // MEDIUM_VIRAL and UTM_SOURCE_PROFILE constants before it is handed to the subclass.
            String shareUrl = TypeFormatter.addUrlUtm(url, UTM_CAMPAIGN_CLIENT, MEDIUM_VIRAL, UTM_SOURCE_PROFILE);
            onShareUser(activity, title, shareUrl, callbacks);
        }
    }

    private void trackShareAnalytics(Context context, ShareProductAnalyticsData data) {
        // A toolbar menu share reports only the product id. Every other source also reports the
        // element and splits on whether the product is the user's own.
        if (data.getShareSource() == SharingAnalytics.ShareSource.TOOLBAR_SHARE_MENU) {
            analytics.clickProductShareInToolbar(data.getProductId());
        } else {
            // A null element becomes "", so the analytics calls never get null for the element.
            String element = TextUtils.isEmpty(data.getElement()) ? "" : data.getElement();
            if (data.isMyProduct()) {
                analytics.clickMyProductShare(element, data.getProductId());
            } else {
                analytics.clickProductShare(element, data.getProductId());
            }
        }
    }

    /**
     * Copies the url through CopyIntent and shows the product_copied string as a toast.
     */
    public static void copyProductLink(Context context, String url) {
        new CopyIntent()
                .withToastMessage(context.getString(R.string.product_copied))
                .withExtraText(url)
                .execute(context);
    }

    /**
     * socialName is the string tied to each target; MORE and SYSTEM carry different strings, "SYS"
     * and "SYSTEM".
     */
    public enum SOCIAL {
        VK ("VK"),
        OK ("OK"),
        MORE ("SYS"),
        SYSTEM ("SYSTEM"),
        ;

        public String socialName;
        SOCIAL(String socialName) {
            this.socialName = socialName;
        }
    }

    public static abstract class SocialTaskCallbacks {
        /**
         * Call right before share task start.
         */
        public void onSocialTaskStarted() {
        }
        
        /**
         * Forwards with a null payload, so subclasses implement only the two-argument form.
         */
        public final void onSocialTaskSuccess(SOCIAL social) {
            onSocialTaskSuccess(social, null);
        }

        public abstract void onSocialTaskSuccess(SOCIAL social, @Nullable Payload payload);
        public abstract void onSocialTaskFail(SOCIAL social);
        /**
         * Default does nothing; subclasses override it only if cancellation matters to them.
         */
        public void onSocialTaskCancel(SOCIAL social) {

        }
    }
    public static class Payload {
        private final boolean shouldNotify;

        /**
         * The constructor is package-private, so only classes in this package can create a
         * payload.
         */
        Payload(boolean shouldNotify) {
            this.shouldNotify = shouldNotify;
        }

        public boolean isShouldNotify() {
            return shouldNotify;
        }
    }
}
