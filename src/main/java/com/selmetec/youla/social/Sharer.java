/*
 * Base class for sharers. Subclasses supply login, availability and the actual posting, and this
 * class runs the shared flow around them. For a product, createShareLink asks Branch for a short
 * link tagged with the product id. shareWithBranchLink then calls connect, which logs in only if
 * isAvailable is false, and on success tags the URL with the network label and calls
 * shareWithDescription. User and invite shares follow the same order: connect first, then share.
 * Static helpers build Branch links and hand finished URLs to a clipboard activity together with a
 * toast message.
 */
package com.selmetec.youla.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.copy.CopyToClipboardActivity;
import com.selmetec.youla.models.ViewProductWrapper;
import com.selmetec.youla.utils.TypeFormatter;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.BranchShortLinkBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Sharer {
    /**
     * label is the tag appended to shared URLs; MORE, labelled "SYS", covers the system share
     * sheet and the copy actions.
     */
    public enum SOCIAL {
        VK("VK"), FB("FB"), OK("OK"), MORE("SYS");
        public String label;
        SOCIAL(String label){
            this.label=label;
        }
    }

    /**
     * Error paths in this class pass the sharer's own getSocial() to onError rather than the type
     * they received.
     */
    public interface SocialTaskCallbacks {
        void onSuccess(SOCIAL type);

        void onStart(SOCIAL type);

        void onError(SOCIAL type);

        /** VKSharer's dialogs report their dismissal here; nothing to do by default. */
        default void onDismiss(SOCIAL type) {
        }
    }

    protected abstract void shareWithDescription(Activity activity, boolean mine,
                                                 String name, double priceProduct, String image, String urlShare,
                                                 SocialTaskCallbacks callbacks);

    protected abstract void shareUser(Activity activity, boolean mine,
                                                 String urlShare, SocialTaskCallbacks callbacks);

    public abstract void login(Activity activity, SocialTaskCallbacks callbacks);

    public abstract SOCIAL getSocial();

    public abstract boolean isAvailable(Activity activity);

    /**
     * Product sharing starting from an id: a Branch error or a null activity ends in onError;
     * otherwise the new link continues with isBranchLink set to true.
     */
    public void createShareLink(final Activity activity,
                                final boolean mine,
                                final String productId,
                                final String name,
                                final double priceProduct,
                                final String image,
                                final SocialTaskCallbacks callbacks) {
        createProductLink(activity, productId, new Branch.BranchLinkCreateListener() {
            @Override
            public void onLinkCreate(String url, BranchError error) {
                if (error != null || activity == null) {
                    if (callbacks != null) {
                        callbacks.onError(getSocial());
                    }
                } else {
                    shareWithBranchLink(activity, mine, name, priceProduct, image, callbacks, url, true);
                }
            }
        });
    }

    /**
     * Returns the description chosen by mine, filled with the name and formatted price, followed
     * by a newline and the URL.
     */
    String buildMessage(Activity activity, boolean mine, String name, double priceProduct, String url) {
        return String.format(activity.getString(mine
                ? R.string.share_mine_description_format
                : R.string.share_not_mine_description_format),
                name,
                TypeFormatter.formatPrice(priceProduct))
                + "\n" + url;
    }

    protected abstract void shareLink(Activity activity, String urlShare,
                                      String message, String name, SocialTaskCallbacks callbacks);

    /**
     * isBranchLink chooses the tagging: Branch links get appendSource with the network label, and
     * any other URL gets appendCampaignSource with "viral". A null activity or an empty URL fails
     * at once, without calling connect.
     */
    public void shareWithBranchLink(final Activity activity, final boolean mine, final String name,
                                    final double priceProduct, final String image, final SocialTaskCallbacks callbacks,
                                    final String url, final boolean isBranchLink) {
        if (activity != null && !TextUtils.isEmpty(url)) {
            connect(activity, new SocialTaskCallbacks() {

                @Override
                public void onSuccess(SOCIAL type) {
                    // The label comes from the type reported to onSuccess, which is getSocial()
                    // when connect finds the sharer already available.
                    String shareUrl = isBranchLink ? TypeFormatter.appendSource(url, type.label)
                        : TypeFormatter.appendCampaignSource(url, "viral", type.label);
                    shareWithDescription(activity, mine, name, priceProduct, image, shareUrl, callbacks);
                }

                @Override
                public void onStart(SOCIAL type) {

                }

                @Override
                public void onError(SOCIAL type) {
                    if (callbacks != null) {
                        callbacks.onError(getSocial());
                    }
                }
            });
        } else {
            if (callbacks != null) {
                callbacks.onError(getSocial());
            }
        }
    }

    // Logs in first when the network is not ready yet
    public void connect(final Activity activity, final SocialTaskCallbacks callbacks) {
        // When the sharer is not available, login receives these same callbacks, so sharing
        // continues only after login reports onSuccess.
        if (!isAvailable(activity)) {
            login(activity, callbacks);
        } else if (callbacks != null) {
            callbacks.onSuccess(getSocial());
        }
    }

    /**
     * Package-visible and static so that OKSharer can reuse it. If building the JSON throws, the
     * exception is only printed and the link is still requested with the parameters added so far.
     * generateShortUrl is asynchronous, and the listener receives either a URL or an error.
     */
    static void createProductLink(Activity activity,
                                  String productId,
                                  Branch.BranchLinkCreateListener listener) {
        BranchShortLinkBuilder branchShortLinkBuilder = new BranchShortLinkBuilder(activity);
        JSONObject object = new JSONObject();
        try {
            object.put("type", "product_sharing");
            object.put("product_id", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        branchShortLinkBuilder.setParameters(object);
        branchShortLinkBuilder.generateShortUrl(listener);

    }

    /**
     * With a null activity nothing happens and no callback fires; otherwise the order is user
     * link, connect, appendSource, shareUser.
     */
    public void shareUserWithBranch(final Activity activity, final boolean mine, final String userId,
                                    final SocialTaskCallbacks callbacks) {
        if (activity != null) {
            createUserLink(activity, userId, new Branch.BranchLinkCreateListener() {
                @Override
                public void onLinkCreate(String url, BranchError error) {
                    if (error != null || activity == null) {
                        if (callbacks != null) {
                            callbacks.onError(getSocial());
                        }
                    } else {
                        connect(activity, new SocialTaskCallbacks() {

                            @Override
                            public void onSuccess(SOCIAL type) {
                                String shareUrl = TypeFormatter.appendSource(url, type.label);
                                shareUser(activity, mine, shareUrl, callbacks);
                            }

                            @Override
                            public void onStart(SOCIAL type) {

                            }

                            @Override
                            public void onError(SOCIAL type) {
                                callbacks.onError(getSocial());
                            }
                        });
                    }
                }
            });
        }
    }

    private static void createUserLink(Context context, String userId, Branch.BranchLinkCreateListener listener) {
        BranchShortLinkBuilder branchShortLinkBuilder = new BranchShortLinkBuilder(context);
        JSONObject object = new JSONObject();
        try {
            object.put("type", "user_sharing");
            object.put("user_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        branchShortLinkBuilder.setParameters(object);
        branchShortLinkBuilder.generateShortUrl(listener);
    }

    /**
     * context is cast to YActivity to show a loading overlay before the request and to hide it in
     * the listener after either outcome.
     */
    public static void copyUserLink(final Context context, String userId) {
        if (context!=null){
            ((YActivity)context).showFullScreenLoading();
        }
        createUserLink(context, userId, new Branch.BranchLinkCreateListener() {
            @Override
            public void onLinkCreate(String url, BranchError error) {
                if (context != null) {
                    if (error != null || TextUtils.isEmpty(url)) {
                        Toast.makeText(context, context.getString(R.string.copy_user_link_error), Toast.LENGTH_SHORT).show();
                    } else {
                        String urlShow = TypeFormatter.appendSource(url, SOCIAL.MORE.label);
                        Intent intent = new Intent(context, CopyToClipboardActivity.class);
                        intent.putExtra(Intent.EXTRA_TEXT, urlShow);
                        intent.putExtra("key_extra_toast_msg", context.getString(R.string.copy_user_link));
                        context.startActivity(intent);
                    }
                    ((YActivity)context).hideFullScreenLoading();
                }
            }
        });
    }

    /**
     * A stored short URL is tagged and copied immediately with no overlay; otherwise a Branch link
     * is created while the overlay is shown.
     */
    public static void copyProductLink(final Context context,  ViewProductWrapper wrapper) {
        if (!TextUtils.isEmpty(wrapper.getUrlShort())) {
            copyProductLink(context, TypeFormatter.appendCampaignSource(wrapper.getUrlShort(), "viral",
                    SOCIAL.MORE.label));
        } else {
            if (context!=null){
                ((YActivity)context).showFullScreenLoading();
            }
            Sharer.createProductLink((YActivity)context, wrapper.getProductId(),
                    new Branch.BranchLinkCreateListener() {
                        @Override
                        public void onLinkCreate(String url, BranchError error) {
                            if (context != null) {
                                if (error != null || TextUtils.isEmpty(url)) {
                                    Toast.makeText(context, context.getString(R.string.copy_link_error), Toast.LENGTH_SHORT).show();
                                } else {
                                    String urlShow = TypeFormatter.appendSource(url, SOCIAL.MORE.label);
                                    copyProductLink(context, urlShow);
                                }
                                ((YActivity)context).hideFullScreenLoading();
                            }
                        }
                    });
        }
    }

    /**
     * Starts the clipboard activity with a URL that is already tagged, plus the toast text to
     * show.
     */
    private static void copyProductLink(Context context, String urlShow) {
        Intent intent = new Intent(context, CopyToClipboardActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, urlShow);
        intent.putExtra("key_extra_toast_msg", context.getString(R.string.copy_user_product));
        context.startActivity(intent);
    }

    /**
     * The source tag is appended to the template first, then String.format fills the template's
     * placeholder with the invite code; the result is passed to shareLink together with the invite
     * and message.
     */
    public void shareInvite(final Activity activity, final String invite,
                            final String message, final SocialTaskCallbacks callbacks) {
        connect(activity, new SocialTaskCallbacks() {

            @Override
            public void onSuccess(SOCIAL type) {
                String shareUrl = String.format(TypeFormatter.appendSource("http://promo.shopapp.example/code/%s",
                        type.label),invite);
                shareLink(activity, shareUrl, invite,
                        message, callbacks);
            }

            @Override
            public void onStart(SOCIAL type) {

            }

            @Override
            public void onError(SOCIAL type) {
                callbacks.onError(getSocial());
            }
        });
    }
}
