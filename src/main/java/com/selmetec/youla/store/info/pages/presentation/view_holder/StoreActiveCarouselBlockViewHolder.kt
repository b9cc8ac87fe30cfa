/*
 * Binds a store page block that shows a title, a horizontal carousel of items and an edit button.
 * A full bind first resets the selected state, the button text visibility and the padding, then
 * applies style and content. Payloads reach applyPayload through the handler registered in init
 * and refresh only the button visibility, the content and a delayed focus animation. A click on
 * the edit button attaches the shared view pool to the inner list and emits an edit event for a
 * PRODUCT_LIST block through the processor.
 */
package com.selmetec.youla.store.info.pages.presentation.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.util.toggleFocusedBlockAnimation
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.info.pages.presentation.adapter.StoreCarouselBlockAdapter
import com.selmetec.youla.store.info.pages.presentation.model.StoreActiveCarouselBlockItem
import com.selmetec.youla.store.info.pages.presentation.payload.StoreActiveCarouselBlockPayload
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import org.reactivestreams.Processor

class StoreActiveCarouselBlockViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    cardConfig: CarouselCardConfig,
    config: AsyncDifferConfig<AdapterItem>,
    imageLoader: ImageLoader,
    recycledViewPool: RecyclerView.RecycledViewPool
) : YViewHolder<StoreActiveCarouselBlockItem>(view, processor) {

    //region views
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val foregroundView: View = itemView.findViewById(R.id.foreground_view)
    private val extendedButtonLayout: LinearLayout = itemView.findViewById(R.id.extended_btn_ll)
    private val extendedButtonText: TextComponent = itemView.findViewById(R.id.extended_btn_tc)
    private val extendedButtonIcon: ImageView = itemView.findViewById(R.id.extended_btn_iv)
    //endregion

    private val adapter = StoreCarouselBlockAdapter(
        processor,
        cardConfig,
        imageLoader,
        config
    )

    /**
     * A single Runnable instance is kept so removeCallbacks can cancel a pending run. It reads
     * holderItem when it fires, not when it is posted, so the animation follows whatever item is
     * bound 150 ms later.
     */
    private val animationRunnable = Runnable {
        extendedButtonLayout.toggleFocusedBlockAnimation(
            holderItem.isFocused,
            foregroundView,
            extendedButtonText
        )
    }

    init {
        // The inner adapter is attached once per holder, and every bind reuses it through
        // setItems.
        recyclerView.adapter = adapter
        // Payloads routed to this holder under this key are handled by handleBlockPayload.
        registerHandler(335, ::handleBlockPayload)
        extendedButtonLayout.setOnClickListener {
            onEditClick(recycledViewPool, processor)
        }
    }

    //region edit button, payload
    private fun handleBlockPayload(payload: Payload) {
        // The cast assumes that only StoreActiveCarouselBlockPayload arrives under this key; any
        // other payload type throws ClassCastException.
        with(payload as StoreActiveCarouselBlockPayload) {
            applyPayload(this)
        }
    }

    private fun onEditClick(recycledViewPool: RecyclerView.RecycledViewPool, processor: Processor<UIEvent, UIEvent>) {
        // The constructor's pool is attached here, not in init, so the inner list uses its own
        // pool until the first edit click.
        recyclerView.setRecycledViewPool(recycledViewPool)
        // adapterPosition is NO_POSITION while the holder is detached or its position is pending,
        // and in that case no event is emitted.
        if (RecyclerView.NO_POSITION != adapterPosition) {
            // The event carries the block id, the fixed PRODUCT_LIST type, the current position
            // and the item's actions.
            processor.onNext(
                StoreUIEvent.EditStoreBlock(
                    holderItem.blockId,
                    AvailableBlockType.PRODUCT_LIST,
                    adapterPosition,
                    holderItem.actions
                )
            )
        }
    }

    private fun scheduleAnimation(item: StoreActiveCarouselBlockItem) {
        // Nothing is scheduled when the button is hidden, and a runnable that is already pending
        // is left alone in that case.
        if (item.isEditButtonVisible) {
            // Removing before posting collapses payloads that arrive within 150 ms into a single
            // animation run.
            itemView.removeCallbacks(animationRunnable)
            itemView.postDelayed(animationRunnable, 150)
        }
    }
    //endregion

    //region binding methods
    private fun applyPayload(payload: StoreActiveCarouselBlockPayload) {
        // A payload updates only the animation, the button visibility and the content; background,
        // icon and button text keep the values from the last full bind.
        with(payload.newValue) {
            // Visibility is set here because bindStyle, which also sets it, is not called on the
            // payload path.
            extendedButtonLayout.isVisible = isEditButtonVisible
            scheduleAnimation(this)
            bindContent(this)
        }
    }

    private fun bindContent(item: StoreActiveCarouselBlockItem) {
        // Title and carousel items are refreshed on both the full bind path and the payload path.
        titleComponent.updateText(item.title)
        adapter.setItems(item.items)
    }

    private fun bindStyle(item: StoreActiveCarouselBlockItem) {
        foregroundView.setBackgroundResource(item.backgroundRes)
        extendedButtonIcon.setImageResource(item.editBtnIconRes)
        // editButtonText is a string resource id, and it is resolved through the view's context.
        extendedButtonText.updateText(itemView.context.getString(item.editButtonText))
        extendedButtonLayout.isVisible = item.isEditButtonVisible
        extendedButtonLayout.setBackgroundResource(item.editBtnBackgroundRes)
    }

    /**
     * A full bind does not schedule the focus animation; only a payload does that.
     */
    override fun bind(item: StoreActiveCarouselBlockItem) {
        with(item) {
            // Clears the selected foreground and hides the button text so a recycled holder does
            // not carry these from its previous item.
            foregroundView.isSelected = false
            extendedButtonText.isVisible = false
            // 8 dp is converted to pixels and applied to all four sides on every full bind.
            val padding8 = 8.dpToPx
            extendedButtonLayout.setPadding(padding8, padding8, padding8, padding8)
            bindStyle(this)
            bindContent(this)
        }
    }
    //endregion
}
