/*
 * Renders a selectable list of store products for editing and turns every user action into an
 * event for a view model. onViewCreated binds the views and configures the toolbar menu and the
 * list. It replays any saved state, sends Init with the fragment arguments, and then subscribes to
 * four streams. Adapter events go to the view model and route events go to the router. View states
 * update the toolbar, footer button, loading, contextual action mode and list, while service
 * events open action sheets. The action mode and the action sheet are kept as fragment fields and
 * are torn down in onDestroyView.
 */
package com.selmetec.youla.store.edit.product_select.presentation.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.store.R
import com.selmetec.youla.store.domain.router.StoreEditRouter
import com.selmetec.youla.store.edit.product_select.presentation.adapter.StoreEditProductSelectAdapter
import com.selmetec.youla.store.edit.product_select.presentation.model.StoreEditProductSelectServiceEvent
import com.selmetec.youla.store.edit.product_select.presentation.model.StoreEditProductSelectUiEvent
import com.selmetec.youla.store.edit.product_select.presentation.view_model.StoreEditProductSelectViewModel
import com.selmetec.youla.store.edit.product_select.presentation.view_state.StoreEditProductSelectViewState
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import javax.inject.Inject
import com.selmetec.youla.store.edit.product_select.domain.model.StoreEditProductSelectData

