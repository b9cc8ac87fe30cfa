/*
 * Callback that receives the ProductEntity whose favorite icon was clicked.
 */
package com.selmetec.youla.interfaces;

import com.selmetec.youla.models.entity.ProductEntity;

public interface OnFavoriteClickListener{
    void onFavIconClick(ProductEntity productEntity);
}
