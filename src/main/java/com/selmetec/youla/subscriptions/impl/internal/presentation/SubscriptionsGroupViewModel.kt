/*
 * Drives the subscription groups screen by turning interactor item lists into
 * SubscriptionsGroupState values on uiStates and loading owner profiles into
 * SubscriptionsGroupUserState values on userUiStates. init must run first, because it subscribes
 * to the interactor items. The load methods emit a loading state and then delegate to the
 * interactor, and the resulting list later arrives through handleItems. Screen events enter
 * through accept, which sends them to the interactors, the profile loader or the read-marking
 * logic. readOwnerIds is shared between loadFirst and markGroupAsRead.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation

import com.selmetec.youla.base.utils.ktx.uniqueLazyKey
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.MainFavoriteInteractorProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.presentation.adapters.carousel.CarouselUIEvent
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.interfaces.PaginationViewModel
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.subscriptions.impl.dependencies.SubscriptionProductClickInteractorProvider
import com.selmetec.youla.subscriptions.impl.internal.domain.MarkSubscriptionGroupAsReadInteractor
import com.selmetec.youla.subscriptions.impl.internal.domain.SubscriptionsGroupInteractor
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.LinkedHashSet
import javax.inject.Inject

internal class SubscriptionsGroupViewModel @Inject constructor(
        private val executors: YExecutors,
        private val userService: UserServiceProvider,
        private val interactor: SubscriptionsGroupInteractor,
        private val favoriteInteractor: MainFavoriteInteractorProvider,
        private val markSubscriptionGroupAsReadInteractor: MarkSubscriptionGroupAsReadInteractor,
        private val itemClickIteractor: SubscriptionProductClickInteractorProvider,
) : BaseVm<ViewState>(), PaginationViewModel {

    /**
     * Key under which the items subscription is registered with addDisposable.
     */
    private val uniqueKey by uniqueLazyKey("uiKey_")
    private val favoriteKey = "favorite_key"
    private val userKey = "user_key"

    /**
     * A PublishProcessor delivers only to current subscribers, so states emitted before the screen
     * subscribes are not replayed.
     */
    private val uiStates = PublishProcessor.create<SubscriptionsGroupState>()
    private val userUiStates = PublishProcessor.create<SubscriptionsGroupUserState>()

    /**
     * Owner ids already sent as read since the last loadFirst, which clears it; a failed request
     * removes its id again.
     */
    private var readOwnerIds: MutableSet<String> = LinkedHashSet<String>()

    /**
     * Sends at most one mark-as-read request per owner and skips groups without new products. For
     * example, showing the same group twice sends one request, but if that request fails the id is
     * dropped and the next show sends it again.
     */
    private fun markGroupAsRead(item: SubscriptionsGroupItem) {
        if (!item.hasNewProducts) return
        val ownerId = item.subscriptionMeta.ownerId
        // add returns false for an id already present, which blocks duplicate requests.
        if (readOwnerIds.add(ownerId)) {
            markSubscriptionGroupAsReadInteractor.markSubscriptionGroupAsRead(ownerId)
                    .subscribeOn(executors.work())
                    .observeOn(executors.main())
                    .subscribe({ }, { readOwnerIds.remove(ownerId) })
        }
    }

    /**
     * A list holding exactly one EmptyDummyItem becomes the placeholder state, and any other list,
     * even an empty one, becomes a data state; both end loading.
     */
    private fun handleItems(list: List<AdapterItem>) = when {
        list.size == 1 && list.first().isEmptyDummy() -> {
            uiStates.onNext(SubscriptionsGroupState(
                    false,
                    null,
                    list[0] as EmptyDummyItem
            ))
            Unit
        }
        else -> uiStates.onNext(SubscriptionsGroupState(
                false,
                list,
                null
        ))
    }

    /**
     * Items are handled on the main executor.
     */
    private fun observeItems() = interactor
            .observe()
            .observeOn(executors.main())
            .subscribe { handleItems(it) }

    fun getUiStates(): Flowable<SubscriptionsGroupState> = uiStates

    fun getUserUiStates(): Flowable<SubscriptionsGroupUserState> = userUiStates

    override val pageSize: Int get() = interactor.pageSize

    /**
     * Adds the click interactor's route events to the base stream, so product-click navigation
     * reaches the same observer.
     */
    override fun getRouteEvents(): Flowable<RouteEvent> = super.getRouteEvents()
            .mergeWith(itemClickIteractor.getRouteEvents())

    fun init() {
        interactor.init()
        addDisposable(uniqueKey, observeItems())
    }

    override fun loadFirst() {
        // Passes an empty list rather than null, so isDataState is true and doIfData still runs
        // during this loading state.
        uiStates.onNext(SubscriptionsGroupState(isLoading = true, items = listOf(), empty = null))
        // Clearing lets groups be marked as read again after a fresh first load.
        readOwnerIds.clear()
        interactor.loadFirst()
    }

    override fun loadNext() {
        // When the interactor reports that pagination has stopped, nothing is emitted and no load
        // starts.
        if (interactor.stopPagination().not()) {
            // Null items make isDataState false, so doIfData blocks are skipped while loading.
            uiStates.onNext(SubscriptionsGroupState(isLoading = true, items = null, empty = null))
            interactor.loadNext()
        }
    }

    override fun onCleared() {
        super.onCleared()
        interactor.destroy()
    }

    override fun reload() {
        uiStates.onNext(SubscriptionsGroupState(isLoading = true, items = null, empty = null))
        interactor.reload()
    }

    fun start() {
        interactor.last()
    }

    /**
     * Carousel actions and profile-name taps both load the owner's user but pass different
     * source-view labels; unmatched events are ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is SubscriptionUIEvent.Retry -> reload()
            is ProductUIEvent.Click.FavoriteProductClick -> handleFavoriteClick(event)
            is ProductUIEvent.Click.ProductClick -> itemClickIteractor.productClick(event.meta)
            is CarouselUIEvent.CarouselAction -> loadUserAndShow(
                    event.item.id,
                    "subscribes_to_profile",
                    "saved_seller")
            is SubscriptionUIEvent.SubscriptionShowProfile -> loadUserAndShow(
                    event.ownerId,
                    "subscribes_name",
                    "saved_seller")
            is SubscriptionUIEvent.SubscriptionGroupItemShow -> markGroupAsRead(event.item)
            is SubscriptionUIEvent.Resume -> interactor.start()
            is SubscriptionUIEvent.Pause -> interactor.stop()
            else -> {
                // ignore other
            }
        }
    }


    /**
     * Success does nothing, and a failure is posted as an Error event; no schedulers are set here.
     */
    private fun handleFavoriteClick(event: ProductUIEvent.Click.FavoriteProductClick) {
        addDisposable(
                favoriteKey,
                favoriteInteractor
                        .onFavoriteClick(event.meta, event.isFavorite)
                        .subscribe({ onFavoriteSuccess() }, { e -> postFavoriteError(e) })
        )
    }

    private fun onFavoriteSuccess() {
        // nothing
    }

    private fun postFavoriteError(e: Throwable) {
        postEvent(Error(e))
    }

    /**
     * Emits a loading state, fetches the user on the work executor and handles the result on the
     * main executor. Success clears loading and posts a ShowUser route event, while failure clears
     * loading and carries the error.
     */
    private fun loadUserAndShow(
            ownerId: String,
            sourceView: String,
            sourceScreen: String
    ) {
        userUiStates.onNext(SubscriptionsGroupUserState(isLoadUser = true, errorUser = null))

        addDisposable(
                userKey,
                userService
                        .loadUserById(ownerId)
                        .subscribeOn(executors.work())
                        .observeOn(executors.main())
                        .subscribe(
                                { showUserProfile(sourceView, sourceScreen, it) },
                                { setUserError(it) }
                        )
        )
    }

    private fun showUserProfile(
            sourceView: String,
            sourceScreen: String,
            entity: UserEntity
    ) {
        userUiStates.onNext(SubscriptionsGroupUserState(isLoadUser = false, errorUser = null))
        postEvent(SubscriptionRouteEvent.ShowUser(entity, sourceView, sourceScreen))
    }

    private fun setUserError(e: Throwable) {
        userUiStates.onNext(SubscriptionsGroupUserState(isLoadUser = false, errorUser = e))
    }

    private fun AdapterItem.isEmptyDummy() = this is EmptyDummyItem
}