class StoreEditProductSelectFragment :
    BaseFragment(R.layout.store_edit_product_select_fragment),
    Injectable,
    Toolbar.OnMenuItemClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreEditProductSelectViewModel>

    @Inject
    lateinit var router: StoreEditRouter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var executors: YExecutors

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Created on first access, which happens only after injection has filled viewModelFactory; it
     * is scoped to this fragment's viewModelStore.
     */
    private val viewModelLazy: Lazy<StoreEditProductSelectViewModel> = lazy {
        ViewModelProvider(viewModelStore, viewModelFactory)[StoreEditProductSelectViewModel::class.java]
    }
    private val viewModel: StoreEditProductSelectViewModel by viewModelLazy

    /**
     * Deferred so imageLoader and executors are injected before the adapter is built; list work is
     * handed the worker executor.
     */
    private val adapterLazy: Lazy<StoreEditProductSelectAdapter> = lazy {
        StoreEditProductSelectAdapter(imageLoader, executors.getWorkerExecutor())
    }
    private val adapter: StoreEditProductSelectAdapter by adapterLazy

    /**
     * One callback instance is reused every time a contextual action mode is started.
     */
    private val actionModeCallbackLazy: Lazy<ActionMode.Callback> = lazy {
        buildActionModeCallback()
    }
    private val actionModeCallback: ActionMode.Callback by actionModeCallbackLazy

    private lateinit var rv: YRecyclerView
    private lateinit var toolbar: Toolbar
    private lateinit var actionBtn: FooterButtonComponent

    /**
     * Non-null only while the contextual bar is shown; it is cleared in onDestroyActionMode and
     * again in onDestroyView.
     */
    private var actionMode: ActionMode? = null

    /**
     * Holds at most one open sheet; the close, cancel and select listeners reset it to null.
     */
    private var actionSheet: ActionSheetComponent? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        initMenu()
        doInitialSetup()
        // On recreation the saved bundle is sent to the view model before Init, so Init always
        // arrives after RestoreState.
        if (savedInstanceState != null) {
            viewModel.accept(BaseUiEvent.RestoreState(savedInstanceState))
        }
        applyInsets(view)
        viewModel.accept(BaseUiEvent.Init(requireArguments()))
        // Subscriptions are made only after the events above have been sent.
        subscribeToStreams()
    }

    private fun bindViews(authContentView: View) {
        rv = authContentView.findViewById(R.id.recycler_view)
        toolbar = authContentView.findViewById(R.id.toolbar)
        actionBtn = authContentView.findViewById(R.id.action_btn)
        // The footer button's text is set once here; later view states change only its visibility.
        actionBtn.button.text = resourceProvider.getString(R.string.store_edit_product_select_btn_action_text)
    }

    private fun initMenu() {
        toolbar.inflateMenu(R.menu.store_page_menu)
        toolbar.setOnMenuItemClickListener(this)
    }

    private fun applyInsets(authContentView: View) {
        // The toolbar is padded at the top only; the root view is padded at the bottom for system
        // bars, display cutout and the keyboard.
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        authContentView.findViewById<View>(R.id.root_view).applyInsets(
            type = WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime(),
            sides = InsetsSides.BOTTOM_ONLY
        )
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Every item click returns true, including ids that are not matched here.
            R.id.store_menu_more -> viewModel.accept(StoreUIEvent.ShowActionMenu())
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.accept(BaseUiEvent.ActivityResult(requestCode, resultCode, data))
    }

    /**
     * The sheet and the action mode are closed before super so neither outlives the view.
     * actionMode is also nulled here in case the destroy callback has not run.
     */
    override fun onDestroyView() {
        dismissActionSheet()
        actionMode?.finish()
        actionMode = null
        super.onDestroyView()
    }

    private fun dismissActionSheet() {
        actionSheet?.dismiss()
        actionSheet = null
    }

    private fun buildActionModeCallback() = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(R.menu.select_menu, menu)
            return true
        }

        // Returns false to report no menu change; the delete item's visibility is set directly
        // from handleViewState instead.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = when (item?.itemId) {
            R.id.select_menu_delete_selected -> {
                viewModel.accept(StoreEditProductSelectUiEvent.DeleteSelectedItems())
                true
            }
            R.id.select_menu_select_all -> {
                viewModel.accept(StoreEditProductSelectUiEvent.SelectAllItems())
                true
            }
            else -> false
        }

        // Runs when the user closes the bar and when finish() is called from updateActionMode or
        // onDestroyView, so the view model is told each time the mode ends.
        override fun onDestroyActionMode(mode: ActionMode?) {
            viewModel.accept(StoreEditProductSelectUiEvent.DestroyActionMode())
            actionMode = null
        }
    }

    private fun doInitialSetup() {
        rv.setRefreshingEnabled(false)
        rv.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        rv.recyclerView.adapter = adapter
        // The empty-list dummy button and the footer button both send the same Add event.
        rv.setDummyButtonListener { viewModel.accept(StoreEditProductSelectUiEvent.Add()) }
        // Starts hidden until the first view state sets isActionBtnVisible.
        actionBtn.button.visibility = View.GONE
        actionBtn.button.setOnClickListener {
            viewModel.accept(StoreEditProductSelectUiEvent.Add())
        }
        toolbar.setNavigationOnClickListener {
            viewModel.accept(BaseUiEvent.Back())
        }
    }

    private fun subscribeToStreams() {
        // The view model acts as the observer of adapter events, so list clicks flow straight into
        // it.
        disposables += adapter.events.subscribe(viewModel)
        disposables += viewModel.getRouteEvents().subscribe(router)
        // Consecutive equal states are dropped, so an unchanged state does not re-render the
        // screen.
        disposables += viewModel.viewStates
            .distinctUntilChanged()
            .subscribe(::handleViewState)
        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvents)
    }

    /**
     * Only the two action-sheet events are handled; any other ServiceEvent yields Unit and is
     * ignored.
     */
    @VisibleForTesting
    internal fun handleServiceEvents(serviceEvent: ServiceEvent) = when (serviceEvent) {
        is StoreEditProductSelectServiceEvent.ShowProductActions -> showProductActions(serviceEvent)
        is StoreEditProductSelectServiceEvent.ShowScreenActions -> showScreenActions(serviceEvent)
        else -> Unit
    }

    @VisibleForTesting
    internal fun handleViewState(state: StoreEditProductSelectViewState) {
        toolbar.setTitle(state.toolbarTitle)
        actionBtn.button.isVisible = state.isActionBtnVisible
        showFullScreenLoading(state.isLoading)
        // Must run before the delete item lookup below, so a mode started by this state already
        // has its menu when visibility is applied.
        updateActionMode(state)
        toolbar.menu.findItem(R.id.store_menu_more).isVisible = state.isMenuItemMoreVisible
        actionMode?.menu?.findItem(R.id.select_menu_delete_selected)?.isVisible =
            state.isMenuItemDeleteVisible
        // A dummy state shows the placeholder, and a data state hides it and submits the items.
        state.doIfDummy {
            rv.showDummy(state.dummy)
        }
        state.doIfData(::showItems)
    }

    @VisibleForTesting
    internal fun showItems(items: List<AdapterItem>) {
        rv.hideDummy()
        adapter.setItems(items)
    }

    /**
     * Does nothing once the activity is no longer alive. Any open sheet is dismissed first so only
     * one exists. The selected index is mapped back with getOrNull, so an index outside actions
     * gives a null action in ProductActionClick.
     */
    private fun showProductActions(value: StoreEditProductSelectServiceEvent.ShowProductActions) {
        if (activity.isAlive()) {
            dismissActionSheet()
            actionSheet = ActionSheetComponent.Builder(requireContext())
                .items(value.actions)
                .button(com.selmetec.youla.core.R.string.cancel_)
                .setCloseListener { actionSheet = null }
                .setCancelListener { actionSheet = null }
                .setSelectListener { index, _ ->
                    actionSheet = null
                    viewModel.accept(
                        StoreEditProductSelectUiEvent.ProductActionClick(
                            value.productId,
                            value.actions.getOrNull(index)
                        )
                    )
                }
                .build()
                .apply { show() }
        }
    }

    /**
     * Same flow as showProductActions without a product id; an out-of-range index likewise sends a
     * null action.
     */
    private fun showScreenActions(value: StoreEditProductSelectServiceEvent.ShowScreenActions) {
        if(activity.isAlive()){
            dismissActionSheet()
            actionSheet = ActionSheetComponent.Builder(requireContext())
                .items(value.actions)
                .button(com.selmetec.youla.core.R.string.cancel_)
                .setCloseListener { actionSheet = null }
                .setCancelListener { actionSheet = null }
                .setSelectListener { index, item ->
                    actionSheet = null
                    viewModel.accept(
                        StoreEditProductSelectUiEvent.ScreenActionClick(value.actions.getOrNull(index)))
                }
                .build()
                .apply { show() }
        }
    }

    /**
     * The mode is started only when none exists, and its title is refreshed on every matching
     * state. invalidate() calls onPrepareActionMode. When the state leaves action mode, finish()
     * ends the mode and the destroy callback clears actionMode; if no mode is active, nothing
     * happens.
     */
    private fun updateActionMode(state: StoreEditProductSelectViewState) {
        if (state.isActionMode) {
            if (actionMode == null) {
                actionMode = (requireActivity() as AppCompatActivity).startSupportActionMode(
                    actionModeCallback
                )
            }
            actionMode?.title = state.actionModeTitle
            actionMode?.invalidate()
        } else {
            actionMode?.finish()
        }
    }
}

/**
 * Stores data under the simple class name of StoreEditProductSelectData; this bundle is what
 * onViewCreated passes in the Init event.
 */
fun createStoreEditProductSelectFragment(data: StoreEditProductSelectData): StoreEditProductSelectFragment =
        StoreEditProductSelectFragment().apply {
            arguments = Bundle().apply {
                putParcelable(StoreEditProductSelectData::class.simpleName, data)
            }
        }
