/*
 * Callback that receives the ProductEntity that was clicked.
 */
package com.selmetec.youla.interfaces;

import com.selmetec.youla.models.entity.ProductEntity;

public interface OnProductClickListener{
    void onProductClick(ProductEntity productEntity);
}
