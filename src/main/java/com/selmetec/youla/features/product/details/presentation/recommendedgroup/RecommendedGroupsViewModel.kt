/*
 * Loads the recommended groups for a product, turns them into adapter items, and handles group
 * clicks, subscribe and unsubscribe requests, and a retry after VK binding. load() fills groups.
 * Every later change goes through rebuildAdapterItems, which works out each item's state from
 * groups and pendingGroupIds and posts UpdateAdapterItems so the view reads adapterItems again.
 * Each subscription request runs on the work scheduler and its callbacks run on the main
 * scheduler. A 406 error keeps the request in pendingSubscribe until a VkBindingClosed event that
 * was not canceled replays it.
 */
package com.selmetec.youla.features.product.details.presentation.recommendedgroup

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.product.details.presentation.ProductRouteEvent
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.recommendedgroup.data.RecommendedGroupsRepository
import com.selmetec.youla.recommendedgroup.domain.RecommendedGroupData
import com.selmetec.youla.recommendedgroup.domain.RecommendedGroupsServiceEvent
import com.selmetec.youla.recommendedgroup.presentation.RecommendedGroupSubscriptionState
import com.selmetec.youla.recommendedgroup.presentation.event.RecommendedGroupUIEvent
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

class RecommendedGroupsViewModel @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val repository: RecommendedGroupsRepository,
    private val schedulersFactory: SchedulersFactory,
    private val analytics: RecommendedGroupsAnalytics,
) : BaseVm<ViewState>() {

    /**
     * The view reads this after each UpdateAdapterItems event, and only rebuildAdapterItems
     * assigns it.
     */
    var adapterItems: List<AdapterItem> = emptyList()
        private set

    private val groups: MutableList<RecommendedGroupData> = ArrayList()
    /**
     * Ids of groups with a request in flight. While an id is here, its item shows PENDING whatever
     * isSubscribed says.
     */
    private val pendingGroupIds: MutableSet<String> = LinkedHashSet()
    private var productId: String = ""
    /**
     * Only one rejected request is kept, so a later 406 overwrites an earlier one.
     */
    private var pendingSubscribe: RecommendedGroupUIEvent.RecommendedGroupSubscribe? = null

    init {
        // Posts an UpdateAdapterItems with an empty list, so the view starts from a known state
        // before load() runs.
        rebuildAdapterItems()
    }

    private fun logError(e: Throwable) {
        Timber.e(e)
    }

    private fun updateGroups(list: List<RecommendedGroupData>) {
        groups.clear()
        groups.addAll(list)
        rebuildAdapterItems()
    }

    private fun rebuildAdapterItems() {
        // With three groups, indices 0 and 1 get product_vnrc_bg_item and index 2 gets
        // shape_rb20_ui_foreground, so only the last row has a different background.
        val recommendedGroupItems = groups.mapIndexed { index, data ->
            ProductAdapterItem.RecommendedGroupItem(
                id = data.id,
                groupTitle = data.title,
                groupSubtitle = data.description,
                imageUrl = data.image,
                state = when {
                    // PENDING is checked first, so a request in flight hides the stored
                    // subscription flag.
                    pendingGroupIds.contains(data.id) -> RecommendedGroupSubscriptionState.PENDING
                    data.isSubscribed -> RecommendedGroupSubscriptionState.SUBSCRIBED
                    else -> RecommendedGroupSubscriptionState.NOT_SUBSCRIBED
                },
                backgroundResId = if (index == groups.lastIndex) {
                    R.drawable.shape_rb20_ui_foreground
                } else {
                    R.drawable.product_vnrc_bg_item
                },
            )
        }

        adapterItems = if (recommendedGroupItems.isEmpty()) emptyList() else recommendedGroupItems
        events.post(RecommendedGroupsServiceEvent.UpdateAdapterItems())
    }

    private fun onGroupClicked(event: RecommendedGroupUIEvent.RecommendedGroupClicked) {
        analytics.clickOnGroup(productId, event.groupId)
        events.post(ProductRouteEvent.OpenRecommendedGroup(event.groupId))
    }

    private fun onSubscribeRequested(event: RecommendedGroupUIEvent.RecommendedGroupSubscribe) {
        // Any state other than NOT_SUBSCRIBED, PENDING included, is sent as an unsubscribe.
        val subscribe = event.subscriptionState == RecommendedGroupSubscriptionState.NOT_SUBSCRIBED
        // The index is looked up again by group id when the result is applied.
        val groupIndex = groups.indexOfFirst { it.id == event.groupId }
        // An unknown id sends no request and posts no event.
        if (groupIndex == -1) return
        val group = groups[groupIndex]

        val subscribeRequest = if (subscribe) {
            // Analytics are recorded only for subscribe, not for unsubscribe.
            analytics.clickSubscribe(productId, event.groupId)
            repository.subscribeToGroup(group.id)
        } else {
            repository.unsubscribeFromGroup(group.id)
        }

        // The order of the hooks matters. doOnSubscribe marks the group pending and shows PENDING.
        // doOnTerminate clears it before the result or error callback. doAfterTerminate rebuilds
        // after that callback, so the new flag is drawn in one pass. The subscription is stored
        // under the group id.
        disposables[group.id] = subscribeRequest
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { addPendingGroup(group, it) }
            .doOnTerminate { removePendingGroup(group) }
            .doAfterTerminate { onSubscriptionFinished() }
            .subscribe(
                { applySubscriptionResult(group, subscribe) },
                { onSubscribeError(event, subscribe, it) }
            )
    }

    private fun addPendingGroup(data: RecommendedGroupData, disposable: Disposable) {
        pendingGroupIds.add(data.id)
        rebuildAdapterItems()
    }

    private fun removePendingGroup(data: RecommendedGroupData) {
        // There is no rebuild here. onSubscriptionFinished redraws after the result is applied.
        pendingGroupIds.remove(data.id)
    }

    private fun onSubscriptionFinished() {
        rebuildAdapterItems()
    }

    private fun applySubscriptionResult(data: RecommendedGroupData, subscribed: Boolean) {
        // The index is found again because load() may have replaced groups while the request was
        // running. If the group is gone, only the success event is posted.
        val currentIndex = groups.indexOfFirst { it.id == data.id }
        if (currentIndex != -1) {
            groups[currentIndex] = groups[currentIndex].copy(isSubscribed = subscribed)
        }
        if (subscribed) {
            events.post(RecommendedGroupsServiceEvent.SubscribeSuccess())
        } else {
            events.post(RecommendedGroupsServiceEvent.UnsubscribeSucccess())
        }
    }

    private fun onSubscribeError(
        event: RecommendedGroupUIEvent.RecommendedGroupSubscribe,
        subscribe: Boolean,
        error: Throwable,
    ) {
        // 406: the request needs VK binding first; keep it to repeat once binding is done
        if (error is ServerDetailException && error.statusCode == 406) {
            pendingSubscribe = event
            events.post(ProductRouteEvent.InternalOpenVkBinding())
        } else {
            // Any other failure posts the error event that matches the requested direction, and
            // the stored flag stays unchanged.
            if (subscribe) {
                events.post(RecommendedGroupsServiceEvent.SubscribeError())
            } else {
                events.post(RecommendedGroupsServiceEvent.UnsubscribeError())
            }
        }
    }

    private fun onVkBindingClosed(event: RecommendedGroupUIEvent.VkBindingClosed) {
        // A canceled binding leaves pendingSubscribe in place, so a later binding that is not
        // canceled can still replay it.
        if (!event.isCanceled) {
            pendingSubscribe?.let {
                // The field is cleared before the replay, so a second 406 stores the event again
                // rather than leaving a stale one.
                pendingSubscribe = null
                onSubscribeRequested(it)
            }
        }
    }

    fun load(productId: String): Completable {
        // productId is stored even when nothing loads, because the analytics calls use it.
        this.productId = productId
        return if (currentUserInfoProvider.isAuthorised()
            && abConfigProvider.provideAbTestConfigCached().tests.vkRecommendGroupsForProductEnabled) {
            // A failure is logged and swallowed, so the Completable still completes and groups
            // keeps its previous contents.
            repository.getForProduct(productId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSuccess { updateGroups(it) }
                .ignoreElement()
                .doOnError(::logError)
                .onErrorComplete()
        } else {
            // Unauthorised users, or a disabled AB flag, get no groups, and adapterItems stays
            // empty.
            Completable.complete()
        }
    }

    override fun accept(event: UIEvent) {
        // Any other UIEvent is ignored.
        when (event) {
            is RecommendedGroupUIEvent.RecommendedGroupClicked -> onGroupClicked(event)
            is RecommendedGroupUIEvent.RecommendedGroupSubscribe -> onSubscribeRequested(event)
            is RecommendedGroupUIEvent.VkBindingClosed -> onVkBindingClosed(event)
        }
    }
}
