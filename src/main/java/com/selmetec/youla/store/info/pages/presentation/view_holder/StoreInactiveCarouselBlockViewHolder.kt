/*
 * Shows a store carousel block that has no content yet, using a title, an always-visible error
 * text, an edit button and a row of shimmer placeholders, and sends an edit event when the edit
 * button is tapped. bind rebuilds the shimmer row and resets the edit-button look. Payloads
 * registered under 341 only rebind the edit button, the title and the error, then schedule the
 * focused-block animation. Shimmer tiles are sized from the injected CarouselCardConfig, so their
 * width follows the card width used there.
 */
package com.selmetec.youla.store.info.pages.presentation.view_holder

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.util.toggleFocusedBlockAnimation
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.info.pages.presentation.model.StoreInactiveCarouselBlockItem
import com.selmetec.youla.store.info.pages.presentation.payload.StoreInactiveCarouselBlockPayload
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent

import org.reactivestreams.Processor

class StoreInactiveCarouselBlockViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val cardConfig: CarouselCardConfig
) : YViewHolder<StoreInactiveCarouselBlockItem>(view, processor) {

    /**
     * A full bind or an edit tap fills the row with exactly this many placeholders; with a 4 dp
     * margin each, two neighbouring tiles are 8 dp apart.
     */
    private val shimmerCount = 3
    private val shimmerMargin = 4.dpToPx
    private val shimmerWrapper: LinearLayout
    private val titleComponent: TextComponent
    private val errorComponent: TextComponent
    private val foregroundView: View
    private val extendedButtonLayout: LinearLayout
    private val extendedButtonText: TextComponent
    private val extendedButtonIcon: ImageView
    /**
     * A single instance lets scheduleEditAnimation cancel a still-pending earlier post before
     * posting again.
     */
    private val toggleAnimationRunnable = Runnable { toggleFocusedAnimation(this) }

    init {
        // handlePayload casts to StoreInactiveCarouselBlockPayload, so another payload type under
        // this key would throw ClassCastException.
        registerHandler(341, ::handlePayload)
        shimmerWrapper = itemView.findViewById(R.id.shimmer_item_wrapper)
        titleComponent = itemView.findViewById(R.id.title_tc)
        errorComponent = itemView.findViewById(R.id.error_tc)
        foregroundView = itemView.findViewById(R.id.foreground_view)
        extendedButtonLayout = itemView.findViewById(R.id.extended_btn_ll)
        extendedButtonText = itemView.findViewById(R.id.extended_btn_tc)
        extendedButtonIcon = itemView.findViewById(R.id.extended_btn_iv)
        extendedButtonLayout.setOnClickListener {
            onEditBlockClick(this, processor, it)
        }
    }

    private fun handlePayload(payload: Payload) {
        applyPayload(payload as StoreInactiveCarouselBlockPayload)
    }

    private fun onEditBlockClick(
        holder: StoreInactiveCarouselBlockViewHolder,
        processor: Processor<UIEvent, UIEvent>,
        view: View
    ) = with(holder) {
        // Clearing first keeps the count at shimmerCount instead of adding three more tiles on
        // each tap.
        shimmerWrapper.removeAllViews()
        repeat(shimmerCount) { shimmerWrapper.addView(createShimmerItem()) }
        // -1 is RecyclerView.NO_POSITION: the row is still rebuilt, but no edit event is sent for
        // a holder without a position.
        if (-1 != adapterPosition) {
            processor.onNext(
                StoreUIEvent.EditStoreBlock(
                    holderItem.id,
                    AvailableBlockType.PRODUCT_LIST,
                    adapterPosition,
                    holderItem.actions
                )
            )
        }
    }

    /**
     * Posted without checking edit-button visibility; two payloads 100 ms apart leave one run, 150
     * ms after the second.
     */
    private fun scheduleEditAnimation() {
        with(itemView) {
            removeCallbacks(toggleAnimationRunnable)
            postDelayed(toggleAnimationRunnable, 150)
        }
    }

    private fun toggleFocusedAnimation(holder: StoreInactiveCarouselBlockViewHolder) {
        // isFocused comes from the item bound when the runnable fires, not from the one that
        // scheduled it.
        holder.extendedButtonLayout.toggleFocusedBlockAnimation(
            holder.holderItem.isFocused,
            holder.foregroundView,
            holder.extendedButtonText
        )
    }

    private fun createShimmerItem(): View {
        // The inflated tile has no parent, so its layout params are built here by hand: card
        // width, wrap-content height and horizontal margins only.
        val shimmer = LayoutInflater
            .from(itemView.context)
            .inflate(R.layout.store_product_tile_shimmer, null, false)
        val layoutParams =
            LinearLayout.LayoutParams(cardConfig.cardWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(shimmerMargin, 0, shimmerMargin, 0)
        shimmer.layoutParams = layoutParams
        return shimmer
    }

    /**
     * Unlike bind, the shimmer row and the edit-button padding and label visibility are left as
     * they are.
     */
    private fun applyPayload(payload: StoreInactiveCarouselBlockPayload) = with(payload.newValue) {
        bindEditButton(this)
        bindTitleAndError(this)
        scheduleEditAnimation()
    }

    private fun bindTitleAndError(item: StoreInactiveCarouselBlockItem) {
        titleComponent.updateText(item.title)
        // The error view is shown on every bind and payload, and its text is assigned directly
        // instead of through updateText.
        errorComponent.isVisible = true
        errorComponent.text = item.errorMessage
    }

    private fun bindEditButton(item: StoreInactiveCarouselBlockItem) = with(item) {
        foregroundView.setBackgroundResource(backgroundRes)
        extendedButtonIcon.setImageResource(editBtnIconRes)
        extendedButtonText.updateText(itemView.context.getString(editButtonText))
        extendedButtonLayout.setBackgroundResource(editBtnBackgroundRes)
    }

    override fun bind(item: StoreInactiveCarouselBlockItem) {
        foregroundView.isSelected = false
        extendedButtonText.isGone = true
        val padding = 8.dpToPx
        extendedButtonLayout.setPadding(padding, padding, padding, padding)
        // Rebinding a recycled holder replaces the old placeholders, so the row never holds more
        // than shimmerCount tiles after a bind.
        shimmerWrapper.removeAllViews()
        repeat(shimmerCount) { shimmerWrapper.addView(createShimmerItem()) }
        bindEditButton(item)
        bindTitleAndError(item)
    }
}
