/*
 * Binds one store text block into its card: title, description, action button, error text, and an
 * edit button drawn over a foreground view. Clicks are forwarded through the shared processor as
 * store UI events. A full bind first puts the edit button back to its collapsed look: text hidden,
 * 8 dp padding, foreground not selected. Payload updates rebind the same parts without that reset,
 * and also schedule the focus toggle animation. Click handlers and the delayed animation read
 * holderItem when they run, not when they were set up.
 */
package com.selmetec.youla.store.info.pages.presentation.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.selmetec.youla.store.info.pages.presentation.model.StoreTextBlockItem
import com.selmetec.youla.store.info.pages.presentation.payload.StoreTextBlockPayload
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import org.reactivestreams.Processor

class StoreTextBlockViewHolder constructor(view: View,
                                           processor: Processor<UIEvent, UIEvent>) : YViewHolder<StoreTextBlockItem>(view, processor) {

    private val titleComponent = itemView.findViewById<TextComponent>(R.id.title_tc)
    private val descriptionComponent = itemView.findViewById<TextComponent>(R.id.description_tc)
    private val actionButton = itemView.findViewById<ButtonComponent>(R.id.block_action_btn)
    private val errorComponent = itemView.findViewById<TextComponent>(R.id.error_tc)
    private val foregroundView = itemView.findViewById<View>(R.id.foreground_view)
    private val extendedButtonLayout = itemView.findViewById<LinearLayout>(R.id.extended_btn_ll)
    private val extendedButtonText = itemView.findViewById<TextComponent>(R.id.extended_btn_tc)
    private val extendedButtonIcon = itemView.findViewById<ImageView>(R.id.extended_btn_iv)

    /**
     * One Runnable instance is kept so that removeCallbacks can cancel a pending run before a new
     * one is posted.
     */
    private val toggleAnimationRunnable = Runnable { toggleFocusedAnimation(this) }

    init {
        // Payload id handled by this holder
        registerHandler(338) { payload -> handlePayload(this, payload) }

        extendedButtonLayout.setOnClickListener {
            this.onEditButtonClick(this, processor, it)
        }
        actionButton.setOnClickListener {
            this.onActionButtonClick(processor, this, it)
        }
    }

    private fun handlePayload(holder: StoreTextBlockViewHolder,
                              payload: Payload) {
        // The cast assumes every payload delivered under the registered id is a
        // StoreTextBlockPayload; any other type throws ClassCastException.
        holder.applyPayload(payload as StoreTextBlockPayload)
    }

    private fun onEditButtonClick(holder: StoreTextBlockViewHolder,
                                  processor: Processor<UIEvent, UIEvent>,
                                  view: View) {
        // -1 means the holder has no adapter position
        if (-1 != holder.adapterPosition) {
            // The current adapter position travels with the block id, type and actions, so the
            // receiver can tell which row asked to be edited.
            processor.onNext(StoreUIEvent.EditStoreBlock(holder.holderItem.blockId,
                    AvailableBlockType.TEXT, holder.adapterPosition, holder.holderItem.actions))
        }
    }

    private fun onActionButtonClick(processor: Processor<UIEvent, UIEvent>,
                                    holder: StoreTextBlockViewHolder,
                                    view: View) {
        // Unlike the edit click, this emits with no position check and sends only the item's meta.
        processor.onNext(StoreUIEvent.BlockActionButtonClick(holder.holderItem.meta))
    }

    private fun scheduleEditButtonAnimation(item: StoreTextBlockItem) {
        // Nothing is scheduled while the edit button is hidden.
        if (item.isEditButtonVisible) {
            // This works as a debounce: payloads arriving 0 ms and 100 ms apart leave a single
            // toggle, running 150 ms after the second one.
            itemView.removeCallbacks(toggleAnimationRunnable)
            itemView.postDelayed(toggleAnimationRunnable, 150)
        }
    }

    private fun toggleFocusedAnimation(holder: StoreTextBlockViewHolder) {
        // isFocused is read from holderItem when the runnable fires, not from the payload that
        // scheduled it.
        extendedButtonLayout.toggleFocusedBlockAnimation(holder.holderItem.isFocused,
                foregroundView, extendedButtonText)
    }

    /**
     * The edit button is rebound before the animation is scheduled, so the toggle starts from the
     * new icon, text and background. Padding and text visibility are not reset here, so an
     * expanded state survives the update.
     */
    private fun applyPayload(payload: StoreTextBlockPayload) {
        val newItem = payload.newValue
        bindEditButton(newItem)
        scheduleEditButtonAnimation(newItem)
        bindText(newItem)
        applyViewsOpacity(newItem.viewsOpacity)
        bindActionState(newItem)
    }

    private fun bindText(item: StoreTextBlockItem) {
        titleComponent.text = item.title
        descriptionComponent.text = item.text
        actionButton.updateText(item.actionBtnText)
        // GONE removes the button from layout, so no empty space is left for it.
        actionButton.visibility = if (item.isActionBtnVisible) View.VISIBLE else View.GONE
    }

    private fun bindEditButton(item: StoreTextBlockItem) {
        foregroundView.setBackgroundResource(item.backgroundRes)
        extendedButtonIcon.setImageResource(item.editBtnIconRes)
        // editButtonText is a string resource id, resolved through the view's context.
        extendedButtonText.updateText(itemView.context.getString(item.editButtonText))
        extendedButtonLayout.setBackgroundResource(item.editBtnBackgroundRes)
        extendedButtonLayout.visibility = if (item.isEditButtonVisible) View.VISIBLE else View.GONE
    }

    private fun bindActionState(item: StoreTextBlockItem) {
        // With an error, the button stays visible but stops taking clicks. The error text is set
        // even when it is hidden.
        actionButton.isClickable = !item.hasError
        errorComponent.visibility = if (item.hasError) View.VISIBLE else View.GONE
        errorComponent.updateText(item.errorText)
    }

    /**
     * Opacity covers only the title, description and action button; the edit button and error text
     * stay fully opaque.
     */
    private fun applyViewsOpacity(opacity: Float) {
        titleComponent.alpha = opacity
        descriptionComponent.alpha = opacity
        actionButton.alpha = opacity
    }

    /**
     * Resets the collapsed edit button look before binding, so a recycled view does not carry over
     * an expanded state from its previous item.
     */
    override fun bind(item: StoreTextBlockItem) {
        foregroundView.isSelected = false
        extendedButtonText.visibility = View.GONE
        val padding = 8.dpToPx
        extendedButtonLayout.setPadding(padding, padding, padding, padding)
        bindEditButton(item)
        bindText(item)
        applyViewsOpacity(item.viewsOpacity)
        bindActionState(item)
    }
}
