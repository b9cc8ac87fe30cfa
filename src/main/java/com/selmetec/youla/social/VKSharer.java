/*
 * Shares products and referral links to the VK social network. A product share either hands
 * prepared text to the installed VK app through an ACTION_SEND intent or, when that app is absent,
 * loads the product image with Picasso. The image is then uploaded as a wall photo through the VK
 * SDK, and a wall message is posted that attaches the photo and the link. Results reach the caller
 * through SocialTaskCallbacks, often asynchronously after a confirmation dialog has closed.
 * Results for the intent and for login arrive later through handleActivityResult, which relies on
 * the callbacks that shareViaVkApp and login saved in fields.
 */
package com.selmetec.youla.social;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.selmetec.youla.R;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.utils.TypeFormatter;
import com.squareup.picasso.Picasso;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

import java.util.List;

public class VKSharer extends Sharer {

    /**
     * Saved by login and read in handleActivityResult when the VK SDK reports the login outcome; a
     * later login call replaces it.
     */
    private SocialTaskCallbacks loginCallbacks;
    /**
     * Saved by shareViaVkApp so that handleActivityResult can answer request 5700; only the most
     * recent share's callbacks are kept.
     */
    private SocialTaskCallbacks vkAppCallbacks;
    /**
     * Strong reference to the Picasso target of the dialog path; Picasso holds targets only
     * weakly, so without this field the target could be collected before the image arrives.
     */
    private com.squareup.picasso.Target imageTarget;
    /**
     * Set by shareProduct only when the product has no short url; each such call replaces it.
     */
    private Branch.BranchLinkCreateListener linkListener;
    /**
     * Target of the latest shareProduct run, kept here and on the tag view so that Picasso's weak
     * hold on it is not the only reference.
     */
    private PermanentlyTarget permanentTarget;

    @Override
    protected void shareWithDescription(Activity activity, final boolean myProfile, final String description, final double price, final String imageId, final String url, final SocialTaskCallbacks callbacks) {
        if (activity != null) {
            if (isVkAppInstalled(activity.getApplicationContext())) {
                shareViaVkApp(activity, myProfile, description, price, imageId, url, callbacks);
            } else {
                shareViaDialog(activity, myProfile, description, price, imageId, url, callbacks);
            }
        }
    }

    /**
     * Asks the package manager for every activity that accepts a plain-text ACTION_SEND and looks
     * for the VK app's package among them, ignoring case. If no activity matches, or the list is
     * empty, the result stays false, so only a VK app able to receive shared text counts as
     * installed.
     */
    private boolean isVkAppInstalled(Context context) {
        boolean returnValue = false;
        PackageManager pm = context.getPackageManager();

        Intent intent = new Intent();
        intent.setType("text/plain");
        intent.setAction(Intent.ACTION_SEND);
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);

        for (ResolveInfo info : infos) {
            String pname = info.activityInfo.packageName;
            if (pname.equalsIgnoreCase("com.vkontakte.android")) {
                returnValue = true;
                break;
            }
        }

