/*
 * Shows a foreign portfolio entry as a title, a description and a strip of up to three photos in
 * an inner RecyclerView. The constructor builds the photo adapter once, sizing photos from the
 * display width and the gallery settings, and attaches it with item spacing. bind then only swaps
 * the texts and the photo items, so a recycled holder keeps reusing the same adapter and
 * decoration. The photo adapter gets the shared UI event consumer wrapped in a ConsumerProcessor.
 */
package com.selmetec.youla.product.presentation.adapter.portfolio_foreign

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getDisplayWidth
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoAdapter
import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.utils.rx.ConsumerProcessor
import io.reactivex.functions.Consumer

internal class ProductPortfolioForeignViewHolder(
    asyncDifferConfig: AsyncDifferConfig<AdapterItem>,
    uiEventsConsumer: Consumer<UIEvent>,
    imageLoader: ImageLoader,
    view: View
) : YViewHolder<ProductAdapterItem.PortfolioForeign>(view) {

    private val photosRecyclerView: RecyclerView = view.findViewById(R.id.photos_rv)
    private val descriptionTextComponent: TextComponent = view.findViewById(R.id.description_tc)
    private val titleTextComponent: TextComponent = view.findViewById(R.id.title_tc)

    /**
     * Assigned once in init and kept for the holder's whole life; bind feeds it new items instead
     * of creating a new adapter.
     */
    private val photosAdapter: PhotoGalleryPhotoAdapter

    init {

        // Pixel values come from dp through getDpToPx, and the side offset, side margin and title
        // margin are zero; maxCount limits the gallery to 3 photos.
        val photoGallerySettings = PhotoGallerySettings(
            sideOffset = 0,
            sideMargin = 0,
            sidePadding = 24.getDpToPx(),
            photosLastOffset = 24.getDpToPx(),
            photosSpace = 8.getDpToPx(),
            titleTopMargin = 0,
            maxCount = 3,
            hasFixSize = false,
        )

        val inflater = LayoutInflater.from(view.context)
        // The display width is read only once per holder, so the photo sizes derived from it stay
        // fixed until a new holder is created.
        val displayWidth = view.context.getDisplayWidth()

        photosAdapter = PhotoGalleryPhotoAdapter(
            layoutInflater = inflater,
            imageLoader = imageLoader,
            processor = ConsumerProcessor(uiEventsConsumer),
            settings = photoGallerySettings.getPhotoSettings(displayWidth),
            diffConfig = asyncDifferConfig
        )

        photosRecyclerView.apply {
            adapter = photosAdapter
            // Declares that changes to the photo items do not resize the inner list itself.
            setHasFixedSize(true)
            // The decorator uses the same photosSpace as the settings, so the gap between photos
            // matches the spacing used to size them.
            addItemDecoration(
                SpaceItemDecorator(
                    photoGallerySettings.photosSpace,
                    com.selmetec.youla.base.design.R.dimen.empty_margin
                )
            )
        }
    }

    override fun bind(item: ProductAdapterItem.PortfolioForeign) {
        titleTextComponent.updateText(item.title)
        descriptionTextComponent.updateText(item.description)
        photosAdapter.setItems(item.photos)
        // When there are no photos the strip is hidden through isVisible, which takes it out of
        // the layout so it leaves no blank space.
        photosRecyclerView.isVisible = item.photos.isNotEmpty()
    }
}
