/*
 * Drives the screen for adding a store address. The view model is created in onCreate, and the
 * views are bound in onViewCreated. The streams are subscribed in onActivityCreated, after both of
 * those steps. Toolbar clicks, adapter events, activity results, saved-state requests and
 * confirm-exit events all go into the view model. Its view states, route events and service events
 * come back to update the list, the toolbar, the footer button, an action sheet and the router.
 * Between onStart and onStop, the window's soft input mode is set to resize and the confirm-exit
 * delegate is attached to the activity.
 */
package com.selmetec.youla.store.edit.add_address.presentation.fragment

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.softInputMode
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.base.views.KeyboardVisibilityScrollListenerDelegateImpl
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockUiEvent
import com.selmetec.youla.store.common.util.setChildrenVisibleWithAnimation
import com.selmetec.youla.store.common.util.tryRequestFocus
import com.selmetec.youla.store.domain.router.StoreEditRouter
import com.selmetec.youla.store.edit.add_address.presentation.adapter.StoreEditAddAddressAdapter
import com.selmetec.youla.store.edit.add_address.presentation.model.StoreEditAddAddressUiEvent
import com.selmetec.youla.store.edit.add_address.presentation.view_model.StoreEditAddAddressViewModel
import com.selmetec.youla.store.edit.add_address.presentation.view_state.StoreEditAddAddressViewState
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.presentation.delegate.ConfirmExitDelegate
import com.selmetec.youla.store.edit.presentation.delegate.SmoothScrollDelegate
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlockServiceEvent
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import javax.inject.Inject

/**
 * The fragment implements the toolbar menu listener, so onViewCreated can register the fragment
 * itself with the toolbar.
 */
