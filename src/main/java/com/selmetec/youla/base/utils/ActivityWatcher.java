package com.selmetec.youla.base.utils;

import android.text.TextUtils;

/**
 * Remembers which product and which order are on screen now, and how many product pages are
 * open, so that a push about the product or order in view can be handled in place.
 */
public class ActivityWatcher {

    private volatile String watchProductId = "";
    private volatile String watchOrderId = "";
    private int productPagesCount = 0;

    public void setWatchProductId(String productId) {
        watchProductId = productId == null ? "" : productId;
    }

    public void setWatchOrderId(String orderId) {
        watchOrderId = orderId == null ? "" : orderId;
    }

    /**
     * True when the product with this id is the one on screen; an empty id never matches.
     */
    public boolean watchProductNow(String productId) {
        return !TextUtils.isEmpty(productId) && productId.equals(watchProductId);
    }

    public boolean watchOrderNow(String orderId) {
        return !TextUtils.isEmpty(orderId) && orderId.equals(watchOrderId);
    }

    public synchronized void incrementOpenProductCount() {
        productPagesCount++;
    }

    public synchronized void decrementOpenProductCount() {
        if (productPagesCount > 0) {
            productPagesCount--;
        }
    }

    public synchronized int getProductPagesCount() {
        return productPagesCount;
    }
}
