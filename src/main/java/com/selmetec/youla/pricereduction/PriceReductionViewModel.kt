/*
 * Turns UI events into a price-reduction screen state and one-shot list effects, each pushed
 * through a PublishProcessor that delivers only to current subscribers. On the first Created event
 * it asks the provider for suggested prices, maps them to bubble items and selects a default.
 * Later Created events only re-post the current state. Text edits and bubble taps keep selectIndex
 * and the items' selected flags in step, emitting NotifyItemChanged for the old and new rows and
 * then a scroll to the new one. Apply and Done both route to republishing with the price parsed
 * from the current text, or the original price when the text is empty.
 */
package com.selmetec.youla.pricereduction

import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.SelectableBubbleViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.pricereduction.PriceReductionViewEffect.NotifyDatasetChanged
import com.selmetec.youla.pricereduction.PriceReductionViewEffect.NotifyItemChanged
import com.selmetec.youla.pricereduction.PriceReductionViewEffect.SmoothScrollToPosition
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.vm.BaseVm

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

class PriceReductionViewModel @Inject constructor(
        private val suggestionPriceProvider: SuggestionPriceProvider,
        private val suggestionPriceMapper: SuggestionPriceMapper,
        private val costFormatter: CostFormatter
) : BaseVm() {

    /**
     * A PublishProcessor does not replay, so a subscriber that attaches late sees nothing until
     * the next emission; a repeated Created event re-posts the state for that reason.
     */
    private val viewStatePublisher = PublishProcessor.create<PriceReductionViewState>()
    private val viewEffectsPublisher = PublishProcessor.create<PriceReductionViewEffect>()

    val viewStateFlowable: Flowable<PriceReductionViewState>
        get() = viewStatePublisher

    val viewEffects: Flowable<PriceReductionViewEffect>
        get() = viewEffectsPublisher

    /**
     * Replaced only through updateViewStateAndPost, so that equal states are not emitted twice.
     */
    private var viewState = PriceReductionViewState()

    /**
     * Sentinel meaning "no price": origPrice holds it until the first Created event, and empty
     * text input is mapped to it.
     */
    private val PRICE_NOT_SET = -1L
    private var origPrice = PRICE_NOT_SET
    /**
     * Position of the selected bubble in viewState.items; it becomes -1 when the typed price
     * matches no suggestion.
     */
    private var selectIndex = 0

    override fun accept(t: UIEvent) {
        when {
            t is PriceReductionUiEvent.Created -> {
                // Initialization runs once; the stored origPrice is what later events compare
                // against.
                if (origPrice == PRICE_NOT_SET) {
                    origPrice = t.origPrice

                    val result =
                            suggestionPriceProvider.providerSuggestions(
                                    origPrice,
                                    t.config.values,
                                    t.config.selected
                            )

                    val suggestions = result.suggestions
                    // Clamps the default into range: with 3 suggestions, a defaultIndex of 5 gives
                    // 2 and -1 gives 0; with no suggestions the result is -1.
                    selectIndex = min(max(0, result.defaultIndex), suggestions.size - 1)

                    val adapterItems = ArrayList<AdapterItem>(suggestions.size)

                    suggestions.forEachIndexed { i, value ->
                        adapterItems.add(
                                suggestionPriceMapper.map(
                                        value,
                                        value == origPrice,
                                        i == selectIndex
                                )
                        )
                    }

                    // The initial price is the selected suggestion's Long data, which the mapper
                    // stores; with no suggestions the original price is shown.
                    val price = if (adapterItems.isNotEmpty())
                        (adapterItems[selectIndex] as SelectableBubbleItem).data as Long
                    else
                        origPrice

                    updateViewStateAndPost(
                            viewState.copy(
                                    priceText = toStringPrice(price),
                                    oldPriceText = toStringPrice(origPrice, false),
                                    showOldPrice = price != origPrice,
                                    items = adapterItems
                            )
                    )

                    // The list is refreshed before the scroll so that the target row exists.
                    postViewEffect(NotifyDatasetChanged())
                    postViewEffect(SmoothScrollToPosition(selectIndex))
                } else {
                    postViewState()
                }
            }
            t is PriceReductionUiEvent.ApplyClick -> {
                processPublication(t.sourceScreen)
            }
            t is PriceReductionUiEvent.DoneClick -> {
                processPublication(t.sourceScreen)
            }
            t is PriceReductionUiEvent.TextChanged -> {
                val newPrice = if (t.text.isNullOrEmpty())
                    PRICE_NOT_SET
                else
                    costFormatter.priceFormatter.deformatPrice(t.text)
                // This is false only when the text parses back to the original price: with
                // origPrice 1000, typing "1000" hides the old price.
                val canCreateAdvertisement = t.text.isNullOrEmpty() || newPrice != origPrice

                viewState.items?.let { items ->

                    val prevItem = items.getOrNull(selectIndex)
                    // indexOfFirst gives -1 when nothing matches, and getOrNull(-1) then yields
                    // null.
                    val newIndex = items.indexOfFirst { it is SelectableBubbleItem && (it.data as Long) == newPrice }
                    val newItem = items.getOrNull(newIndex)

                    // The same item, or null on both sides, means the selection is unchanged, so
                    // only the text and the flag are updated.
                    if (prevItem == newItem) {
                        updateViewStateAndPost(
                                viewState.copy(
                                        priceText = t.text,
                                        showOldPrice = canCreateAdvertisement,
                                        items = items
                                )
                        )
                    } else {

                        if (prevItem is SelectableBubbleItem || newItem is SelectableBubbleItem) {
                            // Edits a copy so that the list held by the current state is not
                            // mutated before it is compared.
                            val newItems = items.toMutableList()

                            if (prevItem is SelectableBubbleItem)
                                newItems[selectIndex] = prevItem.copy(selected = false)

                            if (newItem is SelectableBubbleItem)
                                newItems[newIndex] = newItem.copy(selected = true)

                            updateViewStateAndPost(
                                    viewState.copy(
                                            priceText = t.text,
                                            showOldPrice = canCreateAdvertisement,
                                            items = newItems
                                    )
                            )

                            // The old row is notified before selectIndex is overwritten below.
                            if (selectIndex != -1)
                                postViewEffect(NotifyItemChanged(selectIndex))

                            if (newIndex != -1)
                                postViewEffect(NotifyItemChanged(newIndex))

                            selectIndex = newIndex

                            if (newIndex != -1)
                                postViewEffect(SmoothScrollToPosition(newIndex))

                            // Skips the fallback update below, which is meant only for rows that
                            // are not bubbles.
                            return
                        }

                        // Reached when the items differ but neither is a SelectableBubbleItem.
                        updateViewStateAndPost(
                                viewState.copy(
                                        priceText = t.text,
                                        showOldPrice = canCreateAdvertisement,
                                        items = items
                                )
                        )
                    }
                }
            }
            t is SelectableBubbleViewHolder.SelectableBubbleSelectedUIEvent -> {
                // Tapping the bubble that is already selected does nothing.
                if (selectIndex != t.pos) {
                    viewState.items?.let {
                        val prevItem = it.getOrNull(selectIndex)
                        val newItem = it[t.pos]

                        val newItems = it.toMutableList()

                        if (prevItem is SelectableBubbleItem)
                            newItems[selectIndex] = prevItem.copy(selected = false)

                        if (newItem is SelectableBubbleItem) {
                            newItems[t.pos] = newItem.copy(selected = true)

                            updateViewStateAndPost(
                                    viewState.copy(
                                            priceText = toStringPrice(newItem.data as Long),
                                            showOldPrice = newItem.data != origPrice,
                                            items = newItems
                                    )
                            )
                        } else {
                            // A row that is not a bubble only clears the previous selection and
                            // keeps the current text.
                            updateViewStateAndPost(
                                    viewState.copy(
                                            showOldPrice = viewState.showOldPrice,
                                            items = newItems
                                    )
                            )
                        }

                        // After typing a price that is not in the list there is no previously
                        // selected row to refresh.
                        if (selectIndex != -1)
                            postViewEffect(NotifyItemChanged(selectIndex))

                        postViewEffect(NotifyItemChanged(t.pos))

                        selectIndex = t.pos
                        postViewEffect(SmoothScrollToPosition(selectIndex))
                    }
                }
            }
        }
    }

    /**
     * The data-class equality check drops emissions that would not change the UI.
     */
    private fun updateViewStateAndPost(newState: PriceReductionViewState) {
        if (newState != viewState) {
            viewState = newState
            postViewState()
        }
    }

    private fun postViewState() {
        viewStatePublisher.onNext(viewState)
    }

    private fun postViewEffect(viewEffect: PriceReductionViewEffect) {
        viewEffectsPublisher.onNext(viewEffect)
    }

    /**
     * The price is parsed back from the displayed text. Empty text falls back to origPrice, which
     * is still PRICE_NOT_SET if no Created event has arrived.
     */
    private fun processPublication(sourceScreen: SourceScreen?) {
        val priceText = viewState.priceText
        val price = if (priceText.isNullOrEmpty())
            origPrice
        else
            costFormatter.priceFormatter.deformatPrice(priceText)

        postEvent(RouteEvent.RepublishWithNewPrice(price, sourceScreen))
    }

    /**
     * By default the currency symbol is omitted; oldPriceText passes false so that the symbol is
     * kept.
     */
    private fun toStringPrice(value: Long, withoutCurrencySymbol: Boolean = true): String {
        return costFormatter.priceFormatter.format(value, false, true, withoutCurrencySymbol)
    }
}
