/*
 * Manages the user's favorite product ids. For a signed-in user, adds and removals are applied to
 * the repository first, then sent to the API, and rolled back on failure. For a signed-out user,
 * removals go to a local table, while an add opens login instead. Every state change pushes the
 * repository cache plus the affected ids into one behavior processor, which provide() exposes. The
 * ids in needDoFallback link the early update to its rollback: they enter on subscribe and leave
 * on success.
 */
package com.selmetec.youla.favorites.impl.internal.domain

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.action.api.model.LoginAction
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.model.DataChange
import com.selmetec.youla.domain.provider.BackgroundUpdateManager
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.favorites.impl.dependencies.ProductFavoriteActionFactory
import com.selmetec.youla.favorites.impl.internal.data.FavoritesApi
import com.selmetec.youla.favorites.impl.internal.data.FavoritesRepository
import com.selmetec.youla.presentation.router.AppRouter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray

@Singleton
class FavoriteServiceImpl @Inject constructor(
    private val repository: FavoritesRepository,
    private val backgroundUpdateManager: BackgroundUpdateManager,
    private val favoriteApi: FavoritesApi,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val schedulersFactory: SchedulersFactory,
    private val appRouter: AppRouter,
    private val productFavoriteActionFactory: ProductFavoriteActionFactory
) : FavoriteService {
    /**
     * Thread-safe set of ids whose early state change still awaits a server reply; only these are
     * reverted by rollbackFavoriteState.
     */
    private val needDoFallback: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    private val favoritesProcessor : BehaviorProcessor<DataChange.Favorites> = BehaviorProcessor.create()

    init {
        // Seeds the processor so that a new subscriber of provide() receives the current cache at
        // once, with an empty changed-id set.
        emitFavorites(emptySet())
    }

    override fun add(id: String): Completable {
        return if (currentUserInfoProvider.isAuthorised()) {
            changeFavorites(true, listOf(id))
        } else {
            // A signed-out add leaves favorites untouched: the login action carries a favorite
            // action built for this product, and the returned Completable completes at once.
            appRouter.handleAction(createLoginAction(id))
            Completable.complete()
        }
    }

    override fun addToMemory(favoriteIds: List<String>): Boolean {
        return repository.addToCache(favoriteIds)
    }

    override fun clear() {
        repository.clearCache()
    }

    override fun contains(productId: String): Boolean {
        return repository.isFavorite(productId)
    }

    fun notifyBeforeFavoriteChanged() {
        backgroundUpdateManager.notifyBackgroundUpdateAllow()
    }

    override fun provide(): Flowable<out DataChange.Favorites> {
        return favoritesProcessor
    }

    override fun provideLocalFavorites(): Single<Set<String>> {
        // Single.just reads the cache when this method is called, not when the Single is
        // subscribed.
        return Single.just(repository.cache)
    }

    override fun release() {
        repository.release()
    }

    override fun remove(id: String): Completable {
        return remove(listOf(id))
    }

    override fun remove(ids: Collection<String>): Completable {
        return changeFavorites(false, ids)
    }

    override fun saveFavoriteProducts(items: List<String>) {
        repository.addToCache(items)
    }

    override fun sync(userId: String): Completable {
        return Single
            .fromCallable { repository.getLocalFavoritesIds() }
            .flatMap { localFavorites ->
                if (localFavorites.isEmpty()) {
                    // With nothing stored locally no request is made, but the empty array is still
                    // passed to syncFavoritesSuccess.
                    Single.just(JSONArray())
                } else {
                    favoriteApi.addFavorites(userId, localFavorites)
                }
            }
            .doOnSuccess { messages ->
                repository.syncFavoritesSuccess(messages, userId)
            }
            .ignoreElement()
    }

    /**
     * isFavorite is the current state, so true removes and false adds; for example, toggle(id,
     * false) goes through add and so needs authorisation.
     */
    override fun toggle(productId: String, isFavorite: Boolean): Completable {
        return if (isFavorite) remove(productId) else add(productId)
    }

    private fun changeFavorites(add: Boolean, ids: Collection<String>): Completable {
        return when {
            // An empty collection completes without touching the repository or emitting anything.
            ids.isEmpty() -> Completable.complete()
            currentUserInfoProvider.isAuthorised() -> {
                // The user id is read when the Completable is built, not at subscription, and the
                // same value is used for both the request and the favorites table.
                val localUserId = currentUserInfoProvider.getUserId()
                requestFavoritesChange(add, ids, localUserId)
                    .doOnSubscribe {
                        // The repository state flips and the ids are marked for rollback before
                        // the request runs; this sits upstream of subscribeOn, so it runs on the
                        // work scheduler.
                        repository.changeExistingProductState(ids, add)
                        needDoFallback.addAll(ids)

                        emitFavorites(ids)
                    }
                    .doOnSuccess { messages ->
                        notifyBeforeFavoriteChanged()
                        repository.addToFavoritesTable(messages, localUserId)
                        // Confirmed ids leave the rollback set.
                        needDoFallback.removeAll(ids.toSet())
                    }
                    .doOnError { rollbackFavoriteState(ids, add) }
                    .ignoreElement()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
            }
            else -> {
                // Signed-out path: the change goes only to the local table, and the stream emits
                // after the write completes rather than before it.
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
                    .doOnComplete { emitFavorites(ids) }
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
            }
        }
    }

    private fun requestFavoritesChange(
        add: Boolean, productIds: Collection<String>, userId: String
    ): Single<JSONArray> {
        return if (add) {
            favoriteApi.putFavorites(userId, productIds)
        } else {
            favoriteApi.deleteFavorites(userId, productIds)
        }
    }

    private fun createLoginAction(productId: String): LoginAction {
        return LoginAction(
            productFavoriteActionFactory.create(productId),
            SourceScreen.PRESS_FAVOURITE
        )
    }

    private fun rollbackFavoriteState(ids: Collection<String>, favChangeAction: Boolean) {
        /*
            We need to reset favorite state for given ids, when error occurs.
            Only ids that are still awaiting a successful response (kept in needDoFallback) are rolled back.
         */
        val mutableSet = HashSet(ids)
        // Example: for ids {a, b} where only a still awaits a reply, only a is restored, yet the
        // emission below reports both a and b as changed.
        mutableSet.retainAll(needDoFallback)
        repository.changeExistingProductState(mutableSet, !favChangeAction)
        emitFavorites(ids)
    }

    private fun emitFavorites(ids: Collection<String>) {
        // Each emission carries the whole current cache plus the ids that triggered it.
        val favorites = DataChange.Favorites(repository.getCache(), ids)
        favoritesProcessor.onNext(favorites)
    }
}
