/*
 * Manages the payment-card list behind a settings screen. Cards are fetched from the repository,
 * turned into adapter items with withdrawal cards sorted first, cached under a lock and pushed to
 * observers on the main thread through a subject. A fetch error publishes null items together with
 * the throwable. Deleting a card or setting the default updates the cache from the call's result
 * and republishes it. Analytics calls report the cached card count, and init configures the data
 * fabric from the bundle before the first load starts.
 */
package com.selmetec.youla.features.user_cards.presentation

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.features.user_cards.data.Params
import com.selmetec.youla.features.user_cards.data.UserCardRepository
import com.selmetec.youla.features.user_cards.domain.CardAnalytics
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.webview.WebViewIntent
import io.reactivex.Completable
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.util.Comparator
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock

class PaymentCardsSettingsViewModel @Inject constructor(
    private val cardAnalytics: CardAnalytics,
    private val executors: YExecutors,
    private val cardRepository: UserCardRepository,
    private val schedulersFactory: SchedulersFactory,
    private val paymentCardsFabric: PaymentCardsDataFabric,
    apiUrlProvider: ApiUrlProvider,
) : ViewModel(
) {

    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject replays nothing, so a screen only receives data published after it
     * subscribes.
     */
    private val screenDataSubject: PublishSubject<PaymentCardsSettingsScreenData> = PublishSubject.create()
    private val lock = ReentrantLock()
    /**
     * Built once at construction from the provider's value at that moment.
     */
    private val bindCardUrl = "${apiUrlProvider.value}payment/bind_card"

    /**
     * Lets only one fetch run at a time; it is reset on both success and error, so a later refresh
     * can start again.
     */
    private val loadingInProgress = AtomicBoolean(false)

    // cached card items, guarded by lock
    private var cards = mutableListOf<YAdapterItem>()

    private var firstLoad = true

    // withdrawal cards go first
    private val itemComparator: Comparator<YAdapterItem> =
        Comparator { item1, item2 -> compareItems(item1, item2) }

    /**
     * Hands out a snapshot taken under the lock, so publishers never pass the live cache to the
     * UI.
     */
    private fun copyCards(): MutableList<YAdapterItem> {
        val requested = mutableListOf<YAdapterItem>()

        lock.withLock {
            requested.addAll(cards)
        }

        return requested
    }

    /**
     * Only a successful refetch replaces the cache and republishes. On error, the cache and screen
     * keep their previous state.
     */
    private fun onDeleteCardResult(result: List<YAdapterItem>?, error: Throwable?) {
        if (result != null) {
            withItems { cards ->
                cards.replaceCacheWith(result)
            }

            result.publishOnMain(null)
        }
    }

    private fun MutableList<YAdapterItem>.replaceCacheWith(newCards: List<YAdapterItem>) {
        clear()
        addAll(newCards)
    }

    /**
     * Items and throwable go together into the fabric; a null list with a throwable is the error
     * state.
     */
    private fun List<YAdapterItem>?.publishOnMain(throwable: Throwable?) {
        executors.doOnMain { publishScreenData(this, throwable) }
    }

    private fun publishScreenData(items: List<YAdapterItem>?, error: Throwable?) {
        screenDataSubject.onNext(paymentCardsFabric.createScreenData(items, error))
    }

    private fun getCardCount(): Int {
        return cards.size
    }

    /**
     * doOnEach runs for every notification, but the flag limits the event to the first one; with 3
     * cached items that sends showCards(3) once.
     */
    private fun showCardsOnce(notification: Notification<PaymentCardsSettingsScreenData>) {
        if (firstLoad) {
            val cardCount = getCardCount()
            cardAnalytics.showCards(cardCount)
            firstLoad = false
        }
    }

    /**
     * Items that are not PaymentCard count as non-withdrawal.
     */
    private fun isWithDrawalBefore(
        itemA: YAdapterItem,
        itemB: YAdapterItem,
    ): Boolean {
        val aIsWithDrawal = (itemA as? YAdapterItem.PaymentCard)?.isWithDrawal == true
        val bIsWithDrawal = (itemB as? YAdapterItem.PaymentCard)?.isWithDrawal == true
        return aIsWithDrawal && !bIsWithDrawal
    }

    /**
     * With a filled cache and no forced reload, the snapshot is republished without a request.
     * Otherwise a fetch starts after the delay in seconds. A call made while a fetch is running is
     * dropped.
     */
    private fun loadCards(clearCache: Boolean, delay: Long) {
        if (cards.isNotEmpty() && !clearCache) {
            copyCards().publishOnMain(null)
        } else {
            val inProgress = loadingInProgress.getAndSet(true)
            if (!inProgress) {
                disposables.add(
                    Single.timer(delay, TimeUnit.SECONDS)
                        .flatMap { requestCards(clearCache, it) }
                        .subscribeOn(schedulersFactory.work)
                        .map(::sortCardList)
                        .subscribe(
                            ::onCardsLoaded,
                            ::onCardsError
                        )
                )
            }
        }
    }

    private fun requestCards(
        clearCache: Boolean,
        tick: Long
    ): Single<List<UserCard>> {
        // A forced reload asks the repository not to use its cache.
        val params = Params(cache = !clearCache)
        return cardRepository.getCards(params)
    }

    private fun sortCardList(cards: List<UserCard>): List<YAdapterItem> {
        return cards.toSortedItems()
    }

    /**
     * The cache is replaced before the flag is cleared and the list is published.
     */
    private fun onCardsLoaded(loaded: List<YAdapterItem>) {
        withItems { cards ->
            cards.replaceCards(loaded)
        }

        loadingInProgress.set(false)
        loaded.publishOnMain(null)
    }

    private fun MutableList<YAdapterItem>.replaceCards(newCards: List<YAdapterItem>) {
        clear()
        addAll(newCards)
    }

    private fun onCardsError(throwable: Throwable) {
        loadingInProgress.set(false)
        null.publishOnMain(throwable)
    }

    /**
     * Only a successful call changes the cache; the snapshot is then republished.
     */
    private fun onSetDefaultResult(
        cardId: String,
        card: UserCard?,
        error: Throwable?
    ) {
        if (card != null) {
            withItems { markDefaultCard(cardId, it) }

            copyCards().publishOnMain(null)
        }
    }

    /**
     * Rebuilds the list so only the item whose id matches is marked withdrawal, without
     * re-sorting. For example, A(withdrawal) and B with cardId B become A and B(withdrawal), in
     * that order. Items that are not PaymentCard are not re-added.
     */
    private fun markDefaultCard(cardId: String, cards: MutableList<YAdapterItem>) {
        val clone = cards.toMutableList()
        cards.clear()
        clone.forEach {
            if (it is YAdapterItem.PaymentCard) {
                cards.add(it.copy(isWithDrawal = it.id == cardId))
            }
        }
    }

    /**
     * sortedWith is stable, so the repository order is kept within each group; [X, W, Y] with W
     * withdrawal becomes [W, X, Y].
     */
    private fun List<UserCard>.toSortedItems(): List<YAdapterItem> {
        return asSequence()
            .map(::createCardItem)
            .sortedWith(itemComparator)
            .toList()
    }

    private fun createCardItem(card: UserCard): YAdapterItem.PaymentCard {
        return paymentCardsFabric.createItem(card)
    }

    private fun withItems(block: (MutableList<YAdapterItem>) -> Unit) {
        lock.withLock {
            block(cards)
        }
    }

    /**
     * Returns 0 when both items are withdrawal or both are not, leaving their relative order to
     * the stable sort.
     */
    private fun compareItems(item1: YAdapterItem, item2: YAdapterItem): Int {
        return when {
            isWithDrawalBefore(item1, item2) -> -1
            isWithDrawalBefore(item2, item1) -> 1
            else -> 0
        }
    }

    /**
     * Builds the web-view intent for the bind-card page without any network call.
     */
    fun addNewCard(): Single<WebViewIntent> {
        return Single.just(
            WebViewIntent()
                .withURL(bindCardUrl)
                .withSourceScreen(Source(Source.Screen.PROFILE_SETTINGS))
        )
    }

    /**
     * Analytics are recorded before deleting. After the delete completes, defer makes sure the
     * uncached list fetch is only created then, and its sorted result refreshes the cache.
     */
    fun deleteCard(
        cardId: String,
        sourceScreen: SourceScreen,
        isWithDrawal: Boolean
    ): Completable {
        val cardCount = getCardCount()
        cardAnalytics.deleteCardConfirmed(cardCount, sourceScreen, isWithDrawal, cardId)
        return cardRepository.deleteCard(Params(cardId))
            .andThen(Single.defer { cardRepository.getCards(Params(cache = false)) })
            .map { cards -> cards.toSortedItems() }
            .doOnEvent(::onDeleteCardResult)
            .ignoreElement()
    }

    /**
     * Each subscription gets its own doOnEach, but all of them share the single firstLoad flag.
     */
    fun getScreenDataState(): Observable<PaymentCardsSettingsScreenData> {
        return screenDataSubject
            .doOnEach(::showCardsOnce)
    }

    fun init(bundle: Bundle) {
        paymentCardsFabric.init(bundle)
        loadCards(false, 0)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun onShowRemoveDialog(cardId: String, sourceScreen: SourceScreen, withDrawal: Boolean) {
        val cardCount = getCardCount()
        cardAnalytics.clickDeleteCard(cardCount, sourceScreen, withDrawal, cardId)
    }

    fun refresh(wait: Boolean = false) {
        // Waiting delays the forced fetch by 2 seconds; otherwise it starts immediately.
        loadCards(true, if (wait) 2 else 0)
    }

    fun sendClickCardAnalytics(isWithDrawal: Boolean, cardId: String) {
        val cardCount = getCardCount()
        cardAnalytics.clickCard(cardCount, isWithDrawal, cardId)
    }

    fun setDefaultCard(cardId: String): Single<UserCard> {
        val cardCount = getCardCount()
        cardAnalytics.clickSetDefault(cardCount, cardId)

        // The cache is updated as a side effect of the returned Single, so nothing happens until a
        // caller subscribes.
        return cardRepository
            .setDefault(Params(cardId, true))
            .doOnEvent { result, error -> onSetDefaultResult(cardId, result, error) }
    }
}
