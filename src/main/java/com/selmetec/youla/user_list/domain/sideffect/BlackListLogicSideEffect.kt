/*
 * Handles user-list actions for the black list screen by turning UI actions into repository calls
 * and posting side, route and service actions back through the environment. Every page request
 * goes through fetchUsersPage, which sets one task under a fixed key and reports back Loaded,
 * Error or LoadingMoreError, tagged with the page number. Tapping a user posts SelectUser and
 * opens a sheet built from the lazily created items. Later sheet clicks and the unblock
 * confirmation read selectedUserId from state, so they do nothing while no user is selected.
 */
package com.selmetec.youla.user_list.domain.sideffect

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.user_list.data.BlackListRepository
import com.selmetec.youla.user_list.domain.UserListAction
import com.selmetec.youla.user_list.domain.UserListRouteAction
import com.selmetec.youla.user_list.domain.UserListServiceAction
import com.selmetec.youla.user_list.domain.UserListSideAction
import com.selmetec.youla.user_list.domain.UserListUiAction
import com.selmetec.youla.user_list.domain.model.UserListState
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import javax.inject.Inject
import timber.log.Timber

class BlackListLogicSideEffect @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val blackListRepository: BlackListRepository,
    private val resourceProvider: ResourceProvider
) : SideEffect<UserListAction, UserListState> {

    /**
     * Built on first access rather than at construction, so the resource strings are read only
     * when a sheet is first shown or a sheet click is matched. handleActionSheetClick refers to
     * keys 1 and 2 directly, and mapOf keeps insertion order, so the values appear in the sheet in
     * that order.
     */
    private val actionSheetItems: Map<Int, ActionSheetItem> by lazy { buildActionSheetItems() }

    private fun buildActionSheetItems(): Map<Int, ActionSheetItem> {
        return mapOf(
            1 to ActionSheetItem(
                drawableId = R.drawable.ic_profile_24,
                text = resourceProvider.getString(com.selmetec.youla.user_list.R.string.black_list_open_account)
            ),
            2 to ActionSheetItem(
                drawableId = R.drawable.ic_lock_open_24,
                text = resourceProvider.getString(com.selmetec.youla.user_list.R.string.black_list_unblock)
            )
        )
    }

    /**
     * Init and Retry both show the full-screen loading state and restart from page 0. Refresh
     * differs only in posting Refreshing first. Any action not listed falls through to Unit and
     * gets no side effect here.
     */
    override fun Environment<UserListAction>.invoke(
        action: UserListAction,
        state: UserListState
    ) {
        when (action) {
            is UserListUiAction.Init,
            is UserListUiAction.Click.Retry -> {
                actions.post(UserListSideAction.Loading())
                fetchUsersPage(this, 0, state)
            }
            is UserListUiAction.Refresh -> {
                actions.post(UserListSideAction.Refreshing())
                fetchUsersPage(this, 0, state)
            }
            is UserListUiAction.LoadMore -> {
                // For example, currentPage 2 requests page 3. Nothing is fetched when the state
                // says loading more is disabled.
                val nextPage = state.currentPage + 1
                if (state.isLoadingMoreEnabled) {
                    fetchUsersPage(this, nextPage, state)
                }
            }
            is UserListUiAction.Click.RetryLoadMore -> {
                // Unlike LoadMore, this path posts Refreshing and requests currentPage + 1 without
                // checking isLoadingMoreEnabled.
                actions.post(UserListSideAction.Refreshing())
                val nextPage = state.currentPage + 1
                fetchUsersPage(this, nextPage, state)
            }
            is UserListUiAction.Click.Back -> {
                actions.post(UserListRouteAction.Finish())
            }
            is UserListUiAction.Click.ActionSheet -> {
                handleActionSheetClick(this, action, state)
            }
            is UserListUiAction.Click.User -> {
                handleUserClick(this, action, state)
            }
            is UserListUiAction.Click.UnblockUser -> {
                unblockUser(this, state)
            }
            else -> Unit
        }
    }

    /**
     * The removal runs under its own task key, separate from page loading. Subscription posts
     * Loading(true), completion posts Loading(false), and an error posts Loading(false) followed
     * by ShowError.
     */
    private fun unblockUser(
        environment: Environment<UserListAction>,
        state: UserListState
    ) {
        val selectedUserId = state.selectedUserId ?: return
        environment.tasks.set(
            key = TASK_UNBLOCK_USER,
            task = blackListRepository.remove(selectedUserId)
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { setLoadingStarted(environment, it) }
                .toTask(
                    { onUnblockError(environment, it) },
                    Action { postLoadingFinished(environment) }
                )
        )
    }

    /**
     * The clicked item is matched against the cached sheet items by equality. Item 1 opens the
     * selected user's profile, and item 2 asks for unblock confirmation, which comes back later as
     * UnblockUser. Any other item, or a missing selection, does nothing.
     */
    private fun handleActionSheetClick(
        environment: Environment<UserListAction>,
        uiAction: UserListUiAction.Click.ActionSheet,
        state: UserListState
    ) {
        val selectedUserId = state.selectedUserId ?: return
        when (uiAction.action) {
            actionSheetItems[1] -> {
                environment.actions.post(UserListRouteAction.OpenUser(selectedUserId))
            }
            actionSheetItems[2] -> {
                environment.actions.post(UserListRouteAction.ShowUnblockUserAlert())
            }
        }
    }

    /**
     * Returns without loading while a refresh is in progress. nextPage serves both as the page
     * index sent to the repository and as the page reported in the result actions.
     */
    private fun fetchUsersPage(
        environment: Environment<UserListAction>,
        nextPage: Int,
        state: UserListState
    ) {
        if (state.isRefreshing) {
            return
        }

        environment.tasks.set(
            key = TASK_FETCH_USERS,
            task = blackListRepository.load(nextPage, PAGE_SIZE)
                .subscribeOn(schedulersFactory.work)
                .toTask(
                    onSuccess = { postLoaded(environment, nextPage, it) },
                    onError = { onLoadPageError(nextPage, environment, it) }
                )
        )
    }

    private fun handleUserClick(
        environment: Environment<UserListAction>,
        action: UserListUiAction.Click.User,
        state: UserListState
    ) {
        // single throws if no user in the current list has the clicked id, or if more than one
        // does.
        val user = state.users.single { it.id == action.id }
        val userName = user.name
        // The sheet's follow-up actions read state.selectedUserId, so the selection is posted
        // together with the sheet.
        environment.actions.post(UserListSideAction.SelectUser(action.id))
        environment.actions.post(
            UserListRouteAction.ShowActionsBottomSheet(
                title = userName,
                actions = actionSheetItems.values.toList()
            )
        )
    }

    private fun onLoadPageError(
        nextPage: Int,
        environment: Environment<UserListAction>,
        it: Throwable
    ) {
        Timber.e(it)
        if (nextPage == 0) {
            environment.actions.post(UserListSideAction.Error(it))
        } else {
            environment.actions.post(UserListSideAction.LoadingMoreError(it))
        }
    }

    /**
     * The loaded Int is compared with PAGE_SIZE. For example, 0 on page 0 gives isEmpty true and
     * canLoadMore false. 40 on page 2 allows another load, while 39 does not, and isEmpty stays
     * false on any later page.
     */
    private fun postLoaded(
        environment: Environment<UserListAction>,
        nextPage: Int,
        it: Int
    ) {
        environment.actions.post(
            UserListSideAction.Loaded(
                page = nextPage,
                isEmpty = it != null && it == 0 && nextPage == 0,
                canLoadMore = it >= PAGE_SIZE
            )
        )
    }

    /**
     * Called from doOnSubscribe, so the loading indicator is posted once the removal request is
     * subscribed.
     */
    private fun setLoadingStarted(environment: Environment<UserListAction>, disposable: Disposable) {
        environment.actions.post(UserListServiceAction.Loading(true))
    }

    private fun postLoadingFinished(environment: Environment<UserListAction>) {
        environment.actions.post(UserListServiceAction.Loading(false))
    }

    private fun onUnblockError(environment: Environment<UserListAction>, it: Throwable) {
        Timber.e(it)
        environment.actions.post(UserListServiceAction.Loading(false))
        environment.actions.post(UserListServiceAction.ShowError(it))
    }

    /**
     * The task keys name the running work in environment.tasks. PAGE_SIZE is both the requested
     * page length and the threshold for canLoadMore.
     */
    private companion object {
        private const val TASK_FETCH_USERS = "load_users_page"
        private const val TASK_UNBLOCK_USER = "unblock_user"
        private const val PAGE_SIZE = 40
    }
}
