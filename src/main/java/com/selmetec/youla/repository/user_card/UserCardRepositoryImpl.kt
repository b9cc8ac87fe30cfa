/*
 * Loads, caches and changes the signed-in user's bank cards over the network, returning each
 * operation as an RxJava Observable, Single or Completable. Card lists live in a map keyed by the
 * caller's cache key, guarded by a read-write lock. A list load drops its key, fetches one page of
 * up to 100 cards, stores the parsed list, then publishes it to callers who asked while it ran.
 * Setting the withdrawal card empties the whole cache first, while deleting a card filters it out
 * of every cached list after the server confirms.
 */
package com.selmetec.youla.repository.user_card

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.bank_cards.UserCard
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

class UserCardRepositoryImpl(
        private val requestManager: YRequestManager
) : UserCardRepository {

    private val cacheLock: ReentrantReadWriteLock = ReentrantReadWriteLock()
    /**
     * Emits the list from each finished load, including an empty list when the load failed.
     * Callers who subscribe mid-load receive this list, never the error.
     */
    private val loadsPublisher: PublishSubject<List<UserCard>> = PublishSubject.create()
    private var cache: HashMap<String, List<UserCard>> = HashMap()
    /**
     * Set only inside the deferred fetch, so it turns true when a subscriber runs the load, not
     * when the Observable is created.
     */
    private val isLoadingNow: AtomicBoolean = AtomicBoolean(false)

    /**
     * The TypeToken keeps the element type that erasure would lose, so Gson builds UserCard
     * objects rather than generic maps.
     */
    private val collectionType by lazy { object : TypeToken<List<UserCard>>() {}.type }

    override fun getCardsObservable(p: Params): Observable<List<UserCard>> {
        if (!requestManager.isAuthorized) {
            return Observable.just(emptyList())
        }

        // An in-flight load wins over the cache, so even a request with p.cache set waits for the
        // running fetch.
        if (isLoadingNow.get()) {
            return loadsPublisher.take(1)
        }

        cacheLock.read {
            // A hit is served only when p.cache is true; otherwise every subscription goes to the
            // network.
            if (p.cache && cache.containsKey(p.cacheKey)) {
                return Observable.just(cache[p.cacheKey])
            }
        }

        return Observable.fromCallable {
            val ( data, exception ) = getCardsPageSync(requestManager.userId, p)
            // With ignoreError set, a failed load emits an empty list instead of an error.
            if (exception != null && !p.ignoreError) {
                throw  exception
            }
            return@fromCallable data
        }
    }

    override fun clear() {
        cacheLock.write {
            cache.clear()
        }
    }

    /**
     * Every Exception becomes part of the returned pair, so the loading flag is always cleared and
     * waiters are always notified before the caller decides whether to throw.
     */
    private fun getCardsPageSync(myUserId: String, param: Params): Pair<List<UserCard>, Exception?> {
        isLoadingNow.set(true)

        // The key is removed before the request, so a failed load leaves no stale list under that
        // key.
        removeKey(param.cacheKey)

        val params = YParams()
        params.addPagination(param.page, 100)
        val requestBuilder = requestManager.requestBuilder
        requestBuilder.url(YRequestManager.getUrl("users/$myUserId/cards", params))
        val request: Request = requestBuilder.build()

        val result = try {
            val (data, exception) = requestManager.executeRequest(request).use {
                    val response = it.body!!.string()
                    val json = JSONObject(response)

                    if (it.isSuccessful) {
                        val data = json.getJSONArray("data")
                        val items: List<UserCard> = requestManager.gson.fromJson(data.toString(), collectionType)
                        cacheLock.write {
                            cache[param.cacheKey] = items
                        }

                        Pair(items,null as Exception?)
                    } else {
                        // A body that is not valid JSON makes JSONObject throw, which the catch
                        // below turns into an empty list with that exception.
                        Pair(emptyList<UserCard>(), ServerDetailException(json))
                    }
            }
            Pair(data, exception)
        } catch (e: Exception) {
            Pair(emptyList<UserCard>(), e)
        }
        isLoadingNow.set(false)
        // The flag is cleared before emitting, so a subscriber that reacts to this list and asks
        // again starts a fresh load rather than waiting.
        loadsPublisher.onNext(result.first)
        return result
    }

    override fun setDefault(p: Params): Single<UserCard> {
        return Single.fromCallable {
            checkCardId(p)
            // The cache is emptied before the request is sent, so it stays empty even when the
            // update fails.
            clear()

            val body: RequestBody = RequestBody.create(NetworkConstants.MEDIA_TYPE, p.toWithDrawalBodyString())
            val url = YRequestManager.getUrl(String.format("user_cards/%s/is_withdrawal", p.cardId), null)

            val requestBuilder = requestManager.requestBuilder
            requestBuilder.url(url)
            requestBuilder.put(body)

            val request = requestBuilder.build()
            return@fromCallable requestManager.executeRequest(request).use {
                val responseBody = it.body!!.string()
                val json = JSONObject(responseBody)

                if (it.isSuccessful) {
                    val data = json.getJSONObject("data")
                    return@use requestManager.gson.fromJson(data.toString(), UserCard::class.java)
                } else {
                    throw ServerDetailException(json)
                }
            }
        }
    }

    override fun deleteCard(p: Params): Completable {
        return Completable.fromCallable {
            checkCardId(p)

            val url = YRequestManager.getUrl(String.format("user_cards/%s", p.cardId), null)

            val requestBuilder = requestManager.requestBuilder
            requestBuilder.url(url)
            requestBuilder.delete()

            val request = requestBuilder.build()
            return@fromCallable requestManager.executeRequest(request).use {
                if (it.isSuccessful) {
                    // Drop the deleted card from every cached list
                    cacheLock.write {
                        // Putting a new value under an existing key is not a structural change to
                        // the HashMap, so iterating the keys can continue.
                        cache.keys.forEach {key ->
                            val cards = cache[key]?.filter { card ->
                                card.id != p.cardId
                            }
                            if (cards == null) {
                                cache.remove(key)
                            } else {
                                cache[key] = cards
                            }
                        }
                    }
                } else {
                    val body = it.body!!.string()
                    val json = JSONObject(body)
                    throw ServerDetailException(json)
                }

            }
        }
    }

    private fun removeKey(cacheKey: String) {
        cacheLock.write {
            cache.remove(cacheKey)
        }
    }

    private fun checkCardId(param: Params) {
        // Thrown inside fromCallable, so it reaches the subscriber as the stream's error, and no
        // request is sent.
        if (!param.isValidCardParams()) {
            throw IllegalArgumentException("No card id")
        }
    }
}
