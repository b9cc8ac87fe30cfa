/*
 * Buyer analytics built on BaseAnalytics that sends events in two ways. The category-based events
 * go through the inherited send1Link with a map from MT.createCategoriesMap, while pressBuyButton
 * queues an EVENT_TYPE on the tracker returned by getTracker().
 */
package com.selmetec.youla.analitycs;

import com.selmetec.youla.analitycs.event.EVENT_TYPE;
import com.selmetec.youla.models.entity.ProductEntity;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import static com.selmetec.youla.analitycs.api.BaseAnalytics.MT;

public final class BuyerAnalytics extends BaseAnalytics {
    @Inject
    public BuyerAnalytics(@NotNull AnalyticsHolder analyticsHolder) {
        super(analyticsHolder);
    }

    public void buyerEvent(final String category,
                           final String subcategory) {
        // The categories map is copied into a new HashMap, so send1Link receives a separate,
        // mutable map.
        send1Link("BuyerEvent", new HashMap<>(MT.createCategoriesMap(category, subcategory)));
    }

    public void pressBuyButtonMT(ProductEntity product) {
        // product must be non-null because its getters are called directly. Only its category and
        // subcategory are sent.
        send1Link("PressBuyButton", new HashMap<>(MT.createCategoriesMap(product.getCategory(), product.getSubcategory())));
    }

    public void pressBuyButton(final JSONObject product) {
        getTracker().queueEvent(EVENT_TYPE.PRESS_BUY_BUTTON, product);
    }
}
