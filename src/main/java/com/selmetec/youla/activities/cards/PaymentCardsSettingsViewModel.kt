/*
 * Backs the payment-cards settings screen. It loads the user's cards from UserCardRepository and
 * turns them into sorted adapter items through PaymentCardsDataFabric. It keeps a lock-guarded
 * local copy of that list and pushes screen data to subscribers of a PublishSubject on the main
 * thread. init must run first so the fabric is set up before any item or screen data is built.
 * Delete and set-default return Rx types the caller subscribes to; on success they rewrite the
 * local list and emit fresh screen data, and each user action also reports to CardAnalytics with
 * the current card count.
 */
package com.selmetec.youla.activities.cards

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.analitycs.CardAnalytics
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.models.cards.PaymentCardsSettingsScreenData
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.features.user_cards.data.Params
import com.selmetec.youla.features.user_cards.data.UserCardRepository
import com.selmetec.youla.utils.YExecutors
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock

class PaymentCardsSettingsViewModel @Inject constructor(
    private val cardAnalytics: CardAnalytics,
    private val executors: YExecutors,
    private val cardRepository: UserCardRepository,
    private val paymentCardsFabric: PaymentCardsDataFabric
): ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * A PublishSubject keeps no last value, so a subscriber that attaches after an emission sees
     * nothing until the next load or change.
     */
    private val screenDataState: PublishSubject<PaymentCardsSettingsScreenData> = PublishSubject.create()

    private val cacheLock = ReentrantLock()
    private val bindUrl = "https://api.shop.example/api/v1/" + YRequestManager.check("payment/bind_card")
    /**
     * Lets only one repository load run at a time: getAndSet(true) checks the flag and claims it
     * in one step.
     */
    private val isLoadingRef = AtomicBoolean(false)
    /**
     * Changed only under cacheLock, though getCardsCount reads its size without the lock.
     */
    private var localListItems = arrayListOf<YAdapterItem>()
    private var isFirstLoading = true

    fun init(bundle: Bundle) {
        paymentCardsFabric.init(bundle)
        loadCards(withCache = true)
    }

    fun getScreenDataState(): Observable<PaymentCardsSettingsScreenData> {
        // doOnEach fires for every notification, so the first event of any kind reports showCards
        // with the count at that moment. The flag then stays false for every later subscription.
        return screenDataState.doOnEach {
            if(isFirstLoading){
                val cardsCount = getCardsCount()
                cardAnalytics.showCards(cardsCount)
                isFirstLoading = false
            }
        }
    }

    fun deleteCard(cardId: String, sourceScreen: SourceScreen, isWithDrawal: Boolean): Completable {
        val cardsCount = getCardsCount()
        cardAnalytics.deleteCardConfirmed(cardsCount, sourceScreen, isWithDrawal, cardId)
        // Single.defer holds back the reload until the delete completes. The fresh list then
        // replaces the cache and is emitted, and errors pass to the caller with no screen
        // emission. The count sent to analytics is the one from before the delete.
        return cardRepository.deleteCard(Params(cardId))
            .andThen(Single.defer { cardRepository.getCards(Params(cache = true)) })
            .map(::toSortedItemsList)
            .doOnEvent { list: List<YAdapterItem>?, throwable: Throwable? ->
                if (list != null) {
                    updateCache(update = {
                        it.clear()
                        it.addAll(list)
                    })
                    deliverResult(list)
                }
            }
            .ignoreElement()
    }

    fun setDefaultCard(cardId: String): Single<UserCard> {
        val cardsCount = getCardsCount()
        cardAnalytics.clickSetDefault(cardsCount, cardId)
        return cardRepository.setDefault(Params(cardId = cardId, withDrawal = true))
            .doOnEvent { card: UserCard?, throwable: Throwable? ->
                if (card != null) {
                    // Only the flag changes in place: the chosen card becomes the withdrawal card
                    // and every other PaymentCard loses it. The list is not re-sorted here, so
                    // item order stays as it was.
                    updateCache(update = {
                        it.forEach { item ->
                            (item as? YAdapterItem.PaymentCard)?.let { card ->
                                card.isWithDrawal = card.id == cardId
                            }
                        }
                    })

                    val list = copyCache()
                    deliverResult(list)
                }
            }
    }

    fun onShowRemoveDialog(cardId: String, sourceScreen: SourceScreen, withDrawal: Boolean) {
        val cardsCount = getCardsCount()
        cardAnalytics.clickDeleteCard(cardsCount,sourceScreen, withDrawal,cardId)
    }

    fun refresh(wait: Boolean = false) {
        // With wait true the fetch starts after 2 seconds. The local list is always bypassed, and
        // the call does nothing while another load is running.
        loadCards( withCache = false, delaySec = if(wait) 2L else 0L)
    }

    fun addNewCard(): Single<WebViewIntent> {
        return WebViewIntent().apply {
            withURL(bindUrl)
            withSourceScreen(SourceScreen.PROFILE_SETTING)
        }.let { Single.just(it) }
    }

    fun sendClickCardAnalytics(isWithDrawal: Boolean, cardId: String) {
        val cardsCount = getCardsCount()
        cardAnalytics.clickCard(cardsCount, isWithDrawal, cardId)
    }

    private fun deliverResult(result: List<YAdapterItem>? = null, throwable: Throwable? = null){
        // Posting onNext to the main thread means subscribers get screen data there, whichever
        // thread finished the work.
        executors.doOnMain {
            screenDataState.onNext(paymentCardsFabric.createScreenData(result, throwable))
        }
    }

    private fun copyCache(): List<YAdapterItem> {
        val list = arrayListOf<YAdapterItem>()
        cacheLock.withLock {
            // A copy is taken so callers hold a snapshot that later cache updates cannot change.
            list.addAll(localListItems)
        }
        return list
    }

    private fun updateCache(update: (MutableList<YAdapterItem>) -> Unit) {
        cacheLock.withLock {
            update(localListItems)
        }
    }

    /**
     * sortedWith is stable, so cards with the same withdrawal state keep the repository's order.
     */
    private fun toSortedItemsList(list: List<UserCard>): List<YAdapterItem> {
        return list.asSequence()
                .map(paymentCardsFabric::createItem)
                .sortedWith(cardsComparator)
                .toList()
    }

    // Puts the withdrawal card before the others
    private val cardsComparator = Comparator<YAdapterItem> { o1, o2 ->
        when {
            o1.isFirstWithDrawal(o2) -> -1
            o2.isFirstWithDrawal(o1) -> 1
            else -> 0
        }
    }

    /**
     * Non-card items count as not withdrawal. For example, a withdrawal card A against a plain
     * card B gives true, so the comparator returns -1 and A sorts first, while two plain cards
     * give 0.
     */
    private fun YAdapterItem.isFirstWithDrawal(another: YAdapterItem): Boolean {
        val isFirst = (this as? YAdapterItem.PaymentCard)?.let { card -> card.isWithDrawal } ?: false
        val isSecond = (another as? YAdapterItem.PaymentCard)?.let { card -> card.isWithDrawal } ?: false
        return isFirst && !isSecond
    }

    override fun onCleared() {
        // This stops an in-flight load, but the delete and set-default streams are not held in
        // this container.
        compositeDisposable.dispose()
        super.onCleared()
    }

    private fun getCardsCount(): Int {
        return localListItems.size
    }

    private fun loadCards(withCache: Boolean = false, delaySec: Long = 0L){
        // The local list is reused only when it is non-empty; an empty list always goes to the
        // repository.
        if(localListItems.isNotEmpty() && withCache){
            val list = copyCache()
            deliverResult(list)
        } else if(!isLoadingRef.getAndSet(true)){
            // A delay of 0 makes the timer emit at once.
            val cardsObservable = Single.timer(delaySec, TimeUnit.SECONDS)
                .flatMap {
                    // A forced refresh skips the repository's cache.
                    cardRepository.getCards(Params(cache = !withCache))
                }
            compositeDisposable.add(
                cardsObservable
                    .subscribeOn(Schedulers.io())
                    .map(::toSortedItemsList)
                    .subscribe({
                        updateCache(update = { list ->
                            list.clear()
                            list.addAll(it)
                        })
                        // Both outcomes clear the flag, so a failed load does not block later
                        // refreshes.
                        isLoadingRef.set(false)
                        deliverResult(it)
                    }, { error ->
                        isLoadingRef.set(false)
                        // With no result, the fabric builds the screen data from the error alone.
                        deliverResult(throwable = error)
                    })
            )
        }
    }
}
