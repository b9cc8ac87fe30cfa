/*
 * Builds analytics parameter sets that describe a product and the context it was opened from.
 * Subclasses fill the protected fields, then call getBaseAnalyticsParams for a fresh YParams built
 * from productInfo and those fields, or getAnalyticsYParams to append the search keys to a set
 * they already hold. productInfo must be set before getBaseAnalyticsParams runs, because it reads
 * productInfo without a null check.
 */
package com.selmetec.youla.utils;

import android.text.TextUtils;

import com.selmetec.youla.models.ProductWriteCallInfo;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.YParams;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProductBaseHelper {
    protected ProductWriteCallInfo productInfo;
    protected String searchId;
    protected String searchType;
    protected boolean isAuthorised;
    /**
     * Optional JSON of extra analytics keys; when null, none of its keys are copied into the
     * parameters.
     */
    protected JSONObject analyticsIds;
    protected boolean isFullscreen;
    /**
     * Only the values 1 and 2 count as coming from the feed, and that decides whether is_promoted
     * can be true.
     */
    protected int referrerCode;
    protected String contactSource;
    protected int simDepth;
    /**
     * Read only for is_discount_activated, where it is combined with the product's discount being
     * above zero.
     */
    protected boolean showDiscount;
    protected String presetMessage;

    protected void setProductInfo(ProductWriteCallInfo productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * Adds to and returns the same object it is given, so the caller's set is changed in place and
     * the return value may be ignored.
     */
    protected YParams getAnalyticsYParams(YParams params) {
        params.add("search_type", searchType);
        params.add("search_id", searchId);
        params.add("is_promoted", getIsPromotedValue());
        return params;
    }

    /**
     * Thanks to the short-circuit, productInfo is read only for feed referrers: referrerCode 3
     * gives "false" without touching it, while referrerCode 1 with a paid feed gives "true".
     */
    public String getIsPromotedValue() {
        return String.valueOf(isFromFeed() && productInfo.getPaidFeed());
    }

    public boolean isFromFeed() {
        return referrerCode == 1 || referrerCode == 2;
    }

    /**
     * Returns a new set on each call. productInfo, its entity and the entity's owner must all be
     * non-null, since the final verified lookup reads them without a guard.
     */
    public YParams getBaseAnalyticsParams() {
        YParams params = new YParams();
        params.add("productId", productInfo.getId());
        params.add("recipientId", productInfo.getOwnerId());
        params.add("Auth", isAuthorised ? "On" : "Off");
        params.add("can_buy", productInfo.isCanBuy() ? "1" : "0");
        params.add("fullscreen", isFullscreen ? "1" : "0");
        params.add("is_promoted", getIsPromotedValue());
        params.add("sim_depth", String.valueOf(simDepth));
        // The flag is true only when the discount is both allowed and positive: showDiscount true
        // with discount 0 gives false, and with discount 15 gives true.
        params.add("is_discount_activated", TypeFormatter.paramBooleanValue(showDiscount && productInfo.getDiscount() > 0));
        params.add("discount", String.valueOf(productInfo.getDiscount()));
        params.add("price", String.valueOf(productInfo.getPrice()));
        params.add("price_after_discount", String.valueOf(productInfo.getDiscountedPrice()));
        // Leaves the key out entirely when the source is null or empty.
        if (!TextUtils.isEmpty(contactSource)) {
            params.add("contact_source", contactSource);
        }
        // Any exception while reading the promotion type, such as a missing entity, is swallowed,
        // and promotion_type is then left out.
        try {
            ProductEntity productEntity = productInfo.getProductEntity();
            long promotionType = productEntity.getPromotionType();
            params.add("promotion_type", String.valueOf(promotionType));
        } catch (Exception ignored) {
        }

        // Each key is copied only when present, so absent keys do not add empty values.
        if (analyticsIds != null) {
            if (analyticsIds.has("sim_qid")) {
                params.add("src_sim_qid", analyticsIds.optString("sim_qid"));
            }
            if (analyticsIds.has("similar_type")) {
                params.add("similar_type", analyticsIds.optString("similar_type"));
            }
            if (analyticsIds.has("source_product")) {
                params.add("source_product", analyticsIds.optString("source_product"));
            }
            if (analyticsIds.has("bundle_id")) {
                params.add("bundle_id", analyticsIds.optString("bundle_id"));
            }
            if (analyticsIds.has("bundle_get_qid")) {
                params.add("bundle_get_qid", analyticsIds.optString("bundle_get_qid"));
            }
            if (analyticsIds.has("flag_suggested_text")) {
                params.add("flag_suggested_text", analyticsIds.optString("flag_suggested_text"));
            }
            if (analyticsIds.has("flag_suggested_subcategory")) {
                params.add("flag_suggested_subcategory", analyticsIds.optString("flag_suggested_subcategory"));
            }
            if (analyticsIds.has("bundle_id")) {
                params.add("bundle_id", analyticsIds.optString("bundle_id"));
            }
            if (analyticsIds.has("source_screen")) {
                params.add("source_screen", analyticsIds.optString("source_screen"));
            }
            // The carousel parameters arrive as JSON text. They are parsed and merged key by key,
            // and text that does not parse is skipped silently.
            if (analyticsIds.has("carousel_params_json_str")) {
                try {
                    JSONObject carouselParams = new JSONObject(analyticsIds.optString("carousel_params_json_str"));
                    params.putAll(carouselParams);
                } catch (JSONException ignored) {
                }
            }
            if (analyticsIds.has("source_view")) {
                params.add("source_view", analyticsIds.optString("source_view"));
            }
        }
        // This read is outside any try block, so a missing entity or owner throws here even if the
        // promotion lookup above was skipped.
        params.add("verified", TypeFormatter.paramBooleanValue(productInfo.getProductEntity().getOwner().isVerified()));
        return params;
    }
}