class StoreEditAddAddressFragment :
    BaseFragment(R.layout.store_edit_add_address_fragment),
    Injectable,
    Toolbar.OnMenuItemClickListener {
    @Inject
    lateinit var router: StoreEditRouter

    @Inject
    lateinit var executors: YExecutors

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreEditAddAddressViewModel>

    @Inject
    lateinit var storeActionMapper: StoreActionEntityToActionBottomSheetItemMapper

    @Inject
    lateinit var confirmExitDelegate: ConfirmExitDelegate

    private lateinit var viewModel: StoreEditAddAddressViewModel
    /**
     * The adapter is built on first access, which is in onViewCreated. That access needs the
     * injected executors and schedulers. The same adapter is then reused when the view is
     * recreated for this fragment instance.
     */
    private val adapterLazy = lazy(::createAdapter)

    private val adapter by adapterLazy

    /**
     * A new instance is created in onViewCreated for each view, from the current context.
     */
    private lateinit var smoothScrollDelegate: SmoothScrollDelegate

    /**
     * Creation captures this.recyclerView, so it is created in onViewCreated for each new view,
     * after recyclerView is assigned.
     */
    private lateinit var scrollDelegate: KeyboardVisibilityScrollListenerDelegateImpl

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var toolbar: Toolbar
    private lateinit var actionButton: FooterButtonComponent

    /**
     * Holds the mode that was in effect before onStart, so onStop can put it back. The value is
     * null until the first onStart.
     */
    private var savedSoftInputMode: Int? = null
    /**
     * Holds the sheet currently shown, or null if there is none. The close, cancel and select
     * callbacks and dismissActionSheet all reset it, so a sheet that is already gone is never
     * dismissed again.
     */
    private var actionSheet: ActionSheetComponent? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Consecutive equal states are dropped, so an unchanged state does not rebind the list,
        // re-inflate the menu or scroll to an error field again.
        this.disposables += this.viewModel.viewStates
            .distinctUntilChanged()
            .subscribe(::handleState)

        // Base UI events and adapter item events are merged into one stream, and the view model
        // subscribes to it as an observer.
        this.disposables += this.uiEvents.mergeWith(this.adapter.events)
            .subscribe(this.viewModel)

        this.disposables += this.confirmExitDelegate.uiEvents.subscribe(this.viewModel::accept)

        // Route events are passed to the injected router unchanged.
        this.disposables += this.viewModel.getRouteEvents().subscribe(this.router)
        this.disposables += this.viewModel.getServiceEvents().subscribe(::handleServiceEvent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are wrapped as an event, so the view model decides what each request code means.
        this.viewModel.accept(BaseUiEvent.ActivityResult(requestCode, resultCode, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A provider built on this fragment's view model store gives back the same view model
        // after a configuration change.
        this.viewModel = ViewModelProvider(this.viewModelStore, this.viewModelFactory)
            .get(StoreEditAddAddressViewModel::class.java)

        // Sends the arguments and the restored bundle before any stream is subscribed. On first
        // creation the bundle is null.
        this.viewModel.accept(
            StoreEditUIEvent.InitWithSavedState(
                requireArguments(),
                savedInstanceState,
            ),
        )
    }

    /**
     * The loading overlay and the action sheet are closed, and the scroll delegate tied to this
     * view's list is released, before the view is torn down.
     */
    override fun onDestroyView() {
        hideFullScreenLoading()
        this.dismissActionSheet()
        this.scrollDelegate.release()
        super.onDestroyView()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.store_menu_more ->
                this.viewModel.accept(StoreUIEvent.ShowActionMenu())
        }

        // Returns true for every item, including ids that trigger no event.
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The event carries outState, so the view model can write its own state into the bundle.
        this.viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    override fun onStart() {
        super.onStart()
        // The current mode must be saved before it is overwritten. Otherwise onStop would restore
        // the resize mode instead of the original one.
        this.savedSoftInputMode = softInputMode
        softInputMode = SOFT_INPUT_ADJUST_RESIZE

        this.confirmExitDelegate.attach(
            requireActivity()
        )
    }

    override fun onStop() {
        super.onStop()
        softInputMode = this.savedSoftInputMode

        this.confirmExitDelegate.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smoothScrollDelegate = SmoothScrollDelegate(
            requireContext(),
        )

        this.rootLayout = view.findViewById(R.id.root_cl)
        this.recyclerView = view.findViewById(R.id.list_rv)
        this.toolbar = view.findViewById(R.id.toolbar_view)
        this.actionButton = view.findViewById(R.id.save_fbc)

        this.toolbar.setNavigationOnClickListener(::onNavigationClick)
        this.toolbar.setOnMenuItemClickListener(this)
        // This must run after recyclerView is assigned, because the delegate captures the list at
        // creation.
        this.scrollDelegate = createScrollListenerDelegate()
        this.recyclerView.addOnScrollListener(this.scrollDelegate.scrollListener)
        this.recyclerView.setHasFixedSize(true)
        this.recyclerView.adapter = this.adapter
        this.actionButton.button.setOnClickListener(::onSaveClick)
        this.toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        // The bottom padding follows the system bars, the display cutout and the IME. Together
        // with the resize mode, this keeps the save footer above the keyboard.
        this.rootLayout.applyInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime(),
            sides = InsetsSides.BOTTOM_ONLY,
        )
    }

    private fun createAdapter(): StoreEditAddAddressAdapter = StoreEditAddAddressAdapter(
        executors.workerExecutor,
        schedulersFactory,
    )

    private fun createScrollListenerDelegate(): KeyboardVisibilityScrollListenerDelegateImpl =
        KeyboardVisibilityScrollListenerDelegateImpl(
            requireActivity(),
            this.recyclerView,
        )

    private fun dismissActionSheet() {
        actionSheet?.dismiss()
        actionSheet = null
    }

    private fun handleState(viewState: StoreEditAddAddressViewState) {
        this.showFullScreenLoading(viewState.isLoading)
        this.adapter.setItems(viewState.items)

        // The menu is rebuilt on each new state. An empty actions list leaves the toolbar with no
        // menu.
        this.updateToolbarMenu(viewState.actions.isNotEmpty())
        this.toolbar.title = viewState.toolbarTitle

        // The save footer is shown with animation only while there are unsaved updates, and it is
        // hidden otherwise.
        this.rootLayout.setChildrenVisibleWithAnimation(
            viewState.hasUpdates,
            this.actionButton,
        )

        // Exit confirmation tracks the same flag, so leaving without changes does not ask for
        // confirmation.
        this.confirmExitDelegate.setEnableConfirm(
            viewState.hasUpdates,
        )

        // A null index means no scroll. An index of 3, for example, scrolls the list to the item
        // at position 3.
        viewState.errorFieldIndex?.also {
            this.smoothScrollDelegate.smoothScrollToItem(
                it,
                recyclerView,
            )
        }
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Service events of any other type are ignored.
        when (event) {
            is com.selmetec.youla.presentation.events.Error -> {
                this.displayLoadingError(event.throwable)
            }
            is StoreEditListBlockServiceEvent.ShowBlockActions -> {
                this.showBlockActions(event)
            }
            is StoreEditServiceEvent.ClearConfirm -> {
                this.confirmExitDelegate.setEnableConfirm(
                    false,
                )
            }
        }
    }

    private fun showBlockActions(event: StoreEditListBlockServiceEvent.ShowBlockActions) {
        // Nothing is shown unless the activity is alive. Any earlier sheet is dismissed first, so
        // at most one sheet is open at a time.
        if (this.activity.isAlive()) {
            dismissActionSheet()

            // Items keep the order of event.actions, so the index reported on selection maps back
            // to the same action.
            val actionSheetItems = event.actions
                .map(storeActionMapper::map)

            actionSheet = ActionSheetComponent.Builder(requireContext()).items(actionSheetItems)
                .button(com.selmetec.youla.core.R.string.cancel_)
                .setCloseListener(this::onActionSheetClose)
                .setCancelListener(this::onActionSheetCancel)
                .setSelectListener { index, _ ->
                    actionSheet = null
                    // The index is converted to Int and looked up with getOrNull. An index outside
                    // the list sends null as the action instead of throwing.
                    viewModel.accept(
                        StoreEditAddAddressUiEvent.AddressActionClick(
                            event.actions.getOrNull(index.toInt())
                        )
                    )
                }.build().apply {
                    show()
                }
        }
    }

    private fun onActionSheetClose() {
        actionSheet = null
    }

    private fun onActionSheetCancel() {
        actionSheet = null
    }

    private fun updateToolbarMenu(hasActions: Boolean) {
        // The menu is cleared before inflating, so repeated states do not stack duplicate items.
        this.toolbar.menu.clear()
        if (hasActions) {
            this.toolbar.inflateMenu(R.menu.store_page_menu)
        }
    }

    private fun onNavigationClick(view: View) {
        this.viewModel.accept(BaseUiEvent.Back())
    }

    private fun onSaveClick(view: View) {
        // Focus is requested and the keyboard hidden before the save event is sent to the view
        // model.
        requireActivity().tryRequestFocus {
            hideKeyboard()
        }

        this.viewModel.accept(StoreEditBlockUiEvent.SaveClick())
    }

    private fun hideKeyboard() {
        // The keyboard is hidden through the root layout's window token, so any field that had
        // focus is covered.
        rootLayout.hideKeyboard()
    }
}
