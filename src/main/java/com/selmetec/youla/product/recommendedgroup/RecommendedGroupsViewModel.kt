/*
 * Holds the recommended groups for one product and turns them into adapter items, each with a
 * subscription state. load fetches the groups only for an authorised user with the AB flag on, and
 * replaces the whole list. UI events arrive through accept and go to the click, subscribe and
 * VK-binding handlers. A subscribe or unsubscribe request marks its group pending, calls the
 * repository, then flips the cached flag and posts a service event. A request that needs account
 * binding is held and replayed once binding closes. Every rebuild of adapterItems posts
 * UpdateAdapterItems.
 */
package com.selmetec.youla.product.recommendedgroup

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.models.ViewState
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.product.ProductRouteEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.recommendedgroup.data.RecommendedGroupsRepository
import com.selmetec.youla.recommendedgroup.domain.RecommendedGroupData
import com.selmetec.youla.recommendedgroup.domain.RecommendedGroupsServiceEvent
import com.selmetec.youla.recommendedgroup.presentation.RecommendedGroupSubscriptionState
import com.selmetec.youla.recommendedgroup.presentation.event.RecommendedGroupUIEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Completable
import javax.inject.Inject

class RecommendedGroupsViewModel @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val recommendedGroupsRepository: RecommendedGroupsRepository,
    private val schedulersFactory: SchedulersFactory,
    private val recommendedGroupsAnalytics: RecommendedGroupsAnalytics,
) : BaseVm<ViewState>() {

    /**
     * Current groups in server order; load replaces them all at once, and a finished subscription
     * change patches one entry.
     */
    private val groups = mutableListOf<RecommendedGroupData>()
    /**
     * Ids with a subscribe or unsubscribe request in flight; membership overrides isSubscribed and
     * renders the item as PENDING.
     */
    private val pendingGroupIds = mutableSetOf<String>()

    var adapterItems: List<AdapterItem> = emptyList()
        private set
    /**
     * Used by the analytics calls; load sets it even when loading is skipped.
     */
    private var productId: String = ""
    /**
     * Subscribe request held back after a 406 reply, replayed by onVkBindingClosed.
     */
    private var pendingSubscribeEvent: RecommendedGroupUIEvent.RecommendedGroupSubscribe? = null

    init {
        // Starts with an empty adapter list and posts UpdateAdapterItems once.
        updateAdapterItems()
    }

    private fun onGroupClicked(event: RecommendedGroupUIEvent.RecommendedGroupClicked) {
        recommendedGroupsAnalytics.clickOnGroup(productId, event.groupId)
        events.post(ProductRouteEvent.OpenRecommendedGroup(event.groupId))
    }

    private fun onSubscribeRequested(event: RecommendedGroupUIEvent.RecommendedGroupSubscribe) {
        // Only NOT_SUBSCRIBED leads to a subscribe; SUBSCRIBED and PENDING both lead to an
        // unsubscribe request.
        val shouldSubscribe = event.subscriptionState == RecommendedGroupSubscriptionState.NOT_SUBSCRIBED

        // The completion callback looks the index up again by group id. If the id is not in the
        // list, the request is dropped without any event.
        val groupToSubscribeIndex = groups.indexOfFirst { it.id == event.groupId }
        if (groupToSubscribeIndex == -1) return
        val groupToSubscribe = groups[groupToSubscribeIndex]

        val subscriptionObserver = if (shouldSubscribe) {
            // Analytics records only subscribe clicks, not unsubscribes.
            recommendedGroupsAnalytics.clickSubscribe(productId, event.groupId)
            recommendedGroupsRepository.subscribeToGroup(groupToSubscribe.id)
        } else recommendedGroupsRepository.unsubscribeFromGroup(groupToSubscribe.id)

        val disposable = subscriptionObserver
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe {
                // Marking the group pending and rebuilding here shows the PENDING state as soon as
                // the request starts.
                pendingGroupIds.add(groupToSubscribe.id)
                updateAdapterItems()
            }
            .doOnTerminate {
                // doOnTerminate runs before the success or error callback below, so the id is
                // already out of the pending set when they run.
                pendingGroupIds.remove(groupToSubscribe.id)
            }
            .doAfterTerminate {
                // doAfterTerminate runs after those callbacks, so this single rebuild sees both
                // the cleared pending id and the new isSubscribed value.
                updateAdapterItems()
            }
            .subscribe({
                // The index is looked up again because load may have replaced the list while the
                // request ran; a group that is gone is left alone, but the success event is still
                // posted.
                val currentIndex = groups.indexOfFirst { it.id == groupToSubscribe.id }
                if (currentIndex != -1) {
                    groups[currentIndex] = groups[currentIndex].copy(isSubscribed = shouldSubscribe)
                }
                if (shouldSubscribe) events.post(RecommendedGroupsServiceEvent.SubscribeSuccess())
                else events.post(RecommendedGroupsServiceEvent.UnsubscribeSucccess())
            }, { error ->
                // 406: a VK account has to be bound first; the event is retried once binding is closed
                if (error is ServerDetailException && error.statusCode == 406) {
                    // Overwrites any earlier held event, so only the latest 406 request is
                    // replayed.
                    pendingSubscribeEvent = event
                    events.post(ProductRouteEvent.InternalOpenVkBinding())
                } else if (shouldSubscribe) {
                    events.post(RecommendedGroupsServiceEvent.SubscribeError())
                } else {
                    events.post(RecommendedGroupsServiceEvent.UnsubscribeError())
                }
            })

        // Kept in the inherited disposables under the group id.
        disposables[groupToSubscribe.id] = disposable
    }

    private fun onVkBindingClosed(event: RecommendedGroupUIEvent.VkBindingClosed) {
        // A cancelled binding leaves pendingSubscribeEvent in place, so a later binding that is
        // not cancelled still replays it.
        if (event.isCanceled) return
        pendingSubscribeEvent?.let {
            // Cleared before the replay, so if the retry gets another 406 the field holds only
            // that fresh copy.
            pendingSubscribeEvent = null
            onSubscribeRequested(it)
        }
    }

    private fun updateAdapterItems() {
        // Each rebuild maps all groups, and only the last item gets the rounded background: with
        // three groups, index 2 gets shape_rb20_ui_foreground and indices 0 and 1 get
        // product_vnrc_bg_item.
        adapterItems = groups
            .mapIndexed { index, it ->
                ProductAdapterItem.RecommendedGroupItem(
                    id = it.id,
                    groupTitle = it.title,
                    groupSubtitle = it.description,
                    imageUrl = it.image,
                    state = when {
                        // PENDING wins over the stored flag while a request is in flight.
                        pendingGroupIds.contains(it.id) -> RecommendedGroupSubscriptionState.PENDING
                        it.isSubscribed -> RecommendedGroupSubscriptionState.SUBSCRIBED
                        else -> RecommendedGroupSubscriptionState.NOT_SUBSCRIBED
                    },
                    backgroundResId = if (index == groups.lastIndex) {
                        R.drawable.shape_rb20_ui_foreground
                    } else {
                        R.drawable.product_vnrc_bg_item
                    },
                )
            }
        events.post(RecommendedGroupsServiceEvent.UpdateAdapterItems())
    }

    fun load(productId: String): Completable {
        this.productId = productId
        // Without an authorised user, or with the AB flag off, this completes at once and leaves
        // groups as they are.
        if (!(currentUserInfoProvider.isAuthorised() && abConfigProvider.provideAbTestConfigCached().tests.vkRecommendGroupsForProductEnabled)) {
            return Completable.complete()
        }
        // Load errors are logged through ErrorLogger and then swallowed, so the returned
        // Completable completes even when the fetch fails, and the old list stays.
        return recommendedGroupsRepository.getForProduct(productId)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSuccess {
                // Replaces rather than merges, so reloading for another product drops the previous
                // groups.
                groups.clear()
                groups.addAll(it)
                updateAdapterItems()
            }
            .ignoreElement()
            .doOnError(ErrorLogger)
            .onErrorComplete()
    }

    /**
     * Events of any other type are ignored.
     */
    override fun accept(event: UIEvent) = when (event) {
        is RecommendedGroupUIEvent.RecommendedGroupClicked -> onGroupClicked(event)
        is RecommendedGroupUIEvent.RecommendedGroupSubscribe -> onSubscribeRequested(event)
        is RecommendedGroupUIEvent.VkBindingClosed -> onVkBindingClosed(event)
        else -> {
        }
    }
}
