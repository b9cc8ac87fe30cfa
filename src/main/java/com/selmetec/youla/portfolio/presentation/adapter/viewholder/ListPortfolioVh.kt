/*
 * Shows one portfolio as a title, a nested RecyclerView of its gallery images and a more button,
 * and reports taps on the shared processor. The nested PhotoGalleryPhotoAdapter is built once per
 * holder from the outer processor, image loader, settings and diff config, and each bind gives it
 * a new image list. Tapping the row emits PortfolioClick and tapping the more button emits
 * PortfolioOptionsClick. Both events carry the portfolio's categoryId and title.
 */
package com.selmetec.youla.portfolio.presentation.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.inflater
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator
import com.selmetec.youla.portfolio.R
import com.selmetec.youla.portfolio.presentation.model.ListPortfolio
import com.selmetec.youla.portfolio.presentation.portfolios.event.PortfolioListUiEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoAdapter
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoSettings
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class ListPortfolioVh(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader,
    photoSettings: PhotoGalleryPhotoSettings,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : YViewHolder<ListPortfolio>(itemView, processor) {

    /**
     * Created with the holder rather than in bind, so a recycled holder keeps one adapter and only
     * swaps its items.
     */
    private val photoAdapter: PhotoGalleryPhotoAdapter =
        PhotoGalleryPhotoAdapter(
            itemView.inflater(),
            imageLoader,
            processor,
            photoSettings,
            diffConfig,
        )
    private val photosRecycler: RecyclerView = itemView.findViewById(R.id.photos_rv)
    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val moreButton: ImageView = itemView.findViewById(R.id.more_btn)

    init {
        // Done once in init because addItemDecoration appends to the decoration list, and doing it
        // in bind would stack another decoration on every rebind.
        photosRecycler.addItemDecoration(
            SpaceItemDecorator(
                8.dpToPx,
                com.selmetec.youla.base.design.R.dimen.empty_margin
            )
        )
        photosRecycler.adapter = photoAdapter
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(item: ListPortfolio) {
        titleView.text = item.title
        // gallery.images is cast to List<AdapterItem> without a runtime check, which the Suppress
        // annotation on bind silences.
        photoAdapter.setItems(item.gallery.images as List<AdapterItem>)
        // setOnClickListener replaces the previous listener, so a recycled holder reports the item
        // it is currently bound to, not an earlier one.
        moreButton.setOnClickListener { emitOptionsClick(item, it) }
        itemView.setDebounceClickListener { emitPortfolioClick(item, it) }
    }

    /**
     * Sends categoryId and title, which is all a receiver gets to tell which portfolio was tapped.
     */
    private fun emitPortfolioClick(portfolio: ListPortfolio, it: View) {
        processor.onNext(
            PortfolioListUiEvent.PortfolioClick(portfolio.categoryId, portfolio.title)
        )
    }

    private fun emitOptionsClick(portfolio: ListPortfolio, it: View) {
        processor.onNext(
            PortfolioListUiEvent.PortfolioOptionsClick(portfolio.categoryId, portfolio.title)
        )
    }
}
