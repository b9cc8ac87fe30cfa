/*
 * Runs the user list logic through a reduktor Store and turns its output into view states and
 * one-off events. UI actions are posted into an ActionsInitializer that feeds the Store. Route and
 * service news from the Store's side effects is forwarded with postEvent. Every new state is saved
 * if it is the first page, then mapped to a UserListViewState and posted. The starting state comes
 * from the SavedStateHandle when one was saved, otherwise from the InitialParams found there.
 */
package com.selmetec.youla.user_list.presentation

import androidx.lifecycle.SavedStateHandle

import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseStateFlowVm
import com.selmetec.youla.user_list.UserListScreenConfig
import com.selmetec.youla.user_list.domain.UserListAction
import com.selmetec.youla.user_list.domain.UserListReducer
import com.selmetec.youla.user_list.domain.UserListRouteAction
import com.selmetec.youla.user_list.domain.UserListServiceAction
import com.selmetec.youla.user_list.domain.UserListUiAction
import com.selmetec.youla.user_list.domain.model.InitialParams
import com.selmetec.youla.user_list.domain.model.UserListState

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import selletor.reduktor.core.common.ActionsInitializer
import selletor.reduktor.core.ext.post
import selletor.reduktor.rxjava2.Store
import selletor.reduktor.rxjava2.common.NewsSideEffect

import timber.log.Timber

/**
 * Keys under which each subscription is kept in disposables, one per stream.
 */
private const val USER_LIST_ROUTER_KEY = "user_list_router_key"
private const val USER_LIST_SERVICE_KEY = "user_list_service_key"
private const val USER_LIST_CHANGES_KEY = "user_list_changes_key"
private val KEY_STATE = UserListState::class.java.simpleName

class UserListViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    reducer: UserListReducer,
    mapper: UserListViewStateMapper,
    screenConfig: UserListScreenConfig
) : BaseStateFlowVm<UserListViewState>(UserListViewState.Content()) {

    private val actionsInitializer = ActionsInitializer<UserListAction, UserListState>()

    private val store: Store<UserListAction, UserListState> = run {
        // Each NewsSideEffect is given an action class, and its news stream is subscribed while
        // the Store is built and forwarded to postEvent.
        val routerSideEffect = NewsSideEffect<UserListAction, UserListState, UserListRouteAction>(UserListRouteAction::class.java)

        routerSideEffect.news
            .subscribe(this::postEvent)
            .also { disposables.set(USER_LIST_ROUTER_KEY, it) }

        val serviceSideEffect = NewsSideEffect<UserListAction, UserListState, UserListServiceAction>(UserListServiceAction::class.java)

        serviceSideEffect.news
            .subscribe(this::postEvent)
            .also { disposables.set(USER_LIST_SERVICE_KEY, it) }

        // A saved state wins, so a restored view model comes back with its list instead of the
        // default state.
        val initialState = loadSavedState() ?: createDefaultState()

        return@run Store(
            initialState = initialState,
            reducer = reducer,
            initializers = listOf(actionsInitializer, screenConfig.logicInitializer),
            sideEffects = listOf(screenConfig.logicSideEffect, routerSideEffect, serviceSideEffect),
            logger = { logMessage(it) }
        )
    }

    init {
        // doOnSubscribe runs before any state arrives, so loadSavedState still sees only what an
        // earlier instance saved. On a first start it returns null and Init is posted; on a
        // restore the saved state is present and Init is skipped.
        store.states
            .doOnNext(::onStateChanged)
            .map { mapToViewState(mapper, it) }
            .doOnSubscribe { requestInitIfNeeded() }
            .subscribe(::postViewState)
            .also { disposables.set(USER_LIST_CHANGES_KEY, it) }
    }

    /**
     * Events that are not UserListUiAction are dropped and yield Unit.
     */
    override fun accept(uiEvent: UIEvent) = (uiEvent as? UserListUiAction)?.let { action ->
        actionsInitializer.actions.post(action)
    } ?: Unit

    private fun logMessage(it: String) {
        Timber.d("UserList | $it")
    }

    // Only the state of the first page is persisted
    private fun onStateChanged(state: UserListState) {
        // With currentPage 2, the handle keeps the last page-0 state, so a restored screen starts
        // over from the first page.
        if (state.currentPage == 0) saveState(state)
    }

    private fun mapToViewState(mapper: UserListViewStateMapper, state: UserListState) =
        mapper.map(state)

    private fun requestInitIfNeeded() {
        if (loadSavedState() == null) accept(UserListUiAction.Init())
    }

    private fun createDefaultState(): UserListState {
        // The InitialParams must be in the handle under this key; if it is absent, the double-bang
        // throws while the Store is being set up.
        val initialParams = savedStateHandle.get<InitialParams>(InitialParams::class.simpleName!!)!!
        return UserListState(
            isMyUser = currentUserInfoProvider.getUserId() == initialParams.userId,
            initialParams = initialParams
        )
    }

    private fun loadSavedState(): UserListState? = savedStateHandle.get<UserListState>(KEY_STATE)

    private fun saveState(value: UserListState) {
        savedStateHandle.set(KEY_STATE, value)
    }

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<UserListViewModel>
}
