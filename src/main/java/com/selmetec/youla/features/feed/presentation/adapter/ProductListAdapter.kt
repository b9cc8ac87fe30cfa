/*
 * Async-differ adapter for product lists with two row kinds: product tiles, registered under view
 * type -900, and error rows under ViewType.ERROR. Both delegates receive the adapter's processor,
 * so their UI events reach whoever subscribes to it.
 */
package com.selmetec.youla.features.feed.presentation.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.dummy.ErrorDelegate
import com.selmetec.youla.presentation.adapters.product.delegate.ProductTileDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.ViewType

class ProductListAdapter(
	inflater: LayoutInflater,
	imageLoader: ImageLoader,
	diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {

	init {
		delegatesManager.addDelegate(-900, ProductTileDelegate(processor, imageLoader))
		delegatesManager.addDelegate(ViewType.ERROR, ErrorDelegate(inflater, processor))
	}

}
