/*
 * Hosts the screen for editing a store block that combines a gallery with text. The view model is
 * created in onCreate and initialized from the arguments and saved state. onViewCreated binds
 * views and subscribes: fragment and adapter events flow into the view model, and view states,
 * route events and service events flow back. Service events open selector dialogs and action
 * sheets, show toasts or errors, and scroll the list. onStart and onStop bracket a forced resize
 * soft-input mode and the confirm-exit delegate's attachment.
 */
package com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData
import android.app.Dialog
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.clearFocus
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.softInputMode
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.views.KeyboardVisibilityScrollListenerDelegateImpl
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetDialog
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockUiEvent
import com.selmetec.youla.store.common.util.StoreDialogManager
import com.selmetec.youla.store.common.util.setChildrenVisibleWithAnimation
import com.selmetec.youla.store.common.util.tryRequestFocus
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.domain.router.StoreEditRouter
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper
import com.selmetec.youla.store.edit.gallery_text_block.presentation.adapter.StoreEditGalleryTextBlockAdapter
import com.selmetec.youla.store.edit.gallery_text_block.presentation.view_model.StoreEditGalleryTextBlockViewModel
import com.selmetec.youla.store.edit.gallery_text_block.presentation.view_state.StoreEditGalleryTextBlockViewState
import com.selmetec.youla.store.edit.info.presentation.adapter.AdapterItemStoreEditCallback
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.presentation.delegate.ConfirmExitDelegate
import com.selmetec.youla.store.edit.presentation.delegate.SmoothScrollDelegate
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlockServiceEvent
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination
import com.selmetec.youla.store.edit.text_block.domain.model.StoreEditBlockButtonItem
import com.selmetec.youla.store.edit.text_block.presentation.model.StoreEditTextBlockServiceEvent
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlin.collections.getOrNull
import kotlin.collections.map

/**
 * Stores the block data under the simple class name. Whatever reads these arguments must use the
 * same key, and requireArguments in onCreate forwards the bundle to the view model.
 */
fun createStoreEditGalleryTextBlockFragment(data: StoreEditBlockData): StoreEditGalleryTextBlockFragment {
    return StoreEditGalleryTextBlockFragment().apply {
        arguments = Bundle().apply {
            putParcelable(StoreEditBlockData::class.simpleName, data)
        }
    }
}

