/*
 * Runs the VK crossposting screen: UI events arrive through accept, handlers change the selection
 * state kept here, and results go out as new view states or as route, service and toast events.
 * Init must come first, because it reads the init data from the bundle and starts the group load
 * that fills groupsData and the selections. Loading, posting and subscribing run as Rx chains on
 * the work scheduler with results on the main one, each kept in disposables under its own tag. An
 * invalid VK token saves the failed step as a pending action, opens VK binding, and reruns that
 * step only if binding closes uncanceled.
 */
package com.selmetec.youla.crossposting.presentation.vkcrossposting

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.graphql.GqlApiException
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.core.R
import com.selmetec.youla.crossposting.analytics.VkCrosspostingAnalyticsImpl
import com.selmetec.youla.crossposting.data.repository.VkCrosspostingRepository
import com.selmetec.youla.crossposting.domain.interactor.VkCrosspostingInteractor
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingGroupsData
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingInitData
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingResult
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingResultCode
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingGroupItem
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingUserItem
import com.selmetec.youla.crossposting.presentation.adapter.item.VkGroupItemType
import com.selmetec.youla.crossposting.presentation.event.VkCrosspostingRouteEvent
import com.selmetec.youla.crossposting.presentation.event.VkCrosspostingServiceEvent
import com.selmetec.youla.crossposting.presentation.event.VkCrosspostingUIEvent
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.crossposting.R as CrosspostingR
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Created through injection; the repository is only used here, to be cleared when the view model
 * is cleared.
 */
