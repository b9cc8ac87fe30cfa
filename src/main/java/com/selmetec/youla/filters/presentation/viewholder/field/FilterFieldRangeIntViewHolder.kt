/*
 * Shows a filter field for a numeric range as a title row that expands into two inputs, "from" and
 * "to", and reports edits and row clicks to the shared event processor. Each bind sets up the
 * input type and digit filter from the item's float factor and matches the expanded state. It
 * fills both inputs and the row's summary, then subscribes to both inputs' text changes and sends
 * a range-changed event carrying the bound item's copied meta. Expanding also watches focus on the
 * row and both inputs, and sends a row click once none of them holds focus. Both subscriptions are
 * disposed when the view detaches from the window.
 */
package com.selmetec.youla.filters.presentation.viewholder.field

import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldRangeIntAdapterItem
import com.selmetec.youla.filters.presentation.model.item.field.rangeText
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldRangeIntItemMeta
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.utils.MathUtils
import com.selmetec.youla.base.utils.ktx.collapseView
import com.selmetec.youla.base.utils.ktx.expandView
import com.selmetec.youla.utils.ktx.getFocusChanges
import com.selmetec.youla.utils.ktx.getTextChanges
import com.selmetec.youla.base.utils.ktx.setCursorEndPosition
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.updateTextWithSelection
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.rx.LongFallbackRxTransformer
import com.selmetec.youla.views.ItemRowView
import com.selmetec.youla.views.filter.DecimalDigitsInputFilter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import org.reactivestreams.Processor
import java.util.concurrent.TimeUnit

class FilterFieldRangeIntViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldRangeIntAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_RANGE_INT) {

    /**
     * Replaced on every bind, and disposed first so that only the latest item's inputs send change
     * events.
     */
    private var textSubscription: Disposable? = null
    /**
     * Created in expand() only when absent or disposed, so repeated expands share one focus
     * watcher.
     */
    private var focusSubscription: Disposable? = null

    /**
     * Set by bind; until then row clicks and focus loss send no event.
     */
    private var meta: FilterFieldRangeIntItemMeta? = null

    private val valueFromEt: EditText = itemView.findViewById(R.id.value_from_et)
    private val valueToEt: EditText = itemView.findViewById(R.id.value_to_et)
    private val fromPrefixTv: TextView = itemView.findViewById(R.id.from_prefix_tv)
    private val toPrefixTv: TextView = itemView.findViewById(R.id.to_prefix_tv)
    private val rangeItemRow: ItemRowView = itemView.findViewById(R.id.range_item_row_view)
    private val rangeInputContainer: LinearLayout = itemView.findViewById(R.id.range_input_container_ll)
    private val bottomSeparator: View = itemView.findViewById(R.id.bottom_separator_view)

    /**
     * These two strings are used both as the fixed prefixes beside the inputs and as the prefixes
     * in the row's range summary.
     */
    private val fromHint = itemView.context.getString(com.selmetec.youla.core.R.string.from_3)
    private val toHint = itemView.context.getString(com.selmetec.youla.core.R.string.to)
    private val notFilledText = itemView.context.getString(com.selmetec.youla.core.R.string.not_filled)

