/*
 * Binds one editable text row of a store editing list to a LabelEditTextComponent and turns typing
 * and focus changes into UI events on the shared processor. Item data comes in through bind, which
 * does a full setup, or through a payload handler, which only refreshes the reason, text and
 * cursor. Both paths run inside runSilently, so text set by code does not echo back as events. The
 * text subscription is made on attach and cleared on detach, while the focus listener and payload
 * handler are installed once in init.
 */
package com.selmetec.youla.store.common.presentation.view_holder

import android.text.InputType
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.doOnAttachToWindow
import com.selmetec.youla.base.utils.ktx.doOnDetachFromWindow
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.LabelEditTextComponent
import com.selmetec.youla.domain.model.field.buildError
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.store.common.presentation.model.StoreEditEditItem
import com.selmetec.youla.store.edit.info.presentation.adapter.StoreEditEditItemPayload
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.ktx.afterTextChangedEvents
import org.reactivestreams.Processor
import java.util.concurrent.TimeUnit

class StoreEditEditViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    private val schedulersFactory: SchedulersFactory
) : YViewHolder<StoreEditEditItem>(itemView, processor), DisposableDelegate by DisposableDelegateImpl() {
    /**
     * The item view must be a LabelEditTextComponent; any other view type fails here with a
     * ClassCastException.
     */
    private val editComponent = itemView as LabelEditTextComponent

    /**
     * This is false only while runSilently runs, and isActive reads it to drop events caused by
     * programmatic updates.
     */
    private var listening = true

    /**
     * The default input type and gravity are captured at construction so that a single-line item
     * can restore them after a multi-line item reused this holder.
     */
    private val defaultInputType = editComponent.inputType
    private val defaultGravity = editComponent.gravity

    private val errorColor = ContextCompat.getColor(
        itemView.context,
        com.selmetec.youla.base.design_resources.R.color.text_error
    )

    /**
     * This is set by bind or applyPayload; until then isActive returns false, so no event reads an
     * uninitialized slug.
     */
    private lateinit var currentItem: StoreEditEditItem

    init {
        editComponent.setOnFocusChangeKeyboardReactionType(LabelEditTextComponent.OnFocusChangeKeyboardReactionType.MANUALLY)

        // Listeners are attached once per holder because RecyclerView reuses holders across many
        // bind calls.
        runSilently {
            bindListeners(itemView, this, processor)
        }
    }

    override fun bind(item: StoreEditEditItem) {
        currentItem = item

        runSilently {
            bindItem(this, item)
        }
    }

    /**
     * A payload refresh leaves the filters, input type, hints and label as the last full bind set
     * them.
     */
    private fun applyPayload(payload: StoreEditEditItemPayload) {
        currentItem = payload.item

        runSilently {
            refreshItem(this)
        }
    }

    // Mutes event emission while the view is updated programmatically
    private fun runSilently(action: () -> Unit) {
        listening = false
        action()
        listening = true
    }

    private fun applyInputType(inputType: StoreEditEditItem.StoreEditInputType, inputLines: Int) {
        // For example, linesCount 3 selects multi-line text with top gravity, while 1 restores the
        // captured defaults.
        if (inputLines > 1) {
            editComponent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            editComponent.gravity = Gravity.TOP
        } else {
            editComponent.inputType = defaultInputType
            editComponent.gravity = defaultGravity
        }

        // This runs after the lines branch, so a PHONE item replaces any multi-line input type
        // with the default type OR'd with the phone class.
        when (inputType) {
            StoreEditEditItem.StoreEditInputType.PHONE -> editComponent.inputType = defaultInputType.or(InputType.TYPE_CLASS_PHONE)
            else -> { /* Do nothing */ }
        }
    }

    private fun buildReasonText(item: StoreEditEditItem): CharSequence? {
        // An error takes priority over a warning, and links inside the error text are sent as
        // link-click events; if there is neither, null clears the hint.
        return when {
            item.error != null -> item.error!!.buildError(errorColor) { emitLinkClick(this, it) }
            item.warning != null -> item.warning?.correctionText
            else -> null
        }
    }

    private fun showReason(hasProblem: Boolean, reasonText: CharSequence?) {
        // The error state follows hasModerationReason, not whether any reason text exists.
        editComponent.setErrorHint(reasonText)
        editComponent.isHasError = hasProblem
    }

    private fun isActive(): Boolean = listening && this::currentItem.isInitialized

    companion object {
        private fun bindListeners(
            view: View,
            holder: StoreEditEditViewHolder,
            processor: Processor<UIEvent, UIEvent>
        ) {
            // Disposing on detach and resubscribing on attach keeps one text subscription active
            // per attached period.
            view.doOnDetachFromWindow {
                holder.clearAll()
            }

            view.doOnAttachToWindow {
                holder.apply {
                    // skipInitialValue drops the text emitted on subscribe, and filter runs before
                    // the 200 ms debounce, so only the last user edit in a burst is sent.
                    disposables += editComponent
                        .afterTextChangedEvents()
                        .skipInitialValue()
                        .filter { isActive() }
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .map { toTextChangedEvent(holder, it) }
                        .observeOn(schedulersFactory.main)
                        .doOnNext { emitChange(processor, it) }
                        .subscribe()
                }
            }

            holder.editComponent.addFocusChangeListener { v, hasFocus ->
                onFocusChanged(holder, processor, v, hasFocus)
            }

            // The payload registered under this id is cast to StoreEditEditItemPayload; any other
            // payload type throws.
            holder.registerHandler(331) {
                holder.applyPayload((it as StoreEditEditItemPayload))
            }
        }

        private fun emitChange(
            processor: Processor<UIEvent, UIEvent>,
            event: StoreEditUIEvent.EditAfterTextChanged
        ) {
            processor.onNext(event)
        }

        private fun toTextChangedEvent(
            holder: StoreEditEditViewHolder,
            event: YUIEvent.AfterTextChange
        ): StoreEditUIEvent.EditAfterTextChanged {
            // The slug is read after the debounce, so it comes from whichever item is bound when
            // the event is mapped.
            return StoreEditUIEvent.EditAfterTextChanged(event.editable.toString(), holder.currentItem.slug)
        }

        private fun emitLinkClick(holder: StoreEditEditViewHolder, link: String) {
            holder.processor.onNext(BaseUiEvent.LinkClick(link))
        }

        private fun onFocusChanged(
            holder: StoreEditEditViewHolder,
            processor: Processor<UIEvent, UIEvent>,
            view: View,
            hasFocus: Boolean
        ) {
            // Focus changes are dropped during silent updates, before the first bind, or while the
            // holder has no adapter position.
            if (holder.isActive() && holder.adapterPosition != RecyclerView.NO_POSITION) {
                processor.onNext(
                    StoreEditUIEvent.EditFocusChanged(
                        hasFocus,
                        holder.currentItem.slug,
                        holder.adapterPosition
                    )
                )
            }
        }

        private fun bindItem(holder: StoreEditEditViewHolder, item: StoreEditEditItem) {
            // Filters and input type are applied before the text is set, and the cursor is moved
            // to the end only after the text is set.
            holder.editComponent.filters = item.filters.toTypedArray()

            holder.applyInputType(item.type, item.linesCount)

            holder.editComponent.text = item.text
            holder.editComponent.setComponentLines(item.linesCount)
            holder.editComponent.setComponentMaxLines(item.maxLinesCount)
            holder.editComponent.setBottomHint(item.bottomHint)
            holder.editComponent.setEditHint(item.editHint)
            holder.editComponent.setLabel(item.label)
            holder.editComponent.setCursorEndPosition()
            holder.showReason(item.hasModerationReason, holder.buildReasonText(item))
        }

        /**
         * The reason is redrawn from the payload item first, then the text is replaced and the
         * cursor moved to the end.
         */
        private fun refreshItem(holder: StoreEditEditViewHolder) {
            holder.apply {
                showReason(currentItem.hasModerationReason, buildReasonText(currentItem))
                editComponent.text = currentItem.text
                editComponent.setCursorEndPosition()
            }
        }
    }
}
