/*
 * Runs a bottom sheet for picking a bank card to pay with. init stores the sheet data, starts
 * loading the cards and emits a Loading state. When the cards arrive, or loading fails, the list
 * is emitted as Items with an add-new-card entry last and the first entry preselected. Clicks move
 * the selection and re-emit the list, and the pay action publishes the selected item.
 */
package com.selmetec.youla.vm

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.models.bank_cards.CardSelectedEvent
import com.selmetec.youla.models.bank_cards.CreditCardItem
import com.selmetec.youla.models.bank_cards.toLegacyUserCards
import com.selmetec.youla.features.user_cards.data.Params
import com.selmetec.youla.features.user_cards.data.UserCardRepository
import com.selmetec.youla.utils.rx.SchedulersTransformer
import com.selmetec.youla.views.bottomsheet.BottomSheetState
import com.selmetec.youla.views.bottomsheet.CreditCardsBottomSheetData

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import org.json.JSONException

class CreditCardsViewModel @Inject constructor(
        private val cardRepository: Lazy<UserCardRepository>
) : ViewModel() {

    val uiState: Observable<BottomSheetState> get() = uiStateSubject
    /**
     * A replay size of one lets a late subscriber receive the latest state at once.
     */
    private val uiStateSubject = ReplaySubject.createWithSize<BottomSheetState>(1)

    val payButtonClicked: Observable<CardSelectedEvent> get() = payButtonClicksSubject
    /**
     * A publish subject delivers clicks only to subscribers present when they happen.
     */
    private val payButtonClicksSubject: PublishSubject<CardSelectedEvent> = PublishSubject.create()

    /**
     * Must be set by init before any other method reads it.
     */
    private val inResources = AtomicReference<CreditCardsBottomSheetData>()
    private var disposable: Disposable? = null
    /**
     * Stays null until the first load result, so click handlers leave the list untouched before
     * then.
     */
    private var loadedItems: List<CreditCardItem>? = null

    private fun load() {
        disposable = cardRepository.get().getCards(Params()).map { it.toLegacyUserCards() }.toObservable()
                .compose(SchedulersTransformer.observable2())
                .map { it.map { card -> CreditCardItem.CreditCard(card) } }
                .subscribe({
                    onLoadedItems(it)
                }, {
                    /** On error, show only the add-new-card item */
                    onLoadedItems(emptyList())
                })
    }

    private fun onLoadedItems(items: List<CreditCardItem.CreditCard>) {
        // union keeps the cards first and AddNewCard last. An empty list still yields one item, so
        // index 0 always exists.
        val result = items
                .union(listOf(CreditCardItem.AddNewCard()))
                .toList()
        loadedItems = result
        // With two cards the first card is preselected. With none, the add-new-card item is.
        result[0].isSelected = true
        uiStateSubject.onNext(BottomSheetState.Items(inResources.get().price, result))
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    @Throws(JSONException::class)
    fun onCardClicked(event: YUIEvent) {
        val inResources = inResources.get()
        when (event) {
            is YUIEvent.Click.CreditCardClick -> {
                // Clearing every item first keeps a single item selected.
                resetSelection()
                event.card.isSelected = true
                AnalyticsManager.SafePay.chooseCard(inResources.getAnalyticsParams())
            }
            is YUIEvent.Click.AddNewCardClick -> {
                resetSelection()
                // Selecting AddNewCard makes the following onPayButtonClicked publish it as the
                // chosen item.
                loadedItems?.filterIsInstance<CreditCardItem.AddNewCard>()?.forEach { it.isSelected = true }
                AnalyticsManager.SafePay.addNewCard(inResources.getAnalyticsParams())
                /** Proceed as if the pay button was pressed */
                onPayButtonClicked()
            }
            else -> Unit
        }
        // Re-emits the same list so observers redraw the changed selection.
        loadedItems?.run {
            uiStateSubject.onNext(BottomSheetState.Items(inResources.price, this))
        }
    }

    private fun resetSelection() {
        loadedItems?.forEach { it.isSelected = false }
    }

    fun onPayButtonClicked() {
        // When several items are selected, the first one in list order is sent.
        val selected = loadedItems?.filter { it.isSelected }
        if (selected != null && selected.isNotEmpty()) {
            payButtonClicksSubject.onNext(CardSelectedEvent(selected[0]))
            AnalyticsManager.SafePay.pressLastPay(inResources.get().getPressLastPayAnalyticsParams())
        }
    }

    fun onCancelButtonClicked() {
        uiStateSubject.onNext(BottomSheetState.Close())
    }

    fun init(data: CreditCardsBottomSheetData) {
        this.inResources.set(data)
        load()
        uiStateSubject.onNext(BottomSheetState.Loading(inResources.get().price))
    }
}
