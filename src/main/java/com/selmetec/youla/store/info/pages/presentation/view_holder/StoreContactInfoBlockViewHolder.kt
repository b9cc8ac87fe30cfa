/*
 * Binds a store contact block made of a title, an inner list of contacts with a divider
 * decoration, an error text and an edit button. The inner list gets its adapter, decoration and
 * shared view pool once, at construction. A full bind and a payload both run bindStyle,
 * bindTitleAndContacts and bindError. On top of that, a full bind resets the selection, the button
 * text and the padding, while a payload schedules the delayed focus animation. An edit click emits
 * an edit event for a CONTACT block.
 */
package com.selmetec.youla.store.info.pages.presentation.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.util.toggleFocusedBlockAnimation
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.info.pages.presentation.adapter.StoreContactBlockAdapter
import com.selmetec.youla.store.info.pages.presentation.decoration.StoreContactsBlockDecoration
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactInfoBlockItem
import com.selmetec.youla.store.info.pages.presentation.payload.StoreContactBlockPayload
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import org.reactivestreams.Processor

class StoreContactInfoBlockViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    contactsRecyclerViewPool: RecyclerView.RecycledViewPool
) : YViewHolder<StoreContactInfoBlockItem> (view, processor) {

    //region views
    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val contactsRecycler: RecyclerView = itemView.findViewById(R.id.recycler_view)
    private val foregroundView: View = itemView.findViewById(R.id.foreground_view)
    private val extendedButtonLayout: LinearLayout = itemView.findViewById(R.id.extended_btn_ll)
    private val extendedButtonText: TextComponent = itemView.findViewById(R.id.extended_btn_tc)
    private val extendedButtonIcon: ImageView = itemView.findViewById(R.id.extended_btn_iv)
    private val errorComponent: TextComponent = itemView.findViewById(R.id.error_tc)
    //endregion

    private val contactsAdapter: StoreContactBlockAdapter = StoreContactBlockAdapter(
        processor
    )

    /**
     * The Runnable is kept as a field so removeCallbacks can cancel it. It reads
     * holderItem.isFocused at run time, which is 150 ms after posting.
     */
    private val animationRunnable = Runnable {
        extendedButtonLayout.toggleFocusedBlockAnimation(
            holderItem.isFocused,
            foregroundView,
            extendedButtonText
        )
    }

    init {
        // handleBlockPayload receives the payloads dispatched under this key.
        registerHandler(340, ::handleBlockPayload)
        contactsRecycler.run {
            adapter = contactsAdapter
            // The divider is built from a drawable resource and is added once, so rebinding does
            // not stack decorations.
            addItemDecoration(StoreContactsBlockDecoration(R.drawable.store_layer_ui_divider_margin_start_52))
            // The shared pool lets several contact blocks reuse each other's contact row views.
            setRecycledViewPool(contactsRecyclerViewPool)
        }

        extendedButtonLayout.setOnClickListener {
            onEditClick(processor)
        }
    }

    //region edit button, payload
    private fun handleBlockPayload(payload: Payload) {
        // The cast expects StoreContactBlockPayload; any other type under this key throws
        // ClassCastException.
        with(payload as StoreContactBlockPayload) {
            applyPayload(this)
        }
    }

    private fun onEditClick(processor: Processor<UIEvent, UIEvent>) {
        // The event is skipped while the holder has no adapter position, for example during
        // removal.
        if (RecyclerView.NO_POSITION != adapterPosition) {
            // This event uses holderItem.id and the CONTACT type, together with the current
            // position and actions.
            processor.onNext(
                StoreUIEvent.EditStoreBlock(
                    holderItem.id, AvailableBlockType.CONTACT, adapterPosition, holderItem.actions
                )
            )
        }
    }

    private fun scheduleAnimation(item: StoreContactInfoBlockItem) {
        // Remove-then-post keeps at most one pending animation. Nothing is scheduled while the
        // edit button is hidden.
        if (item.isEditButtonVisible) {
            itemView.removeCallbacks(animationRunnable)
            itemView.postDelayed(animationRunnable, 150)
        }
    }
    //endregion

    //region binding methods
    private fun applyPayload(payload: StoreContactBlockPayload) {
        // A payload rebinds button visibility, style, title, contacts and error here. Only the
        // selection reset and the padding are left to a full bind.
        with(payload.newValue)   {
            extendedButtonLayout.isVisible = isEditButtonVisible
            // payload.newValue is the same object as this inside the with block.
            scheduleAnimation(payload.newValue)
            bindStyle(this)
            bindTitleAndContacts(this)
            bindError(this)
        }

    }

    /**
     * Layout passes are suppressed while block changes the adapter, and the RecyclerView lays out
     * again after suppression is lifted.
     */
    private fun RecyclerView.runWithLayoutSuppressed(block: () -> Unit) {
        suppressLayout(true)
        block()
        suppressLayout(false)
    }

    private fun bindTitleAndContacts(item: StoreContactInfoBlockItem) {
        titleComponent.text = item.title
        // Opacity applies to the title and the contact list but not to the error text.
        titleComponent.alpha = item.opacity
        contactsRecycler.alpha = item.opacity
        contactsRecycler.runWithLayoutSuppressed {
            contactsAdapter.run {
                setItems(item.contacts)
                // The whole list is refreshed on each bind and each payload, with no diffing.
                notifyDataSetChanged()
            }
        }
    }

    private fun bindStyle(item: StoreContactInfoBlockItem) {
        foregroundView.setBackgroundResource(item.backgroundRes)
        extendedButtonIcon.setImageResource(item.editBtnIconRes)
        extendedButtonText.updateText(itemView.context.getString(item.editButtonText))
        extendedButtonLayout.setBackgroundResource(item.editBtnBackgroundRes)
    }

    private fun bindError(item: StoreContactInfoBlockItem) {
        // The error text is updated even when it is hidden, so the next time it is shown it
        // already holds current content.
        errorComponent.isVisible = item.hasError
        errorComponent.updateText(item.errorText)
    }

    override fun bind(item: StoreContactInfoBlockItem) {
        // Unlike bindStyle, this sets button visibility directly, which keeps the payload and full
        // bind paths consistent.
        extendedButtonLayout.isVisible = item.isEditButtonVisible
        foregroundView.isSelected = false
        extendedButtonText.isVisible = false
        val padding8 = 8.dpToPx
        extendedButtonLayout.setPadding(padding8, padding8, padding8, padding8)
        bindStyle(item)
        bindTitleAndContacts(item)
        bindError(item)
    }
    //endregion
}
