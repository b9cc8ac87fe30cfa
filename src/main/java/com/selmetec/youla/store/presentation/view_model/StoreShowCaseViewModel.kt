/*
 * A view model for a store showcase screen that turns events received in accept into work: loading
 * the store header, paging products, flipping header images on a timer, and store actions such as
 * subscribe, notifications, block, share and complaint. A successful header load writes the shared
 * data field and then requests the first product page. Product lists, favorite changes and filter
 * changes arrive through subscriptions opened in init. Most state updates go through lastState and
 * sendState on a BehaviorProcessor, so each new state is built from the previous one with its
 * transient fields cleared. Handlers that read data need a header load to have succeeded first,
 * because data is lateinit.
 */
package com.selmetec.youla.store.presentation.view_model

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import com.selmetec.youla.core_item.interactor.FavoriteInteractor
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.filters.presentation.model.FastFiltersUIEvent
import com.selmetec.youla.interactor.SubscribeInteractor
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.YServiceEvent
import com.selmetec.youla.network.gq.ApiError
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.providers.BlackListRepositoryProvider
import com.selmetec.youla.providers.UserServiceProvider
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.show_case.domain.delegate.TimerDelegate
import com.selmetec.youla.store.info.show_case.domain.delegate.TimerDelegateImpl
import com.selmetec.youla.store.domain.interactor.StoreInteractor
import com.selmetec.youla.store.domain.models.StoreData
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.presentation.models.StoreHeaderInfoBlockItemMeta
import com.selmetec.youla.store.presentation.models.StoreUIEvent
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.BaseVm

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import javax.inject.Inject

/**
 * startTimer, pauseTimer, resumeTimer and timerResume, used below, come from the TimerDelegateImpl
 * instance through Kotlin interface delegation.
 */
