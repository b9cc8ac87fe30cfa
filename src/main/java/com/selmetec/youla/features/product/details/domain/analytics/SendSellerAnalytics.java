/*
 * Reports contact-seller actions through the BaseAnalytics helpers. firstSend logs a MyTracker
 * event with categories and product id plus a YTracker first-chat event, send fires a PURCHASE
 * VkPixelEvent, call fires that pixel event along with MyTracker and YTracker call events, and the
 * two new-auto methods log bare MyTracker events.
 */
package com.selmetec.youla.features.product.details.domain.analytics;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.BaseAnalytics;
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract;
import com.selmetec.youla.analitycs.api.model.Sources;
import com.selmetec.youla.analitycs.api.pixel.PixelEventType;
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent;
import com.selmetec.youla.presentation.model.YParams;

import javax.inject.Inject;

public final class SendSellerAnalytics extends BaseAnalytics {

    @Inject
    public SendSellerAnalytics(@NonNull AnalyticsTracker analyticsTracker) {
        super(analyticsTracker);
    }

    public void firstSend(YParams params, String productId, String currentCategory, String currentSubcategory, Sources sources) {
        sendMyTracker("SendSellerFirstSend", BaseAnalytics.MT.withProductId(BaseAnalytics.MT.createCategoriesMap(currentCategory, currentSubcategory), productId));
        // add runs on the caller's params before getMap is called, so the sources entry is present
        // in the YTracker event.
        params.add("sources", sources.getAsString());
        sendYTrackerEvent(AnalyticsContract.EventType.SEND_SELLER_CHAT_FIRST,
                params.getMap());
    }

    /**
     * Only the product id is filled in; the other four arguments of the pixel event are passed as
     * null.
     */
    public void send(String productId) {
        sendNewPixelEvent(new VkPixelEvent(getPixelSettings(), PixelEventType.PURCHASE, null, productId, null, null, null));
    }

    /**
     * Unlike firstSend, the MyTracker map here holds only the categories, with no product id, and
     * params get no sources entry.
     */
    public void call(YParams params, String currentCategory, String currentSubcategory, String productId) {
        sendNewPixelEvent(new VkPixelEvent(getPixelSettings(), PixelEventType.PURCHASE, null, productId, null, null, null));
        sendMyTracker("SendSellerCall",
                BaseAnalytics.MT.createCategoriesMap(currentCategory, currentSubcategory));
        sendYTrackerEvent(AnalyticsContract.EventType.SEND_SELLER_CALL, params.getMap());
    }

    public void chatCreateNewAuto() {
        sendMyTracker("ChatCreateNewAuto");
    }

    public void callCreateNewAuto() {
        sendMyTracker("CallCreateNewAuto");
    }
}
