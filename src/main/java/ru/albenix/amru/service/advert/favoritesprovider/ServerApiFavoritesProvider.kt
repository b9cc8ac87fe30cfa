/*
 * Keeps the user's favorite advert ids in a local set that mirrors the server. Each response from
 * the ClearNet favorites stream replaces the set and then emits true on the updates subject. add
 * and remove call the server and change the set only after success. Every access to ids is
 * synchronized on the set itself, because the stream callback, Rx success handlers and contains
 * callers can run on different threads.
 */
package ru.albenix.amru.service.advert.favoritesprovider

import clearnet.interfaces.RequestCallback
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.am.kutils.sugar.Action
import ru.albenix.amru.ClearNet
import ru.albenix.amru.model.Advert
import ru.albenix.amru.net.UserFavoritesIdsResponse
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.net.clear.toSingle
import ru.albenix.amru.utils.ExtendedRequestCallback

class ServerApiFavoritesProvider(
    private val serverApi: ServerApi,
    clearNetSubscriber: ClearNet
) : AmFavoritesProvider {

    private val ids = HashSet<String>()
    /**
     * Serialized so onNext may be called from any thread; observers receive it through hide, so
     * they cannot emit on it themselves.
     */
    private val updates = PublishSubject.create<Boolean>()
        .toSerialized()

    init {
        clearNetSubscriber.youlaFavorites.getUserFavorites()
            .subscribe(ExtendedRequestCallback.simpleCallback(Action<UserFavoritesIdsResponse> { userFavorites ->
            synchronized(ids) {
                ids.clear()
                ids.addAll(userFavorites.adverts)
                ids.addAll(userFavorites.youlaIds)
            }
            updates.onNext(true)
        }))
    }

    override fun contains(id: String): Boolean {
        synchronized(ids) {
            return ids.contains(id)
        }
    }

    /**
     * The server call is wrapped into a Single; on success the id is cached and the Single yields
     * true, the new favorite state.
     */
    override fun add(id: String): Single<Boolean> =
        addFavorite(id).toSingle(true)
            .doOnSuccess {
                synchronized(ids) {
                    ids.add(id)
                }
            }.map { true }

    override fun remove(id: String): Single<Boolean> =
        deleteFavorite(id).toSingle(true)
            .doOnSuccess {
                synchronized(ids) {
                    ids.remove(id)
                }
            }.map { false }

    fun save(item: Advert): Boolean {
        add(item.id).subscribe({ }, { })
        return true
    }

    fun remove(item: Advert) {
        remove(item.id).subscribe({ }, { })
    }

    override fun reload() {
        serverApi.getUserFavorites()
    }

    override fun clearCaches() {
        // Clears the ids without emitting on updates.
        synchronized(ids) {
            ids.clear()
        }
    }

    override fun observeUpdates(): Observable<Boolean> {
        return updates.hide()
    }

    private fun addFavorite(id: String): (RequestCallback<Any>) -> Unit {
        return { serverApi.addFavorite(id, it) }
    }

    private fun deleteFavorite(id: String): (RequestCallback<Any>) -> Unit {
        return { serverApi.deleteFavorite(id, it) }
    }
}