class StoreEditGalleryTextBlockFragment :
	Injectable,
	Toolbar.OnMenuItemClickListener,
	BaseFragment(R.layout.store_edit_gallery_text_block_fragment) {

	private val photoGallerySettings = PhotoGallerySettings(
		16.dpToPx,
		0.dpToPx,
		16.dpToPx,
		16.dpToPx,
		8.dpToPx,
		16.dpToPx,
		4,
		true,
	)
	/**
	 * Lazy, so the injected imageLoader, schedulersFactory and workExecutor are read only on first
	 * use in bindViews or subscribe, after injection. Diffs run on workExecutor.
	 */
	private val adapter: StoreEditGalleryTextBlockAdapter by lazy {
		StoreEditGalleryTextBlockAdapter(
			imageLoader = imageLoader,
			settings = photoGallerySettings,
			schedulersFactory = schedulersFactory,
			diffConfig = AdapterItemStoreEditCallback().toAsyncDiffConfig(workExecutor),
		)
	}
	/**
	 * Holds the block, page or product action sheet that is open. It is cleared in that sheet's
	 * close, cancel and select listeners and by dismissDialogs.
	 */
	private var actionSheet: ActionSheetComponent? = null
	/**
	 * Holds the selector dialog opened by showButtonOptions or showPages. A new dialog of either
	 * kind replaces the previous one through dismissDialogs.
	 */
	private var dialog: Dialog? = null
	@Inject lateinit var confirmExitDelegate: ConfirmExitDelegate
	@Inject lateinit var imageLoader: ImageLoader
	@Inject lateinit var router: StoreEditRouter
	@Inject lateinit var schedulersFactory: SchedulersFactory
	@Inject lateinit var storeActionMapper: StoreActionEntityToActionBottomSheetItemMapper
	@Inject lateinit var storeDialogManager: StoreDialogManager
	@Inject lateinit var viewModelFactory: ViewModelFactory<StoreEditGalleryTextBlockViewModel>
	@Inject lateinit var workExecutor: Executor
	private lateinit var actionBtn: FooterButtonComponent
	private lateinit var recyclerView: RecyclerView
	private lateinit var root: ConstraintLayout
	private lateinit var smoothScrollDelegate: SmoothScrollDelegate
	private lateinit var toolbar: Toolbar
	private lateinit var viewModel: StoreEditGalleryTextBlockViewModel
	/**
	 * Created in bindViews once recyclerView has been assigned, so each view gets a delegate bound
	 * to its own list.
	 */
	private lateinit var keyboardDelegate: KeyboardVisibilityScrollListenerDelegateImpl
	/**
	 * Holds the soft-input mode found at onStart, which onStop puts back. It is null before the
	 * first onStart.
	 */
	private var savedSoftInputMode: Int? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Scoping the view model to this fragment's viewModelStore keeps it across configuration
		// changes. savedInstanceState is null on first creation and holds what onSaveInstanceState
		// wrote on re-creation.
		viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[StoreEditGalleryTextBlockViewModel::class.java]
		viewModel.accept(StoreEditUIEvent.InitWithSavedState(requireArguments(), savedInstanceState))
	}

	override fun onStart() {
		super.onStart()
		// Attached for the started period only and released in onStop. Whether it asks for
		// confirmation follows state.hasUpdates or a ClearConfirm event.
		confirmExitDelegate.attach(requireActivity())
		savedSoftInputMode = softInputMode
		// With resize mode the window shrinks when the keyboard opens, which works with the IME
		// inset applied to the root in bindViews.
		softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		smoothScrollDelegate = SmoothScrollDelegate(requireContext())
		bindViews(view)
		subscribe()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Passes results to the router. Results it publishes come back to the view model through
		// router.processor, subscribed in subscribe.
		router.onActivityResult(requestCode, resultCode, data)
	}

	/**
	 * Returns true for every item, so all clicks count as consumed even when only store_menu_more
	 * does anything.
	 */
	override fun onMenuItemClick(item: MenuItem): Boolean {
		if (item.itemId == R.id.store_menu_more) {
			viewModel.accept(StoreUIEvent.ShowActionMenu())
		}
		return true
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Lets the view model write its state into outState. onCreate hands that bundle back
		// through InitWithSavedState.
		viewModel.accept(BaseUiEvent.SaveState(outState))
		super.onSaveInstanceState(outState)
	}

	override fun onStop() {
		super.onStop()
		softInputMode = savedSoftInputMode
		confirmExitDelegate.release()
	}

	override fun onDestroyView() {
		// Closes the loading overlay and any open dialog or sheet before the view goes away, then
		// releases the keyboard delegate created in bindViews.
		hideFullScreenLoading()
		dismissDialogs()
		keyboardDelegate.release()
		super.onDestroyView()
	}

	private fun bindViews(view: View) {
		view.run {
			root = findViewById(R.id.root_cl)
			toolbar = findViewById(R.id.toolbar_view)
			actionBtn = findViewById(R.id.save_fbc)
			recyclerView = findViewById(R.id.list_rv)
		}
		// Receives the activity and the just-bound recyclerView. Its scroll listener is added to
		// that list below.
		keyboardDelegate = KeyboardVisibilityScrollListenerDelegateImpl(
			activity = requireActivity(),
			recyclerView = recyclerView,
		)
		toolbar.run {
			setOnMenuItemClickListener(this@StoreEditGalleryTextBlockFragment)
			// Back navigation is left to the view model, which can involve the confirm-exit flow,
			// instead of popping the fragment here.
			setNavigationOnClickListener { viewModel.accept(BaseUiEvent.Back()) }
		}
		recyclerView.run {
			setHasFixedSize(true)
			addOnScrollListener(keyboardDelegate.scrollListener)
			// Inside run, `adapter` would refer to RecyclerView.adapter, so the qualified
			// reference reaches the fragment's lazy adapter, and this first access creates it.
			adapter = this@StoreEditGalleryTextBlockFragment.adapter
		}
		actionBtn.run {
			button.setOnClickListener {
				// Hides the keyboard through the root view before SaveClick reaches the view
				// model.
				requireActivity().tryRequestFocus { root.hideKeyboard() }
				viewModel.accept(StoreEditBlockUiEvent.SaveClick())
			}
		}
		// The toolbar takes the top inset. The root takes bottom insets from system bars, display
		// cutout and IME, so the footer button stays above the keyboard.
		toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
		root.applyInsets(
			WindowInsetsCompat.Type.systemBars() or
			WindowInsetsCompat.Type.displayCutout() or
			WindowInsetsCompat.Type.ime(),
			sides = InsetsSides.BOTTOM_ONLY,
		)
	}

	private fun subscribe() {
		// doOnNext runs handleAdapterEvents on each event before the view model receives it. For
		// example, a BlockActionClick from a row hides the keyboard first, then reaches the view
		// model.
		disposables += uiEvents
			.mergeWith(adapter.events)
			.doOnNext { handleAdapterEvents(it) }
			.subscribe(viewModel)
		// distinctUntilChanged drops a state equal to the previous one, so handleState does not
		// rebind the list or menu for repeats.
		disposables += viewModel.viewStates.distinctUntilChanged().subscribe(::handleState)
		disposables += viewModel.getRouteEvents().subscribe(router)
		disposables += confirmExitDelegate.uiEvents.subscribe(viewModel)
		disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)
		// Router results, such as those from onActivityResult, feed back into the view model.
		disposables += router.processor.subscribe(viewModel)
	}

	/**
	 * Nulls both fields after dismissing, so a later call is a no-op.
	 */
	private fun dismissDialogs() {
		actionSheet?.dismiss()
		actionSheet = null
		dialog?.dismiss()
		dialog = null
	}

	/**
	 * The store dialog manager shows this sheet and it is not kept in actionSheet, so
	 * dismissDialogs does not close it. A selection is posted back as ClickActionMenuItem.
	 */
	private fun showStoreActionSheet(items: List<ActionSheetItem>) {
		storeDialogManager.showStoreActionSheet(
			activity = requireActivity(),
			actions = items,
			selectActionSheetItemCallback = { item ->
				postEvent(StoreEditUIEvent.ClickActionMenuItem(item))
			},
		)
	}

	private fun showBlockActions(
		event: StoreEditListBlockServiceEvent.ShowBlockActions,
	) {
		// The comparison with true treats a null activity the same as one that is not alive, so no
		// sheet is built.
		if (activity?.isAlive() != true) return
		dismissDialogs()
		// Mapping keeps the order of event.actions, so a sheet index points at the matching action
		// in that list.
		actionSheet = ActionSheetComponent.Builder(requireContext())
			.items(event.actions.map { storeActionMapper.map(it) })
			.button(CoreR.string.cancel_)
			.setCloseListener { actionSheet = null }
			.setCancelListener { actionSheet = null }
			.setSelectListener { index, _ ->
				actionSheet = null
				// getOrNull turns an out-of-range index into null. With three actions, index 3
				// sends BlockActionClick(null).
				viewModel.accept(StoreEditBlockUiEvent.BlockActionClick(event.actions.getOrNull(index.toInt())))
			}
			.build()
			.apply { show() }
	}

	private fun showButtonOptions(
		title: String,
		options: List<SelectorBottomSheetItem<StoreBlockDestination>>,
	) {
		// Clears focus even when the alive check below then returns without showing anything.
		activity.clearFocus()
		if (activity?.isAlive() != true) return
		dismissDialogs()
		// Selecting an option posts its slug and dismisses the dialog. Closing goes through
		// dismissDialogs, which also nulls the dialog field. Both subscriptions use the same fixed
		// keys as showPages.
		dialog = SelectorBottomSheetDialog<StoreBlockDestination>(requireActivity()).apply {
			setItems(options)
			setTitle(title)
			disposables.set(DISPOSE_KEY, selectedObservable.subscribe {
				postEvent(StoreEditBlockUiEvent.SelectDestinationOption(it.slug))
				dismiss()
			})
			disposables.set(DISPOSE_KEY_CLOSE_DIALOG, closeObservable.subscribe {
				dismissDialogs()
			})
			show()
		}
	}

	private fun showPages(
		title: String,
		pages: List<SelectorBottomSheetItem<StoreEditBlockButtonItem>>,
	) {
		if (activity?.isAlive() != true) return
		dismissDialogs()
		// Same flow as showButtonOptions. A selected page posts its id and title as SelectPage.
		dialog = SelectorBottomSheetDialog<StoreEditBlockButtonItem>(requireActivity()).apply {
			setItems(pages)
			setTitle(title)
			disposables.set(DISPOSE_KEY, selectedObservable.subscribe {
				postEvent(StoreEditBlockUiEvent.SelectPage(it.id, it.title))
				dismiss()
			})
			disposables.set(DISPOSE_KEY_CLOSE_DIALOG, closeObservable.subscribe {
				dismissDialogs()
			})
			show()
		}
	}

	private fun showPageActions(
		actions: List<ActionSheetItem>,
	) {
		if (activity?.isAlive() != true) return
		dismissDialogs()
		// These items are passed as they are, so the select listener gets the chosen
		// ActionSheetItem itself rather than an index.
		actionSheet = ActionSheetComponent.Builder(requireContext())
			.items(actions)
			.button(CoreR.string.cancel_)
			.setCloseListener { actionSheet = null }
			.setCancelListener { actionSheet = null }
			.setSelectListener { _, action ->
				actionSheet = null
				viewModel.accept(StoreEditBlockUiEvent.SelectPageAction(action))
			}
			.build()
			.apply { show() }
	}

	private fun showProductActions(
		actions: List<ActionSheetItem>,
	) {
		if (activity?.isAlive() != true) return
		dismissDialogs()
		// Same as showPageActions, except the choice is reported as SelectProductAction.
		actionSheet = ActionSheetComponent.Builder(requireContext())
			.items(actions)
			.button(CoreR.string.cancel_)
			.setCloseListener { actionSheet = null }
			.setCancelListener { actionSheet = null }
			.setSelectListener { _, action ->
				actionSheet = null
				viewModel.accept(StoreEditBlockUiEvent.SelectProductAction(action))
			}
			.build()
			.apply { show() }
	}

	/**
	 * Each distinct state redraws loading, menu, title and list items. The save footer is shown
	 * and exit confirmation enabled only while state.hasUpdates is true.
	 */
	private fun handleState(state: StoreEditGalleryTextBlockViewState) {
		showFullScreenLoading(state.isLoading)
		// The menu is cleared and re-inflated on every state, so an empty actions list leaves the
		// toolbar with no menu.
		updateMenu(hasActions = state.actions.isNotEmpty())
		toolbar.title = state.title
		adapter.setItems(state.items)
		root.setChildrenVisibleWithAnimation(
			state.hasUpdates,
			actionBtn,
		)
		confirmExitDelegate.isEnableConfirm = state.hasUpdates
	}

	private fun handleAdapterEvents(event: UIEvent) {
		// Only these two adapter events hide the keyboard and clear focus. Every other event
		// passes to the view model untouched.
		when (event) {
			is StoreEditBlockUiEvent.BlockActionClick,
			is StoreEditBlockUiEvent.ButtonOptionsClick,
			-> {
				hideSoftKeyboard()
				activity.clearFocus()
			}
		}
	}

	private fun handleServiceEvent(event: ServiceEvent) {
		// This when has no else branch, so service events not listed here are ignored.
		when (event) {
			is Toast -> showToast(event.message)
			is Error -> displayLoadingError(event.throwable)
			is StoreEditTextBlockServiceEvent.ShowButtonOptions -> {
				showButtonOptions(event.title, event.options)
			}
			is StoreEditTextBlockServiceEvent.ShowPages -> {
				showPages(event.title, event.pages)
			}
			is StoreEditListBlockServiceEvent.ShowBlockActions -> showBlockActions(event)
			is StoreEditTextBlockServiceEvent.ShowProductActions -> showProductActions(event.actions)
			is StoreEditTextBlockServiceEvent.ShowPageActions -> showPageActions(event.actions)
			is StoreEditServiceEvent.ClearConfirm -> {
				// Turns off confirmation until the next state sets it again from hasUpdates.
				confirmExitDelegate.isEnableConfirm = false
			}
			is StoreServiceEvent.BottomSheetActions -> showStoreActionSheet(event.actions)
			is StoreServiceEvent.ScrollToPosition -> {
				// The position is an adapter index in the current item list.
				smoothScrollDelegate.smoothScrollToItem(event.position, recyclerView)
			}
		}
	}

	private fun updateMenu(hasActions: Boolean) {
		toolbar.menu.clear()
		if (hasActions) {
			toolbar.inflateMenu(R.menu.store_page_menu)
		}
	}

	/**
	 * Fixed keys under which the selector dialogs keep their selection and close subscriptions in
	 * `disposables`.
	 */
	private companion object {
		const val DISPOSE_KEY = "select_bottom_sheet_dispose_key"
		const val DISPOSE_KEY_CLOSE_DIALOG = "close_dialog_dispose_key"
	}
}
