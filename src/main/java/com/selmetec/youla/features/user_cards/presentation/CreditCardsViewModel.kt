/*
 * Loads the user's saved cards, turns them into selectable items that end with an add-new-card
 * entry, and pushes Loading, Items and Close states to the view. init (or start, once data has
 * been set) must run first, because every price lookup reads bottomSheetData. Click handlers
 * change the isSelected flags on the shared cards list and then emit that list again. The pay
 * action emits the first selected item on payButtonClicked and reports analytics.
 */
package com.selmetec.youla.features.user_cards.presentation

import androidx.lifecycle.ViewModel
import com.selmetec.youla.analytics.SafePayAnalytics
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.bank_cards.CreditCardItem
import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.features.user_cards.data.Params
import com.selmetec.youla.features.user_cards.data.UserCardRepository
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class CreditCardsViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val cardRepository: Lazy<UserCardRepository>,
    private val safePayAnalytics: SafePayAnalytics
) : ViewModel() {

    /**
     * Size 1 means a subscriber that arrives late still receives the most recent state.
     */
    private val uiStateSubject = ReplaySubject.createWithSize<BottomSheetState>(1)
    private val payButtonClicks = PublishSubject.create<CardSelectedEvent>()

    private val bottomSheetData = AtomicReference<CreditCardsBottomSheetData>()
    private var loadDisposable: Disposable? = null

    /**
     * Stays null until the first load result arrives; until then click handlers change nothing and
     * emit nothing.
     */
    private var cards: List<CreditCardItem>? = null

    private fun toCreditCardItems(cards: List<UserCard>): List<CreditCardItem.CreditCard> {
        return cards.map { CreditCardItem.CreditCard(it) }
    }

    private fun load() {
        // The repository is obtained lazily on first load, and a failed request is turned into an
        // empty list, so the sheet still shows the add-new-card item.
        loadDisposable = cardRepository.get()
            .getCards(Params())
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .map(this::toCreditCardItems)
            .subscribe(
                { cards -> publishItems(cards) },
                { _ -> publishItems(emptyList()) }
            )
    }

    private fun publishItems(cards: List<CreditCardItem.CreditCard>) {
        // union builds a set, which drops entries that are equal, and keeps order with the cards
        // first and the add-new item last. Two cards give [card1, card2, AddNewCard]; no cards
        // give [AddNewCard], so index 0 always exists.
        val items = (cards union listOf(CreditCardItem.AddNewCard())).toList()
        this.cards = items

        items[0].isSelected = true
        uiStateSubject.onNext(BottomSheetState.Items(bottomSheetData.get().price, items))
    }

    private fun deselectAllCards() {
        cards?.forEach { it.isSelected = false }
    }

    val payButtonClicked: Observable<CardSelectedEvent>
        get() = payButtonClicks
    val uiState: Observable<BottomSheetState>
        get() = uiStateSubject

    fun init(data: CreditCardsBottomSheetData) {
        bottomSheetData.set(data)
        load()
        uiStateSubject.onNext(BottomSheetState.Loading(bottomSheetData.get().price))
    }

    fun onCancelButtonClicked() {
        uiStateSubject.onNext(BottomSheetState.Close());
    }

    /**
     * Only the two card click types change the selection; any other event only emits the current
     * list again.
     */
    fun onCardClicked(event: LegacyYUIEvent) {
        val data = bottomSheetData.get()
        when (event) {
            is LegacyYUIEvent.Click.CreditCardClick -> {
                // Clearing every flag first keeps at most one item selected.
                deselectAllCards()
                event.card.isSelected = true
                safePayAnalytics.chooseCard(data.analyticsParams)
            }
            is LegacyYUIEvent.Click.AddNewCardClick -> {
                deselectAllCards()
                cards?.filterIsInstance<CreditCardItem.AddNewCard>()?.forEach {
                    it.isSelected = true
                }

                safePayAnalytics.addNewCard(data.analyticsParams)
                // Choosing add-new-card also acts as pressing pay, so the AddNewCard item is
                // emitted as the chosen one.
                onPayButtonClicked()
            }
            else -> Unit
        }

        // Emits the same list instance again with its flags changed in place.
        cards?.let { uiStateSubject.onNext(BottomSheetState.Items(data.price, it)) }
    }

    override fun onCleared() {
        super.onCleared()
        loadDisposable?.dispose()
    }

    fun onPayButtonClicked() {
        // Takes the first selected item in list order; when cards is null or nothing is selected,
        // nothing is emitted or reported.
        val item = cards?.filter { it.isSelected }?.takeIf { it.isNotEmpty() }?.get(0)
        item?.let {
            payButtonClicks.onNext(CardSelectedEvent(it))
            val data = bottomSheetData.get()
            safePayAnalytics.pressLastPay(data.pressLastPayAnalyticsParams)
        }
    }

    /**
     * Unlike init, start does not replace bottomSheetData, so it depends on an earlier init call.
     */
    fun start() {
        uiStateSubject.onNext(BottomSheetState.Loading(bottomSheetData.get().price))
        load()
    }
}
