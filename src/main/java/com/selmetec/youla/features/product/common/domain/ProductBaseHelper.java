/*
 * Holds per-product state shared by subclasses and turns it into analytics parameters. Subclasses
 * fill the protected fields and must call setProductInfo before getBaseAnalyticsParams, because
 * that method dereferences productInfo without a null check. getBaseAnalyticsParams builds a fresh
 * YParams from the product, the flags and selected entries of the analyticsIds JSON.
 * getAnalyticsYParams appends the search keys to a YParams the caller supplies.
 */
package com.selmetec.youla.features.product.common.domain;

import android.text.TextUtils;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.domain.model.product.ProductWriteCallInfo;
import com.selmetec.youla.presentation.model.YParams;
import com.selmetec.youla.utils.TypeFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProductBaseHelper {
    protected ProductWriteCallInfo productInfo;
    protected boolean isAuthorised;
    protected boolean isFullscreen;
    protected boolean showDiscount;
    protected int simDepth;
    protected String searchType;
    protected String searchId;
    /**
     * Optional: when it is null, every lookup that depends on it is skipped, and keys absent from
     * it are simply not copied.
     */
    protected JSONObject analyticsIds;
    protected String contactSource;
    protected String presetMessage;
    protected Source source;

    protected void setProductInfo(ProductWriteCallInfo info) {
        productInfo = info;
    }

    /**
     * Adds to the same YParams the caller passed and returns it, so the call can be chained.
     */
    protected YParams getAnalyticsYParams(YParams params) {
        params.add("search_type", searchType);
        params.add("search_id", searchId);
        return params;
    }

    public YParams getBaseAnalyticsParams() {
        YParams params = new YParams();
        params.add("productId", productInfo.getId());
        params.add("recipientId", productInfo.getOwnerId());
        // Booleans are encoded in two styles: Auth uses On/Off, can_buy and fullscreen use 1/0,
        // and is_discount_activated goes through TypeFormatter.
        params.add("Auth", isAuthorised ? "On" : "Off");
        params.add("can_buy", productInfo.isCanBuy() ? "1" : "0");
        params.add("fullscreen", isFullscreen ? "1" : "0");
        params.add("sim_depth", String.valueOf(simDepth));
        // The flag passed in is true only when showDiscount is set and the discount exceeds zero;
        // for example, showDiscount true with discount 0 passes false, and so does discount 15
        // with showDiscount false.
        params.add("is_discount_activated", TypeFormatter.paramBooleanValue(showDiscount && productInfo.getDiscount() > 0));
        params.add("discount", String.valueOf(productInfo.getDiscount()));
        params.add("price", String.valueOf(productInfo.getPrice()));
        params.add("price_after_discount", String.valueOf(productInfo.getDiscountedPrice()));
        // contact_source is left out for both null and empty strings.
        if (!TextUtils.isEmpty(contactSource)) {
            params.add("contact_source", contactSource);
        }
        // Any exception while reading the entity or its promotion type is swallowed and
        // promotion_type is omitted, so the remaining keys are still added.
        try {
            params.add("promotion_type", String.valueOf(productInfo.getProductEntity().getPromotionType()));
        } catch (Exception ignored) { }

        if (analyticsIds != null && analyticsIds.has("sim_qid")) {
            params.add("src_sim_qid", analyticsIds.optString("sim_qid"));
        }

        if (analyticsIds != null && analyticsIds.has("similar_type")) {
            params.add("similar_type", analyticsIds.optString("similar_type"));
        }

        if (analyticsIds != null && analyticsIds.has("source_product")) {
            params.add("source_product", analyticsIds.optString("source_product"));
        }

        if (analyticsIds != null && analyticsIds.has("bundle_id")) {
            params.add("bundle_id", analyticsIds.optString("bundle_id"));
        }

        if (analyticsIds != null && analyticsIds.has("bundle_get_qid")) {
            params.add("bundle_get_qid", analyticsIds.optString("bundle_get_qid"));
        }

        if (analyticsIds != null && analyticsIds.has("flag_suggested_text")) {
            params.add("flag_suggested_text", analyticsIds.optString("flag_suggested_text"));
        }

        if (analyticsIds != null && analyticsIds.has("flag_suggested_subcategory")) {
            params.add("flag_suggested_subcategory", analyticsIds.optString("flag_suggested_subcategory"));
        }

        if (analyticsIds != null && analyticsIds.has("bundle_id")) {
            params.add("bundle_id", analyticsIds.optString("bundle_id"));
        }

        if (analyticsIds != null && analyticsIds.has("source_screen")) {
            params.add("source_screen", analyticsIds.optString("source_screen"));
        }

        // The value is itself a JSON string: its parsed object is handed to putAll, and a parse
        // error skips only this block, so the keys after it are still added.
        if (analyticsIds != null && analyticsIds.has("carousel_params_json_str")) {
            try {
                JSONObject carouselParamsJsonObject = new JSONObject(analyticsIds.optString("carousel_params_json_str"));
                params.putAll(carouselParamsJsonObject);
            } catch (JSONException ignored) { }
        }

        if (analyticsIds != null && analyticsIds.has("source_view")) {
            params.add("source_view", analyticsIds.optString("source_view"));
        }

        return params;
    }
}
