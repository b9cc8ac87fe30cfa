/*
 * Lets the user type a minimum and maximum price and reports the pair as one CoastRangeChanged
 * event on the shared processor. While the item view is attached, an edit in either field is
 * combined with the latest text of the other field. Both texts are stripped of the currency suffix
 * and non-breaking spaces, then parsed. bind writes model values into a field only when they
 * differ from its stripped text, which keeps a rebind from overwriting matching input.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.EditText
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.FilterCoastRangeAdapterItem
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.view.watchers.PriceTextWatcher
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import org.reactivestreams.Processor
import com.selmetec.youla.base.resources.R as ResourcesR

class FilterCoastRangeViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>)
    : YPayloadViewHolder<FilterCoastRangeAdapterItem>(itemView, processor, Constant.PAYLOAD_COAST_RANGE) {

    private val minCostEditText: EditText = itemView.findViewById(R.id.min_cost_et)
    private val maxCostEditText: EditText = itemView.findViewById(R.id.max_cost_et)
    private var subscription : Disposable? = null
    /**
     * One listener serves both fields. The adapter position is read when focus changes, not when
     * the listener is created, so it names the row the holder shows at that moment.
     */
    private val focusListener = View.OnFocusChangeListener { _, hasFocus ->
		processor.onNext(FilterUiEvent.InputItemFocusChanged(hasFocus, adapterPosition))
    }

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Any earlier subscription is disposed first, so re-attaching never leaves two
                // streams emitting for the same fields.
                subscription?.dispose()
                // combineLatest emits a pair only after each field has emitted at least once, and
                // later pairs pair a new edit with the other field's last text. skip(1) drops the
                // first pair produced on each attach.
                subscription = Observable.combineLatest(
                    minCostEditText.afterTextChangeEvents(),
					maxCostEditText.afterTextChangeEvents(),
                    BiFunction { minEvent: YUIEvent.AfterTextChange, maxEvent: YUIEvent.AfterTextChange ->
                        buildRangeChange(minEvent, maxEvent)
                    })
					.skip(1)
                .subscribe { processor.onNext(it) }
            }

            // A detached row stops reporting, and the same holder subscribes again on its next
            // attach.
            override fun onViewDetachedFromWindow(v: View) {
				subscription?.dispose()
            }
        })

		// Both fields get the same price formatting, built around the short currency string that
		// stripFormatting later removes.
		PriceTextWatcher.setup(ResourcesR.string.roubles_short, maxCostEditText)
		PriceTextWatcher.setup(ResourcesR.string.roubles_short, minCostEditText)

		maxCostEditText.onFocusChangeListener = focusListener
        minCostEditText.onFocusChangeListener = focusListener
	}

    /**
     * A null editable counts as an empty string, which parses to -1.
     */
    private fun buildRangeChange(minPriceEvent: YUIEvent.AfterTextChange, maxPriceEvent: YUIEvent.AfterTextChange): FilterUiEvent.CoastRangeChanged {
        val minPrice: String = minPriceEvent.editable?.toString() ?: ""
        val maxPrice: String = maxPriceEvent.editable?.toString() ?: ""
        return FilterUiEvent.CoastRangeChanged(parsePrice(minPrice), parsePrice(maxPrice))
    }

	/**
	 * Removes every match of the currency string, used as a regex pattern, and every non-breaking
	 * space. All other characters stay, ordinary spaces included, and any leftover non-numeric
	 * character makes parsing fail.
	 */
	private fun stripFormatting(text: String): String {
		return text
			.replace(itemView.context.getString(ResourcesR.string.roubles_short).toRegex(), "")
			.replace(nonBreakingSpaceRegex, "")
	}

    // Price in hundredths of the currency unit, -1 when the text is not a number
    private fun parsePrice(text: String): Long {
		return try {
			(stripFormatting(text).toDouble() * 100).toLong()
		} catch (e: Exception) {
			-1L
		}
    }

    /**
     * Writing only when the texts differ avoids resetting a field's text while it already holds
     * the model's value. The model strings are compared as given, without stripping.
     */
    override fun bind(item: FilterCoastRangeAdapterItem) {
        if (stripFormatting(maxCostEditText.text.toString()) !=
                item.maxCoast) {
            maxCostEditText.updateText(item.maxCoast)
        }
        if (stripFormatting(minCostEditText.text.toString()) !=
                item.minCoast) {
            minCostEditText.updateText(item.minCoast)
        }
    }
}
