/*
 * Builds the portfolio list adapter by registering four delegates on the async-differ base
 * adapter, each tied to one layout and all sharing the base class's processor for item events. The
 * gallery and list delegates also get the image loader and the differ config.
 */
package com.selmetec.youla.portfolio.presentation.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getDisplayWidth
import com.selmetec.youla.core.R
import com.selmetec.youla.portfolio.presentation.adapter.delegate.ListPortfolioDelegate
import com.selmetec.youla.portfolio.presentation.adapter.delegate.PortfolioFieldDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryDelegate
import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings
import com.selmetec.youla.presentation.adapters.header.HeaderDelegate
import com.selmetec.youla.presentation.model.AdapterItem

internal class PortfolioAdapter(
    layoutInflater: LayoutInflater,
    imageLoader: ImageLoader,
    settings: PhotoGallerySettings,
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {
  init {
    delegatesManager.addDelegate(PortfolioFieldDelegate(layoutInflater, processor))
    // The gallery layout comes from the core module's R, while the header and list layouts come
    // from the portfolio module's R.
    delegatesManager.addDelegate(PhotoGalleryDelegate(
        imageLoader, processor, R.layout.item_portfolio_gallery, settings, config))
    delegatesManager.addDelegate(HeaderDelegate(processor, com.selmetec.youla.portfolio.R.layout.item_portfolio_header))
    // Photo settings for list rows are derived from the display width, read once when the adapter
    // is created.
    delegatesManager.addDelegate(ListPortfolioDelegate(
        layoutInflater, processor, imageLoader, com.selmetec.youla.portfolio.R.layout.item_list_portfolio,
        settings.getPhotoSettings(layoutInflater.context.getDisplayWidth()), config))
  }
}