    init {
        // Attaching does nothing, so after a detach the text subscription returns only with the
        // next bind and the focus watcher only with the next expand().
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                textSubscription?.dispose()
                focusSubscription?.dispose()
            }
        })

        fromPrefixTv.text = fromHint
        toPrefixTv.text = toHint

        rangeItemRow.setOnClickListener(::onRowClicked)
    }

    private fun collapse() {
        bottomSeparator.visibility = View.GONE
        rangeInputContainer.collapseView()
        rangeItemRow.rotateArrow(-90f, 200)
    }

    private fun expand() {
        bottomSeparator.visibility = View.VISIBLE
        // Focus, keyboard and cursor are set in the expand callback, after the container has been
        // expanded.
        rangeInputContainer.expandView {
            valueFromEt.requestFocus()
            valueFromEt.showKeyboard()
            valueFromEt.setCursorEndPosition()
        }
        rangeItemRow.rotateArrow(90f, 200)

        // Emits a row click once focus has left the row and both inputs while the range is still expanded
        if (focusSubscription == null || focusSubscription?.isDisposed == true) {
            // The debounce hides the brief moment when focus moves between the row and the inputs
            // and all three report unfocused, so that move alone does not count as leaving.
            focusSubscription = Observable.combineLatest(
                    rangeItemRow.getFocusChanges().map(YUIEvent.FocusChange::isFocused),
                    valueFromEt.getFocusChanges().map(YUIEvent.FocusChange::isFocused),
                    valueToEt.getFocusChanges().map(YUIEvent.FocusChange::isFocused),
                    Function3(::anyFocused))
                    .debounce(220, TimeUnit.MILLISECONDS)
                    .filter { isAnyFocused -> !isAnyFocused && rangeInputContainer.visibility == View.VISIBLE }
                    .subscribe { emitRangeClick() }
        }
    }

    override fun bind(item: FilterFieldRangeIntAdapterItem) {
        meta = item.meta

        // More than zero decimal places turns on decimal input; otherwise the keyboard allows
        // whole numbers only.
        val decimalPlaces = MathUtils.calculateDecimalPlaces(item.floatFactor)
        val inputFilters = arrayOf<InputFilter>(DecimalDigitsInputFilter(decimalPlaces))
        val numberInputType = if (decimalPlaces > 0) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            InputType.TYPE_CLASS_NUMBER
        }

        // Both checks compare against the current visibility, so rebinding with an unchanged state
        // does not replay the animations.
        if (item.isExpanded && this.rangeInputContainer.visibility != View.VISIBLE) {
            expand()
        }

        if (!item.isExpanded && rangeInputContainer.visibility == View.VISIBLE) {
            collapse()
        }

        valueToEt.inputType = numberInputType
        valueToEt.filters = inputFilters
        valueToEt.hint = item.toHint
        valueFromEt.inputType = numberInputType
        valueFromEt.filters = inputFilters
        valueFromEt.hint = item.fromHint

        // Turns each input's text into a Long, with Constant.NO_VALUE as the fallback and the
        // item's float factor passed in.
        val transformer = LongFallbackRxTransformer(
            Constant.NO_VALUE,
            item.floatFactor)

        // Disposed before the texts are set below, so these programmatic updates do not reach the
        // previous item's subscription as edits.
        textSubscription?.dispose()

        valueToEt.updateTextWithSelection(item.toStringValue)
        valueFromEt.updateTextWithSelection(item.fromStringValue)

        // A text color is applied only to an input that holds a value.
        if (item.fromValue != Constant.NO_VALUE) {
            valueFromEt.setTextColorResource(item.fromTextColor)
        }

        if (item.toValue != Constant.NO_VALUE) {
            valueToEt.setTextColorResource(item.toTextColor)
        }

        rangeItemRow.setTitle(item.title)
        rangeItemRow.setTopSeparatorVisible(false)
        // An empty range shows the "not filled" text; otherwise the summary is built with the from
        // and to hints as prefixes.
        rangeItemRow.setValue(if (item.isEmpty) notFilledText else item.rangeText(fromHint , toHint))

        rangeItemRow.setTitleColor(ContextCompat.getColor(rangeItemRow.context, item.titleTextColor))

        // With an error the value is painted in the error color; otherwise its active look follows
        // whether any value is set.
        if (item.noError) {
            rangeItemRow.setValueActive(!item.isEmpty)
        } else {
            rangeItemRow.setValueColor(ContextCompat.getColor(rangeItemRow.context, com.selmetec.youla.base.colors.R.color.text_error))
        }

        // combineLatest waits until both inputs have emitted, then rebuilds a copy of the bound
        // item from the latest pair on every change. The first Constant.INIT_EMITS_COUNT combined
        // values are skipped before any event is sent.
        textSubscription = Observable.combineLatest(
                valueFromEt.getTextChanges()
                    .map { change -> change.newText }
                    .compose(transformer),
                valueToEt.getTextChanges()
                    .map { change -> change.newText }
                    .compose(transformer),
                BiFunction { fromValue : Long, toValue : Long -> this.copyWithRange(fromValue, toValue, item) })
                .skip(Constant.INIT_EMITS_COUNT)
                .map { finalItem -> FilterUiEvent.FieldIntRangeChanged(finalItem.meta) }
                .subscribe { event -> processor.onNext(event) }
    }

    /**
     * True while the row or either input holds focus.
     */
    private fun anyFocused(item: Boolean, from: Boolean, to: Boolean) = item || from || to

    private fun copyWithRange(from: Long,
                              to: Long,
                              prevItem: FilterFieldRangeIntAdapterItem): FilterFieldRangeIntAdapterItem {
        // Only the two bounds change; every other field comes from the item given to bind.
        return prevItem.copy(fromValue = from, toValue = to)
    }

    private fun emitRangeClick() {
        // Skips the event while no item has been bound.
        meta?.also { meta ->
            processor.onNext(FilterUiEvent.FieldIntRangeClick(meta))
        }
    }

    /**
     * The clicked view is ignored, so a tap sends the same event as focus leaving the expanded
     * range.
     */
    private fun onRowClicked(view: View) {
        emitRangeClick()
    }
}
