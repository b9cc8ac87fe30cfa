/*
 * Renders a store's showcase screen with a collapsing image header, a horizontal tab strip, fast
 * filters and a moderation block, all redrawn from the view model's state stream. The view model
 * is taken from the activity scope in onCreate and sent Init. Subscriptions start only inside the
 * coordinator's system bar insets callback, after systemBarsInsets is stored, because header
 * binding reads it. Header, moderation and tab events flow through uiEventProcessor into the view
 * model, while service events come back to open dialogs, advance image progress or scroll the
 * tabs. The app bar offset listener fades the backgrounds and recolours the toolbar as the header
 * collapses.
 */
package com.selmetec.youla.store.info.show_case.presentation.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.doOnApplyWindowSystemBarsInsets
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.isNightMode
import com.selmetec.youla.design.util.lightStatusBar
import com.selmetec.youla.base.utils.ktx.setHeightPx
import com.selmetec.youla.base.utils.ktx.setMarginTopPx
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.presentation.BaseFiltersView
import com.selmetec.youla.filters.api.presentation.getBaseFilterView
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.util.StoreDialogManager
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.domain.models.StoreTariffNotificationData
import com.selmetec.youla.store.info.show_case.presentation.adapter.StoreTabsAdapter
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderColorSchema
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreModerationBlockItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import com.selmetec.youla.store.info.show_case.presentation.view_holder.StoreInfoHeaderViewHolder
import com.selmetec.youla.store.info.show_case.presentation.view_holder.StoreModerationBlockViewHolder
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.Executor

import javax.inject.Inject

/**
 * Фрагмент с информацией о магазине
 */
