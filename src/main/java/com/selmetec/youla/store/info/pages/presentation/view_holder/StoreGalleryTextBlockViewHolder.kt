/*
 * Shows a store block made of an image pager, title, description, action button, error text and an
 * edit button, and reports clicks and page changes as StoreUIEvent values on the shared processor.
 * The constructor finds the views, attaches the image adapter and page callback, and wires both
 * click listeners. bind fills every view from a full item. Payloads registered under 336 go
 * through applyPayload, which reuses the same bind helpers and also schedules the focused-block
 * animation. Callbacks read holderItem when they fire, so they describe whichever item is bound at
 * that moment.
 */
package com.selmetec.youla.store.info.pages.presentation.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.isGone
import androidx.viewpager2.widget.ViewPager2

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.util.toggleFocusedBlockAnimation
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.info.pages.presentation.model.StoreGalleryTextBlockItem
import com.selmetec.youla.store.info.pages.presentation.payload.StoreGalleryTextBlockPayload
import com.selmetec.youla.store.info.show_case.presentation.adapter.StoreImagesPagerAdapter
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent

import org.reactivestreams.Processor

class StoreGalleryTextBlockViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader
) : YViewHolder<StoreGalleryTextBlockItem>(view, processor) {

    private val imagesViewPager: ViewPager2
    private val titleComponent: TextComponent
    private val descriptionComponent: TextComponent
    private val errorComponent: TextComponent
    private val actionButton: ButtonComponent
    private val imageCounterBadge: TextComponent
    private val foregroundView: View
    private val extendedButtonLayout: LinearLayout
    private val extendedButtonText: TextComponent
    private val extendedButtonIcon: ImageView
    /**
     * Created once per holder with this holder's processor and image loader, then refilled by
     * bindImages on every bind and payload.
     */
    private val imagesAdapter = StoreImagesPagerAdapter(processor, imageLoader)
    /**
     * Fires for every page selection, including ones caused by setCurrentItem in bindImages, and
     * pairs the index with holderItem's block id.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            processor.onNext(
                StoreUIEvent.GalleryTextBlockCurrentImageChanged(
                    holderItem.blockId,
                    position
                )
            )
        }
    }
    /**
     * Kept as one instance so removeCallbacks in scheduleEditAnimation can cancel a pending
     * earlier post of the same runnable.
     */
    private val toggleAnimationRunnable = Runnable { toggleFocusedAnimation(this) }

    init {
        // handlePayload casts to StoreGalleryTextBlockPayload, so any other payload type
        // registered under this key would throw ClassCastException.
        registerHandler(336, ::handlePayload)
        imagesViewPager = view.findViewById(R.id.images_rv)
        imagesViewPager.adapter = imagesAdapter
        imagesViewPager.registerOnPageChangeCallback(pageChangeCallback)
        // The safe call leaves the pager unchanged when it has no first child yet at construction
        // time.
        imagesViewPager.getChildAt(0)?.isNestedScrollingEnabled = false
        titleComponent = itemView.findViewById(R.id.title_tc)
        descriptionComponent = itemView.findViewById(R.id.description_tc)
        errorComponent = itemView.findViewById(R.id.error_tc)
        actionButton = itemView.findViewById(R.id.action_btn)
        imageCounterBadge = itemView.findViewById(R.id.images_count_tv)
        foregroundView = itemView.findViewById(R.id.foreground_view)
        extendedButtonLayout = itemView.findViewById(R.id.extended_btn_ll)
        extendedButtonText = itemView.findViewById(R.id.extended_btn_tc)
        extendedButtonIcon = itemView.findViewById(R.id.extended_btn_iv)
        extendedButtonLayout.setOnClickListener { onEditBlockClick(this, processor, it) }
        actionButton.setOnClickListener { onActionButtonClick(processor, this, it) }
    }

    private fun handlePayload(payload: Payload) {
        applyPayload(payload as StoreGalleryTextBlockPayload)
    }

    private fun onEditBlockClick(
        holder: StoreGalleryTextBlockViewHolder,
        processor: Processor<UIEvent, UIEvent>,
        view: View
    ) = with(holder) {
        // adapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no current
        // position, for example while being removed, and then no edit event is sent.
        if (-1 != adapterPosition) {
            processor.onNext(
                StoreUIEvent.EditStoreBlock(
                    holderItem.blockId,
                    AvailableBlockType.GALLERY_TEXT,
                    adapterPosition,
                    holderItem.actions
                )
            )
        }
    }

    private fun onActionButtonClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: StoreGalleryTextBlockViewHolder,
        v: View
    ) {
        // Taps stop arriving here while bindError keeps the button non-clickable for an item that
        // has an error.
        processor.onNext(StoreUIEvent.BlockActionButtonClick(holder.holderItem.meta))
    }

    private fun scheduleEditAnimation(item: StoreGalleryTextBlockItem) {
        // Remove-then-post debounces. With payloads at 0 ms and 100 ms, the first post is
        // cancelled and the animation runs once, at 250 ms.
        if (item.isEditButtonVisible) {
            itemView.removeCallbacks(toggleAnimationRunnable)
            itemView.postDelayed(toggleAnimationRunnable, 150)
        }
    }

    private fun toggleFocusedAnimation(holder: StoreGalleryTextBlockViewHolder) {
        // isFocused is read when the runnable runs, 150 ms after the post, not when it was
        // scheduled.
        holder.extendedButtonLayout.toggleFocusedBlockAnimation(
            holder.holderItem.isFocused,
            holder.foregroundView,
            holder.extendedButtonText
        )
    }

    /**
     * Unlike bind, this does not reset foreground selection, the text visibility or the padding of
     * the edit button, so a running focus state survives a partial update.
     */
    private fun applyPayload(payload: StoreGalleryTextBlockPayload) = with(payload.newValue) {
        extendedButtonLayout.isGone = !isEditButtonVisible
        scheduleEditAnimation(this)
        bindEditButton(this)
        bindTexts(this)
        bindImages(this)
        applyViewsOpacity(viewsOpacity)
        bindError(this)
    }

    private fun bindTexts(item: StoreGalleryTextBlockItem) {
        imageCounterBadge.updateText(item.imageCounterBadgeText)
        titleComponent.updateText(item.title)
        descriptionComponent.updateText(item.description)
        // Visibility is decided from the component's text after updateText, so an empty
        // description hides the whole view.
        descriptionComponent.isGone = descriptionComponent.text.isEmpty()
        actionButton.updateText(item.actionBtnText)
        actionButton.isGone = !item.isActionBtnVisible
    }

    private fun bindEditButton(item: StoreGalleryTextBlockItem) =
        with(item) {
            foregroundView.setBackgroundResource(backgroundRes)
            extendedButtonIcon.setImageResource(editBtnIconRes)
            extendedButtonText.updateText(itemView.context.getString(editButtonText))
            extendedButtonLayout.setBackgroundResource(editBtnBackgroundRes)
        }

    private fun bindError(item: StoreGalleryTextBlockItem) = with(item) {
        // The error text is updated even while hidden, so it is already current when hasError
        // becomes true.
        actionButton.isClickable = !hasError
        errorComponent.isGone = !hasError
        errorComponent.updateText(errorText)
    }

    private fun bindImages(item: StoreGalleryTextBlockItem) = with(item) {
        imagesViewPager.isGone = images.isEmpty()
        // Items are replaced and notified before setCurrentItem, so the pager knows the new page
        // count when the position is applied.
        imagesAdapter.setItems(images)
        imagesAdapter.notifyDataSetChanged()
        imagesViewPager.setCurrentItem(currentImagePosition)
    }

    private fun applyViewsOpacity(opacity: Float) {
        // Only the content views fade; the error text and the edit button keep full opacity.
        imagesViewPager.alpha = opacity
        imageCounterBadge.alpha = opacity
        titleComponent.alpha = opacity
        descriptionComponent.alpha = opacity
        actionButton.alpha = opacity
    }

    override fun bind(item: StoreGalleryTextBlockItem) {
        extendedButtonLayout.isGone = !item.isEditButtonVisible
        // A full bind resets the focus look: foreground unselected, edit-button label hidden, and
        // 8 dp padding on every side.
        foregroundView.isSelected = false
        extendedButtonText.isGone = true
        val padding = 8.dpToPx
        extendedButtonLayout.setPadding(padding, padding, padding, padding)
        applyViewsOpacity(item.viewsOpacity)
        bindEditButton(item)
        bindTexts(item)
        bindImages(item)
        bindError(item)
    }
}
