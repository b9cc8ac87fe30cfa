/*
 * Binds a gallery row made of a title, a list of photos shown through a nested adapter, and an
 * optional error text with clickable links. The initializer sets the list's spacing, padding and
 * margins from the settings and attaches the nested adapter. It also registers a payload handler,
 * so partial updates refresh the title colour, photos and error without a full bind. Taps on the
 * gallery and on links in the error text are sent to the shared processor as UI events.
 */
package com.selmetec.youla.presentation.adapters.gallery

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getDisplayWidth
import com.selmetec.youla.base.utils.ktx.inflater
import com.selmetec.youla.base.utils.ktx.setMarginTopPx
import com.selmetec.youla.base.utils.ktx.setMarginsPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator
import com.selmetec.youla.domain.model.field.buildError
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.core.R
import org.reactivestreams.Processor

class PhotoGalleryViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader,
    settings: PhotoGallerySettings,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : YViewHolder<PhotoGalleryItem>(itemView, processor) {
    private val titleComponent = itemView.findViewById<TextComponent>(R.id.title_tc)
    private val photosView = itemView.findViewById<RecyclerView>(R.id.photos_rv)
    /**
     * Photo sizing is computed once from the display width, when the holder is created.
     */
    private val photoAdapter = PhotoGalleryPhotoAdapter(
        layoutInflater = itemView.inflater(),
        imageLoader = imageLoader,
        processor = processor,
        settings = settings.getPhotoSettings(itemView.context.getDisplayWidth()),
        diffConfig = diffConfig
    )
    private val errorComponent = itemView.findViewById<TextComponent>(R.id.error_tc)
    private val errorColor = ContextCompat.getColor(
        itemView.context,
        com.selmetec.youla.base.design_resources.R.color.ui_error
    )


    init {
        // Partial updates with payload id 319 go to handlePayload, and the cast expects every such
        // payload to be a PhotoGalleryPayload.
        registerHandler(319) { payload: Payload -> this.handlePayload(payload as PhotoGalleryPayload) }
        photosView.addItemDecoration(
            SpaceItemDecorator(settings.photosSpace, com.selmetec.youla.base.design.R.dimen.empty_margin)
        )
        (photosView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Only the side padding changes; top and bottom padding keep their current values.
        photosView.setPadding(
            settings.sidePadding,
            photosView.paddingTop,
            settings.sidePadding,
            photosView.paddingBottom
        )
        // The existing top and bottom margins are reused, or 0 when the layout params carry no
        // margins, so only the side margins change.
        photosView.setMarginsPx(
            settings.sideMargin,
            (photosView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            settings.sideMargin,
            (photosView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )

        photosView.setHasFixedSize(true)
        photosView.adapter = photoAdapter
        // When photos are inserted at position 0, the list scrolls back to the start so the new
        // first photos are in view.
        photoAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    photosView.layoutManager?.scrollToPosition(0)
                }
            }
        })

        // Link spans in the error text respond to taps only when LinkMovementMethod is set.
        errorComponent.movementMethod = LinkMovementMethod.getInstance()
        titleComponent.setMarginTopPx(settings.titleTopMargin)
    }

    /**
     * Returns null when the item has no error message; a tap on a link inside the built message
     * goes to onLinkClick.
     */
    private fun buildErrorMessage(item: PhotoGalleryItem) = item.errorMessage?.buildError(errorColor) {
        onLinkClick(it)
    }

    private fun handlePayload(payload: PhotoGalleryPayload) {
        val item = payload.item
        // holderItem is updated to the payload's item; the title text stays as it is and only its
        // colour is refreshed.
        holderItem = item
        titleComponent.setTextColor(item.titleTextColor)
        photoAdapter.setItems(item.images)
        showError(item.hasError, buildErrorMessage(item))
    }

    private fun showError(isHasError: Boolean, errorMessage: CharSequence?) {
        errorComponent.updateText(errorMessage)
        // The message text is set even when it is hidden; visibility depends only on hasError, so
        // an item with a message but hasError false keeps the view GONE.
        errorComponent.visibility = if (isHasError) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun bind(item: PhotoGalleryItem) {
        // A null title clears the previous text.
        titleComponent.updateText(item.titleText)
        titleComponent.setTextColor(item.titleTextColor)
        // The listener is set again on each bind so that it reports this item's galleryId.
        itemView.setOnClickListener { onGalleryClick(item, it) }
        photoAdapter.setItems(item.images)
        showError(item.hasError, buildErrorMessage(item))
    }

    private fun onGalleryClick(item: PhotoGalleryItem, view: View) {
        processor.onNext(BaseUiEvent.GalleryClick(item.galleryId))
    }

    private fun onLinkClick(link: String) {
        processor.onNext(BaseUiEvent.LinkClick(link))
    }
}
