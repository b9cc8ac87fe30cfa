/*
 * Captures one product-card impression for analytics and turns it into JSON payloads. Either
 * constructor copies the product id, name, prices, discount and promotion type from its source
 * object, along with the screen's view, search and source-view context. It also works out the
 * discount-activated and suggested-text flags once, at construction. The optional params object is
 * kept by reference and read again each time getParams, getParamsToShow or toString runs. Watched
 * state and show time come from the TimedShowDelegate, and callers toggle the checked flag through
 * setChecked.
 */
package com.selmetec.youla.analytics.event;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selmetec.youla.analitycs.api.contract.AnalyticsContract;
import com.selmetec.youla.analitycs.api.utils.TimedShowDelegate;
import com.selmetec.youla.analytics.AnalyticsData;
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta;
import com.selmetec.youla.presentation.events.ShowEvent;
import com.selmetec.youla.utils.ktx.ProductExtKt;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AdShowEvent implements ShowEvent {
    /**
     * Supplies the watched state and the show time printed by toString; nothing in this class
     * starts or stops its timing.
     */
    private final TimedShowDelegate showDelegate = new TimedShowDelegate();
    // params
    private final String productId;
    private final String productName;
    private final int discount;
    private final long price;
    private final long discountedPrice;
    private final String viewType;
    private final String searchType;
    private final String searchId;

    private final Integer promotionType;

    private final boolean discountActivated;

    private final String sourceView;

    /**
     * Extra caller context, may be null; read for bundle_id, the suggestion keys, source_screen
     * and source_view.
     */
    private final JSONObject params;
    /**
     * Fixed at construction by whether params has the flag_suggested_text key at all, whatever its
     * value; it gates the suggested text fields in getParamsToShow.
     */
    private final boolean hasSuggestedText;

    /**
     * Checked flag required by ShowEvent; starts false and changes only through setChecked.
     */
    private boolean checked;

    /**
     * Carousel placement; both stay 0 unless the eight-argument ProductItemMeta constructor sets
     * them.
     */
    private int carouselBlockPosition;
    private int carouselBlockOrder;

    /**
     * Builds the event from a discounted product; here promotionType comes from the caller, not
     * from the product, and the carousel fields stay 0.
     */
    public AdShowEvent(AnalyticsData.ProductDiscount productWithUrl, String viewType,
                       String searchType, String searchId, @Nullable JSONObject params, Integer promotionType, boolean isForceOldPriceRendering, @Nullable  String sourceView) {
        this.productId = productWithUrl.getId();
        this.productName = productWithUrl.getName();
        this.discount = productWithUrl.getDiscount();
        this.discountedPrice = productWithUrl.getDiscountedPrice();
        this.price = productWithUrl.getPrice();
        this.viewType = viewType;
        this.searchType = searchType;
        this.searchId = searchId;
        this.params = params;
        this.promotionType = promotionType;
        this.hasSuggestedText = this.params != null && this.params.has("flag_suggested_text");
        // True only when old-price rendering is forced and the discount is positive: a forced flag
        // with discount 0 gives false, with discount 15 gives true.
        this.discountActivated = isForceOldPriceRendering && productWithUrl.getDiscount() > 0;
        // A non-empty explicit sourceView wins; otherwise params' source_view is used, which
        // optString returns as an empty string when the key is absent; with no params it is null.
        if (!TextUtils.isEmpty(sourceView)) {
            this.sourceView = sourceView;
        } else if (params != null) {
            this.sourceView = params.optString("source_view");
        } else this.sourceView = null;
    }

    public AdShowEvent(ProductItemMeta item, String viewType, String searchType,
                       String searchId, @Nullable JSONObject params, boolean isForceOldPriceRendering,
                       int carouselBlockPosition, int carouselBlockOrder) {
        // Delegates every product field to the six-argument constructor, then records the carousel
        // placement.
        this (item, viewType, searchType, searchId, params, isForceOldPriceRendering);

        this.carouselBlockPosition = carouselBlockPosition;
        this.carouselBlockOrder = carouselBlockOrder;
    }

    /**
     * Unlike the ProductDiscount constructor, takes the promotion type from the item and the
     * source view only from params.
     */
    public AdShowEvent(ProductItemMeta item, String viewType,
                       String searchType, String searchId, @Nullable JSONObject params, boolean isForceOldPriceRendering) {
        this.productId = item.getProductId();
        this.productName = item.getProductName();
        this.discount = item.getDiscount();
        this.discountedPrice = item.getDiscountedPrice();
        this.price = item.getPrice();
        this.viewType = viewType;
        this.searchType = searchType;
        this.searchId = searchId;
        this.params = params;
        this.promotionType = item.getPromotionType();
        this.hasSuggestedText = this.params != null && this.params.has("flag_suggested_text");
        this.discountActivated = isForceOldPriceRendering && item.getDiscount() > 0;
        this.sourceView = params != null? params.optString("source_view") : null;
    }

    public int getCarouselBlockOrder() {
        return carouselBlockOrder;
    }

    public int getCarouselBlockPosition() {
        return carouselBlockPosition;
    }

    @Override
    public boolean isBeenWatched() {
        return showDelegate.isBeenWatched();
    }

    /**
     * Writes toString to the debug log under the tag ListItemWatchEvent >>>.
     */
    public void log() {
        Timber.tag("ListItemWatchEvent >>>").d(this.toString());


    }

    /**
     * Builds the payload carrying the suggested texts themselves: bundle_id defaults to an empty
     * string, and suggested_text and suggested_subcategory are added only when hasSuggestedText is
     * set. A JSONException is printed and the fields put so far are returned. org.json removes a
     * key whose value is null, so a null viewType, searchType or searchId leaves that key out.
     */
    public JSONObject getParamsToShow() {
        JSONObject data = new JSONObject();
        try {
            data.put("product_id", productId);
            data.put("view_type", viewType);
            data.put("search_type", this.searchType);
            data.put("search_id", this.searchId);
            // A missing promotion type becomes an empty string rather than an absent key.
            data.put("promotion_type", this.promotionType != null ? this.promotionType : "");
            data.put("is_discount_activated", discountActivated);
            data.put("discount", discount);
            data.put("price_after_discount", discountedPrice);
            data.put("price", price);

            if (params!= null) {
                data.put("bundle_id", params.optString("bundle_id", ""));
                if (hasSuggestedText) {
                    data.put("suggested_text", this.params.optString("suggested_text"));
                    data.put("suggested_subcategory", this.params.optString("suggested_subcategory"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Same base fields as getParamsToShow, but reports the two suggestion flags as "1" or "0" by
     * key presence instead of sending the texts.
     */
    public JSONObject getParams() {
        JSONObject data = new JSONObject();
        try {
            data.put("product_id", productId);
            data.put("view_type", viewType);
            data.put("search_type", this.searchType);
            data.put("search_id", this.searchId);
            data.put("promotion_type", this.promotionType != null ? this.promotionType : "");
            data.put("is_discount_activated", discountActivated);
            data.put("discount", discount);
            data.put("price_after_discount", discountedPrice);
            data.put("price", price);

            if (params!= null) {
                data.put("bundle_id", params.optString("bundle_id"));
                data.put("flag_suggested_text", this.params.has("flag_suggested_text") ? "1" : "0");
                data.put("flag_suggested_subcategory", this.params.has("flag_suggested_subcategory") ? "1": "0");
                // source_screen is added only when params holds a non-empty value for it.
                String sourceScreen = params.optString("source_screen");
                if(!sourceScreen.isEmpty()) {
                    data.put("source_screen", sourceScreen);
                }
                // Written only inside the params branch, so a sourceView passed to the
                // ProductDiscount constructor together with null params is not included.
                if (!TextUtils.isEmpty(sourceView)) { data.put("source_view", sourceView); }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getProduct_id() {
        return productId;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;

    }

    /**
     * Every instance reports the same AD_SHOW type.
     */
    public AnalyticsContract.EventType getType() {
        return AnalyticsContract.EventType.AD_SHOW;
    }

    @Override
    public String toString() {
        // Unlike getParams, prints the raw values of the flag keys, which are empty strings when
        // params or the key is absent.
        String bundleId = "";
        String flagSuggestedText = "";
        String flagSuggestedSubcategory = "";
        if (params != null) {
            bundleId = params.optString("bundle_id");
            flagSuggestedText = params.optString("flag_suggested_text");
            flagSuggestedSubcategory = params.optString("flag_suggested_subcategory");
        }
        // is_promoted comes from ProductExtKt.isPromotedType and prints empty when promotionType
        // is null.
        return "AdShowEvent{" +
                "showTime=" + showDelegate.getShowTime() +
                ", productId='" + productId + '\'' +
                ", name='" + productName + '\'' +
                ", promotionType=" + promotionType +
                ", is_promoted=" + (promotionType != null ? ProductExtKt.isPromotedType(promotionType) : "") +
                ", searchId='" + searchId + '\'' +
                ", flag_suggested_text=" + flagSuggestedText + '\'' +
                ", flag_suggested_subcategory=" + flagSuggestedSubcategory + '\'' +
                ", bundleId='" + bundleId + '\'' +
                ", viewType='" + viewType + '\'' +
                ", searchType='" + searchType + '\'' +
                ", isDiscountActivated='" + discountActivated + '\'' +
                ", discount='" + discount + '\'' +
                ", priceAfterDiscount='" + discountedPrice + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

}
