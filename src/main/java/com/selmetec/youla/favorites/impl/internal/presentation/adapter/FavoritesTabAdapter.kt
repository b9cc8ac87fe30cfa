/*
 * RecyclerView adapter for the favorites tab that diffs its items asynchronously with the given
 * config and renders them through a product tile delegate.
 */
package com.selmetec.youla.favorites.impl.internal.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.product.delegate.ProductTileDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.plusAssign

internal class FavoritesTabAdapter(
        imageLoader: ImageLoader,
        differConfig: AsyncDifferConfig<AdapterItem>,
) : BaseAsyncDifferAdapter(differConfig) {

    init {
        // Uses the base adapter's processor together with the injected image loader.
        delegatesManager += ProductTileDelegate(processor, imageLoader)
    }

}
