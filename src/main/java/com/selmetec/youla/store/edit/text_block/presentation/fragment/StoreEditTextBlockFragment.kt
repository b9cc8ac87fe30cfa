/*
 * Shows the text-block editing screen as a thin view over StoreEditTexBlockViewModel. The factory
 * function packs StoreEditBlockData into the arguments, and onCreate passes those arguments and
 * any saved state to the view model. onActivityCreated then wires the streams: view states go to
 * handleState, and fragment and adapter UI events go to the view model after the adapter events
 * are checked for keyboard handling. Route events go to the router, and service events open
 * toasts, errors, action sheets and selector dialogs. At most one action sheet and one selector
 * dialog are tracked, because each show method first closes both through dismissDialogs. The
 * keyboard resize mode and exit confirmation are set in onStart and undone in onStop.
 */
package com.selmetec.youla.store.edit.text_block.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData
import android.app.Dialog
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
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.softInputMode
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.base.views.KeyboardVisibilityScrollListenerDelegateImpl
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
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
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.presentation.delegate.ConfirmExitDelegate
import com.selmetec.youla.store.edit.presentation.delegate.SmoothScrollDelegate
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlockServiceEvent
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination
import com.selmetec.youla.store.edit.text_block.domain.model.StoreEditBlockButtonItem
import com.selmetec.youla.store.edit.text_block.presentation.adapter.StoreEditTextBlockAdapter
import com.selmetec.youla.store.edit.text_block.presentation.model.StoreEditTextBlockServiceEvent
import com.selmetec.youla.store.edit.text_block.presentation.view_model.StoreEditTexBlockViewModel
import com.selmetec.youla.store.edit.text_block.presentation.view_state.StoreEditTextBlockViewState
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import javax.inject.Inject

/**
 * Puts the data under the class's simple name, the same key the view model's init reads with a
 * non-null assertion, so a fragment built without this function fails on creation.
 */
fun createStoreEditTextBlockFragment(
    data: StoreEditBlockData
): StoreEditTextBlockFragment = StoreEditTextBlockFragment().apply {
    arguments = Bundle().apply {
        putParcelable(StoreEditBlockData::class.simpleName, data)
    }
}

