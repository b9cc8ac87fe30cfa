/*
 * Shows an integer range filter as a row that opens into a pair of from/to inputs, and turns row
 * clicks, lost focus and typed values into events on the shared processor. bind stores the item's
 * meta, opens or closes the input area to match item.isExpanded, sets up both inputs for the
 * decimal places implied by floatFactor, fills the texts and the row, and then subscribes to text
 * changes in both fields. expand starts a focus watch that sends a click when focus leaves the row
 * and both inputs while the inputs are shown. Both subscriptions are disposed when the view is
 * detached.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder.field

import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selmetec.youla.utils.MathUtils
import com.selmetec.youla.base.utils.ktx.collapseView
import com.selmetec.youla.base.utils.ktx.expandView
import com.selmetec.youla.base.utils.ktx.setCursorEndPosition
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.base.utils.ktx.updateTextWithSelection
import com.selmetec.youla.base.views.DecimalDigitsInputFilter
import com.selmetec.youla.design.view.ItemRowView
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldRangeIntAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.field.rangeText
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldRangeIntItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.utils.ktx.getFocusChanges
import com.selmetec.youla.utils.ktx.getTextChanges
import com.selmetec.youla.utils.rx.LongFallbackRxTransformer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import org.reactivestreams.Processor

class FilterFieldRangeIntViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldRangeIntAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_RANGE_INT) {

    private val fromInput: EditText = itemView.findViewById(R.id.value_from_et)
    private val toInput: EditText = itemView.findViewById(R.id.value_to_et)
    private val fromPrefix: TextView = itemView.findViewById(R.id.from_prefix_tv)
    private val toPrefix: TextView = itemView.findViewById(R.id.to_prefix_tv)
    private val rowView: ItemRowView = itemView.findViewById(R.id.range_item_row_view)
    private val inputContainer: LinearLayout = itemView.findViewById(R.id.range_input_container_ll)
    private val bottomSeparator: View = itemView.findViewById(R.id.bottom_separator_view)
    /**
     * Stays null until the first bind; emitFieldClick drops clicks until then.
     */
    private var meta: FilterFieldRangeIntItemMeta? = null
    /**
     * Replaced on every bind, and the previous subscription is disposed first.
     */
    private var changeSubscription: Disposable? = null
    /**
     * Created only in expand, and only when there is none or it is disposed, so repeated expands
     * do not stack watchers.
     */
    private var focusSubscription: Disposable? = null
    private val fromLabel = itemView.context.getString(com.selmetec.youla.core.R.string.from_3)
    private val toLabel = itemView.context.getString(com.selmetec.youla.core.R.string.to)
    private val notFilledText = itemView.context.getString(com.selmetec.youla.core.R.string.not_filled)

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // Disposing here stops a detached view from emitting. The next bind rebuilds the
            // change subscription, but the focus watch comes back only when expand runs again.
            override fun onViewDetachedFromWindow(v: View) {
                changeSubscription?.dispose()
                focusSubscription?.dispose()
            }
        })
        fromPrefix.text = fromLabel
        toPrefix.text = toLabel
        rowView.setOnClickListener {
            emitFieldClick()
        }
    }

    private fun emitFieldClick() {
        meta?.let {
            processor.onNext(FilterUiEvent.FieldIntRangeClick(it))
        }
    }

    /**
     * True while at least one of the row, the from input or the to input has focus.
     */
    private fun anyFocused(item: Boolean, from: Boolean, to: Boolean) = item || from || to
    private fun isUnfocusedAndVisible(focused: Boolean) = !focused && inputContainer.visibility == View.VISIBLE

    private fun collapse() {
        bottomSeparator.visibility = View.GONE
        inputContainer.collapseView()
        // Turns the arrow by the opposite angle to expand, with the same 200 value.
        rowView.rotateArrow(-90f, 200)
    }

    private fun expand() {
        bottomSeparator.visibility = View.VISIBLE
        // Focus, keyboard and cursor placement are passed to expandView as its callback instead of
        // being run straight away.
        inputContainer.expandView {
            fromInput.requestFocus()
            fromInput.showKeyboard()
            fromInput.setCursorEndPosition()
        }
        rowView.rotateArrow(90f, 200)
        // The != false check is true when the subscription is null or disposed.
        if (focusSubscription?.isDisposed != false) {
            // The 220 ms debounce lets focus move from one input to the other without the brief
            // all-unfocused moment counting as leaving the field.
            focusSubscription = Observable.combineLatest(
                rowView.getFocusChanges().map { it.isFocused },
                fromInput.getFocusChanges().map { it.isFocused },
                toInput.getFocusChanges().map { it.isFocused },
                this::anyFocused
            )
                .debounce(220, TimeUnit.MILLISECONDS)
                .filter(this::isUnfocusedAndVisible)
                .subscribe {
                    emitFieldClick()
                }
        }
    }

    /**
     * Only the range values change; every other property of the bound item is kept.
     */
    private fun copyWithRange(
        from: Long,
        to: Long,
        prevItem: FilterFieldRangeIntAdapterItem
    ) = prevItem.copy(
        fromValue = from,
        toValue = to
    )

    override fun bind(item: FilterFieldRangeIntAdapterItem) {
        meta = item.meta
        // If floatFactor gives more than zero decimal places, the inputs also accept a decimal
        // point.
        val decimalPlaces = MathUtils.calculateDecimalPlaces(item.floatFactor)
        val filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(decimalPlaces))
        val numberInputType = if (decimalPlaces > 0) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
        // Comparing with the current visibility means a rebind in the same state neither replays
        // the animation nor restarts the focus watch.
        if (item.isExpanded && inputContainer.visibility != View.VISIBLE) {
            expand()
        }
        if (!item.isExpanded && inputContainer.visibility == View.VISIBLE) {
            collapse()
        }
        toInput.also {
            it.inputType = numberInputType
            it.filters = filters
            it.hint = item.getToHint()
        }
        fromInput.also {
            it.inputType = numberInputType
            it.filters = filters
            it.hint = item.getFromHint()
        }
        // Text that cannot be read as a value becomes -1L, the same marker that bind checks below
        // for a missing value.
        val transformer = LongFallbackRxTransformer(-1L, item.floatFactor)
        // Disposed before the texts are set, so filling the inputs here does not go through the
        // old subscription.
        changeSubscription?.dispose()
        toInput.updateTextWithSelection(item.getToStringValue())
        fromInput.updateTextWithSelection(item.getFromStringValue())
        // A value of -1L means no value, so the text colour is left unchanged.
        if (item.fromValue != -1L) {
            fromInput.setTextColorResource(item.getFromTextColor())
        }
        if (item.toValue != -1L) {
            toInput.setTextColorResource(item.getToTextColor())
        }
        rowView.setTitle(item.getTitle())
        rowView.setTopSeparatorVisible(false)
        rowView.setValue(
            if (item.isEmpty()) {
                notFilledText
            } else {
                item.rangeText(fromLabel, toLabel)
            }
        )
        rowView.setTitleColor(
            ContextCompat.getColor(
                rowView.context,
                item.getTitleTextColor()
            )
        )
        // If there is an error, the value gets the error colour instead of the active/inactive
        // state.
        if (item.getNoError()) {
            rowView.setValueActive(!item.isEmpty())
        } else {
            rowView.setValueColor(
                ContextCompat.getColor(
                    rowView.context,
                    com.selmetec.youla.base.design_resources.R.color.text_error
                )
            )
        }
        // skip(1) drops the first combined pair. Each later pair is copied into the item, and the
        // event carries the meta of that copy.
        changeSubscription = Observable
            .combineLatest(
                fromInput.getTextChanges().map { it.newText }.compose(transformer),
                toInput.getTextChanges().map { it.newText }.compose(transformer),
                BiFunction { from: Long, to: Long -> copyWithRange(from, to, item) }
            )
            .skip(1)
            .map { FilterUiEvent.FieldIntRangeChanged(it.meta) }
            .subscribe(processor::onNext)
    }
}
