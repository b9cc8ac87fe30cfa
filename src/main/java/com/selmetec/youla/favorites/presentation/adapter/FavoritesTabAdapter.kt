/*
 * Recycler adapter for the favorites tab that diffs item lists asynchronously through the given
 * config and registers a product tile delegate, which gets the inflater, the image loader and the
 * base adapter's processor.
 */
package com.selmetec.youla.favorites.presentation.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.core_item.delegate.ProductTileDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.plusAssign

class FavoritesTabAdapter(
	inflater: LayoutInflater,
	imageLoader: ImageLoaderProvider,
	differConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(differConfig){

	init {
		delegatesManager += ProductTileDelegate(inflater, processor, imageLoader)
	}
}
