/*
 * Links a promotion check back to the add-product screen for one product: cancelling hides the
 * full-screen loading, and proceeding passes the stored product to AddProductActivity.editProduct.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import com.selmetec.youla.data.model.product.FeatureProduct;

class PromotionListener implements ProductPromotionChecker.PromotionCheckerListener {
    final AddProductActivity activity;
    final FeatureProduct product;

    PromotionListener(AddProductActivity activity, FeatureProduct product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onCancel() {
        activity.hideFullScreenLoading();
    }

    @Override
    public void onNext() {
        AddProductActivity.editProduct(activity, product);
    }
}
