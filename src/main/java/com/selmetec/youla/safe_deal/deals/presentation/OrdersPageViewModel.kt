/*
 * Runs the orders page on a reducer Store: UI actions posted through accept enter the
 * ActionsInitializer, the Store reduces them into OrdersPageState, and each state is mapped to
 * OrdersPageViewState and posted on the main scheduler. Route and view actions come out as two
 * separate news streams, and each is posted as a UI event. The initial state depends on the tab
 * read from SavedStateHandle. The Init action is posted when the state stream is subscribed, at
 * the end of init.
 */
package com.selmetec.youla.safe_deal.deals.presentation

import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageAction
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageLogicSideEffect
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageReducer
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageRouteAction
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageState
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageUiAction
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageViewAction
import com.selmetec.youla.safe_deal.domain.SafeDealTab
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import selletor.reduktor.core.common.ActionsInitializer
import selletor.reduktor.core.ext.post
import selletor.reduktor.rxjava2.Store
import selletor.reduktor.rxjava2.common.NewsSideEffect
import timber.log.Timber

class OrdersPageViewModel @AssistedInject constructor(
	@Assisted private val savedStateHandle: SavedStateHandle,
	schedulersFactory: SchedulersFactory,
	reducer: OrdersPageReducer,
	logicSideEffect: OrdersPageLogicSideEffect,
	mapper: OrdersPageViewStateMapper
) : BaseVm<OrdersPageViewState>() {

	/**
	 * Action source handed to the Store; accept posts UI actions into its actions so the reducer
	 * receives them.
	 */
	private val actionsInitializer = ActionsInitializer<OrdersPageAction, OrdersPageState>()

	private val store: Store<OrdersPageAction, OrdersPageState>

	init {
		// Each NewsSideEffect is built with the action class it reports, so route actions and view
		// actions arrive on different news streams.
		val routeEffect = NewsSideEffect<OrdersPageAction, OrdersPageState, OrdersPageRouteAction>(OrdersPageRouteAction::class.java)
		val viewEffect = NewsSideEffect<OrdersPageAction, OrdersPageState, OrdersPageViewAction>(OrdersPageViewAction::class.java)

		// Both news subscriptions are created before the Store is built, and each news item is
		// posted as an event on the main thread.
		disposables.set(
			ROUTER_EVENT,
			routeEffect.news
				.observeOn(schedulersFactory.main)
				.subscribe { postEvent(it) }
		)

		disposables.set(
			SIDE_EVENT,
			viewEffect.news
				.observeOn(schedulersFactory.main)
				.subscribe { postEvent(it) }
		)

		store = Store(
			createInitialState(),
			reducer,
			listOf(
				actionsInitializer
			),
			listOf(
				logicSideEffect,
				routeEffect,
				viewEffect
			),
			{ log -> Timber.d("OrdersPage | $log") }
		)

		// doOnSubscribe posts Init as soon as this subscription starts. Because map comes before
		// observeOn, the mapping runs upstream and only postViewState runs on the main thread.
		disposables.set(
			CHANGES_KEY,
			store.states
				.map(mapper::map)
				.doOnSubscribe { accept(OrdersPageUiAction.Init()) }
				.observeOn(schedulersFactory.main)
				.subscribe(::postViewState)
		)
	}

	private fun createInitialState(): OrdersPageState {
		// The key is the simple name of SafeDealTab; the !! throws if the handle holds no tab
		// under that key, so a tab must be supplied.
		val tab = savedStateHandle.get<SafeDealTab>(SafeDealTab::class.simpleName.toString())!!
		// The when has no else branch, so a new SafeDealTab value needs a branch here.
		val isSaleList = when (tab) {
			SafeDealTab.PURCHASES -> false
			SafeDealTab.SALES -> true
		}

		return OrdersPageState(isSalesList = isSaleList)
	}

	/**
	 * Only OrdersPageUiAction events reach the Store; every other UIEvent is ignored.
	 */
	override fun accept(uiEvent: UIEvent) {
		when (uiEvent) {
			is OrdersPageUiAction -> actionsInitializer.actions.post(uiEvent)
		}
	}

	@AssistedFactory
	interface Factory : ViewModelAssistedFactory<OrdersPageViewModel>

	/**
	 * Keys for the three subscriptions held in disposables.
	 */
	private companion object {
		const val CHANGES_KEY = "ordersPage_changes_key"
		const val ROUTER_EVENT = "ordersPage_router_key"
		const val SIDE_EVENT = "ordersPage_events_key"
	}
}
