/*
 * Reports contact-the-seller actions through helpers inherited from BaseAnalytics, which takes the
 * injected holder. call() sends a VK pixel PURCHASE event, a named 1Link event and a tracker
 * event, in that order. firstSend() sends a 1Link event and a tracker event, and send() sends only
 * the pixel event. The two CreateNewAuto methods send only a named 1Link event.
 */
package com.selmetec.youla.analitycs;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.event.EVENT_TYPE;
import com.selmetec.youla.analitycs.api.pixel.PixelEventType;
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent;
import com.selmetec.youla.models.ProductWriteCallInfo;
import com.selmetec.youla.network.YParams;

import java.util.HashMap;

import javax.inject.Inject;

import static com.selmetec.youla.analitycs.api.BaseAnalytics.MT;

public final class SendSellerAnalytics extends BaseAnalytics {

    @Inject
    public SendSellerAnalytics(@NonNull AnalyticsHolder analyticsHolder) {
        super(analyticsHolder);
    }

    public void chatCreateNewAuto() {
        send1Link("ChatCreateNewAuto");
    }

    public void callCreateNewAuto() {
        send1Link("CallCreateNewAuto");
    }

    /**
     * The pixel event uses info's id, the 1Link map is built from info's category and subcategory,
     * and params reaches SEND_SELLER_CALL unchanged.
     */
    public void call(YParams params, @NonNull ProductWriteCallInfo info) {
        sendPixelEvent(new VkPixelEvent(
                getPixelSettings(),
                PixelEventType.PURCHASE,
                null,
                info.getId(),
                null,
                null,
                null));
        send1Link("SendSellerCall", new HashMap<>(MT.createCategoriesMap(info.getCategoryId(), info.getSubcategoryId())));
        getTracker().sendEvent(EVENT_TYPE.SEND_SELLER_CALL, params);
    }

    public void firstSend(YParams params, String productId, String categoryId, String subcategoryId, Sources sources) {
        // The 1Link payload is the category map plus the product id; it is sent before "sources"
        // goes into params, so it never includes sources.
        send1Link("SendSellerFirstSend", new HashMap<>(MT.withProductId(MT.createCategoriesMap(categoryId, subcategoryId), productId)));
        // A null sources throws NullPointerException here, after the 1Link event has already gone
        // out.
        params.add("sources", sources.getAsString());
        getTracker().sendEvent(EVENT_TYPE.SEND_SELLER_CHAT_FIRST, params);
    }

    /**
     * Sends only the pixel PURCHASE event for the product id, with no 1Link or tracker event.
     */
    public  void send(String productId) {
        sendPixelEvent(new VkPixelEvent(
                getPixelSettings(),
                PixelEventType.PURCHASE,
                null,
                productId,
                null,
                null,
                null));
    }
}
