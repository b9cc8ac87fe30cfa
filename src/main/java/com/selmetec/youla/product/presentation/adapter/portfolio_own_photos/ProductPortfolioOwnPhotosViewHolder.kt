/*
 * Shows a product's own portfolio photos as a nested RecyclerView inside one list row. The
 * constructor sets everything up once: a click on the row sends a portfolio-photos event, and a
 * gallery adapter sized from the display width feeds the inner list. A full bind sets both photos
 * and background, while a payload update under key 342 refreshes only the photos. Both paths go
 * through showPhotos, so the inner list's visibility always follows whether the photo list is
 * empty.
 */
package com.selmetec.youla.product.presentation.adapter.portfolio_own_photos

import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.displayWidth
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoAdapter
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoItem
import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductPayload
import com.selmetec.youla.utils.rx.ConsumerProcessor

import io.reactivex.functions.Consumer

internal class ProductPortfolioOwnPhotosViewHolder(
    asyncDifferConfig: AsyncDifferConfig<AdapterItem>,
    uiEventsConsumer: Consumer<UIEvent>,
    imageLoader: ImageLoader,
    view: View
) : YViewHolder<ProductAdapterItem.PortfolioOwnPhotos>(view) {

    /**
     * Looked up once per holder; the inner list and its adapter are reused for every item this
     * holder binds.
     */
    private val photosRecyclerView = view.findViewById<RecyclerView>(R.id.photos_rv)
    private val photoAdapter: PhotoGalleryPhotoAdapter

    init {
        view.setOnClickListener { uiEventsConsumer.accept(ProductUiEvent.Click.Portfolio.Photos()) }

        // Built once per holder; its photosSpace also sets the gap used by the item decoration
        // below.
        val photoGallerySettings = PhotoGallerySettings(
            0,
            0,
            24.dpToPx,
            24.dpToPx,
            8.dpToPx,
            0,
            3,
            false
        )

        // The photo size comes from the display width read here at construction, so a holder keeps
        // that size for its whole life.
        photoAdapter = PhotoGalleryPhotoAdapter(
            LayoutInflater.from(view.context),
            imageLoader,
            ConsumerProcessor(uiEventsConsumer),
            photoGallerySettings.getPhotoSettings(view.context.displayWidth),
            asyncDifferConfig
        )
        // The itemAnimator cast expects a SimpleItemAnimator to be installed. Turning off change
        // animations stops changed photos from cross-fading on each update.
        with(photosRecyclerView) {
            adapter = photoAdapter
            setHasFixedSize(true)
            addItemDecoration(
                SpaceItemDecorator(
                    photoGallerySettings.photosSpace,
                    com.selmetec.youla.base.design.R.dimen.empty_margin
                )
            )
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // The payload under this key must be a ProductPayload.PortfolioOwnPhotos or the cast
        // throws; the background is left as it is on this path.
        registerHandler(342) { showPhotos((it as ProductPayload.PortfolioOwnPhotos).photos) }
    }

    private fun showPhotos(photos: List<PhotoGalleryPhotoItem>) {
        photoAdapter.setItems(photos)
        // An empty list sets the inner RecyclerView to GONE, so it takes no space in the row.
        photosRecyclerView.isVisible = photos.isNotEmpty()
    }

    override fun bind(item: ProductAdapterItem.PortfolioOwnPhotos) {
        showPhotos(item.photos)
        itemView.setBackgroundResourceWithSafePadding(item.backgroundResId)
    }

}
