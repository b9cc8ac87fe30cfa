/*
 * Shows an editable list for a store's contact-info block and connects it to
 * StoreEditContactInfoBlockViewModel in a one-way loop. Adapter, toolbar, button and
 * exit-confirmation events go into viewModel.accept, and the view model answers on separate
 * streams. View states redraw the toolbar, the list and the save button, service events open
 * action sheets or show toasts and errors, and route events go straight to the router. The view
 * model is created in onCreate, before any view exists. The window's soft input mode is overridden
 * only between onStart and onStop, and the keyboard delegate is rebuilt for each new view.
 */
package com.selmetec.youla.store.edit.contact_info_block.presentation.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.clearFocus
import com.selmetec.youla.base.utils.ktx.getSoftInputMode
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.setSoftInputMode
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.base.views.KeyboardVisibilityScrollListenerDelegateImpl
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.decoration.StoreEditBlockItemDecoration
import com.selmetec.youla.store.edit.moderation_errors.presentation.decoration.StoreEditTitleDecoration
import com.selmetec.youla.store.common.presentation.drag_and_drop.DragAndDropUiEvent
import com.selmetec.youla.store.common.presentation.drag_and_drop.StoreDragAndDropItemTouchHelperCallback
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockUiEvent
import com.selmetec.youla.store.common.util.setChildrenVisibleWithAnimation
import com.selmetec.youla.store.common.util.tryRequestFocus
import com.selmetec.youla.store.domain.router.StoreEditRouter
import com.selmetec.youla.store.edit.contact_info_block.presentation.adapter.StoreEditContactInfoBlockAdapter
import com.selmetec.youla.store.edit.contact_info_block.presentation.decoration.StoreEditAddAddressDecoration
import com.selmetec.youla.store.edit.contact_info_block.presentation.model.StoreEditContactInfoBlockUiEvent
import com.selmetec.youla.store.edit.contact_info_block.presentation.view_model.StoreEditContactInfoBlockViewModel
import com.selmetec.youla.store.edit.contact_info_block.presentation.view_state.StoreEditContactInfoBlockViewState
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.presentation.delegate.ConfirmExitDelegate
import com.selmetec.youla.store.edit.presentation.delegate.SmoothScrollDelegate
import com.selmetec.youla.store.edit.presentation.model.StoreEditListAddressServiceEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditListAddressUIEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlockServiceEvent
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import javax.inject.Inject

/**
 * Implements Toolbar.OnMenuItemClickListener so the fragment can register itself as the toolbar's
 * menu listener in onViewCreated.
 */
