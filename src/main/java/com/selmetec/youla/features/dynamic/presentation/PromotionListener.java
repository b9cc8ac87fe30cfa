/*
 * Bridges the promotion check back to DynamicActivity: cancelling hides the full-screen loader,
 * continuing calls submitItem to upload the edited product.
 */
package com.selmetec.youla.features.dynamic.presentation;

import com.selmetec.youla.features.product.add_product.presentation.ProductPromotionChecker;

class PromotionListener implements ProductPromotionChecker.PromotionCheckerListener {
    final DynamicActivity activity;

    PromotionListener(DynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.hideFullScreenLoading();
    }

    @Override
    public void onNext() {
        activity.submitItem();
    }
}
