/*
 * Drives a followers or followings list: it loads pages of one profile's followers or followings
 * depending on screen type, opens users with analytics source data, and subscribes or unsubscribes
 * users through SubscribeInteractor. Every subscribe or unsubscribe attempt is reported to
 * SubscribeAnalytics before the authorisation check. An unauthorised subscribe becomes a Login
 * route carrying the target user when the screen's userId is known, while an unauthorised
 * unsubscribe stops without posting anything. Page loading uses a single task key and posts Loaded
 * with a full-page flag, or Error versus LoadingMoreError depending on whether the page is 0. On
 * Init it can also subscribe straight away when the screen was opened with a subscribe initial
 * action.
 */
package com.selmetec.youla.user_list.domain.sideffect

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.utils.rx.RxDisposableTaskImpl
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.model.SubscribeResult
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.subscriptions.api.SubscribeAnalytics
import com.selmetec.youla.subscriptions.api.SubscribeInteractor
import com.selmetec.youla.user_list.data.UserSubscriptionsRepository
import com.selmetec.youla.user_list.domain.UserListAction
import com.selmetec.youla.user_list.domain.UserListRouteAction
import com.selmetec.youla.user_list.domain.UserListServiceAction
import com.selmetec.youla.user_list.domain.UserListSideAction
import com.selmetec.youla.user_list.domain.UserListUiAction
import com.selmetec.youla.user_list.domain.model.UserListScreenType
import com.selmetec.youla.user_list.domain.model.UserListState
import com.selmetec.youla.user_list.domain.model.UserListSubscribeUserAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