class VkCrosspostingViewModel @Inject constructor(
    private val interactor: VkCrosspostingInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    private val vkCrosspostingAnalytics: VkCrosspostingAnalyticsImpl,
    private val vkCrosspostingRepository: VkCrosspostingRepository,
) : BaseVm<VkCrosspostingViewState>() {
    /**
     * Set by Init from the bundle; every handler that reads productId throws
     * UninitializedPropertyAccessException if it runs before Init.
     */
    private lateinit var initData: VkCrosspostingInitData
    /**
     * Source sent with analytics events; it starts as the init data's source and becomes
     * VK_CONNECT once the VK binding screen has closed, whether canceled or not.
     */
    private lateinit var actualPrevSource: Source
    /**
     * Only set by a successful load, so ShowPostsLimitToast, posting and the limit check all need
     * a finished load first.
     */
    private lateinit var groupsData: VkCrosspostingGroupsData
    /**
     * Id of the user page chosen for posting, or null when it is not chosen; when set, it goes
     * first in the posted id list.
     */
    private var checkedUserId: Int? = null
    /**
     * Refilled from groupsData on every load; onGroupChecked adds without checking for an existing
     * id and removes only the first match.
     */
    private val selectedUserGroupIds = mutableListOf<Int>()
    /**
     * Unlike the user group list, this one is not cleared when groups are reloaded, so its
     * selections survive a reload after VK connect.
     */
    private val selectedRecommendedGroupIds = mutableListOf<Int>()
    /**
     * Holds the single step to rerun after VK binding succeeds; a newer request replaces it, and a
     * canceled binding leaves it stored.
     */
    private var pendingVkAuthAction: (() -> Unit)? = null

    override fun onCleared() {
        super.onCleared()
        vkCrosspostingRepository.clear()
    }

    /**
     * Routes each screen event to its handler; Back finishes as canceled, while every finish
     * reached from posting, subscribing or errors is not canceled.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> restoreInitData(event.bundle)
            is BaseUiEvent.Back -> finish(isCanceled = true)
            is VkCrosspostingUIEvent.PostToVkBtnClicked -> onPostToVkClicked()
            is VkCrosspostingUIEvent.ConnectVkBtnClicked -> onConnectVkClicked()
            is VkCrosspostingUIEvent.HeaderWithGroupsClicked -> onHeaderWithGroupsClicked()
            is VkCrosspostingUIEvent.GroupChecked -> onGroupChecked(
                event.group,
                event.isChecked
            )

            is VkCrosspostingUIEvent.UserChecked -> onUserChecked(
                event.userId,
                event.isChecked
            )

            is VkCrosspostingUIEvent.SubscribeToGroupClicked -> onSubscribeToGroupClicked(event.groupId)
            is VkCrosspostingUIEvent.ShowPostsLimitToast -> showPostLimitToast(groupsData.availablePostCount)
            is VkCrosspostingUIEvent.ShowGroupIsClosed -> showToast(
                resourceProvider.getString(CrosspostingR.string.vk_crossposting_subscribe_group_is_closed)
            )

            is VkCrosspostingUIEvent.VkConnectClosed -> onVkConnectClosed(event.isCanceled)
        }
    }

    private fun restoreInitData(bundle: Bundle) {
        // From API 33 the typed getParcelable overload is used and older versions fall back to the
        // deprecated one; both use the class's simple name as key, and !! throws if the bundle
        // lacks it.
        initData = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(
                VkCrosspostingInitData::class.simpleName,
                VkCrosspostingInitData::class.java
            )!!
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<VkCrosspostingInitData>(VkCrosspostingInitData::class.simpleName)!!
        }
        actualPrevSource = initData.prevSource
        // The first load does not force a reload; only the reload after VK connect sets
        // forceReload to true.
        loadGroups(forceReload = false)
    }

    private fun finish(isCanceled: Boolean) {
        postEvent(VkCrosspostingRouteEvent.Finish(isCanceled))
    }

    // Загрузка 

    private fun loadGroups(forceReload: Boolean) {
        // The chain is stored under TAG_LOAD; a success goes to applyGroupsData and a failure to
        // handleError with the load error text as fallback.
        disposables.set(
            TAG_LOAD,
            interactor
                .loadVkCrosspostingGroups(initData.productId, forceReload)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    ::onGroupsLoaded,
                    ::onLoadError
                )
        )
    }

    private fun onGroupsLoaded(groupsData: VkCrosspostingGroupsData) {
        applyGroupsData(groupsData)
    }

    private fun onLoadError(e: Throwable) {
        handleError(
            throwable = e,
            defaultMessage = resourceProvider.getString(
                CrosspostingR.string.vk_crossposting_load_vk_crossposting_groups_error
            )
        )
    }

    /**
     * Copies the loaded data into the selection state, sends one of two screen-show analytics
     * events depending on whether VK connect is enabled, and posts a fresh view state.
     */
    private fun applyGroupsData(groupsData: VkCrosspostingGroupsData) {
        this.groupsData = groupsData
        checkedUserId = groupsData.checkedUserId
        // User group selection is reset to the ids the loaded data marks as checked; the
        // recommended selection is kept as it was.
        selectedUserGroupIds.clear()
        selectedUserGroupIds += this.groupsData.checkedUserGroupsIds
        if (groupsData.isVkConnectEnabled) {
            vkCrosspostingAnalytics.crosspostingScreenShowWithVk(
                productId = initData.productId,
                firstPublishing = this.groupsData.firstPublishing,
                suggestedUserGroups = this.groupsData.suggestedUserGroups,
                suggestedRecommendedGroups = this.groupsData.suggestedRecommendedGroups,
                prevSource = actualPrevSource
            )
        } else {
            vkCrosspostingAnalytics.crosspostingScreenShowWithoutVk(
                productId = initData.productId,
                suggestedUserGroups = this.groupsData.suggestedUserGroups,
                suggestedRecommendedGroups = this.groupsData.suggestedRecommendedGroups,
                prevSource = actualPrevSource
            )
        }
        // Each group item gets isLimit from the current selection counts; the value is the same
        // for all items, since it depends only on those counts.
        postViewState(
            VkCrosspostingViewState(
                items = groupsData.items.mapGroupItems { groupItem ->
                    groupItem.copy(
                        isLimit = isPostLimitReached()
                    )
                },
                isVkConnectEnabled = groupsData.isVkConnectEnabled,
                showStubView = groupsData.showStubView
            )
        )
    }

    // Обработка действий 

    private fun onConnectVkClicked() {
        vkCrosspostingAnalytics.crosspostingConnectVkBtnClick(
            productId = initData.productId,
            prevSource = actualPrevSource
        )
        // After binding succeeds, the groups are loaded again with forceReload set to true.
        requestVkAuth { loadGroups(forceReload = true) }
    }

    private fun onGroupChecked(item: VkCrosspostingGroupItem, isChecked: Boolean) {
        // USER_GROUP items go to the user group list; any other type, including both recommended
        // types, goes to the recommended list.
        val selectedGroupIds = when (item.type) {
            VkGroupItemType.USER_GROUP -> selectedUserGroupIds
            else -> selectedRecommendedGroupIds
        }
        if (isChecked) {
            selectedGroupIds.add(item.groupId)
        } else {
            selectedGroupIds.remove(item.groupId)
        }
        // Does nothing when no view state has been posted yet. isLimit is recomputed for every
        // group item, because one check can reach or leave the limit for all of them; with
        // availablePostCount 3 and two groups chosen, checking a third sets isLimit on each item.
        viewStateProcessor.value?.let { state ->
            postViewState(
                state.copy(
                    items = state.items.mapGroupItems {
                        if (it.groupId == item.groupId) {
                            it.copy(
                                isChecked = isChecked,
                                isLimit = isPostLimitReached()
                            )
                        } else {
                            it.copy(isLimit = isPostLimitReached())
                        }
                    }
                )
            )
        }
    }

    private fun onHeaderWithGroupsClicked() {
        vkCrosspostingAnalytics.publishedInGroupsBottomSheetShow(initData.productId)
        postEvent(VkCrosspostingRouteEvent.ShowPublishedInGroups(initData.productId))
    }

    private fun onPostToVkClicked() {
        // Analytics goes out before the empty check, so a click with nothing chosen is still
        // tracked.
        vkCrosspostingAnalytics.crosspostingPublishToVkBtnClick(
            productId = initData.productId,
            userPage = checkedUserId != null,
            userGroups = selectedUserGroupIds,
            recommendedGroups = selectedRecommendedGroupIds,
            suggestedUserGroups = groupsData.suggestedUserGroups,
            suggestedRecommendedGroups = groupsData.suggestedRecommendedGroups,
            prevSource = actualPrevSource
        )
        // With no user page and no group chosen, the screen finishes as not canceled without any
        // network call.
        if (checkedUserId == null && selectedRecommendedGroupIds.isEmpty() && selectedUserGroupIds.isEmpty()) {
            finish(isCanceled = false)
        } else {
            postToVkGroups()
        }
    }

    private fun onSubscribeToGroupClicked(groupId: Int) {
        // The item is shown as loading and switched to the subscribed type before the request
        // starts; a failure reverts it to RECOMMENDED_GROUP_NOT_SUBSCRIBED.
        updateGroupItem(
            groupId = groupId,
            isLoading = true,
            isSubscribed = false,
            type = VkGroupItemType.RECOMMENDED_GROUP_SUBSCRIBED
        )
        subscribeToGroup(groupId)
    }

    private fun onUserChecked(id: Int, isChecked: Boolean) {
        checkedUserId = if (isChecked) {
            id
        } else {
            null
        }
        // Every VkCrosspostingUserItem gets the same isChecked regardless of its id; group items
        // are left untouched.
        viewStateProcessor.value?.let { state ->
            postViewState(
                state.copy(
                    items = state.items.map { item ->
                        when (item) {
                            is VkCrosspostingUserItem -> item.copy(isChecked = isChecked)
                            else -> item
                        }
                    }
                )
            )
        }
    }

    private fun onVkConnectClosed(isCanceled: Boolean) {
        // The source is switched on every close, canceled or not, so later analytics events report
        // VK_CONNECT as the previous screen.
        actualPrevSource = Source(Source.Screen.VK_CONNECT, null, null)
        if (!isCanceled) {
            // The pending action runs at most once, since it is cleared right after running.
            pendingVkAuthAction?.invoke()
            pendingVkAuthAction = null
        }
    }

    // Постинг 

    private fun postToVkGroups() {
        // Ids are gathered at the moment of the call; checkedUserId 7, user groups [10] and
        // recommended [20, 21] give [7, 10, 20, 21].
        val groupIds = collectSelectedGroupIds()
        // A full screen loader is shown on subscribe and hidden after the result or error callback
        // has run; the chain is kept under TAG_POST.
        disposables.set(
            TAG_POST,
            interactor.postToVkGroups(initData.productId, groupIds)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showLoadingOnPost(it) }
                .doAfterTerminate { hideLoadingOnPost() }
                .subscribe(
                    ::onPostResult,
                    ::onPostError
                )
        )
    }

    private fun showLoadingOnPost(disposable: Disposable) {
        postEvent(VkCrosspostingServiceEvent.FullScreenLoading(true))
    }

    private fun hideLoadingOnPost() {
        postEvent(VkCrosspostingServiceEvent.FullScreenLoading(false))
    }

    private fun onPostResult(result: VkCrosspostingResult) {
        handlePostResult(result)
    }

    private fun onPostError(e: Throwable) {
        handleError(
            throwable = e,
            defaultMessage = resourceProvider.getString(CrosspostingR.string.vk_crossposting_post_to_vk_groups_error)
        )
    }

    /**
     * Maps the server code to a reaction: some codes finish the screen, some only toast and keep
     * it open, and an invalid token triggers VK binding followed by a new post attempt.
     */
    private fun handlePostResult(result: VkCrosspostingResult) {
        when (result.code) {
            VkCrosspostingResultCode.SUCCESS -> {
                // A successful post shows the success text as a toast and finishes as not
                // canceled.
                showErrorAndFinish(
                    resourceProvider.getString(CrosspostingR.string.vk_crossposting_post_to_vk_groups_success)
                )
            }
            VkCrosspostingResultCode.VK_TOKEN_INVALID -> {
                // The retry calls postToVkGroups again, so the ids are collected anew from the
                // selection at that time.
                requestVkAuth { postToVkGroups() }
            }
            VkCrosspostingResultCode.LIMIT_EXCEEDED_ERROR,
            VkCrosspostingResultCode.IS_BEING_PROCESSED_ERROR -> {
                // These codes keep the screen open; a null errorMessage falls back to the unknown
                // error text.
                showToast(result.errorMessage)
            }
            VkCrosspostingResultCode.PRODUCT_NOT_FOUND_ERROR,
            VkCrosspostingResultCode.SERVICE_IS_NOT_AVAILABLE_ERROR -> {
                showErrorAndFinish(result.errorMessage)
            }
            else -> {
                // Any other code shows the generic post error and keeps the screen open.
                showToast(resourceProvider.getString(CrosspostingR.string.vk_crossposting_post_to_vk_groups_error))
            }
        }
    }

    // Подписка 

    private fun subscribeToGroup(groupId: Int) {
        // Analytics is sent on every call, including the retry after VK binding.
        vkCrosspostingAnalytics.subscribeToGroupBtnClick(
            groupId = groupId.toString(),
            productId = initData.productId,
            prevSource = actualPrevSource
        )
        // The tag includes the group id, for example subscribe42, so subscriptions to different
        // groups are stored separately while a repeat for the same group reuses its tag.
        disposables.set(
            TAG_SUBSCRIBE + groupId,
            interactor.subscribeVkGroup(groupId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    { onSubscribeResult(groupId, it) },
                    { onSubscribeFailure(groupId, it) }
                )
        )
    }

    private fun onSubscribeResult(groupId: Int, result: VkCrosspostingResult) {
        handleSubscribeResult(result, groupId)
    }

    private fun onSubscribeFailure(groupId: Int, e: Throwable) {
        onSubscribeError(e, groupId)
    }

    private fun onSubscribeError(throwable: Throwable, groupId: Int) {
        updateGroupItem(
            groupId = groupId,
            isLoading = false,
            isSubscribed = false,
            type = VkGroupItemType.RECOMMENDED_GROUP_NOT_SUBSCRIBED
        )
        handleError(
            throwable = throwable,
            defaultMessage = resourceProvider.getString(CrosspostingR.string.vk_crossposting_subscribe_group_error)
        )
    }

    /**
     * Every code except SUCCESS resets the item to RECOMMENDED_GROUP_NOT_SUBSCRIBED and stops its
     * loader before reacting further.
     */
    private fun handleSubscribeResult(result: VkCrosspostingResult, groupId: Int) {
        when (result.code) {
            VkCrosspostingResultCode.SUCCESS -> {
                updateGroupItem(
                    groupId = groupId,
                    isLoading = false,
                    isSubscribed = true,
                    type = VkGroupItemType.RECOMMENDED_GROUP_SUBSCRIBED
                )
            }
            VkCrosspostingResultCode.VK_TOKEN_INVALID -> {
                updateGroupItem(
                    groupId = groupId,
                    isLoading = false,
                    isSubscribed = false,
                    type = VkGroupItemType.RECOMMENDED_GROUP_NOT_SUBSCRIBED
                )
                // The retry goes straight to subscribeToGroup, so the item is not put back into
                // the loading state while it runs.
                requestVkAuth { subscribeToGroup(groupId) }
            }
            VkCrosspostingResultCode.SERVICE_IS_NOT_AVAILABLE_ERROR -> {
                updateGroupItem(
                    groupId = groupId,
                    isLoading = false,
                    isSubscribed = false,
                    type = VkGroupItemType.RECOMMENDED_GROUP_NOT_SUBSCRIBED
                )
                showErrorAndFinish(result.errorMessage)
            }
            else -> {
                updateGroupItem(
                    groupId = groupId,
                    isLoading = false,
                    isSubscribed = false,
                    type = VkGroupItemType.RECOMMENDED_GROUP_NOT_SUBSCRIBED
                )
                showToast(resourceProvider.getString(CrosspostingR.string.vk_crossposting_subscribe_group_error))
            }
        }
    }

    // Обработка ошибок 

    private fun handleError(throwable: Throwable, defaultMessage: String?) {
        // A GqlApiException is shown as a toast, using its message or else defaultMessage, and
        // finishes the screen; any other error is passed on as an Error event and the screen stays
        // open.
        when (throwable) {
            is GqlApiException -> {
                showErrorAndFinish(message = throwable.message ?: defaultMessage)
            }
            else -> {
                postEvent(Error(throwable))
            }
        }
    }

    /**
     * Used for both failure and success messages: it toasts, with unknown_error when message is
     * null, and then finishes as not canceled.
     */
    private fun showErrorAndFinish(message: String?) {
        showToast(message ?: resourceProvider.getString(R.string.unknown_error))
        finish(isCanceled = false)
    }

    /**
     * Null messages fall back to unknown_error, so a toast is posted on every call.
     */
    private fun showToast(message: String?) {
        postEvent(
            Toast(
                message ?: resourceProvider.getString(R.string.unknown_error)
            )
        )
    }

    private fun showPostLimitToast(availablePostCount: Int) {
        // The count is formatted through a plural string and placed into the limit message; for
        // availablePostCount 5 the plural form for 5 is picked and 5 is passed as its argument.
        showToast(
            resourceProvider.getString(
                CrosspostingR.string.vk_crossposting_post_limits_reached_message,
                resourceProvider.getQuantityString(
                    CrosspostingR.plurals.vk_crossposting_groups_with_counter,
                    quantity = availablePostCount,
                    args = *arrayOf<Any>(availablePostCount)
                )
            )
        )
    }

    // Хелперы и вспомогательные функций
    // для работы с виевстейтом и группами

    private fun requestVkAuth(onSuccessVkAuth: () -> Unit) {
        // Only one pending action is kept; a second request before binding closes replaces the
        // first.
        pendingVkAuthAction = onSuccessVkAuth
        // The binding screen always gets CROSSPOSTING_PUBLISH_VK with PUBLISH_BUTTON as its
        // source, even when called from connect or subscribe.
        postEvent(
            VkCrosspostingRouteEvent.OpenBindVk(
                Source(
                    Source.Screen.CROSSPOSTING_PUBLISH_VK,
                    Source.Control.PUBLISH_BUTTON,
                    null
                )
            )
        )
    }

    private fun updateGroupItem(
        groupId: Int,
        isLoading: Boolean,
        isSubscribed: Boolean,
        type: VkGroupItemType
    ) {
        // Does nothing without a view state, including the selection update, so in that case the
        // group is not auto-selected.
        viewStateProcessor.value?.let { state ->
            // The group is auto-selected on a successful subscribe only while the
            // limit is not reached. The limit is checked before the id is added.
            val isAutoSelected = isSubscribed && !isPostLimitReached()
            // Example: availablePostCount 3 with one user group and one recommended group chosen
            // gives 2, so the limit is not reached; the id is added, the count becomes 3, and
            // isLimit below is true for every item.
            if (isAutoSelected) {
                selectedRecommendedGroupIds.add(groupId)
            }
            postViewState(
                state.copy(
                    items = state.items.mapGroupItems { groupItem ->
                        if (groupItem.groupId == groupId) {
                            // This branch keeps the item's current type, which the click handler
                            // has already set to RECOMMENDED_GROUP_SUBSCRIBED.
                            if (isAutoSelected) {
                                groupItem.copy(
                                    isChecked = isSubscribed,
                                    isLoading = isLoading,
                                    isLimit = isPostLimitReached()
                                )
                            } else {
                                groupItem.copy(
                                    type = type,
                                    isLoading = isLoading,
                                    isLimit = isPostLimitReached()
                                )
                            }
                        } else {
                            groupItem.copy(isLimit = isPostLimitReached())
                        }
                    }
                )
            )
        }
    }

    /**
     * Applies the mapper only to VkCrosspostingGroupItem entries and passes every other adapter
     * item through unchanged.
     */
    private fun List<AdapterItem>.mapGroupItems(
        onGroupItemMap: (VkCrosspostingGroupItem) -> AdapterItem
    ): List<AdapterItem> {
        return map { item ->
            when (item) {
                is VkCrosspostingGroupItem -> onGroupItemMap(item)
                else -> item
            }
        }
    }

    private fun isPostLimitReached(): Boolean {
        // True only when the count equals availablePostCount exactly; the checked user page is not
        // counted. For availablePostCount 3, two user groups and one recommended give true, while
        // four selected give false.
        return selectedUserGroupIds.size + selectedRecommendedGroupIds.size == groupsData.availablePostCount
    }

    private fun collectSelectedGroupIds(): List<Int> {
        // The order is user page first, then user groups, then recommended groups, each list in
        // the order its ids were added.
        return buildList {
            checkedUserId?.let { add(it) }
            addAll(selectedUserGroupIds)
            addAll(selectedRecommendedGroupIds)
        }
    }

    companion object {
        /**
         * Tags for the Rx chains kept in disposables; TAG_SUBSCRIBE is joined with a group id to
         * form one tag per group.
         */
        private const val TAG_LOAD = "load"
        private const val TAG_POST = "post"
        private const val TAG_SUBSCRIBE = "subscribe"
    }
}
