/*
 * Renders a portfolio gallery block: a title, a horizontal list of photo tiles fed by its own
 * PhotoGalleryPhotoAdapter, and an error line with clickable links. The list layout (padding,
 * margins, spacing, fixed size) is set once in init from PhotoGallerySettings. After that, bind
 * and payloads with id 319 only push new images, the title colour and the error state. Gallery
 * taps, link taps and the inner tiles all report through the same processor.
 */
package com.selmetec.youla.core_item.view_holder

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.portfolio.PhotoGalleryItem
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator
import com.selmetec.youla.core_item.R
import com.selmetec.youla.core_item.adapter.PhotoGalleryPhotoAdapter
import com.selmetec.youla.core_item.models.PhotoGallerySettings
import com.selmetec.youla.core_item.payload.PortfolioGalleryPayload
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.buildError
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.displayWidth
import com.selmetec.youla.base.utils.ktx.inflater
import com.selmetec.youla.base.utils.ktx.setMarginTopPx
import com.selmetec.youla.base.utils.ktx.setMarginsPx
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class PhotoGalleryViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>,
        imageLoader: ImageLoaderProvider,
        settings: PhotoGallerySettings,
        diffConfig: AsyncDifferConfig<AdapterItem>
) : YViewHolder<PhotoGalleryItem>(itemView, processor) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)
    private val photosView: RecyclerView = itemView.findViewById(R.id.photos_rv)
    private val errorView: TextComponent = itemView.findViewById(R.id.error_tc)
    /**
     * Tile size is computed once per holder from the display width at construction time.
     */
    private val photoAdapter = PhotoGalleryPhotoAdapter(
            itemView.inflater(),
            imageLoader,
            processor,
            settings.getPhotoSettings(itemView.context.displayWidth),
            diffConfig
    )

    private val errorColor = ContextCompat.getColor(itemView.context, com.selmetec.youla.base.colors.R.color.ui_error)

    init {
        // Payloads with id 319 must be PortfolioGalleryPayload, or the cast throws.
        registerHandler(319) { onGalleryPayload(it as PortfolioGalleryPayload) }
        photosView.addItemDecoration(
                SpaceItemDecorator(settings.photosSpace, com.selmetec.youla.core.R.dimen.empty_margin)
        )
        (photosView.itemAnimator as SimpleItemAnimator).apply { supportsChangeAnimations = false }
        photosView.setPadding(settings.sidePadding, photosView.paddingTop, settings.sidePadding, photosView.paddingBottom)
        // Only the left and right margins come from settings. Top and bottom keep the layout's
        // values, or 0 when the params carry no margins.
        photosView.setMarginsPx(
                settings.sideMargin,
                (photosView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                settings.sideMargin,
                (photosView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )
        photosView.setHasFixedSize(true)
        photosView.adapter = photoAdapter
        photoAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // An insert at the start scrolls the list back to the first tile so that a newly
                // added photo is visible; inserts elsewhere leave the scroll position as it is.
                if (positionStart == 0) {
                    photosView.layoutManager?.scrollToPosition(0)
                }
            }
        })
        errorView.movementMethod = LinkMovementMethod.getInstance()
        titleView.setMarginTopPx(settings.titleTopMargin)
    }

    private fun onGalleryPayload(payload: PortfolioGalleryPayload) {
        val item = payload.item
        // Unlike bind, this leaves the title text and the click listener untouched and only swaps
        // holderItem, the colour, the images and the error state.
        holderItem = item
        titleView.setTextColor(item.titleTextColor)
        photoAdapter.setItems(item.images)
        showError(item.hasError, buildErrorMessage(item))
    }

    override fun bind(item: PhotoGalleryItem) {
        // A null titleText clears the previous text.
        titleView.updateText(item.titleText)
        titleView.setTextColor(item.titleTextColor)
        // The listener captures this bind's item, so a payload that replaces holderItem does not
        // change the galleryId sent on tap.
        itemView.setOnClickListener { it.dispatchGalleryClick(this, item) }
        photoAdapter.setItems(item.images)
        showError(item.hasError, buildErrorMessage(item))
    }

    private fun showError(hasError: Boolean, errorMessage: CharSequence?) {
        // The text is set even when the view is hidden, so a null message clears stale error text.
        errorView.updateText(errorMessage)
        errorView.visibility = if (hasError) View.VISIBLE else View.GONE
    }

    private fun buildErrorMessage(item: PhotoGalleryItem): CharSequence? {
        return item.errorMessage?.let {
            // The callback given to buildError forwards link taps as LinkClick events. A null
            // errorMessage yields null and leaves no error text.
            it.buildError(errorColor) {
                processor.onNext(BaseUiEvent.LinkClick(it))
            }
        }
    }

    private fun View.dispatchGalleryClick(holder: PhotoGalleryViewHolder, item: PhotoGalleryItem) {
        holder.processor.onNext(BaseUiEvent.GalleryClick(item.galleryId))
    }
}