class StoreEditTextBlockFragment : BaseFragment(R.layout.store_edit_text_block_fragment), Injectable,
                                   Toolbar.OnMenuItemClickListener {

    @Inject lateinit var viewModelFactory: ViewModelFactory<StoreEditTexBlockViewModel>
    @Inject lateinit var router: StoreEditRouter
    @Inject lateinit var executors: YExecutors
    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var confirmExitDelegate: ConfirmExitDelegate
    @Inject lateinit var storeActionMapper: StoreActionEntityToActionBottomSheetItemMapper
    /**
     * Created in onViewCreated together with the views it scrolls.
     */
    private lateinit var smoothScrollDelegate: SmoothScrollDelegate

    private lateinit var viewModel: StoreEditTexBlockViewModel

    private lateinit var actionBtn: FooterButtonComponent
    private lateinit var recyclerView: RecyclerView
    private lateinit var toolbar: Toolbar
    private lateinit var root: ConstraintLayout

    /**
     * Built on first use and kept for the fragment's whole life, so the same adapter and its event
     * stream survive view recreation and are attached to each new RecyclerView in onViewCreated.
     */
    private val adapter by lazy {
        StoreEditTextBlockAdapter(executors.workerExecutor, schedulersFactory)
    }
    /**
     * Bound to the current RecyclerView, so a new one is created for each view and released in
     * onDestroyView.
     */
    private lateinit var keyboardScrollDelegate: KeyboardVisibilityScrollListenerDelegateImpl

    /**
     * Holds the window's soft input mode from before onStart, so onStop can put it back after this
     * screen forced resize mode.
     */
    private var previousSoftInputMode: Int? = null
    /**
     * The open selector bottom sheet from showButtonOptions or showPages, or null.
     */
    private var activeDialog: Dialog? = null
    /**
     * The open action sheet. Its close, cancel and select listeners reset this field to null, so
     * dismissDialogs only acts on a sheet that is still shown.
     */
    private var actionSheet: ActionSheetComponent? = null

    /**
     * Returns true for every item, so any menu click counts as handled even when it is not the
     * more item.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if(item.itemId == R.id.store_menu_more) {
            viewModel.accept(StoreUIEvent.ShowActionMenu())
        }

        return true
    }

    override fun onStart() {
        super.onStart()
        // Exit confirmation is attached only while the fragment is started and released in onStop,
        // in the reverse order of setup.
        confirmExitDelegate.attach(requireActivity())
        previousSoftInputMode = softInputMode
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    override fun onStop() {
        super.onStop()
        softInputMode = previousSoftInputMode
        confirmExitDelegate.release()
    }

    override fun onDestroyView() {
        // Hides the loader and closes any open sheet or dialog before the view goes, so neither
        // stays on screen without its content.
        hideFullScreenLoading()
        dismissDialogs()
        // keyboardScrollDelegate is created with each view in onViewCreated, so it is released
        // here together with that view.
        keyboardScrollDelegate.release()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment's viewModelStore, so it outlives configuration
        // changes while the fragment is kept.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(StoreEditTexBlockViewModel::class.java)
        // Sent on every creation, including re-creation. When savedInstanceState is not null, the
        // view model restores the block from it instead of loading it again.
        viewModel.accept(StoreEditUIEvent.InitWithSavedState(requireArguments(), savedInstanceState))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewState is a data class, so distinctUntilChanged drops states that are equal field by
        // field and the screen is not redrawn for them.
        disposables += viewModel.viewStates
            .distinctUntilChanged()
            .subscribe(::handleState)
        // doOnNext lets the fragment deal with keyboard and focus first. The same event is then
        // passed on to the view model, which is the subscriber here.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .doOnNext(::handleAdapterEvents)
            .subscribe(viewModel)
        disposables += confirmExitDelegate.uiEvents.subscribe(viewModel::accept)
        // Navigation requests from the view model are handed straight to the router.
        disposables += viewModel.getRouteEvents().subscribe(router)
        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view is bound here. onActivityCreated runs after onViewCreated, so handleState
        // already finds these lateinit fields set.
        smoothScrollDelegate = SmoothScrollDelegate(requireContext())
        root = view.findViewById(R.id.root_cl)
        toolbar = view.findViewById(R.id.toolbar_view)
        actionBtn = view.findViewById(R.id.save_fbc)
        recyclerView = view.findViewById(R.id.list_rv)
        keyboardScrollDelegate = KeyboardVisibilityScrollListenerDelegateImpl(requireActivity(), recyclerView)

        toolbar.setOnMenuItemClickListener(this)
        toolbar.setNavigationOnClickListener { viewModel.accept(BaseUiEvent.Back()) }

        recyclerView.run {
            // Item changes do not resize the RecyclerView itself, so layout of the list bounds can
            // be skipped on updates.
            setHasFixedSize(true)
            // The keyboard delegate listens to scrolling of this list.
            addOnScrollListener(keyboardScrollDelegate.scrollListener)
            adapter = this@StoreEditTextBlockFragment.adapter
        }

        actionBtn.button.setOnClickListener {
            // Focus is moved and the keyboard hidden before SaveClick is sent to the view model.
            requireActivity().tryRequestFocus { root.hideKeyboard() }
            viewModel.accept(StoreEditBlockUiEvent.SaveClick())
        }

        // The toolbar takes the top inset. The root takes the bottom inset of system bars, display
        // cutout and IME together, so the footer button is moved up by the keyboard too.
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        root.applyInsets(
            sides = InsetsSides.BOTTOM_ONLY,
            type = WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime()
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the view model write the current and initial block into outState.
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    /**
     * Applies the whole state each time: loading, toolbar menu (only when actions exist), title
     * and list items. The save button and the exit confirmation are both tied to hasUpdates. When
     * errorFieldIndex is set, the list scrolls to that position.
     */
    private fun handleState(viewState: StoreEditTextBlockViewState) {
        showFullScreenLoading(viewState.isLoading)
        updateToolbarMenu(viewState.actions.isNotEmpty())
        toolbar.title = viewState.title
        adapter.setItems(viewState.items)
        root.setChildrenVisibleWithAnimation(viewState.hasUpdates, actionBtn)
        confirmExitDelegate.setEnableConfirm(viewState.hasUpdates)
        viewState.errorFieldIndex?.let { smoothScrollDelegate.smoothScrollToItem(it, recyclerView) }
    }

    /**
     * Only handles the keyboard side of adapter events; every event still continues to the view
     * model after this. Event types not listed here are ignored.
     */
    private fun handleAdapterEvents(event: UIEvent) {
        when(event) {
            is StoreEditUIEvent.EditFocusChanged -> handleEditFocusChanged(event)
            is StoreEditBlockUiEvent.BlockActionClick, is StoreEditBlockUiEvent.ButtonOptionsClick -> {
                // Before an action or options sheet opens, the keyboard is hidden and focus is
                // cleared so the sheet is not covered.
                hideSoftKeyboard()
                activity.clearFocus()
            }
        }

    }

    /**
     * Only gaining focus scrolls the list. Losing focus is left to the view model, which checks
     * the field's text then.
     */
    private fun handleEditFocusChanged(event: StoreEditUIEvent.EditFocusChanged) {
        if (event.isHasFocus) {
            keyboardScrollDelegate.scrollToPosition(root, event.position)
        }
    }

    /**
     * Service events of types not listed here are ignored.
     */
    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is Toast -> showToast(event.message)
            is Error -> displayLoadingError(event.throwable)
            is StoreEditTextBlockServiceEvent.ShowButtonOptions -> showButtonOptions(event.title, event.options)
            is StoreEditTextBlockServiceEvent.ShowPages -> showPages(event.title, event.pages)
            is StoreEditListBlockServiceEvent.ShowBlockActions -> showBlockActions(event)
            is StoreEditTextBlockServiceEvent.ShowProductActions -> showProductActions(event.actions)
            is StoreEditTextBlockServiceEvent.ShowPageActions -> showPageActions(event.actions)
            is StoreEditServiceEvent.ClearConfirm -> confirmExitDelegate.setEnableConfirm(false)
        }
    }

    /**
     * Does nothing if the activity is no longer alive. Entities are mapped to sheet items one to
     * one, so the selected position indexes back into event.actions. Example: position 0 sends the
     * first StoreActionEntity; getOrNull sends null for a position outside the list.
     */
    private fun showBlockActions(event: StoreEditListBlockServiceEvent.ShowBlockActions) {
        if (activity.isAlive()) {
            dismissDialogs()
            val actionSheetItems = event.actions.map(storeActionMapper::map)
            actionSheet = ActionSheetComponent.Builder(requireContext())
                .items(actionSheetItems)
                .button(com.selmetec.youla.core.R.string.cancel_)
                .setCloseListener { actionSheet = null }
                .setCancelListener { actionSheet = null }
                .setSelectListener { position, _ ->
                    actionSheet = null
                    viewModel.accept(StoreEditBlockUiEvent.BlockActionClick(event.actions.getOrNull(position.toInt())))
                }
                .build().apply { show() }
        }
    }

    /**
     * The chosen destination's slug is sent as SelectDestinationOption and the dialog closes
     * itself.
     */
    private fun showButtonOptions(
        title: String,
        items: List<SelectorBottomSheetItem<StoreBlockDestination>>,
    ) {
        // Focus is cleared even when the activity check below fails.
        activity.clearFocus()
        // Read once into a local, so the liveness check and the dialog constructor use the same
        // reference.
        val activity = activity
        if (activity.isAlive()) {
            dismissDialogs()
            activeDialog = SelectorBottomSheetDialog<StoreBlockDestination>(activity!!).apply {
                setItems(items)
                setTitle(title)
                // These two keys are shared with showPages, so both selectors store their
                // subscriptions in the same entries.
                disposables["select_bottom_sheet_dispose_key"] = selectedObservable.subscribe { destination ->
                    postEvent(StoreEditBlockUiEvent.SelectDestinationOption(destination.slug))
                    dismiss()
                }
                // A close from the dialog goes through dismissDialogs, which also resets
                // activeDialog.
                disposables["close_dialog_dispose_key"] = closeObservable.subscribe { dismissDialogs() }
            }.apply { show() }
        }
    }

    /**
     * Opens a selector of store pages. The picked page's id and title are sent as SelectPage.
     */
    private fun showPages(
        title: String,
        items: List<SelectorBottomSheetItem<StoreEditBlockButtonItem>>,
    ) {
        val activity = activity
        if (activity.isAlive()) {
            dismissDialogs()
            activeDialog = SelectorBottomSheetDialog<StoreEditBlockButtonItem>(activity!!).apply {
                setItems(items)
                setTitle(title)
                disposables["select_bottom_sheet_dispose_key"] = selectedObservable.subscribe { item ->
                    postEvent(StoreEditBlockUiEvent.SelectPage(item.id, item.title))
                    dismiss()
                }
                disposables["close_dialog_dispose_key"] = closeObservable.subscribe { dismissDialogs() }
            }.apply { show() }
        }
    }

    /**
     * The selected ActionSheetItem itself goes back to the view model, which matches it against
     * the items it built.
     */
    private fun showProductActions(actions: List<ActionSheetItem>) {
        if (activity.isAlive()) {
            dismissDialogs()
            actionSheet = ActionSheetComponent.Builder(requireContext())
                .items(actions)
                .button(com.selmetec.youla.core.R.string.cancel_)
                .setCloseListener { actionSheet = null }
                .setCancelListener { actionSheet = null }
                .setSelectListener { _, action ->
                    actionSheet = null
                    viewModel.accept(StoreEditBlockUiEvent.SelectProductAction(action))
                }
                .build().apply { show() }
        }
    }

    /**
     * Same flow as showProductActions, but the choice is sent as SelectPageAction.
     */
    private fun showPageActions(actions: List<ActionSheetItem>) {
        if (activity.isAlive()) {
            dismissDialogs()
            actionSheet = ActionSheetComponent.Builder(requireContext())
                .items(actions)
                .button(com.selmetec.youla.core.R.string.cancel_)
                .setCloseListener { actionSheet = null }
                .setCancelListener { actionSheet = null }
                .setSelectListener { _, action ->
                    actionSheet = null
                    viewModel.accept(StoreEditBlockUiEvent.SelectPageAction(action))
                }
                .build().apply { show() }
        }
    }

    /**
     * The menu is cleared on every state, so repeated states never stack duplicate items. It is
     * inflated only when actions exist.
     */
    private fun updateToolbarMenu(hasActions: Boolean) {
        toolbar.menu.clear()

        if (hasActions) {
            toolbar.inflateMenu(R.menu.store_page_menu)
        }
    }

    /**
     * With nothing open, the null checks skip both dismiss calls and the fields stay null.
     */
    private fun dismissDialogs() {
        actionSheet?.dismiss()
        actionSheet = null
        activeDialog?.dismiss()
        activeDialog = null
    }
}
