/*
 * Loads the user's bank cards, appends an "add new card" entry, sorts the result and publishes it
 * so the bottom sheet can show and change a single selection. Loading starts only when init() is
 * called, and onCleared() disposes that subscription. List and status events go through
 * eventSubject, which keeps only the latest one. Choices that should close the sheet go through
 * chooseButtonClicked: tapping "add new card" right away, or setDefaultCard() with the currently
 * selected item. Selection is stored as a mutable flag on the list items themselves.
 */
package com.selmetec.youla.features.order.presentation

import androidx.lifecycle.ViewModel
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.bank_cards.CreditCardItem
import com.selmetec.youla.features.user_cards.data.Params
import com.selmetec.youla.features.user_cards.data.UserCardRepository
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import javax.inject.Inject

class OrderCardsBottomSheetVm @Inject constructor(
        private val schedulersFactory: SchedulersFactory,
        private val userCardRepository: UserCardRepository
) : ViewModel() {

    private var disposable: Disposable? = null
    private var cards: List<CreditCardItem>? = null
    /**
     * Replays only the last event, so a subscriber that attaches late gets the newest state (for
     * example the card list) and not the earlier LOADING.
     */
    private val eventSubject = ReplaySubject.createWithSize<LegacyYUIEvent>(1)
    /**
     * No replay: only subscribers attached at the moment of the click receive choose events.
     */
    private val chooseButtonSubject = PublishSubject.create<LegacyYUIEvent>()
    fun getYUIEvent(): Observable<LegacyYUIEvent> = eventSubject
    val chooseButtonClicked: Observable<LegacyYUIEvent> = chooseButtonSubject

    private fun load() {
        disposable = userCardRepository
                .getCards(Params())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .map { it.map(CreditCardItem::CreditCard) }
                .subscribe({
                    onLoadedItems(it)
                }, {
                    // On failure the sheet still gets a list containing just the add-new entry, so
                    // cards is never empty after loading.
                    onLoadedItems(emptyList())
                })
    }

    private fun onLoadedItems(list: List<CreditCardItem.CreditCard>) {
        // union yields a set, so equal items collapse. The sort puts cards with withDrawal true
        // first, then other cards, then AddNewCard. Example: [A(false), B(true)] gives [B, A,
        // AddNew].
        cards = list
                .union(listOf(CreditCardItem.AddNewCard()))
                .sortedWith(compareByDescending<CreditCardItem> { (it as? CreditCardItem.CreditCard)?.withDrawal ?: false }.thenByDescending { it is CreditCardItem.CreditCard })
        cards?.let {
            // Index 0 always exists because the add-new entry is always present; with no cards,
            // that entry becomes the selection.
            it[0].isSelected = true
            eventSubject.onNext(LegacyYUIEvent.OrderCardsItemsEvent(it))
        }
    }

    private fun unselectAll() {
        // Clears the flag on the shared item objects, which the view has already received.
        cards?.forEach { it.isSelected = false }
    }

    fun init() {
        load()
        // LOADING is pushed after load() is subscribed.
        eventSubject.onNext(LegacyYUIEvent.Base(LegacyYUIEvent.LOADING))
    }

    fun onCancelButtonClicked() {
        eventSubject.onNext(LegacyYUIEvent.Base(LegacyYUIEvent.BACK))
    }

    fun onCardClicked(event: LegacyYUIEvent) {
        when (event) {
            is LegacyYUIEvent.Click.AddNewCardClick -> {
                unselectAll()
                // Marks the add-new entry as selected and forwards the click straight to the
                // choose stream.
                cards?.filter { it is CreditCardItem.AddNewCard }
                        ?.forEach { it.isSelected = true }
                chooseButtonSubject.onNext(event)
            }
            is LegacyYUIEvent.Click.CreditCardClick -> {
                unselectAll()
                // The selection only shows in the list when event.card is the same object held in
                // cards.
                event.card.isSelected = true
            }
            else -> Unit
        }
        // Republishes the list after every click, including events that change nothing; this is
        // skipped before loading finishes.
        cards?.let { eventSubject.onNext(LegacyYUIEvent.OrderCardsItemsEvent(it)) }
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun setDefaultCard() {
        // Emits the first selected item wrapped as a CreditCardClick, even when that item is the
        // add-new entry. Does nothing while cards is still null.
        val currentCard = cards?.filter { it.isSelected }
        if(!currentCard.isNullOrEmpty()) {
            chooseButtonSubject.onNext(
                LegacyYUIEvent.Click.CreditCardClick(currentCard[0])
            )
        }
    }
}
