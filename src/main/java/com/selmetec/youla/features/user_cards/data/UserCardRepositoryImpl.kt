/*
 * Serves user cards from a map cache guarded by a read-write lock, falling back to UserCardApi. In
 * loadCards, signed-out users get an empty list, and a cached list is returned when Params.cache
 * allows. Otherwise the entry is evicted and the network list is returned. Setting a default
 * clears the whole cache first, and deleting calls the API, then drops that card from every cached
 * list.
 */
package com.selmetec.youla.features.user_cards.data

import android.annotation.SuppressLint
import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.MyUserIdProvider
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlin.concurrent.write
import org.reactivestreams.Subscriber

class UserCardRepositoryImpl(private val api: UserCardApi,
                             private val myUserIdProvider: MyUserIdProvider,
                             private val authStatusProvider: AuthStatusProvider) : UserCardRepository {

    /**
     * Keyed by Params.cacheKey, and since that key is constant, every lookup and eviction targets
     * one entry.
     */
    private var cardsCache = HashMap<String, List<UserCard>>()
    private val inProgress = AtomicBoolean(false)
    private val cardsSubject = PublishSubject.create<List<UserCard>>()
    private val cacheLock = ReentrantReadWriteLock()

    override fun getCards(p: Params): Single<List<UserCard>> {
        // defer re-runs loadCards per subscription, so auth, cache state and flags are read when
        // subscribed, not when getCards is called.
        return Single.defer { loadCards(p) }
    }

    @SuppressLint("CheckResult")
    override fun setDefault(p: Params): Single<UserCard> {
        // The card id is checked before anything else, and a null id errors with
        // IllegalArgumentException without touching the cache or the API.
        return validateCardParams(p)
                .andThen(clearCacheLock())
                .andThen(api.setDefaultCard(p.cardId))
    }

    override fun clearCacheLock(): Completable {
        // fromCallable runs the clear on each subscription, taking the write lock.
        return Completable.fromCallable(::clearCacheLocked)
    }

    override fun deleteCard(p: Params): Completable {
        return Completable.defer { deleteCardAndRefresh(p) }
    }

    private fun deleteCardAndRefresh(params: Params): CompletableSource {
        // Blocking calls run on the subscribing thread, and a thrown error escapes the supplier,
        // which defer turns into onError, skipping the cache update.
        validateCardParams(params).blockingAwait()
        api.deleteUserCard(params.cardId).blockingAwait()
        return removeCardFromCacheCompletable(params)
    }

    private fun loadCards(params: Params): SingleSource<List<UserCard>> {
        if (!authStatusProvider.isAuthorised()) {
            return Single.just<List<UserCard>>(listOf())
        } else if (inProgress.get()) {
            return Single.fromPublisher<List<UserCard>> { s -> subscribeToUpdates(s) }
        } else {
            cacheLock.readLock().withLock {
                // With cache false, or with no entry, this falls through to evict and fetch.
                if (params.cache && cardsCache.containsKey(params.cacheKey)) {
                    return Single.just(cardsCache[params.cacheKey])
                }
            }
            evictCache(params.cacheKey)
            return api.getUserCardList(myUserIdProvider.value)
        }
    }

    private fun subscribeToUpdates(s: Subscriber<in List<UserCard>>) {
        cardsSubject
    }

    private fun validateCardParams(params: Params): Completable {
        return Completable.fromCallable { requireCardId(params) }
    }

    private fun requireCardId(params: Params) {
        if (!params.isValidCardParams()) {
            throw IllegalArgumentException("No card id")
        }
    }

    private fun evictCache(cacheKey: String) {
        cacheLock.write {
            cardsCache.remove(cacheKey)
        }
    }

    private fun clearCacheLocked() {
        cacheLock.write {
            cardsCache.clear()
        }
    }

    private fun removeCardFromCacheCompletable(params: Params): Completable {
        return Completable.fromCallable { removeCardFromCache(params) }
    }

    private fun removeCardFromCache(params: Params) {
        cacheLock.write {
            val keys = cardsCache.keys
            for (key in keys) {
                val list = cardsCache[key]
                // Keeps every card whose id differs from params.cardId, and lists without that
                // card are rewritten unchanged.
                val newList = list?.filter { it.id != params.cardId }
                if (newList == null) {
                    cardsCache.remove(key)
                } else {
                    cardsCache[key] = newList
                }
            }
        }
    }
}
