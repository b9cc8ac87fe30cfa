/*
 * Posts products and invite links to Odnoklassniki by building a JSON "media" payload and passing
 * it to the SDK's posting screen. Each payload is {"media":[text block, link block]}: product
 * posts use an "app" text block that nests one image, and invite posts use a plain "text" block.
 * The SDK singleton is created on demand by initSdk. isAvailable returns the loggedIn flag, which
 * only setLoggedIn changes, so connect sends the user to login until outside code sets that flag.
 * Results from the posting and authorization screens reach the listeners set through
 * setResultListener and setAuthListener, and only if the host activity forwards onActivityResult.
 * The SocialTaskCallbacks passed to these methods are called only on failure.
 */
package com.selmetec.youla.social;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.utils.TypeFormatter;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;
import ru.ok.android.sdk.util.OkAuthType;

public class OKSharer extends Sharer implements OkListener {
    /**
     * Given to the SDK with posting-screen results in onActivityResult; while it is null those
     * results are not forwarded.
     */
    private OkListener resultListener;
    /**
     * Given to the SDK with authorization-screen results; while it is null those results are not
     * forwarded.
     */
    private OkListener authListener;
    /**
     * Starts false and changes only through setLoggedIn; isAvailable returns it, so connect calls
     * login until it is set to true.
     */
    private boolean loggedIn = false;
    @Override
    protected void shareWithDescription(Activity activity, boolean mine,
                                        String nameProduct, double priceProduct, String image,
                                        String urlShare, final SocialTaskCallbacks callbacks) {
        // Any JSON or SDK exception from here on is turned into onError in the catch block.
        try {
            // Posting attachment: an app block with text and image, followed by a link block
            JSONObject jsonImage = new JSONObject();
            // The image block passes its "mark" value and an empty "title" to the SDK exactly as
            // written.
            jsonImage.put("url", image);
            jsonImage.put("mark", "shopapp");
            jsonImage.put("title", "");

            JSONObject jsonText = new JSONObject();
            // mine chooses the format string; both formats take the product name and the formatted
            // price.
            jsonText.put("text", String.format(activity.getString(mine
                    ? R.string.share_mine_description_format
                    : R.string.share_not_mine_description_format),
                    nameProduct,
                    TypeFormatter.formatPrice(priceProduct)));
            // The image is nested inside the text block under "images", so the text and the
            // picture form one app block.
            JSONArray images = new JSONArray();
            images.put(jsonImage);
            jsonText.put("images", images);
            jsonText.put("type", "app");

            JSONObject jsonLink = new JSONObject();
            jsonLink.put("url", urlShare);
            jsonLink.put("type", "link");

            JSONObject body = new JSONObject();
            JSONArray media = new JSONArray();
            media.put(jsonText);
            media.put(jsonLink);

            body.put("media", media);

            // Opens the SDK posting screen with the serialized payload; the outcome goes to the
            // SDK listener, not to callbacks.
            Odnoklassniki.getInstance().performPosting(activity, body.toString(), false, null);

        } catch (Exception e) {
            if (callbacks != null) {
                callbacks.onError(getSocial());
            }
        }
    }

    @Override
    public SOCIAL getSocial() {
        return SOCIAL.OK;
    }

    /**
     * Static so other code can create the SDK before using any sharer; the hasInstance guard keeps
     * the first instance, and later calls do nothing.
     */
    public static void initSdk(Activity activity) {
        if (!Odnoklassniki.hasInstance()) {
            Odnoklassniki.createInstance(activity, activity.getString(R.string.ok_app_id), activity.getString(R.string.ok_public_key));
        }
    }

    @Override
    public boolean isAvailable(Activity activity) {
        // Makes sure the SDK exists, although the answer comes only from the loggedIn flag.
        initSdk(activity);
        return loggedIn;
    }

