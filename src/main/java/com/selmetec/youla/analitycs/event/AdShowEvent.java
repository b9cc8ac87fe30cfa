/*
 * Records one product card impression for analytics and builds JSON parameter sets from it. The
 * fields are product id, name, prices, discount, promotion type, search context and the ad
 * server's analytics ids. Constructors copy these from either a discount model or a product model,
 * and the carousel variants also record block position and order. Watch state comes from a
 * TimedShowDelegate, and the checked flag is set from outside. getParams and getParamsToShow build
 * different key sets from the same fields. If a JSONException occurs during building, it is
 * printed and the partly filled object is still returned.
 */
package com.selmetec.youla.analitycs.event;

import android.text.TextUtils;

import com.selmetec.youla.analitycs.helper.AnalyticsScreens;
import com.selmetec.youla.feed.model.FeedAnalyticsParams;
import com.selmetec.youla.models.AnalyticsData;
import com.selmetec.youla.presentation.model.ProductMeta;
import com.selmetec.youla.utils.ktx.ProductExtKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdShowEvent implements ShowEvent {

    /**
     * Keeps the show timing; isBeenWatched and the showTime in toString both read from it.
     */
    private TimedShowDelegate timeDelegate = new TimedShowDelegate();

    /**
     * Starts false and changes only through setChecked.
     */
    private boolean checked;

    private final String productId;
    private final String name;

    private final Integer promotionType;

    private final String viewType;
    private final String searchType;
    private final String searchId;

    private boolean isDiscountActivated;

    private int discount;
    private long priceAfterDiscount;
    private long price;
    private boolean isOwnerVerified;
    private final String sourceView;

    /**
     * Both stay 0 unless one of the carousel constructors sets them.
     */
    private int carouselBlockPosition;
    private int carouselBlockOrder;

    /**
     * May be null, and every reader checks for that. Keys read from it are bundle_id,
     * flag_suggested_text, flag_suggested_subcategory, source_screen, source_view, suggested_text
     * and suggested_subcategory.
     */
    private JSONObject analyticsIds;

    /**
     * Fixed at construction and decides whether getParamsToShow copies suggested_text and
     * suggested_subcategory; keys added to analyticsIds later do not change it.
     */
    private boolean hasSearchAnalytics;

    /**
     * sourceView comes only from the server ids. optString returns an empty string for a missing
     * key, so sourceView is null only when the ids object itself is null.
     */
    public AdShowEvent(AnalyticsData.ProductDiscount productDiscount, String viewType, String searchType, String searchId, JSONObject adServerAnalyticsIds, Integer promotionType, boolean isDiscountActivated) {
        this.productId = productDiscount.getId();
        this.name = productDiscount.getName();
        this.discount = productDiscount.getDiscount();
        this.priceAfterDiscount = productDiscount.getDiscountedPrice();
        this.price = productDiscount.getPrice();
        this.viewType = viewType;
        this.searchType = searchType;
        this.searchId = searchId;
        this.analyticsIds = adServerAnalyticsIds;
        this.promotionType = promotionType;
        hasSearchAnalytics = adServerAnalyticsIds != null && adServerAnalyticsIds.has("flag_suggested_text");
        // The discount counts as activated only if the caller says so and the discount is
        // positive; for example, true with a discount of 0 gives false.
        this.isDiscountActivated = isDiscountActivated && productDiscount.getDiscount() > 0;
        isOwnerVerified = productDiscount.isOwnerVerified();
        this.sourceView = adServerAnalyticsIds != null ? adServerAnalyticsIds.optString("source_view") : null;
    }

    /**
     * Same as the first constructor, except that a non-empty sourceView argument takes priority
     * over the server's source_view.
     */
    public AdShowEvent(AnalyticsData.ProductDiscount productDiscount, String viewType, String searchType, String searchId, JSONObject adServerAnalyticsIds, Integer promotionType, boolean isDiscountActivated, String sourceView) {
        this.productId = productDiscount.getId();
        this.name = productDiscount.getName();
        this.discount = productDiscount.getDiscount();
        this.priceAfterDiscount = productDiscount.getDiscountedPrice();
        this.price = productDiscount.getPrice();
        this.viewType = viewType;
        this.searchType = searchType;
        this.searchId = searchId;
        this.analyticsIds = adServerAnalyticsIds;
        this.promotionType = promotionType;
        hasSearchAnalytics = adServerAnalyticsIds != null && adServerAnalyticsIds.has("flag_suggested_text");
        this.isDiscountActivated = isDiscountActivated && productDiscount.getDiscount() > 0;
        isOwnerVerified = productDiscount.isOwnerVerified();
        // A null or empty argument falls back to the ids; for example, "" with ids holding
        // source_view "x" gives "x".
        if (!TextUtils.isEmpty(sourceView)) {
            this.sourceView = sourceView;
        } else if (adServerAnalyticsIds != null) {
            this.sourceView = adServerAnalyticsIds.optString("source_view");
        } else {
            this.sourceView = null;
        }
    }

    /**
     * Delegates to the first constructor, so sourceView is taken from the server ids.
     */
    public AdShowEvent(AnalyticsData.ProductDiscount productDiscount, String viewType, String searchType, String searchId, JSONObject adServerAnalyticsIds, Integer promotionType, boolean isDiscountActivated, int carouselBlockPosition, int carouselBlockOrder) {
        this(productDiscount, viewType, searchType, searchId, adServerAnalyticsIds, promotionType, isDiscountActivated);
        this.carouselBlockPosition = carouselBlockPosition;
        this.carouselBlockOrder = carouselBlockOrder;
    }

    /**
     * Product-model variant: promotionType is read from the product instead of being passed in,
     * and the owner flag comes from getOwnerIsVerified.
     */
    public AdShowEvent(ProductMeta.Product product, String viewType, String searchType, String searchId, JSONObject adServerAnalyticsIds, boolean isDiscountActivated) {
        this.productId = product.getProductId();
        this.name = product.getProductName();
        this.discount = product.getDiscount();
        this.priceAfterDiscount = product.getDiscountedPrice();
        this.price = product.getPrice();
        this.viewType = viewType;
        this.searchType = searchType;
        this.searchId = searchId;
        this.analyticsIds = adServerAnalyticsIds;
        this.promotionType = product.getPromotionType();
        hasSearchAnalytics = adServerAnalyticsIds != null && adServerAnalyticsIds.has("flag_suggested_text");
        this.isDiscountActivated = isDiscountActivated && product.getDiscount() > 0;
        isOwnerVerified = product.getOwnerIsVerified();
        this.sourceView = adServerAnalyticsIds != null ? adServerAnalyticsIds.optString("source_view") : null;
    }

    public AdShowEvent(ProductMeta.Product product, String viewType, String searchType, String searchId, JSONObject adServerAnalyticsIds, boolean isDiscountActivated, int carouselBlockPosition, int carouselBlockOrder) {
        this(product, viewType, searchType, searchId, adServerAnalyticsIds, isDiscountActivated);
        this.carouselBlockPosition = carouselBlockPosition;
        this.carouselBlockOrder = carouselBlockOrder;
    }

    @Override
    public boolean isBeenWatched() {
        return timeDelegate.isBeenWatched();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getProduct_id() {
        return this.productId;
    }

    public int getCarouselBlockPosition() {
        return carouselBlockPosition;
    }

    public int getCarouselBlockOrder() {
        return carouselBlockOrder;
    }

    /**
     * When promotionType is null, is_promoted and promotion_type are written as empty strings.
     * Unlike getParamsToShow, this set sends suggestion flags as "1"/"0" markers. It takes
     * source_screen and source_view from the server ids and writes each only if non-empty.
     */
    public JSONObject getParams() {
        JSONObject json = new JSONObject();
        try {
            json.put("product_id", productId);
            json.put("is_promoted", promotionType != null ? ProductExtKt.isPromotedType(promotionType) : "");
            json.put("view_type", viewType);
            json.put("search_type", searchType);
            json.put("search_id", searchId);
            json.put("promotion_type", promotionType != null ? promotionType : "");
            json.put("is_discount_activated", isDiscountActivated);
            json.put("discount", discount);
            json.put("price_after_discount", priceAfterDiscount);
            json.put("price", price);
            if (analyticsIds != null) {
                json.put("bundle_id", analyticsIds.optString("bundle_id"));
                // Only presence counts: a key whose value is false or empty still gives "1".
                json.put("flag_suggested_text", analyticsIds.has("flag_suggested_text") ? "1" : "0");
                json.put("flag_suggested_subcategory", analyticsIds.has("flag_suggested_subcategory") ? "1" : "0");

                String sourceScreen = analyticsIds.optString("source_screen");
                if (!sourceScreen.isEmpty()) json.put("source_screen", sourceScreen);
                if (!TextUtils.isEmpty(sourceView)) json.put("source_view", sourceView);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * The feed's source tag becomes source_screen, and its list id controls the verified check.
     */
    public JSONObject getParamsToShow(FeedAnalyticsParams params) {
        return getParamsToShow(params.getListId(), params.getFeedSourceTag());
    }

    /**
     * An empty source screen means no source_screen key is written.
     */
    public JSONObject getParamsToShow(String listId) {
        return getParamsToShow(listId, "");
    }

    /**
     * Differs from getParams in three ways: bundle_id defaults to an empty string, and the
     * suggestion texts are copied only when flag_suggested_text was present at construction. Also,
     * verified is added only for fast-sell promotions shown on a main list.
     */
    private JSONObject getParamsToShow(String listId, String sourceScreen) {
        JSONObject json = new JSONObject();

        try {
            json.put("product_id", productId);
            json.put("is_promoted", promotionType != null ? ProductExtKt.isPromotedType(promotionType) : "");
            json.put("view_type", viewType);
            json.put("search_type", searchType);
            json.put("search_id", searchId);
            json.put("promotion_type", promotionType != null ? promotionType : "");
            json.put("is_discount_activated", isDiscountActivated);
            json.put("discount", discount);
            json.put("price_after_discount", priceAfterDiscount);
            json.put("price", price);
            if (!sourceScreen.isEmpty()) {
                json.put("source_screen", sourceScreen);
            }
            if (analyticsIds != null) {
                json.put("bundle_id", analyticsIds.optString("bundle_id", ""));
                if (hasSearchAnalytics) {
                    json.put("suggested_text", analyticsIds.optString("suggested_text"));
                    json.put("suggested_subcategory", analyticsIds.optString("suggested_subcategory"));
                }
            }
            // Both checks must pass; for any other promotion or list the verified key is absent,
            // not false.
            if (ProductExtKt.isFastSell(promotionType) && AnalyticsScreens.isMainList(listId)) {
                json.put("verified", isOwnerVerified);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Debug text. Suggestion flags are printed as their raw values from the ids, or as empty
     * strings when the ids are null. Name and showTime appear only here and are never sent in
     * either JSON set.
     */
    @Override
    public String toString() {
        final String bundleId;
        final String suggestedTextFlag;
        final String suggestedSubFlag;
        if (analyticsIds != null) {
            bundleId = analyticsIds.optString("bundle_id");
            suggestedTextFlag = analyticsIds.optString("flag_suggested_text");
            suggestedSubFlag = analyticsIds.optString("flag_suggested_subcategory");
        } else {
            bundleId = "";
            suggestedTextFlag = "";
            suggestedSubFlag = "";
        }
        return "AdShowEvent{" +
                "showTime=" + timeDelegate.getShowTime() +
                ", productId='" + productId + '\'' +
                ", name='" + name + '\'' +
                ", promotionType=" + promotionType +
                ", is_promoted=" + (promotionType != null ? ProductExtKt.isPromotedType(promotionType) : "") +
                ", searchId='" + searchId + '\'' +
                ", flag_suggested_text=" + suggestedTextFlag + '\'' +
                ", flag_suggested_subcategory=" + suggestedSubFlag + '\'' +
                ", bundleId='" + bundleId + '\'' +
                ", viewType='" + viewType + '\'' +
                ", searchType='" + searchType + '\'' +
                ", isDiscountActivated='" + isDiscountActivated + '\'' +
                ", discount='" + discount + '\'' +
                ", priceAfterDiscount='" + priceAfterDiscount + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

}
