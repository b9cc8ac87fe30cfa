package com.selmetec.youla.services

import com.selmetec.youla.actions.LoginAction
import com.selmetec.youla.actions.MakeProductFavoriteAction
import com.selmetec.youla.api.FavoritesApi
import com.selmetec.youla.feed.contract.DataChange
import com.selmetec.youla.filters.data.provider.BackgroundUpdateManager
import com.selmetec.youla.pagination.Diff
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.repository.FavoritesRepository
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import org.json.JSONArray
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's favorite products. An authorised user's changes go to the server and, once it
 * answers, to the favorites table; an anonymous user's stay in the local favorites table until
 * sync sends them after login. The state is changed at once and rolled back when the server
 * refuses.
 */
@Singleton
class FavoritesService @Inject constructor(
    private val repository: FavoritesRepository,
    private val backgroundUpdateManager: BackgroundUpdateManager,
    private val favoriteApi: FavoritesApi,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val schedulersFactory: SchedulersFactory,
    private val appRouter: AppRouter
) {
    /**
     * Ids whose change still waits for the server; only these are rolled back on an error.
     */
    private val needDoFallback: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    private val favoritesProcessor: BehaviorProcessor<DataChange.Favorites> = BehaviorProcessor.create()
    private val diffProcessor: PublishProcessor<Diff<DataChange.Favorites>> = PublishProcessor.create()

    init {
        // New subscribers of provide() always get the current set first.
        favoritesProcessor.onNext(DataChange.Favorites(HashSet(repository.getCache())))
    }

    /**
     * An anonymous user is sent to login first, with the favorite to make afterwards.
     */
    fun add(id: String): Completable {
        return if (currentUserInfoProvider.isAuthorised()) {
            changeFavorites(true, listOf(id))
        } else {
            appRouter.handleAction(LoginAction(MakeProductFavoriteAction(id), null))
            Completable.complete()
        }
    }

    fun remove(id: String): Completable = remove(listOf(id))

    fun remove(ids: Collection<String>): Completable = changeFavorites(false, ids)

    fun contains(productId: String): Boolean = repository.isFavorite(productId)

    /**
     * The whole set of favorite ids after every change.
     */
    fun provide(): Flowable<DataChange.Favorites> = favoritesProcessor

    /**
     * Each change as the ids that became favorites (added) and those that stopped being ones
     * (removed).
     */
    fun provideDiff(): Flowable<Diff<DataChange.Favorites>> = diffProcessor

    fun addToMemory(favoriteIds: List<String>): Boolean = repository.addToCache(favoriteIds)

    fun clear() {
        repository.clearCache()
    }

    fun notifyBeforeFavoriteChanged() {
        backgroundUpdateManager.notifyBackgroundUpdateAllow()
    }

    /**
     * Sends the favorites made while anonymous to the account of [userId].
     */
    fun sync(userId: String): Completable {
        return Single
            .fromCallable { repository.getLocalFavoritesIds() }
            .flatMap { localFavorites ->
                if (localFavorites.isEmpty()) {
                    Single.just(JSONArray())
                } else {
                    favoriteApi.addFavorites(userId, localFavorites)
                }
            }
            .doOnSuccess { messages -> repository.syncFavoritesSuccess(messages, userId) }
            .ignoreElement()
    }

    private fun changeFavorites(add: Boolean, ids: Collection<String>): Completable {
        return when {
            ids.isEmpty() -> Completable.complete()
            currentUserInfoProvider.isAuthorised() -> {
                val userId = currentUserInfoProvider.getUserId()
                requestFavoritesChange(add, ids, userId)
                    .doOnSubscribe {
                        repository.changeExistingProductState(ids, add)
                        needDoFallback.addAll(ids)
                        emitFavorites(ids, add)
                    }
                    .doOnSuccess { messages ->
                        notifyBeforeFavoriteChanged()
                        repository.addToFavoritesTable(messages, userId)
                        needDoFallback.removeAll(ids.toSet())
                    }
                    .doOnError { rollbackFavoriteState(ids, add) }
                    .ignoreElement()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
            }
            else -> {
                Single
                    .fromCallable {
                        if (add) {
                            repository.addToFavoritesLocalTable(ids)
                        } else {
                            repository.removeFromFavoritesLocalTable(ids)
                        }
                    }
                    .ignoreElement()
                    .doOnSubscribe {
                        notifyBeforeFavoriteChanged()
                    }
                    .doOnComplete { emitFavorites(ids, add) }
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
            }
        }
    }

    private fun requestFavoritesChange(add: Boolean, productIds: Collection<String>, userId: String): Single<JSONArray> {
        return if (add) {
            favoriteApi.putFavorites(userId, productIds)
        } else {
            favoriteApi.deleteFavorites(userId, productIds)
        }
    }

    private fun rollbackFavoriteState(ids: Collection<String>, add: Boolean) {
        val stillWaiting = HashSet(ids)
        stillWaiting.retainAll(needDoFallback)
        repository.changeExistingProductState(stillWaiting, !add)
        emitFavorites(stillWaiting, !add)
    }

    private fun emitFavorites(ids: Collection<String>, add: Boolean) {
        favoritesProcessor.onNext(DataChange.Favorites(HashSet(repository.getCache())))
        val changed = DataChange.Favorites(HashSet(ids))
        diffProcessor.onNext(if (add) Diff(added = changed) else Diff(removed = changed))
    }
}
