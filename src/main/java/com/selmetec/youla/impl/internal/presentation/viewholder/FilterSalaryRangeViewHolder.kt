/*
 * Binds a pair of salary input fields and turns the user's edits into range events. While the row
 * is attached to a window, the latest text of both fields is combined, parsed and sent as
 * CoastRangeChanged. Detaching disposes that subscription, and reattaching creates a new one.
 * Focus changes of either field are reported together with the holder's adapter position. bind
 * leaves a field untouched when its text, once the currency and non-breaking spaces are stripped,
 * already equals the incoming value.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.view.watchers.PriceTextWatcher
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSalaryRangeAdapterItem
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.reactivestreams.Processor

/**
 * Matches a non-breaking space. stripCurrency removes these together with the currency string.
 */
private val nbspRegex = "\u00A0".toRegex()
class FilterSalaryRangeViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterSalaryRangeAdapterItem>(itemView, processor, Constant.PAYLOAD_SALARY_RANGE) {
    private val minSalaryField: EditTextComponent = itemView.findViewById(R.id.min_salary_et)
    private val maxSalaryField: EditTextComponent = itemView.findViewById(R.id.max_salary_et)
    // The combineLatest subscription for the current attach period. It stays null until the row is
    // first attached.
    private var disposable: Disposable? = null

    private val focusListener: View.OnFocusChangeListener

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Disposes any earlier subscription before creating a new one, so repeated
                // attaches never leave two streams emitting for the same fields.
                disposable?.dispose()
                disposable = Observable
                    .combineLatest(
                        minSalaryField.afterTextChangeEvents(),
                        maxSalaryField.afterTextChangeEvents(),
                        { minSalaryEvent, maxSalaryEvent ->
                            return@combineLatest buildCoastRange(minSalaryEvent, maxSalaryEvent)
                        })
                    // skip the value combined from the initial field contents
                    .skip(1)
                    .subscribe { coastRange -> processor.onNext(coastRange) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                disposable?.dispose()
            }
        })

        // Both fields use the same currency string resource, and stripCurrency removes that same
        // string before values are parsed or compared.
        PriceTextWatcher.setup(com.selmetec.youla.core.R.string.roubles_short, maxSalaryField)
        PriceTextWatcher.setup(com.selmetec.youla.core.R.string.roubles_short, minSalaryField)

        // A single listener is shared by both fields, so the event says whether focus was gained
        // or lost but not which field it belongs to.
        focusListener = View.OnFocusChangeListener { _, hasFocus -> onFocusChanged(processor, this, hasFocus) }

        minSalaryField.onFocusChangeListener = focusListener
        maxSalaryField.onFocusChangeListener = focusListener
    }

    private fun onFocusChanged(
        processor: Processor<UIEvent, UIEvent>,
        holder: FilterSalaryRangeViewHolder,
        hasFocus: Boolean
    ) {
        processor.onNext(
            FilterUiEvent.InputItemFocusChanged(hasFocus, holder.adapterPosition)
        )
    }

    private fun parsePrice(value: String): Long {
        return try {
            (stripCurrency(value).toDouble() * 100).toLong()
        } catch (e: Exception) {
            -1L
        }
    }

    private fun stripCurrency(value: String): String {
        // Every occurrence of the currency string is removed first, then every non-breaking space.
        // Ordinary spaces are kept.
        val currency = itemView.context.getString(com.selmetec.youla.core.R.string.roubles_short)
        return value
            .replace(Regex(currency), "")
            .replace(nbspRegex, "")
    }

    private fun buildCoastRange(
        minSalaryEvent: YUIEvent.AfterTextChange,
        maxSalaryEvent: YUIEvent.AfterTextChange
    ): FilterUiEvent.CoastRangeChanged {
        // A null editable counts as empty text, which parsePrice turns into -1.
        val minSalary = minSalaryEvent.editable?.toString() ?: ""
        val maxSalary = maxSalaryEvent.editable?.toString() ?: ""

        return FilterUiEvent.CoastRangeChanged(parsePrice(minSalary), parsePrice(maxSalary))
    }

    override fun bind(item: FilterSalaryRangeAdapterItem) {
        // The stripped field text is compared with the item's string, so a field already showing
        // this value is not rewritten.
        if (stripCurrency(maxSalaryField.text.toString()) != item.maxCoast) maxSalaryField.updateText(
            item.maxCoast
        )
        if (stripCurrency(minSalaryField.text.toString()) != item.minCoast) minSalaryField.updateText(
            item.minCoast
        )
    }
}
