/*
 * Wraps a product id and a Source taken at construction and turns them into a product action each
 * time getAction is called.
 */
package com.selmetec.youla.applinks;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.data.model.product.ProductEntity;

public class ProductAppLinkData implements AppLinkData {
    private final String productId;
    private final Source source;

    public ProductAppLinkData(String productId, Source source) {
        this.productId = productId;
        this.source = source;
    }

    @Override
    public Action getAction() {
        // Only the id is set on this entity before it goes to the builder, and a null id is passed
        // through without a check.
        ProductEntity product = new ProductEntity();
        product.setId(productId);
        return new YActionBuilder()
                .productAction(product, source)
                .build();
    }
}
