/*
 * Loads the user's saved cards, turns them into a selectable list that always ends with an "add
 * new card" item, and tracks which item is selected. init must be called first, because items
 * stays null until the load finishes and, until then, clicks change nothing and publish no list.
 * State for the view goes out on yuiEvent: loading, the item list and back. The final choice goes
 * out on chooseButtonClicked, either at once for "add new card" or through setDefaultCard for a
 * card.
 */
package com.selmetec.youla.views.bottomsheet

import androidx.lifecycle.ViewModel
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.models.bank_cards.CreditCardItem
import com.selmetec.youla.models.bank_cards.toLegacyUserCard
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.features.user_cards.data.Params
import com.selmetec.youla.features.user_cards.data.UserCardRepository
import com.selmetec.youla.utils.rx.SchedulersTransformer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import javax.inject.Inject

class OrderCardsBottomSheetVm @Inject constructor(accountManager: YAccountManager) : ViewModel() {

    private val repository: UserCardRepository = accountManager.cardRepository
    private var items: List<CreditCardItem>? = null
    private var cardsDisposable: Disposable? = null
    /**
     * Size one means a subscriber that attaches late, for example after the view is recreated,
     * receives only the latest state and not the whole history.
     */
    private val uiState: ReplaySubject<YUIEvent> = ReplaySubject.createWithSize(1)
    private val chooseBtnClicked: PublishSubject<YUIEvent> = PublishSubject.create()

    val yuiEvent: Observable<YUIEvent>
        get() = uiState
    val chooseButtonClicked: Observable<YUIEvent>
        get() = chooseBtnClicked

    fun init(){
        load()
        uiState.onNext(YUIEvent.Base(YUIEvent.LOADING))
    }

    /**
     * Keeps a single selection by clearing every flag before setting one. Choosing "add new card"
     * is forwarded immediately, while choosing a card only moves the selection until
     * setDefaultCard confirms it.
     */
    fun onCardClicked(event: YUIEvent) {
        if (event is YUIEvent.Click.AddNewCardClick) {
            resetSelection()
            items?.filterIsInstance(CreditCardItem.AddNewCard::class.java)
                ?.forEach { item -> item.isSelected = true }
            chooseBtnClicked.onNext(event)
        } else if (event is YUIEvent.Click.CreditCardClick) {
            resetSelection()
            event.card.isSelected = true
        }
        // The same list object is published again with its flags changed, so the view can redraw
        // the new selection.
        items?.let { uiState.onNext(YUIEvent.OrderCardsItemsEvent(items = it)) }
    }

    /**
     * Publishes the first selected item, of whichever kind, wrapped as a CreditCardClick. Nothing
     * is published when items is null or no item is selected.
     */
    fun setDefaultCard() {
        val selected =
            items?.filter { item -> item.isSelected }
        if (selected?.isNotEmpty() == true) {
            val item = selected[0]
            chooseBtnClicked.onNext(YUIEvent.Click.CreditCardClick(item))
        }
    }

    fun onCancelButtonClicked() {
        uiState.onNext(YUIEvent.Base(YUIEvent.BACK))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending load keeps onLoadedItems from running after the ViewModel is
        // cleared.
        cardsDisposable?.dispose()
    }

    private fun resetSelection() {
        items?.forEach { item -> item.isSelected = false }
    }

    private fun load() {
        // A failed load is handled as an empty list, so the sheet still shows the single "add new
        // card" item, already selected.
        cardsDisposable = repository.getCards(Params()).toObservable()
            .compose(SchedulersTransformer.observable2())
            .map { userCards -> userCards.map { CreditCardItem.CreditCard(it.toLegacyUserCard()) } }
            .subscribe(
                { onLoadedItems(it) },
                { onLoadedItems(listOf()) }
            )
    }

    // Withdrawal cards first, then other cards, the "add new card" item last; the first item is preselected.
    private fun onLoadedItems(list: List<CreditCardItem.CreditCard>) {
        // union builds a set, so items that are equal are dropped. The sort is stable and ranks
        // withdrawal cards first, then other cards, then the add-new item; for example [A,
        // B(withdrawal)] becomes [B, A, AddNewCard].
        val newList: List<CreditCardItem> =
            list.union(listOf(CreditCardItem.AddNewCard())).sortedWith(compareByDescending<CreditCardItem> { it is CreditCardItem.CreditCard && it.withDrawal }
                .thenByDescending { it is CreditCardItem.CreditCard })
        items = newList
        items?.let {
            // Indexing never throws here, because the list always holds at least the add-new item.
            it[0].isSelected = true
            uiState.onNext(YUIEvent.OrderCardsItemsEvent(items = it))
        }

    }
}
