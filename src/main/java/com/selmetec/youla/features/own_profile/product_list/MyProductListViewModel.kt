/*
 * Keeps the selection state of an own-products list and publishes the chosen products in one
 * batch. A subscription made at construction adds the current user's archive product ids to a
 * shared set. Select All reads that set, and Refresh or a successful publish trims it. Other UI
 * events edit the selected ids held in the view state. A publish goes through analytics, then the
 * interactor on the work scheduler, then back to the main scheduler, where the result becomes a
 * cleared selection plus a popup event, a max-count event or an error. Only the Init event sets
 * the archive flag.
 */
package com.selmetec.youla.features.own_profile.product_list

import android.os.Build
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.own_profile.product_list.group_publish.GroupPublishEntity
import com.selmetec.youla.features.own_profile.product_list.group_publish.GroupPublishInteractor
import com.selmetec.youla.features.own_profile.product_list.group_publish.GroupPublishResult
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable
import timber.log.Timber
import javax.inject.Inject

/**
 * Key under which the running publish subscription is stored in disposables.
 */
private const val KEY_PUBLISH = "key_publish"

class MyProductListViewModel @Inject constructor(
    myProductListDataChangeProvider: MyProductListDataChangeProvider,
    currentUserInfoProvider: CurrentUserInfoProvider,
    private val groupPublishInteractor: GroupPublishInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val publishActionHandler: PublishActionHandler,
    private val groupPublishAnalytics: GroupPublishAnalytics
) : BaseVm<MyProductListViewState>() {

    /**
     * Ids gathered from archive product changes. The set is guarded by its own lock because the
     * archive stream, the publish success callback on the work scheduler and UI events all touch
     * it. mutableSetOf keeps insertion order, so take in Select All returns the earliest ids, and
     * a repeated id is stored once.
     */
    private val selectedProductIds = mutableSetOf<String>()

    init {
        // With a blank user id no archive stream is subscribed and the set stays empty, so Select
        // All yields an empty list.
        currentUserInfoProvider.getUserId()
            .takeIf { it.isNotBlank() }
            ?.let {
                disposables += myProductListDataChangeProvider.archiveProductsChanges(it).subscribe(
                    { synchronized(selectedProductIds) { selectedProductIds += it } }, Timber::e
                )
            }
    }

    /**
     * Falls back to a default state, with nothing selected and not archive, before any state has
     * been posted.
     */
    private fun getCurrentViewState() = viewStateProcessor.value ?: MyProductListViewState()

    private fun handlePublishResult(publishResult: GroupPublishResult, productIds: List<String>) {
        when (publishResult) {
            is GroupPublishResult.Success -> {
                // Selection is cleared only on success; the max-count and error branches keep it,
                // so the same ids can be sent again.
                postViewState(getCurrentViewState().copy(selectedProductsIds = emptyList()))
                // The button title is empty for MANAGER_CONTACT, and isSuccessResult is true only
                // for CLOSE_POPUP; any other action type gives a popup with isSuccessResult false.
                postEvent(
                    MyProductsListServiceEvent.ShowPublishResult(
                        title = publishResult.entity.title,
                        description = publishResult.entity.description,
                        action = publishResult.entity.actionType,
                        buttonTitle = publishResult.entity.actionText
                            .takeIf { publishResult.entity.actionType != GroupPublishEntity.ActionType.MANAGER_CONTACT }
                            .orEmpty(),
                        isSuccessResult = publishResult.entity.actionType == GroupPublishEntity.ActionType.CLOSE_POPUP,
                        publishProductIds = productIds
                    )
                )
                groupPublishAnalytics.publishResult(productIds, publishResult.entity.actionType)
            }

            is GroupPublishResult.MaxCountPublishError -> {
                // Reports the selected count against the allowed maximum. A following
                // PublishMaxCountClick publishes only the first count ids, e.g. 50 selected with a
                // maximum of 30 sends the first 30.
                postEvent(
                    MyProductsListServiceEvent.ShowMaxPublishProductsList(
                        currentProductsCount = getCurrentViewState().selectedProductsCount,
                        maxPublishProductsCount = publishResult.maxPublishCount
                    )
                )
            }

            is GroupPublishResult.Error -> {
                postEvent(Error(publishResult.throwable))
            }
        }
    }

    private fun publishProducts(productIds: List<String>) {
        groupPublishAnalytics.publishProducts(productIds)
        // Loading(true) is posted on subscribe and Loading(false) after success or error. The
        // result is paired with the ids that were sent, so the handler reports exactly what was
        // published rather than the selection at that moment.
        disposables[KEY_PUBLISH] =
            groupPublishInteractor.groupPublishProducts(productIds)
                .doOnSuccess {
                    // This runs on the work scheduler before observeOn, so published ids leave the
                    // shared set before the result reaches the main thread; non-success results
                    // leave the set untouched.
                    if (it is GroupPublishResult.Success) {
                        synchronized(selectedProductIds) {
                            productIds.forEach {
                                if (selectedProductIds.contains(it)) selectedProductIds.remove(it)
                            }
                        }
                    }
                }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .map { it to productIds }
                .doOnSubscribe { postEvent(Loading(true)) }
                .doAfterTerminate { postEvent(Loading(false)) }
                .subscribe { handlePublishResult(it.first, it.second) }
    }

    override fun getRouteEvents(): Flowable<RouteEvent> = super.getRouteEvents()

    override fun getServiceEvents(): Flowable<ServiceEvent> = super.getServiceEvents()

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> {
                val bundle = event.bundle
                // API 33 added the typed getParcelable overload, and older versions use the
                // untyped one. Both read the same key, the class simple name, and !! throws if the
                // bundle lacks the data.
                val data: MyProductListInitData = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        MyProductListInitData::class.simpleName,
                        MyProductListInitData::class.java
                    )!!
                } else {
                    bundle.getParcelable<MyProductListInitData>(MyProductListInitData::class.simpleName)!!
                }
                postViewState(getCurrentViewState().copy(isArchive = data.isArchiveList))
            }

            is MyProductListUiEvent.ProductCheckedChange -> {
                // Builds a new list instead of mutating the old one, so the copied state never
                // shares its list with the previous state.
                postViewState(
                    getCurrentViewState().copy(
                        selectedProductsIds = getCurrentViewState()
                            .selectedProductsIds
                            .toMutableList()
                            .apply {
                                if (event.isChecked) {
                                    add(event.productId)
                                } else {
                                    remove(event.productId)
                                }
                            }
                    )
                )
            }

            is MyProductListUiEvent.PublishClick -> {
                val selectedProductIds = getCurrentViewState().selectedProductsIds
                publishProducts(selectedProductIds)
            }

            is MyProductListUiEvent.PublishMaxCountClick -> {
                publishProducts(getCurrentViewState().selectedProductsIds.take(event.count))
            }

            is MyProductListUiEvent.SelectAllClick -> {
                // Selects as many ids as the pages loaded so far can hold, e.g. pageSize 20 on
                // currentPage 3 takes the first 60 ids from the set, or all of them if it holds
                // fewer.
                val nextPageSize = event.pageSize * event.currentPage
                val nextProductIds = synchronized(selectedProductIds) { selectedProductIds.take(nextPageSize) }
                postViewState(getCurrentViewState().copy(selectedProductsIds = nextProductIds))
                postEvent(MyProductsListServiceEvent.SelectProductsList(nextProductIds.toList()))
            }

            is MyProductListUiEvent.PopupActionButtonClick -> {
                // The view model itself is passed as the events delegate, so the handler can post
                // route events through it.
                publishActionHandler.handle(event.action, this)
            }

            is MyProductListUiEvent.Refresh -> {
                // Clears both the shared set and the view-state selection, then tells the list to
                // deselect everything.
                synchronized(selectedProductIds) { selectedProductIds.clear() }
                postViewState(getCurrentViewState().copy(selectedProductsIds = emptyList()))
                postEvent(MyProductsListServiceEvent.SelectProductsList(emptyList()))
            }
        }
    }
}