class UserSubscriptionsLogicSideEffect @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val subscriptionsRepository: UserSubscriptionsRepository,
    private val analytics: SubscribeAnalytics,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val subscribeInteractor: SubscribeInteractor
) : SideEffect<UserListAction, UserListState> {

    /**
     * Only Init runs subscribeFromInitialAction, so Retry and Refresh reload page 0 without
     * repeating the initial subscribe. Like the black list, LoadMore respects
     * isLoadingMoreEnabled, while RetryLoadMore does not.
     */
    override fun Environment<UserListAction>.invoke(
        action: UserListAction,
        state: UserListState
    ) {
        when (action) {
            is UserListUiAction.Init -> {
                actions.post(UserListSideAction.Loading())
                fetchPage(this, 0, state)
                subscribeFromInitialAction(this, state)
            }
            is UserListUiAction.Click.Retry -> {
                actions.post(UserListSideAction.Loading())
                fetchPage(this, 0, state)
            }
            is UserListUiAction.Refresh -> {
                actions.post(UserListSideAction.Refreshing())
                fetchPage(this, 0, state)
            }
            is UserListUiAction.LoadMore -> {
                if (state.isLoadingMoreEnabled) {
                    fetchPage(this, state.currentPage + 1, state)
                }
            }
            is UserListUiAction.Click.RetryLoadMore -> {
                actions.post(UserListSideAction.Refreshing())
                fetchPage(this, state.currentPage + 1, state)
            }
            is UserListUiAction.Click.Back -> {
                actions.post(UserListRouteAction.Finish())
            }
            is UserListUiAction.Click.User -> {
                openUser(this, action, state)
            }
            is UserListUiAction.Click.Subscribe -> {
                handleSubscribeClick(this, action, state)
            }
            is UserListUiAction.Click.DialogUnsubscribeOk -> {
                unsubscribeUser(this, action.id, state)
            }
            // Route, service and side actions are not this side effect's concern.
            else -> Unit
        }
    }

    /**
     * Subscribes only when the initial action's id equals SUBSCRIBE_ACTION_ID and its userId
     * differs from the current user's id. Any action carrying that id must be a
     * UserListSubscribeUserAction, or the cast throws.
     */
    private fun subscribeFromInitialAction(
        environment: Environment<UserListAction>,
        state: UserListState
    ) {
        val initialAction = state.initialParams.action
        if (initialAction?.id == SUBSCRIBE_ACTION_ID) {
            val subscribeAction = initialAction as UserListSubscribeUserAction
            if (subscribeAction.userId != currentUserInfoProvider.getUserId()) {
                subscribeUser(environment, subscribeAction.userId, state)
            }
        }
    }

    /**
     * single requires the clicked id to appear exactly once in state.users. A user whose
     * isSubscribed is false is subscribed at once. Any other value shows the unsubscribe dialog,
     * whose confirmation returns as DialogUnsubscribeOk with the same id.
     */
    private fun handleSubscribeClick(
        environment: Environment<UserListAction>,
        action: UserListUiAction.Click.Subscribe,
        state: UserListState
    ) {
        val user = state.users.single { it.id == action.id }
        if (user.isSubscribed == false) {
            subscribeUser(environment, user.id, state)
        } else {
            environment.actions.post(
                UserListRouteAction.ShowUnsubscribeDialog(user.id, user.name, user.avatarUrl)
            )
        }
    }

    /**
     * The route carries JSON source data holding the screen label from resolveSourceScreen and
     * whether the list belongs to the current user.
     */
    private fun openUser(
        environment: Environment<UserListAction>,
        action: UserListUiAction.Click.User,
        state: UserListState
    ) {
        val sourceScreen = resolveSourceScreen(state)

        val sourceData = JSONObject()
        sourceData.put(SOURCE_SCREEN_KEY, sourceScreen.label)
        sourceData.put(OWNERSHIP_KEY, state.isMyUser)

        environment.actions.post(UserListRouteAction.OpenUser(action.id, sourceData))
    }

    /**
     * Returns while refreshing, or when the initial params have no userId. In that case the
     * Loading posted by Init or Retry is followed by no Loaded or Error from here.
     */
    private fun fetchPage(
        environment: Environment<UserListAction>,
        nextPage: Int,
        state: UserListState
    ) {
        if (state.isRefreshing) {
            return
        }

        val params = state.initialParams
        val userId = params.userId ?: return
        // FOLLOWERS loads followers, and every other screen type loads followings, both with the
        // same page and PAGE_SIZE.
        val fetchPageSingle = if (params.screenType == UserListScreenType.FOLLOWERS) {
            subscriptionsRepository.loadFollowers(userId, nextPage, PAGE_SIZE)
        } else {
            subscriptionsRepository.loadFollowings(userId, nextPage, PAGE_SIZE)
        }

        environment.tasks.set(
            key = TASK_LOAD_SUBSCRIPTIONS_PAGE,
            task = fetchPageSingle
                .subscribeOn(schedulersFactory.work)
                .toTask(
                    onSuccess = { postLoaded(environment, nextPage, it) },
                    onError = { onLoadPageError(nextPage, environment, it) }
                )
        )
    }

    /**
     * The loaded Int is checked against PAGE_SIZE. For example, 0 on page 0 gives isEmpty true and
     * canLoadMore false, while 40 on any page gives canLoadMore true.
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
     * Page 0 failures post a full-screen Error, and later pages post LoadingMoreError, so the rows
     * already loaded can stay visible.
     */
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
     * FOLLOWERS maps to SourceScreen.FOLLOWERS and every other type to SUBSCRIBERS. Both openUser
     * and the Login route use this value.
     */
    private fun resolveSourceScreen(state: UserListState): SourceScreen {
        return if (state.initialParams.screenType == UserListScreenType.FOLLOWERS) {
            SourceScreen.FOLLOWERS
        } else {
            SourceScreen.SUBSCRIBERS
        }
    }

    /**
     * Screen type picks both values sent to analytics: FOLLOWERS sends SUBSCRIBERS_ANALYTICS_NAME
     * with label followers, and other types send FOLLOWERS_ANALYTICS_NAME with label subscribes.
     * isSubscribe only chooses between the subscribe and unsubscribe events.
     */
    private fun trackSubscriptionChange(
        state: UserListState,
        userId: String,
        isSubscribe: Boolean
    ) {
        val screenType = state.initialParams.screenType
        val subscribeSourceScreenType = if (screenType == UserListScreenType.FOLLOWERS) {
            SUBSCRIBERS_ANALYTICS_NAME
        } else {
            FOLLOWERS_ANALYTICS_NAME
        }
        val subscribeAuthor = if (screenType == UserListScreenType.FOLLOWERS) {
            "followers"
        } else {
            "subscribes"
        }
        if (isSubscribe) {
            analytics.subscribe(
                sourceScreen = subscribeSourceScreenType,
                label = subscribeAuthor,
                ownership = state.isMyUser,
                userId = userId
            )
        } else {
            analytics.unsubscribe(
                sourceScreen = subscribeSourceScreenType,
                label = subscribeAuthor,
                ownership = state.isMyUser,
                userId = userId
            )
        }
    }

    /**
     * Tracking happens before the authorisation check, so an unauthorised attempt is still
     * reported. When authorised, the interactor call is wrapped as a task under TASK_SUBSCRIBE.
     * Success may post the first-subscribe alert, and failure posts ShowError.
     */
    private fun subscribeUser(
        environment: Environment<UserListAction>,
        userId: String,
        state: UserListState
    ) {
        trackSubscriptionChange(state = state, userId = userId, isSubscribe = true)
        if (currentUserInfoProvider.isAuthorised()) {
            environment.tasks.set(
                key = TASK_SUBSCRIBE,
                task = object : RxDisposableTaskImpl() {
                    override fun createDisposable(onTerminate: () -> Unit): Disposable {
                        return subscribeInteractor.subscribe(
                            userId = userId,
                            success = { postFirstSubscribeAlert(environment, it) },
                            failure = { onSubscribeError(environment, it) }
                        )
                    }
                }
            )
        } else {
            // Login needs the screen's userId. Without it nothing is posted, although the attempt
            // has already been tracked.
            val userOrGroupId = state.initialParams.userId
                ?: return
            environment.actions.post(
                UserListRouteAction.Login(
                    currentUserId = userOrGroupId,
                    subscribeUserId = userId,
                    sourceScreen = resolveSourceScreen(state)
                )
            )
        }
    }

    /**
     * Only a result flagged as the first subscription posts the alert. Other successes post
     * nothing from here.
     */
    private fun postFirstSubscribeAlert(
        environment: Environment<UserListAction>,
        result: SubscribeResult
    ) {
        if (result.isFirstSubscribe) {
            environment.actions.post(UserListRouteAction.ShowFirstSubscribeAlert())
        }
    }

    private fun onSubscribeError(
        environment: Environment<UserListAction>,
        it: Throwable
    ) {
        environment.actions.post(UserListServiceAction.ShowError(it))
    }

    /**
     * Tracking also comes before the authorisation check here. Unlike subscribeUser, an
     * unauthorised user gets no request and no route.
     */
    private fun unsubscribeUser(
        environment: Environment<UserListAction>,
        userId: String,
        state: UserListState
    ) {
        trackSubscriptionChange(state = state, userId = userId, isSubscribe = false)
        if (currentUserInfoProvider.isAuthorised().not()) {
            return
        }
        environment.tasks.set(
            key = TASK_UNSUBSCRIBE,
            task = object : RxDisposableTaskImpl() {
                override fun createDisposable(onTerminate: () -> Unit): Disposable {
                    return subscribeInteractor.unsubscribe(
                        userId = userId,
                        success = { onUnsubscribed(it) },
                        failure = { onUnsubscribeError(environment, it) }
                    )
                }
            }
        )
    }

    private fun onUnsubscribed(it: UserEntity) {

    }

    private fun onUnsubscribeError(environment: Environment<UserListAction>, it: Throwable) {
        environment.actions.post(UserListServiceAction.ShowError(it))
    }

    /**
     * SUBSCRIBE_ACTION_ID is compared with the initial action's id. The two key constants name
     * fields in the JSON passed to OpenUser. PAGE_SIZE sets both the request size and the
     * canLoadMore threshold.
     */
    private companion object {
        private const val TASK_LOAD_SUBSCRIPTIONS_PAGE = "load_subscriptions_page"
        private const val TASK_SUBSCRIBE = "task_subscribe"
        private const val TASK_UNSUBSCRIBE = "task_unsubscribe"
        private const val SUBSCRIBE_ACTION_ID = 19
        private const val PAGE_SIZE = 40
        private const val SOURCE_SCREEN_KEY = "source_screen"
        private const val OWNERSHIP_KEY = "ownership"
        private const val SUBSCRIBERS_ANALYTICS_NAME = "SubscribersPage"
        private const val FOLLOWERS_ANALYTICS_NAME = "SubscribesPage"
    }
}
