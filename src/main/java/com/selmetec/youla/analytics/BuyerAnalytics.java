/*
 * Records buyer actions through the tracker held by BaseAnalytics. Buyer events and buy-button
 * presses go to sendMyTracker as an event name plus a category and subcategory map. pressBuyButton
 * instead queues a PRESS_BUY_BUTTON event carrying the JSON the caller built.
 */
package com.selmetec.youla.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.BaseAnalytics;
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract;
import com.selmetec.youla.data.model.product.ProductEntity;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class BuyerAnalytics extends BaseAnalytics {
    @Inject
    public BuyerAnalytics(@NotNull AnalyticsTracker tracker) {
        super(tracker);
    }

    public void buyerEvent(String category, String subcategory) {
        sendMyTracker("BuyerEvent", BaseAnalytics.MT.createCategoriesMap(category, subcategory));
    }
    public void pressBuyButtonMT(ProductEntity product) {
        // Reads category and subcategory from the product, so a null product throws before
        // anything is sent.
        sendMyTracker("PressBuyButton", BaseAnalytics.MT.createCategoriesMap(product.getCategory(), product.getSubcategory()));
    }
    /**
     * Same event as the product overload, for callers that hold only the category strings.
     */
    public void pressBuyButtonMT(String category, String subcategory) {
        sendMyTracker("PressBuyButton", BaseAnalytics.MT.createCategoriesMap(category, subcategory));
    }
    public void pressBuyButton(JSONObject data) {
        queueYTrackerEvent(AnalyticsContract.EventType.PRESS_BUY_BUTTON, data);
    }

}
