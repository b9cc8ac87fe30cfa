/*
 * Base class for the per-network sharers. The public share methods log analytics where they apply,
 * run authoriseIfNeed, and call the subclass's onShareX hook only once authorisation succeeds, so
 * subclasses supply the actual posting and authorisation. Results go back either through
 * SocialTaskCallbacks or as YoulaShareEvent items on the shared events processor, which subclasses
 * write to and callers read through events(). Subclasses see activity results only through
 * onActivityResult, which callers forward. The static helpers pass product links or ids to a
 * CopyIntent with a toast message and need no sharer instance.
 */
package com.selmetec.youla.social.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.intent.CopyIntent;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.utils.TypeFormatter;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

public abstract class Sharer {
    /**
     * A PublishProcessor emits only to its current subscribers, so events sent before anything
     * subscribes through events() are lost. Subclasses in the same package write to it directly.
     */
    final PublishProcessor<YoulaShareEvent> events = PublishProcessor.create();

    protected abstract void onShareApplication(Activity activity, String shareText, String shareLink, SocialTaskCallbacks callbacks);
    /**
     * The parameters are shareUrl then productId, the order shareProduct passes them in; overrides
     * may give them other names.
     */
    protected abstract void onShareProduct(Activity activity, String shareUrl, String productId, SocialTaskCallbacks callbacks);
    protected abstract void onShareUser(Activity activity, String shareText, String shareLink, SocialTaskCallbacks callbacks);
    protected abstract void onShareVideo(Activity activity, String shareText, String shareId, SocialTaskCallbacks callbacks);
    protected abstract void onShareStories(String shareText, String shareId, StoriesType storiesType, Activity activity, SocialTaskCallbacks callbacks);

    public abstract void authorise(Activity activity, SocialTaskCallbacks callbacks);
    public abstract SOCIAL getType();
    public abstract boolean isAuthorised(Activity activity);
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * Analytics is sent before any checks, even when the share then fails. A null activity or an
     * empty productId fails at once through callbacks. Otherwise localCallbacks turns auth success
     * into onShareProduct and auth failure into a failure reported with this sharer's type.
     */
    public void shareProduct(Activity activity, String shareUrl, SocialTaskCallbacks callbacks,
                             String productId, ShareProductAnalyticsData shareProductAnalyticsData) {
        sendShareProductAnalytics(activity, shareProductAnalyticsData);
        if (activity != null && !TextUtils.isEmpty(productId)) {
            SocialTaskCallbacks localCallbacks = new SocialTaskCallbacks() {
                @Override
                public void onDialogDismiss(SOCIAL social) {

                }

                @Override
                public void onSocialTaskSuccess(SOCIAL social) {
                    onShareProduct(activity, shareUrl, productId, callbacks);
                }

                @Override
                public void onSocialTaskFail(SOCIAL social) {
                    if (callbacks != null) {
                        callbacks.onSocialTaskFail(getType());
                    }
                }
            };
            authoriseIfNeed(activity, localCallbacks);
        } else {
            if (callbacks != null) {
                callbacks.onSocialTaskFail(getType());
            }
        }
    }

    /**
     * An already authorised sharer reports success synchronously, so the hook runs inside this
     * call. Otherwise the subclass's authorise decides when, and whether, the callbacks fire.
     */
    public void authoriseIfNeed(Activity activity, SocialTaskCallbacks authoriseCallbacks) {
        if (!isAuthorised(activity)) {
            authorise(activity, authoriseCallbacks);
        } else {
            if (authoriseCallbacks != null) {
                authoriseCallbacks.onSocialTaskSuccess(getType());
            }
        }
    }

    /**
     * Each call wraps the same processor, so every subscriber gets only the events emitted after
     * it subscribes.
     */
    public Observable<YoulaShareEvent> events() {
        return events.toObservable();
    }

    /**
     * Analytics tells the user's own profile apart from another user's and tags the latter with
     * element. The link goes through TypeFormatter.addUrlUtm with "client", "viral" and
     * "android_profile_sharing" before onShareUser runs; there is no authorisation step here.
     */
    public void shareUserProfile(Activity activity, String shareLink, String shareText, boolean isMyProfile, String element, SocialTaskCallbacks callbacks) {
        SharingAnalytics sharingAnalytics = YApplication.getApplication(activity).getSharingAnalytics();
        if (isMyProfile) {
            sharingAnalytics.clickMyProfileShare();
        } else {
            sharingAnalytics.clickProfileShare(element);
        }
        if (activity != null) {
            onShareUser(activity, shareText, TypeFormatter.addUrlUtm(shareLink, "client", "viral", "android_profile_sharing"), callbacks);
        }
    }

    /**
     * Logs a click under the literal element "copy", then copies the product's share URL through
     * the overload below.
     */
    public static void copyProductLink(Context context, boolean isMyProduct, ProductEntity product) {
        SharingAnalytics sharingAnalytics = YApplication.getApplication(context).getSharingAnalytics();
        if (isMyProduct) {
            sharingAnalytics.clickMyProductShare("copy", product.getProductId());
        } else {
            sharingAnalytics.clickProductShare("copy", product.getProductId());
        }
        copyProductLink(context, product.getShareUrl());
    }

