/*
 * Hosts the editing screen for a carousel block and wires its views to a
 * StoreEditCarouselViewModel. The view model is created in onCreate, views are bound in
 * onViewCreated, and streams are subscribed in onActivityCreated, which runs after onViewCreated,
 * so views exist before the first state arrives. Toolbar, button, adapter, exit-confirmation and
 * fragment-result events flow into the view model. Its view states, service events and route
 * events flow back into rendering, popups and the router. The action sheet and selector dialog are
 * tracked in fields so that at most one of each is held and both are closed when the view is
 * destroyed.
 */
package com.selmetec.youla.store.edit.carousel_block.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.clearFocus
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.softInputMode
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.base.views.KeyboardVisibilityScrollListenerDelegateImpl
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetDialog
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockUiEvent
import com.selmetec.youla.store.common.util.setChildrenVisibleWithAnimation
import com.selmetec.youla.store.common.util.tryRequestFocus
import com.selmetec.youla.store.domain.router.StoreEditRouter
import com.selmetec.youla.store.edit.carousel_block.domain.mapper.CarouselBlockDestination
import com.selmetec.youla.store.edit.carousel_block.presentation.adapter.StoreEditCarouselBlockAdapter
import com.selmetec.youla.store.edit.carousel_block.presentation.model.StoreEditCarouselBlockServiceEvent
import com.selmetec.youla.store.edit.carousel_block.presentation.model.StoreEditCarouselBlockUiEvent
import com.selmetec.youla.store.edit.carousel_block.presentation.view_model.StoreEditCarouselViewModel
import com.selmetec.youla.store.edit.carousel_block.presentation.view_state.StoreEditCarouselBlockViewState
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.presentation.delegate.ConfirmExitDelegate
import com.selmetec.youla.store.edit.presentation.delegate.SmoothScrollDelegate
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlockServiceEvent
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import javax.inject.Inject