class StoreShowCaseFragment : BaseFragment(R.layout.store_info_fragment),
	Injectable, Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Used once in onCreate to obtain the activity-scoped view model.
	 */
	@Inject
	lateinit var viewModelFactory: ViewModelFactory<BaseVm<StoreShowCaseViewState>>

	@Inject
	lateinit var schedulersFactory: SchedulersFactory

	@Inject
	lateinit var storeDialogManager: StoreDialogManager

	@Inject
	lateinit var imageLoader: ImageLoader

	/**
	 * Runs the tab adapter's list diffing off the main thread.
	 */
	@Inject
	lateinit var workExecutor: Executor

	private lateinit var viewModel: BaseVm<StoreShowCaseViewState>

	private lateinit var shimmerView: View
	private lateinit var collapsingToolbar: CollapsingToolbarLayout
	private lateinit var coordinator: CoordinatorLayout
	private lateinit var appbarView: AppBarLayout
	private lateinit var toolbarView: TintToolbar
	private lateinit var pageContainer: FrameLayout
	/**
	 * Held by the fragment rather than the view, so every getTabsAdapter call returns the same
	 * adapter, including after the view is recreated.
	 */
	private val tabsAdapterLazy = lazy { createTabsAdapter() }
	private lateinit var tabs: RecyclerView
	private lateinit var tabsLayoutManager: LinearLayoutManager
	private lateinit var headerBackground: View
	private lateinit var tabsSeparator: View
	private lateinit var fakeStatusBar: View
	private lateinit var infoHeaderViewHolder: StoreInfoHeaderViewHolder
	private lateinit var moderationBlockViewHolder: StoreModerationBlockViewHolder
	private lateinit var filterWrapper: View
	/**
	 * Stays null until the first header is bound; until then the offset listener skips toolbar
	 * recolouring.
	 */
	private var colorSchema : StoreHeaderColorSchema? = null
	/**
	 * Assigned in the insets callback before subscribeToViewModel runs, so bindHeader, reached
	 * only through that subscription, always finds it set.
	 */
	private lateinit var systemBarsInsets: Insets
	/**
	 * Looked up by tag on the first filter change and cached; if the lookup gives null it is
	 * retried on the next change.
	 */
	private var filtersView: BaseFiltersView? = null

	/**
	 * A PublishProcessor keeps no history, so events the view holders emit before the subscription
	 * exists are lost.
	 */
	private val uiEventProcessor: PublishProcessor<UIEvent> = PublishProcessor.create()

	/**
	 * Maps the collapse progress onto two opposite alphas over the upper half of the range.
	 * Example with a range of 400: mid is 200; at offset -300, calculateOffset is 300 and
	 * offsetValue is (300-200)/(400-200) = 0.5, so both alphas are 127. At offset 0, offsetValue
	 * is -1 and is clamped to 0, giving collapsed alpha 255 and expanded alpha 0; fully collapsed
	 * at 400 gives the reverse.
	 */
	private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
		val calculateOffset = -verticalOffset
		val mid = getCollapseRange() / 2
		val offsetValue = (calculateOffset - mid).toFloat() / (getCollapseRange() - mid)

		val alphaFraction = offsetValue.coerceIn(0f, 1f)
		var alphaExpandedHeader = SOLID_MASS
		var alphaCollapsedHeader = SOLID_MASS * (1 - alphaFraction)
		alphaExpandedHeader *= alphaFraction

		val searchAction = getSearchMenuItem()
		searchAction?.let { menuItem ->
			menuItem.isVisible = calculateOffset > mid
			// mutate keeps the alpha change from reaching other users of the same icon drawable.
			menuItem.icon?.mutate()?.alpha = alphaExpandedHeader.toInt()
		}
		toolbarView.background?.alpha = alphaCollapsedHeader.toInt()
		headerBackground.background?.alpha = alphaCollapsedHeader.toInt()
		colorSchema?.let { colorSchema ->
			when {
				// offsetValue 0.5 lies at three quarters of the collapse range (300 of 400 in the
				// example above), so the toolbar colour switches later than the search item
				// appears.
				offsetValue > 0.5 -> toolbarView.setColor(colorSchema.collapsedToolbarActionsColor)
				else -> toolbarView.setColor(colorSchema.expandedToolbarActionsColor)
			}
			toolbarView.tint()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The view model is scoped to the activity, so it outlives this fragment's view; the cast
		// is unchecked because a class literal cannot carry the generic state type.
		viewModel = ViewModelRequest(viewModelFactory, @Suppress("UNCHECKED_CAST") (BaseVm::class.java as Class<BaseVm<StoreShowCaseViewState>>)).of(requireActivity())
		// Sent from onCreate, so it goes once per fragment instance, not on each view recreation.
		viewModel.accept(BaseUiEvent.Init(Bundle.EMPTY))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		coordinator = view.findViewById(R.id.coordinator)
		appbarView = view.findViewById(R.id.appbar)
		toolbarView = view.findViewById(R.id.toolbar)
		filterWrapper = view.findViewById(R.id.fast_filters_container)
		collapsingToolbar = view.findViewById(R.id.collapsing_toolbar)
		pageContainer = view.findViewById(R.id.page_container)
		tabs = view.findViewById(R.id.tabs_rv)
		headerBackground = view.findViewById(R.id.headerBackground)
		fakeStatusBar = view.findViewById(R.id.fakeStatusBar)
		toolbarView.setNavigationOnClickListener { onBackClicked() }

		infoHeaderViewHolder = StoreInfoHeaderViewHolder(
			view.findViewById(R.id.store_info_header_view), uiEventProcessor, imageLoader
		)
		moderationBlockViewHolder = StoreModerationBlockViewHolder(view, uiEventProcessor)
		shimmerView = view.findViewById(R.id.store_info_shimmer)
		appbarView.addOnOffsetChangedListener(appBarOffsetListener)
		toolbarView.setOnMenuItemClickListener(this)

		// Relies on the layout giving the RecyclerView a LinearLayoutManager; any other manager
		// makes this cast throw.
		tabs.apply {
			tabsLayoutManager = layoutManager as LinearLayoutManager
			tabs.adapter = getTabsAdapter()
			addItemDecoration(SpaceItemDecorator(12.getDpToPx()))
		}
		tabsSeparator = view.findViewById(R.id.tabs_separator_v)

		// Clears the collapsing toolbar's insets listener so the top inset is applied only by the
		// coordinator callback below.
		ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbar, null)
		// Each call adds it.top to the shimmer's current top padding and the header background's
		// current height, so these values build on whatever they already hold.
		coordinator.doOnApplyWindowSystemBarsInsets {
			toolbarView.setMarginTopPx(it.top)
			shimmerView.setPadding(
				shimmerView.paddingLeft,
				shimmerView.paddingTop + it.top,
				shimmerView.paddingRight,
				shimmerView.paddingBottom
			)
			coordinator.updatePadding(
				bottom = it.bottom
			)
			// Extends the image header background by the status bar height so it reaches under the
			// status bar.
			headerBackground.setHeightPx(headerBackground.height + it.top)
			fakeStatusBar.setHeightPx(it.top)
			systemBarsInsets = it
			subscribeToViewModel()
		}
	}

	/**
	 * Sends ImageTouchDown before pausing and ImageTouchUp after resuming, the same events the
	 * header emits when an image is touched.
	 */
	override fun onPause() {
		viewModel.accept(StoreUIEvent.ImageTouchDown())
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		viewModel.accept(StoreUIEvent.ImageTouchUp())
	}

	/**
	 * Pairs with the StartLoading sent when the state subscription begins.
	 */
	override fun onStop() {
		viewModel.accept(StoreUIEvent.StopLoading())
		super.onStop()
	}

	/**
	 * Resets status bar icons to match the theme, since bindHeader may have switched light icons
	 * off, and releases the dialog manager.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		activity?.let {
			it.window?.let { window ->
				window.lightStatusBar(!resources.configuration.isNightMode())
			}
		}
		storeDialogManager.release()
	}

	override fun onRefresh() {
		viewModel.accept(StoreUIEvent.Refresh())
	}

	/**
	 * All five subscriptions go into the base fragment's disposables.
	 */
	private fun subscribeToViewModel() {
		disposables += viewModel.viewStates
			.observeOn(schedulersFactory.main)
			.doOnSubscribe { viewModel.accept(StoreUIEvent.StartLoading()) }
			.subscribe { renderState(it) }

		// Header, moderation and tab adapter events are merged onto the main thread; tab clicks
		// scroll the strip before being forwarded.
		disposables += uiEventProcessor
			.mergeWith(getTabsAdapter().events)
			.observeOn(schedulersFactory.main)
			.let { handleTabClicks(it) }
			.subscribe { acceptUiEvent(it) }


		disposables += viewModel.getServiceEvents()
			.subscribe { handleService(it) }

		disposables += getRouteEvents()
			.subscribe { viewModel.postEvent(it) }

		disposables += uiEvents
			.subscribe(viewModel::accept)
	}

	/**
	 * Scrolls the clicked tab so its left edge sits 16dp from the strip's start; nothing happens
	 * if that tab's view is not laid out, since findViewByPosition then returns null.
	 */
	private fun handleTabClicks(flowable: Flowable<UIEvent>): Flowable<UIEvent> {
		return flowable.doOnNext {
			when (it) {
				is StoreUIEvent.StoreTabPageClick -> {
					tabsLayoutManager.findViewByPosition(it.position)?.run {
						tabs.smoothScrollBy(left - 16.getDpToPx(), 0)
					}
				}
			}
		}
	}

	private fun acceptUiEvent(event: UIEvent) {
		viewModel.accept(event)
	}

	/**
	 * Visibility and tab items are applied on every state; header, moderation and filter are
	 * handled only through the state's doIf callbacks.
	 */
	private fun renderState(state: StoreShowCaseViewState) {
		tabs.isVisible = state.showTabs
		tabsSeparator.isVisible = state.showTabs
		filterWrapper.isVisible = state.hasFilter
		// The adapter's async differ compares the new list on workExecutor, so only changed tabs
		// are rebound.
		getTabsAdapter().setItems(state.tabs)
		state.doIfHeader(::renderHeader)
		state.doIfModeration(::showModeration)
		state.doIfFilterChange(::updateFilter)
	}

	private fun showModeration(moderation: StoreModerationBlockItem) {
		showModerationBlock(moderation)
	}

	private fun updateFilter(filter: Filter) {
		if (filtersView == null) {
			filtersView = childFragmentManager.getBaseFilterView("fast_filter")
		}
		filtersView?.update(filter)
	}

	/**
	 * userId is accepted to fit the callback shape but is not used.
	 */
	private fun renderHeader(title: String, userId: String, header: StoreHeaderItem) =
		bindHeader(title, header)

	/**
	 * Service events of any type not matched below fall through to else and are ignored.
	 */
	fun handleService(event: ServiceEvent) {
		when (event) {
			is StoreServiceEvent.TickImageProgressBar -> {
				// The event's progress is passed straight through as the index of the active
				// image.
				val activeIndex = event.progress
				infoHeaderViewHolder.updateImageProgress(activeIndex)
			}
			is StoreServiceEvent.UpdateCurrentImage -> {
				infoHeaderViewHolder.updateImages(event.images, event.position)
			}
			is StoreServiceEvent.ShowModerationActionBottomSheet -> {
				showModerationActionSheet(event.description, event.items)
			}
			is StoreServiceEvent.ConfirmRemoveDraft -> {
				showRemoveDraftDialog()
			}
			is StoreServiceEvent.BottomSheetActions -> {
				showStoreActionSheet(event.actions)
			}
			is StoreServiceEvent.ShowTariffNotificationDialog -> {
				showTariffNotificationDialog(event.data)
			}
			is StoreServiceEvent.Unsubscribe -> showUnsubscribeDialog(event)

			is StoreServiceEvent.ShowBlockedDialog -> showBlockedDialog(event)

			is StoreServiceEvent.ErrorDialog -> {
				storeDialogManager.showErrorDialog(
					requireActivity(),
					event.title,
					event.message
				)
			}

			is StoreServiceEvent.ScrollToSelectedTabPosition -> {
				// Uses the same 16dp offset as a tab click scroll.
				tabsLayoutManager.scrollToPositionWithOffset(
					event.position,
					16.getDpToPx()
				)
			}
			else -> Unit
		}
	}

	/**
	 * Shown only when the host is a BaseActivity; a chosen action is posted through that activity
	 * rather than sent to the view model directly.
	 */
	private fun showStoreActionSheet(items: List<ActionSheetItem>) {
		(requireActivity() as? BaseActivity)?.let {
			storeDialogManager.showStoreActionSheet(
				activity = it,
				actions = items,
				selectActionSheetItemCallback = { action -> it.postEvent(StoreUIEvent.ClickActionMenuItem(action)) }
			)
		}
	}

	/**
	 * Clearing first keeps repeated header binds from stacking duplicate menu items; tint
	 * reapplies the current toolbar colour to the new icons.
	 */
	private fun updateToolbarMenu() {
		toolbarView.menu.clear()
		toolbarView.inflateMenu(R.menu.store_menu)
		toolbarView.tint()
	}

	override fun onMenuItemClick(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.store_menu_search -> viewModel.accept(StoreUIEvent.ShowSearch())
			R.id.store_menu_more -> viewModel.accept(StoreUIEvent.ShowActionMenu())
		}
		// Every item click is reported as consumed, including ids not matched above.
		return true
	}

	/**
	 * Distance in pixels the app bar travels from fully expanded to collapsed.
	 */
	private fun getCollapseRange() = collapsingToolbar.height - toolbarView.height

	private fun getSearchMenuItem() = toolbarView.menu.findItem(R.id.store_menu_search)

	private fun getTabsAdapter(): StoreTabsAdapter = tabsAdapterLazy.value

	private fun onBackClicked() {
		postEvent(BaseUiEvent.Back())
	}

	private fun showRemoveDraftDialog() {
		storeDialogManager.showConfirmRemoveDraftPopup(requireActivity()) {
			viewModel.accept(StoreUIEvent.ConfirmRemoveDraft())
		}
	}

	private fun showModerationActionSheet(
		description: String,
		items: List<ActionSheetItem>
	) {
		storeDialogManager.showModerationActionSheet(
			activity = requireActivity(),
			description = description,
			actions = items,
			selectActionSheetItemCallback = {
				viewModel.accept(StoreUIEvent.ClickActionMenuItem(it))
			}
		)
	}

	/**
	 * Starting the fade before bind makes the moderation block's changes animate over 300 ms
	 * across the coordinator's hierarchy.
	 */
	private fun showModerationBlock(data: StoreModerationBlockItem) {
		val transition: Transition = Fade()
		transition.duration = 300
		TransitionManager.beginDelayedTransition(coordinator, transition)
		moderationBlockViewHolder.bind(data)
	}

	private fun showTariffNotificationDialog(data: StoreTariffNotificationData) {
		storeDialogManager.showUpgradeStoreNotificationDialog(
			requireActivity(), data,
			negativeButtonCallback = {
				postEvent(StoreUIEvent.HideUpgradeTariff())
			},
			positiveButtonCallback = {
				postEvent(StoreUIEvent.ActionTariffNotification(data.actionType, data.tariffId))
			}
		)
	}

	/**
	 * The positive button posts Unblocked when the store is already blocked and Blocked otherwise.
	 */
	private fun showBlockedDialog(serviceEvent: StoreServiceEvent.ShowBlockedDialog) {
		storeDialogManager.showBlockedDialog(
			activity = requireActivity(),
			title = serviceEvent.title,
			message = serviceEvent.message,
			positiveBtnRes = serviceEvent.positiveBtnRes,
			onPositiveBtnClick = if (serviceEvent.isBlocked) { { postEvent(StoreUIEvent.Unblocked()) } }
							 else { { postEvent(StoreUIEvent.Blocked()) } }
		)
	}

	private fun showUnsubscribeDialog(event: StoreServiceEvent.Unsubscribe) {
		storeDialogManager.showUnsubscribeDialog(
			activity = requireActivity(),
			userName = event.name,
			userLogo = event.logo,
			imageLoader = imageLoader,
			unsubscribeCallback = {
				postEvent(StoreUIEvent.Unsubscribe())
			}
		)
	}

	/**
	 * The header with images is drawn under the status bar without toolbar background and with
	 * light status icons off; without images it is padded by the top inset, gets a gradient
	 * toolbar and shows the fake status bar. Status bar changes are posted to the coordinator so
	 * they run after the current main thread work.
	 */
	private fun bindHeader(title: String, headerItem: StoreHeaderItem) {
		infoHeaderViewHolder.bind(headerItem)
		// A visible shimmer means no header has been bound before, so the app bar is expanded with
		// animation only on that first bind.
		if (shimmerView.isVisible) {
			appbarView.setExpanded(true, true)
		}

		when {
			headerItem.hasImages -> {
				infoHeaderViewHolder.itemView.updatePadding(top = 0)
				toolbarView.background = null
				coordinator.post { lightStatusBarOff() }
			}
			else -> {
				infoHeaderViewHolder.also {
					it.itemView.updatePadding(top = systemBarsInsets.top)
				}
				toolbarView.setBackgroundResource(R.drawable.store_gradient_ui_foreground_transparent_270)
				coordinator.post { applyStatusBarAppearance() }
			}
		}

		fakeStatusBar.isVisible = !headerItem.hasImages
		headerBackground.isVisible = headerItem.hasImages
		collapsingToolbar.title = title
		// Storing the schema lets the offset listener pick collapsed or expanded toolbar colours
		// from now on.
		colorSchema = headerItem.colorSchema
		shimmerView.isVisible = false
		updateToolbarMenu()
	}

	private fun lightStatusBarOff() {
		activity?.window?.let {
			it.lightStatusBar(false)
		}
	}

	private fun applyStatusBarAppearance() {
		// Returns early when the fragment is detached or the window is gone, since requireActivity
		// below would throw.
		if(activity == null || activity?.window == null) return
		val insetsController = WindowCompat.getInsetsController(requireActivity().window,requireActivity().window.decorView)
		insetsController.isAppearanceLightStatusBars = !resources.configuration.isNightMode()

	}

	/**
	 * Diffing uses AdapterItemDiffItemCallback on workExecutor instead of the differ's default
	 * background executor.
	 */
	private fun createTabsAdapter() = StoreTabsAdapter(
		AsyncDifferConfig.Builder(AdapterItemDiffItemCallback())
			.setBackgroundThreadExecutor(workExecutor)
			.build()
	)

	companion object {
		// Full opacity on the drawable alpha scale of 0 to 255; the offset listener multiplies it
		// by the collapse fraction.
		private const val SOLID_MASS = 255f
	}
}