class StoreShowCaseViewModel @Inject constructor(
		private val storeViewModel: StoreViewModel,
		private val interactor: StoreInteractor,
		private val productsInteractor: LoadingInteractor,
		private val favoriteInteractor: FavoriteInteractor,
		private val subscribeInteractor: SubscribeInteractor,
		private val userServiceProvider: UserServiceProvider,
		private val blackListRepositoryProvider: BlackListRepositoryProvider,
		private val schedulersFactory: SchedulersFactory,
		private val emptyFactory: YAdapterItemFactory,
		private val resourceProvider: ResourceProvider,
		private val rxFilterManager: RxFilterManager
) : BaseVm(), TimerDelegate by TimerDelegateImpl() {
	/**
	 * Assigned only in showHeader and replaced by copies after successful actions; reading it
	 * before the first header load throws UninitializedPropertyAccessException.
	 */
	private lateinit var data: StoreData

	/**
	 * The processor keeps its latest value, which lastState reads back to build every derived
	 * state.
	 */
	private val _states = BehaviorProcessor.create<StoreShowCaseViewState>()
	val states: Flowable<StoreShowCaseViewState> = _states
	/**
	 * Milliseconds left in the image progress countdown: reset to 5000 when a tick timer
	 * subscribes, then lowered by 16 per counted tick.
	 */
	private val barTickLeft = AtomicLong(IMAGE_FLIP_TIMEOUT_MS)
	/**
	 * handleActionItem matches the clicked item against these fields with equals, so
	 * showActionMenu must build the menu from these same instances.
	 */
	private val shareAction = ActionsBottomSheetItem(
			resourceProvider.resources,
			R.drawable.ic_share_gray,
			R.string.store_action_menu_share)

	private val notificationDisableAction = ActionsBottomSheetItem(
			resourceProvider.resources,
			R.drawable.ic_notifications_off_gray,
			R.string.store_action_menu_notification_disable)

	private val notificationEnableAction = ActionsBottomSheetItem(
			resourceProvider.resources,
			R.drawable.ic_notifications_on_gray,
			R.string.store_action_menu_notification_enable)

	private val complaintAction = ActionsBottomSheetItem(
			resourceProvider.resources,
			R.drawable.ic_report_24,
			R.string.store_action_menu_complaint)

	private val blockedAction = ActionsBottomSheetItem(
			resourceProvider.resources,
			R.drawable.ic_blacklist_gray,
			R.string.store_action_menu_blocked)

	private val unblockedAction = ActionsBottomSheetItem(
			resourceProvider.resources,
			R.drawable.ic_blacklist_gray,
			R.string.store_action_menu_unblocked)

	/**
	 * The product, favorite and filter subscriptions are opened at construction, so they are in
	 * place before any StartLoading event asks for data.
	 */
	init {
		subscribeProducts()
		subscribeFilter()
	}

	/**
	 * Uses the filter registered under the store key and falls back to the manager's current
	 * filter when that lookup returns null.
	 */
	fun getCurrentFilter() = rxFilterManager.getFilterByKey(STORE_FILTER_KEY)
			?: rxFilterManager.currentFilter

	/**
	 * Events matching no branch are ignored, because this when is a statement with no else.
	 */
	override fun accept(event: UIEvent) {
		when (event) {
			is StoreUIEvent.StartLoading -> startLoadStore()
			is StoreUIEvent.StopLoading -> stopLoadStore()
			is StoreUIEvent.InfoBlockClick -> handleInfoBlock(event.meta)
			is StoreUIEvent.ClickActionMenuItem -> handleActionItem(event.item)
			is StoreUIEvent.ShowImageStore -> showImageStore()
			is StoreUIEvent.ShowActionMenu -> showActionMenu()
			is StoreUIEvent.Subscribe -> subscribeStore()
			is StoreUIEvent.UnsubscribeConfirm -> showUnsubscribeDialog()
			is StoreUIEvent.Unsubscribe -> unsubscribeStore()
			is StoreUIEvent.UnblockedConfirm -> blockedStatusConfirmStore()
			is StoreUIEvent.Unblocked -> unblockedStore()
			is StoreUIEvent.Blocked -> blockedStore()
			is StoreUIEvent.Refresh -> refresh()
			is StoreUIEvent.LoadMoreProducts -> startLoadNextProducts()
			is StoreUIEvent.ShowSearch -> showSearch()
			is StoreUIEvent.ImageChanged -> handleImageChanged(event.current, event.size)
			is StoreUIEvent.ImageTouchDown -> handleImageTouchDown()
			is StoreUIEvent.ImageTouchUp -> handleImageTouchUp()
			is ProductUIEvent.Click.ProductClick -> showProduct(event.meta)
			is ProductUIEvent.Click.FavoriteProductClick -> handleFavoriteAction(event)
			is FastFiltersUIEvent.FiltersClick -> showFilter()
		}
	}

	/*
	 *
	 * Image flipper timer logic
	 * */

	private fun handleImageChanged(current: Int, size: Int) {
		// With zero or one image there is nothing to flip, so the timer starts only when size is
		// above 1.
		if (size > 1) {
			startImageTimer(current, size)
		}
	}

	private fun handleImageTouchDown() {
		// Also stops the progress bar, since the tick stream in startTickTimer passes ticks only
		// while timerResume is true.
		pauseTimer()
	}

	private fun handleImageTouchUp() {
		resumeTimer()
	}

	/*
	 *
	 *
	 * Filters logic
	 * */

	private fun showFilter() {
		// The store id comes from the parent StoreViewModel's initData, not from data, so this
		// works before the header has loaded.
		postEvent(StoreRouteEvent.ShowFilters(storeViewModel.initData.storeId))
	}

	/*
	 *
	 * Store logic
	 * */

	private fun stopLoadStore() {
		// Resending lastState clears isLoading, list, emptyItem and filter while keeping the other
		// fields.
		sendState(lastState())
	}

	private fun startLoadStore() {
		loadStore()
	}

	private fun showHeader(data: StoreData) {
		// Stored first because later action handlers read data; isLoading stays true until a
		// product result arrives, since lastState resets it on the next update.
		this.data = data
		sendState(lastState().copy(
				title = data.meta.title,
				userId = data.meta.userId,
				header = data.header,
				isLoading = true
		))
		startLoadProducts()
	}

	private fun refresh() {
		reloadStore()
	}

	private fun loadStore() {
		// Switches the manager to the store filter key before getCurrentFilter reads it for the
		// state.
		rxFilterManager.switchFilterByKey(STORE_FILTER_KEY, false)
		sendState(lastState().copy(filter = getCurrentFilter()))
		// Header errors go to showThrowable: an ApiError becomes a dialog, anything else becomes
		// an empty-content item.
		addDisposable(KEY_HEADER, interactor.init(storeViewModel.initData.storeId)
				.transform(schedulersFactory)
				.subscribe(::showHeader, ::showThrowable))
	}

	private fun reloadStore() {
		rxFilterManager.switchFilterByKey(STORE_FILTER_KEY, false)
		sendState(lastState().copy(filter = getCurrentFilter()))
		// Same steps as loadStore, except the interactor's reloadStore is called instead of init.
		addDisposable(KEY_HEADER, interactor.reloadStore(storeViewModel.initData.storeId)
				.transform(schedulersFactory)
				.subscribe(::showHeader, ::showThrowable))
	}

	/*
	 *
	 * Product logic
	 * */

	private fun startLoadProducts() {
		// Results of loadFirst do not return here; they come back through the processor
		// subscription in subscribeProducts and reach showProducts.
		postEvent(YServiceEvent.SlideUp())
		sendState(lastState().copy(isLoading = true))
		productsInteractor.loadFirst(getCurrentFilter())
	}

	private fun startLoadNextProducts() {
		// Uses the same filter lookup as the first page, and results arrive through the same
		// processor.
		productsInteractor.loadNext(getCurrentFilter(), false)
	}

	private fun invalidateProducts() {
		productsInteractor.invalidate()
	}

	private fun subscribeProducts() {
		addDisposable(KEY_PRODUCTS_LIST, productsInteractor.processor
				.transform(schedulersFactory)
				.subscribe(::showProducts, ::showThrowable))
		// Any emission from the favorites source invalidates the product list; errors from it are
		// dropped by the empty handler.
		addDisposable(KEY_PRODUCTS_FAVORITE_LIST, favoriteInteractor.provide()
				.transform(schedulersFactory)
				.subscribe({ invalidateProducts() }, {}))
	}

	private fun subscribeFilter() {
		// A changed store filter is placed in the state and then the first product page is loaded
		// again with it.
		addDisposable(KEY_CHANGE_FILTER, rxFilterManager.getFilterChanges(STORE_FILTER_KEY)
				.subscribe({ filter ->
					sendState(lastState().copy(filter = filter))
					startLoadProducts()
				}))
	}

	/*
	 *
	 * Image flipper timer logic
	 * */
	private fun startImageTimer(current: Int, size: Int) {
		// On subscribe it also starts the progress-bar ticks; on completion it advances the image
		// index and wraps around: with size 3, current 0 gives 1 and current 2 gives 0. The new
		// header is built from data.header, not from the last sent state.
		addDisposable(KEY_TIMER, startTimer(5)
				.transform(schedulersFactory)
				.doOnSubscribe {
					startTickTimer()
				}
				.doOnComplete {
					val next = if (current == size - 1) 0 else current + 1
					sendState(lastState().copy(
							header = data.header.copy(
									currentImage = next)))
				}
				.subscribe())
	}

	private fun startTickTimer() {
		// Every 16 ms, while the timer is resumed, 16 is taken off barTickLeft and the remaining
		// fraction is posted inverted. After 100 counted ticks 3400 ms are left, so the fraction
		// is 0.68 and 0.32 is posted. The stream ends at the first tick seen with under 16 ms
		// left.
		addDisposable(KEY_TIMER_TICK, Flowable.interval(TICK_INTERVAL, TimeUnit.MILLISECONDS)
				.takeUntil { barTickLeft.get() < TICK_INTERVAL }
				.filter { timerResume }
				.map { barTickLeft.addAndGet(-TICK_INTERVAL) }
				.map {
					barTickLeft.get().toFloat() / IMAGE_FLIP_TIMEOUT_MS
				}
				.transform(schedulersFactory)
				.doOnSubscribe {
					// Resetting on subscribe restarts the bar from full for each new image.
					barTickLeft.set(IMAGE_FLIP_TIMEOUT_MS)
				}
				.subscribe { progress: Float ->
					postEvent(StoreServiceEvent.TickImageProgressBar(1 - progress))
				})
	}

	/*
	 *
	 * Show errors logic
	 * */

	private fun showThrowable(throwable: Throwable) {
		// Only ApiError carries the title and message that the dialog route needs.
		if (throwable is ApiError) {
			showDialogError(throwable)
		} else {
			showContentError(throwable)
		}
	}

	private fun showDialogError(throwable: ApiError) {
		postEvent(StoreRouteEvent.ErrorDialogRoute(throwable.title, throwable.message!!))
	}

	private fun showContentError(throwable: Throwable) {
		// The error margin is set together with the empty item so the view can place it
		// differently from the empty-result case.
		sendState(lastState().copy(
				emptyItem = emptyFactory.getEmptyItem(throwable, true),
				marginTop = R.dimen.store_error_margin_top))
	}

	/*
	 *
	 * Show products logic
	 * */

	private fun showProducts(list: List<AdapterItem>) {
		// A list holding only an EmptyDummyItem means there are no products, so it is shown as the
		// empty state with its own top margin rather than as a list.
		if (list.size == 1 && list.first() is EmptyDummyItem) {
			showEmpty(list.first() as EmptyDummyItem)
		} else {
			showList(list)
		}
	}

	private fun showEmpty(empty: EmptyDummyItem) {
		sendState(lastState().copy(
				emptyItem = empty,
				marginTop = R.dimen.store_empty_margin_top))
	}

	private fun showList(list: List<AdapterItem>) {
		sendState(lastState().copy(
				list = list))
	}

	private fun showActionMenu() {
		// Share and complaint are always shown; the notification item appears only for
		// subscribers; block or unblock follows isBlocked. A subscribed, unblocked store gives
		// share, notification, complaint and block, four items.
		val list = mutableListOf<ActionsBottomSheetItem>().apply {
			add(shareAction)
			if (data.header.isSubscribe) add(getNotificationItem())
			add(complaintAction)
			if (!data.header.isBlocked) add(blockedAction) else add(unblockedAction)
		}
		postEvent(StoreRouteEvent.BottomSheetActions(list))
	}

	private fun showUnsubscribeDialog() {
		postEvent(StoreRouteEvent.Unsubscribe(
				data.meta.userId,
				data.meta.title,
				data.meta.userImage?.url))
	}

	private fun showProduct(meta: ProductMeta) {
		postEvent(StoreRouteEvent.ProductRoute(meta))
	}

	private fun showSearch() {
		// The previous search filter is removed before routing, so search opens without a leftover
		// query filter.
		rxFilterManager.removeFilterByKey(STORE_SEARCH_FILTER_KEY)
		postEvent(StoreRouteEvent.SearchQueryRoute())
	}

	/*
	 *
	 * Header action logic
	 * */

	private fun getNotificationItem(): ActionsBottomSheetItem {
		// A muted store offers the enable action, and an unmuted one offers disable.
		return if (data.meta.muteStore) notificationEnableAction else notificationDisableAction
	}

	private fun handleActionItem(item: ActionsBottomSheetItem) {
		// Block and unblock both open the confirmation step first; the blacklist call itself runs
		// only on a later Blocked or Unblocked event. An item matching none of these does nothing.
		when (item) {
			shareAction -> shareStore()
			notificationDisableAction -> notificationDisableStore()
			notificationEnableAction -> notificationEnableStore()
			complaintAction -> complaintStore()
			blockedAction -> blockedStatusConfirmStore()
			unblockedAction -> blockedStatusConfirmStore()
		}
	}

	/**
	 * Info block types are matched as exact strings; any other type does nothing.
	 */
	private fun handleInfoBlock(meta: StoreHeaderInfoBlockItemMeta) = when (meta.type) {
		"productsType" -> handleProductsCount()
		"followersType" -> postEvent(StoreRouteEvent.FollowerRoute(data.meta.userId))
		"ratingType" -> postEvent(StoreRouteEvent.RatingRoute(data.meta.userId))
		else -> Unit
	}

	private fun handleProductsCount() {
		// The current filter is reset before the first page is reloaded, so the product count
		// block reloads under the reset filter.
		rxFilterManager.resetCurrentFilter()
		startLoadProducts()
	}

	private fun showProgress(isShown: Boolean) {
		postEvent(YServiceEvent.Progress(isShown))
	}

	/*
	 *
	 * State logic
	 * */

	private fun showThrowableMessage(throwable: Throwable) {
		showProgress(false)
		postEvent(YServiceEvent.Error(throwable))
	}

	private fun lastState(): StoreShowCaseViewState {
		// Clearing these four fields means each update carries only what its caller sets, so a
		// filter-only update does not resend an old list. With no previous value, a default state
		// is used.
		return _states.value?.copy(
				isLoading = false,
				list = null,
				emptyItem = null,
				filter = null
		) ?: StoreShowCaseViewState()
	}

	private fun subscribeStore() {
		showProgress(true)
		addDisposable(KEY_SUBSCRIBE,
				subscribeInteractor.subscribe(
						data.meta.userId,
						{ _ ->
							showProgress(false)
							// Only after success is the header copied with isSubscribe true. A
							// fresh state holding just title, userId and header is sent, so fields
							// such as marginTop fall back to their defaults instead of being
							// carried over.
							data = data.copy(
									header = data.header.copy(
											isSubscribe = true)
							)
							sendState(StoreShowCaseViewState(
									data.meta.title,
									data.meta.userId,
									data.header))
						}, { throwable ->
					showThrowableMessage(throwable)
				}))
	}

	private fun unsubscribeStore() {
		showProgress(true)
		addDisposable(KEY_UNSUBSCRIBE,
				subscribeInteractor.unsubscribe(
						data.meta.userId,
						{ _ ->
							showProgress(false)
							// Mirrors subscribeStore with isSubscribe false.
							data = data.copy(
									header = data.header.copy(
											isSubscribe = false)
							)
							sendState(StoreShowCaseViewState(
									data.meta.title,
									data.meta.userId,
									data.header))
						}, { throwable ->
					showThrowableMessage(throwable)
				}))
	}

	private fun handleFavoriteAction(event: ProductUIEvent.Click.FavoriteProductClick) {
		addDisposable(KEY_FAVORITE,
				favoriteInteractor.onFavoriteClick(event)
						.transform(schedulersFactory)
						.doOnError(::showThrowableMessage)
						.subscribe({}, {}))
	}

	private fun shareStore() {
		postEvent(StoreServiceEvent.Share(
				data.meta.userId,
				data.meta.shareLink,
				data.meta.shareText))
	}

	private fun complaintStore() {
		postEvent(StoreRouteEvent.ComplaintRoute(data.meta.userId))
	}

	private fun showImageStore() {
		// Nothing is posted when the store has no image.
		data.meta.userImage?.let {
			postEvent(StoreRouteEvent.ImageStore(it))
		}
	}

	private fun notificationDisableStore() {
		showProgress(true)
		addDisposable(KEY_NOTIFICATIONS, userServiceProvider.changeUserSubscriptionPushSettings(data.meta.userId, false)
				.transform(schedulersFactory)
				.subscribe({
					// muteStore is changed locally only after the server call succeeds, so the
					// next menu offers the opposite notification action.
					data = data.copy(meta = data.meta.copy(muteStore = true))
					showProgress(false)
				}, ::showThrowableMessage))
	}

	private fun notificationEnableStore() {
		showProgress(true)
		addDisposable(KEY_NOTIFICATIONS, userServiceProvider.changeUserSubscriptionPushSettings(data.meta.userId, true)
				.transform(schedulersFactory)
				.subscribe({
					data = data.copy(meta = data.meta.copy(muteStore = false))
					showProgress(false)
				}, ::showThrowableMessage))
	}

	private fun blockedStatusConfirmStore() {
		// Title, message and action text are chosen together from isBlocked, and the title is
		// formatted with the store title; isBlocked is passed along so the dialog result can be
		// told apart.
		val title = if (data.header.isBlocked) R.string.store_unblocked_title else R.string.store_blocked_title
		val message = if (data.header.isBlocked) R.string.store_unblocked_message else R.string.store_blocked_message
		val action = if (data.header.isBlocked) R.string.store_unblocked else R.string.store_blocked
		postEvent(StoreRouteEvent.BlockedDialog(
				resourceProvider.getString(title, data.meta.title),
				resourceProvider.getString(message),
				action,
				data.header.isBlocked
		))
	}

	private fun blockedStore() {
		showProgress(true)
		addDisposable(KEY_BLOCKED, blackListRepositoryProvider
				.add(data.meta.userId)
				.transform(schedulersFactory)
				.subscribe({ successHandleBlackList(true) }, ::showThrowableMessage))
	}

	private fun unblockedStore() {
		showProgress(true)
		addDisposable(KEY_UNBLOCKED, blackListRepositoryProvider
				.remove(data.meta.userId)
				.transform(schedulersFactory)
				.subscribe({ successHandleBlackList(false) }, ::showThrowableMessage))
	}

	private fun successHandleBlackList(isBlocked: Boolean) {
		// Like the subscribe handlers, it updates the header copy, hides progress and sends a
		// fresh state that keeps only title, userId and header.
		data = data.copy(header = data.header.copy(isBlocked = isBlocked))
		showProgress(false)
		sendState(StoreShowCaseViewState(
				title = data.meta.title,
				userId = data.meta.userId,
				header = data.header
		))
	}

	private fun sendState(state: StoreShowCaseViewState) {
		_states.onNext(state)
	}

	private companion object {
		const val STORE_FILTER_KEY = "STORE_FILTER_KEY"
		const val STORE_SEARCH_FILTER_KEY = "STORE_SEARCH_FILTER_KEY"
		/**
		 * One image stays for 5000 ms, and the progress bar steps every 16 ms, about 312 steps per
		 * image.
		 */
		const val IMAGE_FLIP_TIMEOUT_MS = 5000L
		const val TICK_INTERVAL = 16L

		/**
		 * Keys passed to addDisposable, one per kind of operation, so each subscription is
		 * registered under its own name.
		 */
		const val KEY_HEADER = "header"
		const val KEY_PRODUCTS_LIST = "products_list"
		const val KEY_PRODUCTS_FAVORITE_LIST = "products_favorite_list"
		const val KEY_CHANGE_FILTER = "change_filter"
		const val KEY_TIMER = "timer"
		const val KEY_TIMER_TICK = "timer_tick"
		const val KEY_SUBSCRIBE = "subscribe"
		const val KEY_UNSUBSCRIBE = "unsubscribe"
		const val KEY_FAVORITE = "favorite"
		const val KEY_NOTIFICATIONS = "notifications"
		const val KEY_BLOCKED = "blocked"
		const val KEY_UNBLOCKED = "unblocked"
	}
}