class StoreEditCarouselBlockFragment : BaseFragment(R.layout.store_edit_carousel_block_fragment),
    Injectable, Toolbar.OnMenuItemClickListener {

    @Inject
    lateinit var executors: YExecutors
    @Inject
    lateinit var storeActionMapper: StoreActionEntityToActionBottomSheetItemMapper
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreEditCarouselViewModel>
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var confirmExitDelegate: ConfirmExitDelegate

    @Inject
    lateinit var router: StoreEditRouter

    /**
     * Assigned in onViewCreated; reading any of these before that, or from a stream subscribed
     * earlier, throws for an uninitialized lateinit.
     */
    private lateinit var root: ConstraintLayout
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var actionBtn: FooterButtonComponent

    /**
     * Null whenever no popup of that kind is showing; set after show() and reset by dismissPopups
     * or by the sheet's own close, cancel and select listeners.
     */
    private var selectorDialog: Dialog? = null
    private var actionSheet: ActionSheetComponent? = null
    /**
     * Holds the window's soft input mode captured in onStart, so onStop can restore what was there
     * before this screen forced resize mode.
     */
    private var savedSoftInputMode: Int? = null

    private lateinit var viewModel: StoreEditCarouselViewModel
    private lateinit var smoothScrollDelegate: SmoothScrollDelegate

    /**
     * Created on first access and kept for the fragment instance, so a recreated view reuses the
     * same adapter and its event stream.
     */
    private val adapter: StoreEditCarouselBlockAdapter by lazy { createAdapter() }
    private lateinit var keyboardScrollDelegate: KeyboardVisibilityScrollListenerDelegateImpl

    /**
     * The result listener is registered before viewModel is assigned, but its lambda reads
     * viewModel only when a result is delivered, which the lifecycle-bound listener does no
     * earlier than STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerSearchResultListener()
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get(StoreEditCarouselViewModel::class.java)

        // Arguments and saved state are handed to the view model on every creation, including
        // recreation after process death.
        viewModel.accept(StoreEditUIEvent.InitWithSavedState(requireArguments(), savedInstanceState))
    }

    override fun onStart() {
        super.onStart()
        // Resize mode applies only between onStart and onStop, so the keyboard shrinks the window
        // and the list stays scrollable above it.
        savedSoftInputMode = softInputMode
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        confirmExitDelegate.attach(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        softInputMode = savedSoftInputMode
        confirmExitDelegate.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state into outState; that state comes back through
        // InitWithSavedState in onCreate.
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    /**
     * Popups are dismissed while the view still exists, the keyboard delegate is released, and any
     * result still stored under SEARCH_RESULT_KEY is dropped.
     */
    override fun onDestroyView() {
        hideFullScreenLoading()
        dismissPopups()
        keyboardScrollDelegate.release()
        parentFragmentManager.clearFragmentResult(SEARCH_RESULT_KEY)
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // distinctUntilChanged skips a state equal to the previous one, so an unchanged state does
        // not rebuild the menu or resubmit items.
        disposables += viewModel.viewStates
            .distinctUntilChanged()
            .subscribe(::handleState)

        // Fragment-posted UI events and adapter events share one path: handleAdapterEvents runs
        // view-side effects first, then every event, handled or not, reaches the view model.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .doOnNext(::handleAdapterEvents)
            .subscribe(viewModel::accept)

        disposables += confirmExitDelegate.uiEvents.subscribe(viewModel::accept)

        disposables += viewModel.getRouteEvents().subscribe(router::accept)

        disposables += viewModel.getServiceEvents()
            .subscribe { event ->
                handleServiceEvent(event)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smoothScrollDelegate = SmoothScrollDelegate(requireContext())
        root = view.findViewById(R.id.root_cl)
        toolbar = view.findViewById(R.id.toolbar_view)
        recyclerView = view.findViewById(R.id.list_rv)
        actionBtn = view.findViewById(R.id.action_fbc)
        // Must follow the recyclerView assignment, because the delegate is built with that list.
        keyboardScrollDelegate = createKeyboardScrollDelegate()

        toolbar.setOnMenuItemClickListener(this)
        toolbar.setNavigationOnClickListener { viewModel.accept(BaseUiEvent.Back()) }

        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(keyboardScrollDelegate.scrollListener)
        recyclerView.adapter = adapter;

        // Focus is moved and the keyboard hidden before the save event is sent.
        actionBtn.button.setOnClickListener {
            requireActivity().tryRequestFocus { root.hideKeyboard() }
            viewModel.accept(StoreEditBlockUiEvent.SaveClick())
        }

        // The toolbar pads for the status bar; the root pads its bottom for system bars, cutout
        // and IME, which lifts the footer button above the keyboard.
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        root.applyInsets(
            type = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime(),
            sides = InsetsSides.BOTTOM_ONLY
        )
    }

    /**
     * Event types not listed here are ignored.
     */
    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is Toast -> showToast(event.message)
            is Error -> displayLoadingError(event.throwable)
            is StoreEditCarouselBlockServiceEvent.ShowButtonOptions -> showButtonOptions(event.title, event.options)
            is StoreEditListBlockServiceEvent.ShowBlockActions -> showBlockActions(event)
            is StoreEditServiceEvent.ClearConfirm -> confirmExitDelegate.setEnableConfirm(false)
        }
    }

    /**
     * Every state rebuilds the toolbar menu and resubmits the items. The footer button shows and
     * exit confirmation turns on only while hasUpdates is true.
     */
    private fun handleState(state: StoreEditCarouselBlockViewState) {
        showFullScreenLoading(state.isLoading)
        updateToolbarMenu(state.actions.isNotEmpty())

        toolbar.title = state.title
        adapter.setItems(state.items)

        root.setChildrenVisibleWithAnimation(state.hasUpdates, actionBtn)
        confirmExitDelegate.setEnableConfirm(state.hasUpdates)

        // A non-null error index scrolls the list to that field; for example, index 3
        // smooth-scrolls to adapter position 3, and null leaves the scroll position alone.
        state.errorFieldIndex?.toInt()?.let { index ->
            smoothScrollDelegate.smoothScrollToItem(index, recyclerView)
        }
    }

    /**
     * Only performs view-side effects; it never consumes an event.
     */
    private fun handleAdapterEvents(event: UIEvent) {
        when (event) {
            is StoreEditUIEvent.EditFocusChanged -> {
                handleEditFocusChanged(event)
            }
            is StoreEditBlockUiEvent.SelectButtonOption -> {
                activity.clearFocus()
                root.hideKeyboard()
            }
            else -> Unit
        }
    }

    /**
     * Losing focus does nothing; only gaining focus scrolls the focused position into view above
     * the keyboard.
     */
    private fun handleEditFocusChanged(event: StoreEditUIEvent.EditFocusChanged) {
        if (event.isHasFocus) {
            keyboardScrollDelegate.scrollToPosition(root, event.position)
        }
    }

    /**
     * Skipped when the activity is not alive. Any open popup is dismissed first, so only the new
     * sheet remains.
     */
    private fun showBlockActions(event: StoreEditListBlockServiceEvent.ShowBlockActions) {
        activity.clearFocus()
        val activity = activity
        if (activity.isAlive()) {
            dismissPopups()
            val context = requireContext()
            val sheet = ActionSheetComponent.Builder(context)
                .items(event.actions.map(storeActionMapper::map))
                .button(com.selmetec.youla.core.R.string.cancel_)
                .setCloseListener { actionSheet = null }
                .setCancelListener { actionSheet = null }
                .setSelectListener { index, _ ->
                    actionSheet = null
                    // The selected index is mapped back into event.actions; getOrNull sends null
                    // instead of throwing if the index is out of range.
                    viewModel.accept(
                        StoreEditBlockUiEvent.BlockActionClick(event.actions.getOrNull(index))
                    )
                }
                .build()
            sheet.show()
            actionSheet = sheet
        }
    }

    /**
     * Builds a selector of carousel destinations. Unlike showBlockActions, only a previous
     * selector dialog is dismissed here, not an open action sheet.
     */
    private fun showButtonOptions(title: String, items: List<SelectorBottomSheetItem<CarouselBlockDestination>>) {
        activity.clearFocus()
        val activity = activity
        if (activity.isAlive()) {
            selectorDialog?.dismiss()
            val dialog = SelectorBottomSheetDialog<CarouselBlockDestination>(activity!!)
            dialog.setItems(items)
            dialog.setTitle(title)

            // A selection is posted as a UI event rather than sent straight to the view model, so
            // it passes through handleAdapterEvents, which clears focus and hides the keyboard.
            disposables.set(
                SELECT_BOTTOM_SHEET_DISPOSE_KEY, dialog.selectedObservable.subscribe { item ->
                    postEvent(StoreEditBlockUiEvent.SelectButtonOption(item.slug))
                    dialog.dismiss()
                }
            )

            // Closing the dialog by any means runs dismissPopups, which also clears the
            // selectorDialog field.
            disposables.set(
                CLOSE_DIALOG_DISPOSE_KEY,
                dialog.closeObservable.subscribe { dismissPopups() }
            )
            dialog.show()

            selectorDialog = dialog
        }
    }

    /**
     * Both fields are nulled after dismissal, so later calls and listeners find nothing left to
     * dismiss.
     */
    private fun dismissPopups() {
        actionSheet?.dismiss()
        actionSheet = null

        selectorDialog?.dismiss()
        selectorDialog = null
    }

    /**
     * The menu is cleared before inflating, so repeated states never duplicate items; with no
     * actions the toolbar shows no menu.
     */
    private fun updateToolbarMenu(hasActions: Boolean) {
        toolbar.menu.clear()
        if (hasActions) toolbar.inflateMenu(R.menu.store_page_menu)
    }

    /**
     * Returns true for every item, marking the click handled even when it is not the more item.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.store_menu_more) {
            viewModel.accept(StoreUIEvent.ShowActionMenu())
        }
        return true
    }

    /**
     * Bound to this fragment's lifecycle; the received bundle is passed to the view model
     * unparsed.
     */
    private fun registerSearchResultListener() {
        parentFragmentManager.setFragmentResultListener(
            SEARCH_RESULT_KEY, this
        ) { _, bundle ->
            viewModel.accept(
                StoreEditCarouselBlockUiEvent.SelectProductIds(bundle)
            )
        }
    }

    /**
     * The adapter is given the worker executor and schedulers for its own list updates.
     */
    private fun createAdapter(): StoreEditCarouselBlockAdapter {
        return StoreEditCarouselBlockAdapter(executors.workerExecutor, schedulersFactory)
    }

    private fun createKeyboardScrollDelegate(): KeyboardVisibilityScrollListenerDelegateImpl {
        return KeyboardVisibilityScrollListenerDelegateImpl(requireActivity(), recyclerView)
    }


    /**
     * Fixed keys: one names the fragment result, and the other two store the selector dialog's
     * subscriptions in disposables.
     */
    companion object {
        private const val SEARCH_RESULT_KEY = "store_edit_product_search_result_key"
        private const val SELECT_BOTTOM_SHEET_DISPOSE_KEY = "select_bottom_sheet_dispose_key"
        private const val CLOSE_DIALOG_DISPOSE_KEY = "close_dialog_dispose_key"
    }
}
