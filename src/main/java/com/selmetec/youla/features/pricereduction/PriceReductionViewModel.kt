/*
 * Drives the price reduction screen: its view model turns UI events into a price view state and
 * list effects. On the first Created event it builds suggestion bubbles with the provider and
 * mapper, then selects a clamped default index. Text edits and bubble taps keep the field text,
 * the enabled flag and the selected bubble in step with each other. Done and Apply post a
 * republish action with the chosen price. State and effects go out through PublishProcessors,
 * which do not replay, so the view must subscribe before events arrive. Created must come first
 * because origPrice stays at the sentinel until then.
 */
package com.selmetec.youla.features.pricereduction

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleViewHolder
import com.selmetec.youla.presentation.events.ProductRouteAction
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.utils.CostFormatter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

class PriceReductionViewModel @Inject constructor(
    private val suggestionPriceProvider: SuggestionPriceProvider,
    private val suggestionPriceMapper: SuggestionPriceMapper,
    private val costFormatter: CostFormatter,
) : BaseVm<ViewState>() {
    /**
     * The sentinel marks origPrice as unset before Created; an empty text field also parses to
     * this value.
     */
    private val unsetPrice = -1L
    /**
     * This is the position in viewState.items of the selected bubble, or -1 after typed text
     * matches no bubble.
     */
    private var selectedIndex = 0
    private var origPrice = unsetPrice
    val viewEffects: Flowable<PriceReductionViewEffect> get() = viewEffectProcessor
    private val priceViewStateProcessor: PublishProcessor<PriceReductionViewState> = PublishProcessor.create()
    val viewStateFlowable: Flowable<PriceReductionViewState> get() = priceViewStateProcessor
    private val viewEffectProcessor: PublishProcessor<PriceReductionViewEffect> = PublishProcessor.create()
    /**
     * This holds the last state, which updateViewState compares against to drop duplicate
     * emissions.
     */
    private var viewState: PriceReductionViewState = PriceReductionViewState()
    private fun publishEffect(viewEffect: PriceReductionViewEffect) = viewEffectProcessor.onNext(viewEffect)
    private fun publishViewState() = priceViewStateProcessor.onNext(viewState)
    private fun republish(sourceScreen: SourceScreen?) {
        // An empty field falls back to the original price; otherwise the formatted text is parsed
        // back into a number.
        val price = if (viewState.priceText.isNullOrEmpty()) origPrice else costFormatter.priceFormatter.deformatPrice(viewState.priceText!!)
        postEvent(ProductRouteAction.RepublishWithNewPrice(price, sourceScreen))
    }
    /**
     * Callers pass true for the editable field text and false for the old price label, which keeps
     * its currency symbol.
     */
    private fun formatPrice(price: Long, withoutCurrencySymbol: Boolean) = costFormatter.priceFormatter.format(price, false, true, withoutCurrencySymbol)
    private fun updateViewState(newState: PriceReductionViewState) {
        // An unchanged state is not re-emitted, so repeating the same edit publishes nothing.
        if (newState != viewState) {
            viewState = newState
            publishViewState()
        }
    }
    override fun accept(t: UIEvent) {
        when (t) {
            is PriceReductionUiEvent.Created -> {
                // Only the first Created initialises the screen; a later one just re-emits the
                // current state for a new subscriber.
                if (origPrice == unsetPrice) {
                    origPrice = t.origPrice
                    val suggestionsState = suggestionPriceProvider.providerSuggestions(origPrice, t.config.values, t.config.selected)
                    val items = suggestionsState.suggestions
                    // The default index is clamped into the list: with 3 items, 5 becomes 2 and -1
                    // becomes 0. An empty list gives min(0, -1) = -1.
                    selectedIndex = min(max(0, suggestionsState.defaultIndex), items.size - 1)
                    // Each bubble is flagged with whether it equals the original price and whether
                    // it is the selected one.
                    val mappedItems: List<SelectableBubbleItem> = items.mapIndexed { index, current -> suggestionPriceMapper.map(current, current == origPrice, index == selectedIndex) }
                    // With no suggestions, the field starts at the original price.
                    val newPrice = mappedItems.takeIf { it.isNotEmpty() }?.let { it[selectedIndex].data as Long } ?: origPrice
                    // The positional arguments are the field text, the old price label, the
                    // enabled flag and the items. For example, an original of 1000 with 900
                    // selected gives the text 900 with enabled true.
                    updateViewState(viewState.copy(formatPrice(newPrice, true), formatPrice(origPrice, false), newPrice != origPrice, mappedItems))
                    publishEffect(PriceReductionViewEffect.NotifyDatasetChanged())
                    publishEffect(PriceReductionViewEffect.SmoothScrollToPosition(selectedIndex))
                } else publishViewState()
            }
            is PriceReductionUiEvent.ApplyClick -> republish(t.sourceScreen)
            is PriceReductionUiEvent.DoneClick -> republish(t.sourceScreen)
            is PriceReductionUiEvent.TextChanged -> {
                // Null or empty text parses to -1.
                val price = if (!t.text.isNullOrEmpty()) costFormatter.priceFormatter.deformatPrice(t.text!!) else unsetPrice
                val priceEnabled = t.text.isNullOrEmpty() || price != origPrice
                // Without items, the edit is not stored in the state.
                viewState.items?.let { items ->
                    val oldItem = items.getOrNull(selectedIndex)
                    // indexOfFirst yields -1 when no bubble holds the typed price, so getOrNull
                    // then returns null.
                    val newSelectedIndex = items.indexOfFirst { it is SelectableBubbleItem && (it.data as Long) == price }
                    val newItem = items.getOrNull(newSelectedIndex)
                    // For example, with bubbles [900, 800], 900 selected and the text "800", index
                    // 0 is deselected, index 1 is selected, both are refreshed and the list
                    // scrolls to 1.
                    if (oldItem != newItem && (oldItem is SelectableBubbleItem || newItem is SelectableBubbleItem)) {
                        val mutable = items.toMutableList()
                        if (oldItem is SelectableBubbleItem) mutable[selectedIndex] = oldItem.copy(selected = false)
                        if (newItem is SelectableBubbleItem) mutable[newSelectedIndex] = newItem.copy(selected = true)
                        updateViewState(viewState.copy(t.text, viewState.oldPriceText, priceEnabled, mutable))
                        // selectedIndex can already be -1 after earlier unmatched text, so there
                        // is no old position to refresh.
                        if (selectedIndex != -1) publishEffect(PriceReductionViewEffect.NotifyItemChanged(selectedIndex))
                        if (newSelectedIndex != -1) publishEffect(PriceReductionViewEffect.NotifyItemChanged(newSelectedIndex))
                        // The index is updated only after the old position has been notified.
                        selectedIndex = newSelectedIndex
                        if (newSelectedIndex != -1) publishEffect(PriceReductionViewEffect.SmoothScrollToPosition(selectedIndex))
                    } else updateViewState(viewState.copy(t.text, viewState.oldPriceText, priceEnabled, viewState.items))
                }
            }
            is SelectableBubbleViewHolder.SelectableBubbleSelectedUIEvent -> {
                // Tapping the bubble that is already selected changes nothing.
                if (selectedIndex != t.pos) {
                    viewState.items?.let { items ->
                        val oldItem = items.getOrNull(selectedIndex)
                        val newItem = items[t.pos]
                        val mutable = items.toMutableList()
                        (oldItem as? SelectableBubbleItem)?.let { mutable[selectedIndex] = oldItem.copy(selected = false) }
                        (newItem as? SelectableBubbleItem)?.let {
                            mutable[t.pos] = it.copy(selected = true)
                            val text: String = formatPrice(it.data as Long, true)
                            // The button is disabled when the tapped price equals the original.
                            val enabled: Boolean = origPrice != it.data
                            updateViewState(viewState.copy(text, viewState.oldPriceText, enabled, items = mutable))
                        } ?: updateViewState(viewState.copy(items = mutable))
                        if (selectedIndex != -1) publishEffect(PriceReductionViewEffect.NotifyItemChanged(selectedIndex))
                        publishEffect(PriceReductionViewEffect.NotifyItemChanged(t.pos))
                        selectedIndex = t.pos
                        // The list scrolls to the tapped bubble after both positions have been
                        // refreshed.
                        publishEffect(PriceReductionViewEffect.SmoothScrollToPosition(selectedIndex))
                    }
                }
            }
        }
    }
}