    @Override
    public void login(Activity activity, SocialTaskCallbacks callbacks) {
        // Asks for a long-lived token; the result comes back through onActivityResult to
        // authListener, and the callbacks argument is not used.
        Odnoklassniki.getInstance().requestAuthorization(activity, "ok0000000000://authorize", OkAuthType.ANY, "LONG_ACCESS_TOKEN");
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onError(String s) {

    }

    /**
     * Forwards the same result to both SDK handlers, each only when its listener is set; nothing
     * happens before initSdk has created the SDK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Odnoklassniki.hasInstance()) {
            if (resultListener != null) {
                Odnoklassniki.getInstance().onActivityResultResult(requestCode, resultCode, data, resultListener);
            }
            if (authListener != null) {
                Odnoklassniki.getInstance().onAuthActivityResult(requestCode, resultCode, data, authListener);
            }
        }

    }

    @Override
    protected void shareLink(Activity activity, String urlShare,
                             String name, String message, SocialTaskCallbacks callbacks) {
        try {
            JSONObject jsonText = new JSONObject();
            // Invite text gets the name, an empty second argument and the message; the URL travels
            // in the following link block, and no image is attached.
            jsonText.put("text", String.format(activity.getString(R.string.share_app_link), name, "", message));
            jsonText.put("type", "text");

            JSONObject jsonLink = new JSONObject();
            jsonLink.put("url", urlShare);
            jsonLink.put("type", "link");

            JSONObject body = new JSONObject();
            JSONArray media = new JSONArray();
            media.put(jsonText);
            media.put(jsonLink);

            body.put("media", media);

            Odnoklassniki.getInstance().performPosting(activity, body.toString(), false, null);

        } catch (Exception e) {
            if (callbacks != null) {
                callbacks.onError(getSocial());
            }
        }
    }

    /**
     * Shares a product model, using its first feature image, or an empty string when the list is
     * null or empty. If the product already has a short URL, it is tagged and posted immediately.
     * Otherwise a Branch link is created first, and posting happens later in the listener.
     */
    public void shareProduct(Activity activity, boolean mine, FeatureProduct product, final SocialTaskCallbacks callbacks) {
        String image = product.featureImages != null && !product.featureImages.isEmpty() ? product.featureImages.get(0).link : "";
        if (!TextUtils.isEmpty(product.getShortUrl())){
            try {
                // A stored short URL gets a campaign tag with "viral" and the OK label, while a
                // freshly created Branch link gets only appendSource.
                String link = TypeFormatter.appendCampaignSource(product.getShortUrl(), "viral", getSocial().label);
                JSONObject jsonImage = new JSONObject();
                jsonImage.put("url", image);
                jsonImage.put("mark", "shopapp");
                jsonImage.put("title", "");

                JSONObject jsonText = new JSONObject();
                jsonText.put("text", String.format(activity.getString(mine
                                ? R.string.share_mine_description_format
                                : R.string.share_not_mine_description_format),
                        product.getName(),
                        TypeFormatter.formatPrice(product.getPrice())));
                JSONArray images = new JSONArray();
                images.put(jsonImage);
                jsonText.put("images", images);
                jsonText.put("type", "app");

                JSONObject jsonLink = new JSONObject();
                jsonLink.put("url", link);
                jsonLink.put("type", "link");

                JSONObject body = new JSONObject();
                JSONArray media = new JSONArray();
                media.put(jsonText);
                media.put(jsonLink);

                body.put("media", media);

                Odnoklassniki.getInstance().performPosting(activity, body.toString(), false, null);

            } catch (Exception e) {
                if (callbacks != null) {
                    callbacks.onError(getSocial());
                }
            }
        } else {
            // No short url yet: create a Branch link first, then post
            final String imageUrl = image;
            Branch.BranchLinkCreateListener listener = new Branch.BranchLinkCreateListener() {
                @Override
                public void onLinkCreate(String url, BranchError error) {
                    // A null URL means link creation failed and is reported as an error; the
                    // BranchError object itself is not examined.
                    if (url != null) {
                        try {
                            String link = TypeFormatter.appendSource(url, getSocial().label);
                            JSONObject jsonImage = new JSONObject();
                            jsonImage.put("url", imageUrl);
                            jsonImage.put("mark", "shopapp");
                            jsonImage.put("title", "");

                            JSONObject jsonText = new JSONObject();
                            jsonText.put("text", String.format(activity.getString(mine
                                            ? R.string.share_mine_description_format
                                            : R.string.share_not_mine_description_format),
                                    product.getName(),
                                    TypeFormatter.formatPrice(product.getPrice())));
                            JSONArray images = new JSONArray();
                            images.put(jsonImage);
                            jsonText.put("images", images);
                            jsonText.put("type", "app");

                            JSONObject jsonLink = new JSONObject();
                            jsonLink.put("url", link);
                            jsonLink.put("type", "link");

                            JSONObject body = new JSONObject();
                            JSONArray media = new JSONArray();
                            media.put(jsonText);
                            media.put(jsonLink);

                            body.put("media", media);

                            Odnoklassniki.getInstance().performPosting(activity, body.toString(), false, null);

                        } catch (Exception e) {
                            if (callbacks != null) {
                                callbacks.onError(getSocial());
                            }
                        }
                    } else if (callbacks != null) {
                        callbacks.onError(getSocial());
                    }
                }
            };
            // Sends product.id as the Branch product_id; nothing is posted until the listener
            // fires.
            createProductLink(activity, product.id, listener);
        }
    }

    @Override
    protected void shareUser(Activity activity, boolean mine, String urlShare, SocialTaskCallbacks callbacks) {

    }

    public void setResultListener(OkListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setAuthListener(OkListener authListener) {
        this.authListener = authListener;
    }

    /**
     * Creates the SDK if needed and asks it to check the stored tokens; the result goes only to
     * the given listener, and loggedIn changes only through setLoggedIn.
     */
    public void loginWithListener(Activity activity, OkListener listener) {
        initSdk(activity);
        Odnoklassniki.getInstance().checkValidTokens(listener);
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