class StoreEditContactInfoBlockFragment :
    BaseFragment(R.layout.store_edit_contact_info_fragment),
    Injectable,
    Toolbar.OnMenuItemClickListener {
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var router: StoreEditRouter
    @Inject
    lateinit var executors: YExecutors
    @Inject
    lateinit var confirmExitDelegate: ConfirmExitDelegate

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreEditContactInfoBlockViewModel>

    /**
     * The adapter is built on first access, which happens in onViewCreated, and it needs the
     * injected executors and schedulersFactory.
     */
    private val adapterLazy = lazy { createAdapter() }
    private val adapter by adapterLazy
    @Inject
    lateinit var storeActionMapper: StoreActionEntityToActionBottomSheetItemMapper

    /**
     * This is a var so that onDestroyView can install a fresh lazy. The delegate captures
     * recyclerView, and recyclerView belongs to a single view instance. Reading keyboardDelegate
     * before recyclerView is assigned in onViewCreated would throw, because recyclerView is
     * lateinit.
     */
    private var keyboardDelegateLazy = lazy { createKeyboardDelegate() }
    private val keyboardDelegate get() = keyboardDelegateLazy.value

    /**
     * Unlike the keyboard delegate, this helper is kept across views and is attached again to each
     * new recyclerView in onViewCreated.
     */
    private val itemTouchHelperLazy = lazy { createItemTouchHelper() }
    private val itemTouchHelper by itemTouchHelperLazy

    private lateinit var smoothScrollDelegate: SmoothScrollDelegate

    private lateinit var viewModel: StoreEditContactInfoBlockViewModel

    /**
     * Holds the action sheet that is currently open, or null. Every close, cancel or select path
     * resets it, and so does dismissActionSheet, which keeps at most one sheet open.
     */
    private var actionSheet: ActionSheetComponent? = null

    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var actionButton: FooterButtonComponent
    private lateinit var rootLayout: ConstraintLayout

    /**
     * Holds the window's mode as it was before onStart, so that onStop can restore it.
     */
    private var savedSoftInputMode: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // InitWithSavedState receives the fragment arguments together with the saved bundle, and
        // the bundle is null on a first launch.
        viewModel = ViewModelRequest(viewModelFactory, StoreEditContactInfoBlockViewModel::class.java).of(this)
        viewModel.accept(StoreEditUIEvent.InitWithSavedState(requireArguments(), savedInstanceState))
    }

    override fun onDestroyView() {
        // Releases everything tied to the old view. The new lazy makes the next onViewCreated
        // build a delegate for its own recyclerView.
        hideFullScreenLoading()
        dismissActionSheet()
        keyboardDelegate.release()
        keyboardDelegateLazy = lazy { createKeyboardDelegate() }
        super.onDestroyView()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns true for every item, so clicks on ids other than store_menu_more are also
        // reported as handled.
        if (item.itemId == R.id.store_menu_more) viewModel.accept(StoreUIEvent.ShowActionMenu())
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the view model write its state into outState, and handleState later reads that
        // state back through InitWithSavedState.
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    override fun onStart() {
        super.onStart()
        // The mode must be read before it is overridden, otherwise onStop would restore
        // ADJUST_RESIZE instead of the original mode.
        savedSoftInputMode = getSoftInputMode()
        setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        // Paired with release in onStop, so the delegate is attached only while the fragment is
        // started.
        confirmExitDelegate.attach(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        setSoftInputMode(savedSoftInputMode)
        confirmExitDelegate.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smoothScrollDelegate = SmoothScrollDelegate(requireContext())
        rootLayout = view.findViewById(R.id.root_cl)
        toolbar = view.findViewById(R.id.toolbar_view)
        recyclerView = view.findViewById(R.id.list_rv)
        actionButton = view.findViewById(R.id.save_fbc)
        toolbar.setOnMenuItemClickListener(this@StoreEditContactInfoBlockFragment)
        toolbar.setNavigationOnClickListener { onBackClick() }
        // Drag only starts on request: handelAdapterEvents calls startDrag when the adapter emits
        // StartDragAndDrop.
        itemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(StoreEditBlockItemDecoration())
        recyclerView.addItemDecoration(StoreEditAddAddressDecoration())
        recyclerView.addItemDecoration(StoreEditTitleDecoration())
        // The keyboard delegate listens to list scrolling and, through handleEditFocusChanged,
        // scrolls a focused field into view.
        recyclerView.addOnScrollListener(keyboardDelegate.scrollListener)
        recyclerView.adapter = adapter
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        // The bottom padding covers the IME as well as the system bars and cutouts, so the footer
        // button sits above the keyboard.
        rootLayout.applyInsets(
            sides = InsetsSides.BOTTOM_ONLY,
            type = WindowInsetsCompat.Type.ime() or
                    WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout(),
        )
        actionButton.button.setOnClickListener { onSaveClick() }
        // Consecutive equal states are dropped, so handleState runs only when the state actually
        // changes.
        disposables += viewModel.viewStates.distinctUntilChanged()
            .subscribe(::handleState)
        // Adapter events share the stream with the fragment's own uiEvents. doOnNext applies local
        // effects, such as keyboard hiding and drag start, before each event reaches the view
        // model.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .doOnNext(::handelAdapterEvents)
            .subscribe(viewModel::accept)
        disposables += confirmExitDelegate.uiEvents
            .subscribe(viewModel::accept)
        disposables += viewModel.getRouteEvents()
            .subscribe(router)
        disposables += viewModel.getServiceEvents()
            .subscribe(::handleServiceEvent)
    }

    private fun createAdapter(): StoreEditContactInfoBlockAdapter {
        return StoreEditContactInfoBlockAdapter(
            executors.workerExecutor,
            schedulersFactory,
        )
    }

    private fun createKeyboardDelegate(): KeyboardVisibilityScrollListenerDelegateImpl =
        KeyboardVisibilityScrollListenerDelegateImpl(requireActivity(), recyclerView)

    private fun onBackClick() {
        viewModel.accept(BaseUiEvent.Back())
    }

    private fun onSaveClick() {
        // Focus and the keyboard are dealt with before SaveClick is sent.
        requireActivity().tryRequestFocus { rootLayout.hideKeyboard() }
        viewModel.accept(StoreEditBlockUiEvent.SaveClick())
    }

    /**
     * The callback receives the fragment itself.
     */
    private fun createItemTouchHelper(): ItemTouchHelper =
        ItemTouchHelper(StoreDragAndDropItemTouchHelperCallback(this))

    private fun dismissActionSheet() {
        actionSheet?.dismiss()
        actionSheet = null
    }

    /**
     * Events that open an action sheet or add an address first hide the keyboard and clear focus,
     * so no field stays in edit mode behind the sheet. All other events pass through untouched.
     */
    private fun handelAdapterEvents(event: UIEvent) {
        when (event) {
            is StoreEditUIEvent.EditFocusChanged -> handleEditFocusChanged(event)
            is DragAndDropUiEvent.StartDragAndDrop -> itemTouchHelper.startDrag(event.holder)
            is StoreEditListAddressUIEvent.AddressActionClick,
            is StoreEditContactInfoBlockUiEvent.AddAddressClick,
            is StoreEditBlockUiEvent.BlockActionClick,
            -> {
                hideSoftKeyboard()
                activity.clearFocus()
            }

            else -> Unit
        }
    }

    private fun handleEditFocusChanged(event: StoreEditUIEvent.EditFocusChanged) {
        // Scrolls only when a field gains focus. Losing focus does nothing.
        if (event.isHasFocus) keyboardDelegate.scrollToPosition(rootLayout, event.position)
    }

    /**
     * Any service event type not listed here is ignored.
     */
    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is com.selmetec.youla.presentation.events.Error -> displayLoadingError(event.throwable)
            is Toast -> showToast(event.message)
            is StoreEditListAddressServiceEvent.ShowAddressActions -> showAddressActions(event)
            is StoreEditListBlockServiceEvent.ShowBlockActions -> showBlockActions(event)
            is StoreEditServiceEvent.ClearConfirm -> confirmExitDelegate.setEnableConfirm(false)
            else -> Unit
        }
    }

    /**
     * Each state is applied in full: the loading flag, the menu, the title and the complete item
     * list. The save button and the exit confirmation follow the same hasUpdates flag. For
     * example, a state with hasUpdates=true shows the button and enables confirmation, and a later
     * state with false hides the button and disables confirmation. A non-null errorFieldIndex
     * scrolls the list to that item.
     */
    private fun handleState(state: StoreEditContactInfoBlockViewState) {
        showFullScreenLoading(state.isLoading)
        updateToolbarMenu(state.actions.isNotEmpty())
        toolbar.title = state.title
        adapter.setItems(state.items)
        rootLayout.setChildrenVisibleWithAnimation(state.hasUpdates, actionButton)
        confirmExitDelegate.setEnableConfirm(state.hasUpdates)
        state.errorFieldIndex?.let { errorFieldIndex ->
            smoothScrollDelegate.smoothScrollToItem(
                errorFieldIndex,
                recyclerView,
            )
        }
    }

    private fun showAddressActions(event: StoreEditListAddressServiceEvent.ShowAddressActions) {
        // The sheet is built only while the activity is alive, and any previous sheet is closed
        // first.
        if (activity?.isAlive() == true) {
            dismissActionSheet()
            val items = event.actions.map { storeActionMapper.map(it) }

            actionSheet = ActionSheetComponent.Builder(requireContext())
                .items(items)
                .button(com.selmetec.youla.core.R.string.cancel_)
                .setCloseListener { actionSheet = null }
                .setCancelListener { actionSheet = null }
                .setSelectListener { index, _ ->
                    actionSheet = null
                    // Items map one-to-one onto event.actions, so index 1 of three actions selects
                    // the second one. An out-of-range index yields null, and the null is still
                    // sent to the view model.
                    val action = event.actions.getOrNull(index)
                    // The address id and both positions are copied from the service event
                    // unchanged, so the view model receives back the context it supplied.
                    viewModel.accept(
                        StoreEditListAddressUIEvent.AddressActionClick(
                            event.addressId,
                            action,
                            event.blockPosition,
                            event.firstAddressPosition,
                        )
                    )
                }
                .build()
                .apply { show() }
        }
    }

    private fun showBlockActions(event: StoreEditListBlockServiceEvent.ShowBlockActions) {
        if (activity?.isAlive() == true) {
            // As with address actions, any sheet already open is closed before a new one is built.
            dismissActionSheet()
            val items = event.actions.map { storeActionMapper.map(it) }

            actionSheet = ActionSheetComponent.Builder(requireContext())
                .items(items)
                .button(com.selmetec.youla.core.R.string.cancel_)
                .setCloseListener { actionSheet = null }
                .setCancelListener { actionSheet = null }
                .setSelectListener { index, _ ->
                    actionSheet = null
                    // An out-of-range index gives a null action, and BlockActionClick is sent with
                    // that null.
                    val action = event.actions.getOrNull(index)
                    viewModel.accept(StoreEditBlockUiEvent.BlockActionClick(action))
                }
                .build()
                .apply { show() }
        }
    }

    private fun updateToolbarMenu(hasActions: Boolean) {
        // Clearing before inflating keeps repeated states from stacking duplicate menu items. When
        // there are no actions, the toolbar shows no menu.
        toolbar.menu.clear()
        if (hasActions) toolbar.inflateMenu(R.menu.store_page_menu)
    }
}