        return returnValue;
    }

    /**
     * Sends the message text only to the VK app, through setPackage, and starts it for result with
     * request code 5700, which handleActivityResult matches. The callbacks are stored first so
     * they are already set when that result comes back.
     */
    private void shareViaVkApp(Activity activity, boolean myProfile, String description, double price, String imageId, String url, SocialTaskCallbacks callbacks) {
        vkAppCallbacks = callbacks;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.vkontakte.android");
        intent.putExtra(Intent.EXTRA_TEXT, buildMessage(activity, myProfile, description, price, url));
        activity.startActivityForResult(intent, 5700);
    }

    /**
     * Asks the user to confirm a photo upload. OK loads imageId with Picasso, uploads the bitmap
     * to the wall and then posts a wall message; Cancel reports onError. Either button closes the
     * dialog, so callbacks also get onDismiss, and on OK it arrives before the upload finishes.
     */
    private void shareViaDialog(Activity activity, boolean myProfile, String description, double price, String imageId, String url, SocialTaskCallbacks callbacks) {
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_Alert);
            builder.setMessage(R.string.common_upload_photo_message);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if(callbacks != null) {
                        callbacks.onDismiss(VKSharer.this.getSocial());
                    }
                }
            });
            builder.setPositiveButton(R.string.common_text_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Assigned to the field before loading starts, so the target stays strongly
                    // referenced for the whole asynchronous load.
                    imageTarget = new com.squareup.picasso.Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // The bitmap is encoded as JPEG with the 0.9 parameter and sent as a
                            // wall photo upload; the post step starts only once this upload
                            // completes.
                            VKRequest request = VKApi.uploadWallPhotoRequest(new VKUploadImage(bitmap, VKImageParameters.jpgImage(0.9f)), 0, 0);
                            request.g = true;
                            request.setRequestListener(new VKRequest.VKRequestListener() {
                                @Override
                                public void onComplete(VKResponse response) {
                                    super.onComplete(response);
                                    if(activity != null) {
                                        // The first element of the reply's response array gives
                                        // the saved photo's owner_id and id. For owner_id 12, id
                                        // 34 and url u, the attachments value becomes photo12_34,
                                        // u, so the post carries both the photo and the link.
                                        JSONObject photoJson = response.b.optJSONArray("response").optJSONObject(0);
                                        String photoId = photoJson.optString("id");
                                        String ownerId = photoJson.optString("owner_id");
                                        String attachment = "photo" + ownerId + "_" + photoId;
                                        attachment = attachment + ", " + url;

                                        // myProfile selects the own-profile template, which
                                        // receives the description and then the price formatted by
                                        // TypeFormatter.formatPrice.
                                        String message = String.format(activity.getString(myProfile ? R.string.common_default_trade_description_user_profile : R.string.common_default_trade_description), description, TypeFormatter.formatPrice(price));
                                        VKParameters params = VKParameters.from("message", message, "attachments", attachment);
                                        // Posts the message with its attachments; onSuccess is
                                        // reported only after this second request completes.
                                        VKApi.a().a(params).setRequestListener(new VKRequest.VKRequestListener() {
                                            @Override
                                            public void onComplete(VKResponse response) {
                                                super.onComplete(response);
                                                if(callbacks != null) {
                                                    callbacks.onSuccess(VKSharer.this.getSocial());
                                                }
                                            }

                                            // Failure is reported on every failed attempt as well
                                            // as on the final error, so one share can produce more
                                            // than one onError.
                                            @Override
                                            public void attemptFailed(VKRequest request, int current, int total) {
                                                super.attemptFailed(request, current, total);
                                                if(callbacks != null) {
                                                    callbacks.onError(VKSharer.this.getSocial());
                                                }
                                            }

                                            @Override
                                            public void onError(VKError error) {
                                                super.onError(error);
                                                if(callbacks != null) {
                                                    callbacks.onError(VKSharer.this.getSocial());
                                                }
                                            }
                                        });
                                    }
                                }

                                // A failed upload ends the chain, so no post is made and the
                                // caller gets onError.
                                @Override
                                public void onError(VKError error) {
                                    super.onError(error);
                                    if(callbacks != null) {
                                        callbacks.onError(VKSharer.this.getSocial());
                                    }
                                }

                                @Override
                                public void attemptFailed(VKRequest request, int current, int total) {
                                    super.attemptFailed(request, current, total);
                                    if(callbacks != null) {
                                        callbacks.onError(VKSharer.this.getSocial());
                                    }
                                }
                            });
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            if(callbacks != null) {
                                callbacks.onError(VKSharer.this.getSocial());
                            }
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    };
                    Picasso.with(activity)
                            .load(imageId)
                            .into(imageTarget);

                    // Closing the dialog here fires the dismiss listener, so callbacks get
                    // onDismiss while the image is still loading.
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.common_text_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(callbacks != null) {
                        callbacks.onError(VKSharer.this.getSocial());
                    }
                }
            });
            builder.create()
                    .show();
        }
    }

    @Override
    public SOCIAL getSocial() {
        return SOCIAL.VK;
    }

    @Override
    public boolean isAvailable(Activity activity) {
        return VKSdk.e();
    }

    @Override
    protected void shareUser(Activity activity, boolean myProfile, String description, SocialTaskCallbacks callbacks) {

    }

    /**
     * Requests wall and photos access for the token. The outcome comes back later through
     * handleActivityResult, not through this call.
     */
    @Override
    public void login(Activity activity, SocialTaskCallbacks callbacks) {
        loginCallbacks = callbacks;
        VKSdk.login(activity, new String [] {
                "wall",
                "photos"
        });
    }

    /**
     * Must receive the hosting activity's onActivityResult calls. For request 5700 it reports
     * onSuccess to vkAppCallbacks without checking resultCode. Every result, including 5700, is
     * then passed to VKSdk.onActivityResult, whose callback reports a login outcome to
     * loginCallbacks.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 5700 && vkAppCallbacks != null) {
            vkAppCallbacks.onSuccess(getSocial());
        }
        VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                if (loginCallbacks != null) {
                    loginCallbacks.onSuccess(getSocial());
                }
            }
            @Override
            public void onError(VKError error) {
                if (loginCallbacks != null) {
                    loginCallbacks.onError(getSocial());
                }
            }
        });
    }

    /**
     * Posts a referral link straight to the wall after confirmation, with no image upload, and
     * passes the given attachment unchanged. The activity must not be finishing, because showing a
     * dialog for a finishing activity can fail.
     */
    @Override
    protected void shareLink(Activity activity, final String attachment, final String title, final String url, final SocialTaskCallbacks callbacks) {
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_Alert);
            builder.setMessage(R.string.common_upload_photo_message);
            builder.setPositiveButton(R.string.common_text_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String attach = attachment;
                    // The referral template gets three arguments: title first and url last.
                    String message = String.format(activity.getString(R.string.common_default_referral_description), title, "", url);
                    VKParameters params = VKParameters.from("message", message, "attachments", attach);
                    // Only the final error is reported here because attemptFailed is not
                    // overridden, so a failed post yields a single onError.
                    VKApi.a().a(params).setRequestListener(new VKRequest.VKRequestListener() {
                        @Override
                        public void onComplete(VKResponse response) {
                            super.onComplete(response);
                            if(callbacks != null) {
                                callbacks.onSuccess(VKSharer.this.getSocial());
                            }
                        }

                        @Override
                        public void onError(VKError error) {
                            super.onError(error);
                            if(callbacks != null) {
                                callbacks.onError(VKSharer.this.getSocial());
                            }
                        }
                    });

                }
            });
            builder.setNegativeButton(R.string.common_text_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(callbacks != null) {
                        callbacks.onError(VKSharer.this.getSocial());
                    }
                }
            });
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if(callbacks != null) {
                        callbacks.onDismiss(VKSharer.this.getSocial());
                    }
                }
            });
            builder.create()
                    .show();
        }
    }

    /**
     * Shares a FeatureProduct through the upload path with no dialog. The image is the link of the
     * first feature image, or an empty string when there are none. With a short url, the share url
     * is built at once from it, "viral" and the VK label. Otherwise a Branch link is created
     * first, and the same steps run inside onLinkCreate after the VK label is appended as the
     * channel.
     */
    public void shareProduct(Activity activity, View tagView, boolean isUser, FeatureProduct product, SocialTaskCallbacks callback) {
        String mainImageUrl = product.featureImages != null && !product.featureImages.isEmpty() ? product.featureImages.get(0).link : "";

        if (!TextUtils.isEmpty(product.getShortUrl())) {
            String url = TypeFormatter.buildShareUrl(product.getShortUrl(), "viral", getSocial().label);
            permanentTarget = new PermanentlyTarget(activity, url, isUser, product.getName(), product.getPrice(), callback);
            // Tagging the view ties the target's lifetime to the view; with a null tagView, only
            // the permanentTarget field holds it.
            if (tagView != null) {
                tagView.setTag(permanentTarget);
            }
            Picasso.with(activity)
                    .load(mainImageUrl)
                    .into(permanentTarget);
        } else {
            final String finalImageUrl = mainImageUrl;
            linkListener = new Branch.BranchLinkCreateListener() {
                @Override
                public void onLinkCreate(String url, BranchError error) {
                    // A null url means no link was made. The caller gets onError and nothing is
                    // posted.
                    if (url != null) {
                        url = TypeFormatter.appendChannel(url, getSocial().label);
                        permanentTarget = new PermanentlyTarget(activity, url, isUser, product.getName(), product.getPrice(), callback);
                        if (tagView != null) {
                            tagView.setTag(permanentTarget);
                        }
                        Picasso.with(activity)
                                .load(finalImageUrl)
                                .into(permanentTarget);
                    } else {
                        if(callback != null) {
                            callback.onError(SOCIAL.VK);
                        }
                    }
                }
            };
            // Nothing is shared until createProductLink delivers a result to linkListener.
            createProductLink(activity, product.id, linkListener);
        }
    }

    /**
     * Picasso target that carries one product's share data. When the bitmap arrives, it uploads it
     * as a wall photo and posts the message with the photo and url attached, reporting to
     * callbacks just as the dialog path does. It keeps the context from construction, so it holds
     * that activity for as long as the target itself is referenced.
     */
    private class PermanentlyTarget implements com.squareup.picasso.Target {
        private Context context;
        private String url;
        private boolean isUser;
        private String name;
        private double price;
        private SocialTaskCallbacks callbacks;

        public PermanentlyTarget(Context context, String url, boolean isUser, String name, double price, SocialTaskCallbacks callbacks) {
            this.context = context;
            this.url = url;
            this.isUser = isUser;
            this.name = name;
            this.price = price;
            this.callbacks = callbacks;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            VKRequest request = VKApi.uploadWallPhotoRequest(new VKUploadImage(bitmap, VKImageParameters.jpgImage(0.9f)), 0, 0);
            request.g = true;
            request.setRequestListener(new VKRequest.VKRequestListener() {
                @Override
                public void onComplete(VKResponse response) {
                    super.onComplete(response);
                    if(context != null) {
                        // Same attachment rule as the dialog path: owner_id and id from the first
                        // response element are joined as photo<owner_id>_<id>, followed by a
                        // comma, a space and the url.
                        JSONObject photoJson = response.b.optJSONArray("response").optJSONObject(0);
                        String photoId = photoJson.optString("id");
                        String ownerId = photoJson.optString("owner_id");
                        String attachment = "photo" + ownerId + "_" + photoId;
                        attachment = attachment + ", " + url;

                        // isUser selects the own-profile template, which receives the product name
                        // and the formatted price.
                        String message = String.format(context.getString(isUser ? R.string.common_default_trade_description_user_profile : R.string.common_default_trade_description), name, TypeFormatter.formatPrice(price));
                        VKParameters params = VKParameters.from("message", message, "attachments", attachment);
                        VKApi.a().a(params).setRequestListener(new VKRequest.VKRequestListener() {
                            @Override
                            public void onComplete(VKResponse response) {
                                super.onComplete(response);
                                if(callbacks != null) {
                                    callbacks.onSuccess(VKSharer.this.getSocial());
                                }
                            }

                            // As in the dialog path, each failed attempt reports onError in
                            // addition to the final onError.
                            @Override
                            public void attemptFailed(VKRequest request, int current, int total) {
                                super.attemptFailed(request, current, total);
                                if(callbacks != null) {
                                    callbacks.onError(VKSharer.this.getSocial());
                                }
                            }

                            @Override
                            public void onError(VKError error) {
                                super.onError(error);
                                if(callbacks != null) {
                                    callbacks.onError(VKSharer.this.getSocial());
                                }
                            }
                        });
                    }
                }

                // An upload error ends the chain before any post is made.
                @Override
                public void onError(VKError error) {
                    super.onError(error);
                    if(callbacks != null) {
                        callbacks.onError(VKSharer.this.getSocial());
                    }
                }

                @Override
                public void attemptFailed(VKRequest request, int current, int total) {
                    super.attemptFailed(request, current, total);
                    if(callbacks != null) {
                        callbacks.onError(VKSharer.this.getSocial());
                    }
                }
            });
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            if(callbacks != null) {
                callbacks.onError(VKSharer.this.getSocial());
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    }
}