    public static void copyProductLink(Context context, String productLink) {
        CopyIntent copyIntent = new CopyIntent();
        copyIntent.withToastMessage(context.getString(R.string.product_copied));
        copyIntent.withExtraText(productLink);
        copyIntent.execute(context);
    }

    /**
     * Hands CopyIntent the product id instead of a link.
     */
    public static void copyProductByProductId(Context context, String productId) {
        CopyIntent copyIntent = new CopyIntent();
        copyIntent.withToastMessage(context.getString(R.string.product_copied));
        copyIntent.withProductId(productId);
        copyIntent.execute(context);
    }

    /**
     * No analytics and no argument checks. callbacks must be non-null, since the failure path
     * calls it directly.
     */
    public void shareApplication(Activity activity, String shareText, String shareLink, SocialTaskCallbacks callbacks) {
        SocialTaskCallbacks localCallbacks = new SocialTaskCallbacks() {
            @Override
            public void onDialogDismiss(SOCIAL social) {

            }

            @Override
            public void onSocialTaskSuccess(SOCIAL social) {
                onShareApplication(activity, shareText, shareLink, callbacks);
            }

            @Override
            public void onSocialTaskFail(SOCIAL social) {
                callbacks.onSocialTaskFail(getType());
            }
        };

        authoriseIfNeed(activity, localCallbacks);
    }

    /**
     * Same pattern as shareApplication: the hook runs only after authorisation succeeds, and
     * callbacks must be non-null.
     */
    public void shareVideo(Activity activity, String shareText, String shareId, SocialTaskCallbacks callbacks) {
        SocialTaskCallbacks localCallbacks = new SocialTaskCallbacks() {
            @Override
            public void onDialogDismiss(SOCIAL social) {

            }

            @Override
            public void onSocialTaskSuccess(SOCIAL social) {
                onShareVideo(activity, shareText, shareId, callbacks);
            }

            @Override
            public void onSocialTaskFail(SOCIAL social) {
                callbacks.onSocialTaskFail(getType());
            }
        };

        authoriseIfNeed(activity, localCallbacks);
    }

    /**
     * The hook takes its arguments in a different order from this method: text, id, type, then
     * activity.
     */
    public void shareStories(Activity activity, SocialTaskCallbacks callbacks, StoriesType storiesType, String shareId, String shareText) {
        SocialTaskCallbacks localCallbacks = new SocialTaskCallbacks() {
            @Override
            public void onDialogDismiss(SOCIAL social) {

            }

            @Override
            public void onSocialTaskSuccess(SOCIAL social) {
                onShareStories(shareText, shareId, storiesType, activity, callbacks);
            }

            @Override
            public void onSocialTaskFail(SOCIAL social) {
                callbacks.onSocialTaskFail(getType());
            }
        };

        authoriseIfNeed(activity, localCallbacks);
    }

    /**
     * Toolbar shares log only the product id. Other sources log element, with null or empty mapped
     * to "", split between the user's own product and other products.
     */
    private void sendShareProductAnalytics(Context context, ShareProductAnalyticsData shareProductAnalyticsData) {
        SharingAnalytics sharingAnalytics = YApplication.getApplication(context).getSharingAnalytics();
        if (shareProductAnalyticsData.getShareSource() == SharingAnalytics.ShareSource.TOOLBAR_SHARE_MENU) {
            sharingAnalytics.clickProductShareInToolbar(shareProductAnalyticsData.getProductId());
        } else {
            String element = TextUtils.isEmpty(shareProductAnalyticsData.getElement())
                    ? ""
                    : shareProductAnalyticsData.getElement();
            if (shareProductAnalyticsData.isMyProduct) {
                sharingAnalytics.clickMyProductShare(element, shareProductAnalyticsData.getProductId());
            } else {
                sharingAnalytics.clickProductShare(element, shareProductAnalyticsData.getProductId());
            }
        }
    }

    /**
     * socialName is the string placed into events; MORE maps to "SYS", not to its constant name.
     */
    public enum SOCIAL {
        VK("VK"),
        OK("OK"),
        MORE("SYS"),
        SYSTEM("SYSTEM"),
        INSTAGRAM("INSTAGRAM");

        public String socialName;

        SOCIAL(String name) {
            this.socialName = name;
        }
    }

    /**
     * Sharers call these with their own type, taken from getType().
     */
    public interface SocialTaskCallbacks {
        void onSocialTaskSuccess(SOCIAL social);
        void onSocialTaskFail(SOCIAL social);
        void onDialogDismiss(SOCIAL social);

        /** The user backed out of the social network's own sign-in or share step; nothing to do by default. */
        default void onSocialTaskCancel(SOCIAL social) {
        }
    }

    /**
     * Carries analytics context for shareProduct and cannot be changed after construction.
     * isMyProduct has no getter and is read directly by Sharer.
     */
    public static class ShareProductAnalyticsData {
        private boolean isMyProduct;
        private String element;
        private SharingAnalytics.ShareSource shareSource;
        private String productId;

        public ShareProductAnalyticsData(String productId, boolean isMyProduct, String element, SharingAnalytics.ShareSource shareSource) {
            this.productId = productId;
            this.isMyProduct = isMyProduct;
            this.element = element;
            this.shareSource = shareSource;
        }

        public String getProductId() {
            return productId;
        }

        public String getElement() {
            return element;
        }

        public SharingAnalytics.ShareSource getShareSource() {
            return shareSource;
        }
    }
}
