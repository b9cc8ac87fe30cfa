/*
 * Shows the blocks of one store page in a list that the user can reorder by dragging, and offers
 * adding a block plus block and page action menus. onCreate obtains the view model. onViewCreated
 * wires the views and calls subscribe, then sends Init with the page ids rebuilt from the fragment
 * arguments. View states go to handleState, and service events open dialogs, sheets or a delayed
 * scroll. UI events from the fragment and the adapter are merged into the view model, and drag
 * starts are intercepted on the way. At most one overlay is tracked at a time in actionSheet,
 * bottomSheet or pageDialog, and dismissOverlays clears all three.
 */
package com.selmetec.youla.store.edit.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageData
import android.app.Dialog
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.common.presentation.animator.StoreFastMoveItemAnimator
import com.selmetec.youla.store.common.presentation.block_actions_list.showBlockActions
import com.selmetec.youla.store.common.presentation.block_actions_list.StoreEditBlockActionsBottomSheetServiceEvent
import com.selmetec.youla.store.common.presentation.decoration.StoreEditBlockItemDecoration
import com.selmetec.youla.store.common.presentation.decoration.StoreEditErrorItemDecoration
import com.selmetec.youla.store.common.presentation.drag_and_drop.DragAndDropUiEvent
import com.selmetec.youla.store.common.presentation.drag_and_drop.StoreDragAndDropItemTouchHelperCallback
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.domain.router.StoreEditRouter
import com.selmetec.youla.store.edit.actions_list.presentation.fragment.createStoreActionsFragment
import com.selmetec.youla.store.edit.actions_list.presentation.model.StoreBlockTypeActionItem
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper
import com.selmetec.youla.store.edit.presentation.adapter.StoreEditListBlocksAdapter
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlocksUiEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditListPagesServiceEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageNameServiceEvent
import com.selmetec.youla.store.edit.presentation.view_model.StoreEditListBlocksViewModel
import com.selmetec.youla.store.edit.presentation.view_state.StoreEditListBlocksViewState
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.core.R as CoreR

/**
 * Stores the data under the class simple name. onViewCreated reads it back with the same key and
 * force-unwraps it, so a fragment built without these arguments throws when its view is created.
 */
fun createStoreEditListBlocksFragment(
    data: StoreEditPageData
) = StoreEditListBlocksFragment().also {
    it.arguments = Bundle().apply {
        putParcelable(
            StoreEditPageData::class.simpleName,
            data
        )
    }
}

class StoreEditListBlocksFragment :
    BaseFragment(R.layout.store_edit_list_blocks_fragment),
    Injectable,
    Toolbar.OnMenuItemClickListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<StoreEditListBlocksViewModel>

    @Inject
    lateinit var executors: YExecutors

    @Inject
    lateinit var router: StoreEditRouter

    @Inject
    lateinit var storeActionMapper: StoreActionEntityToActionBottomSheetItemMapper

    private lateinit var viewModel: StoreEditListBlocksViewModel

    private var pageDialog: Dialog? = null

    private var actionSheet: ActionSheetComponent? = null
    private var bottomSheet: BottomSheetComponent? = null

    private var scrollRunnable: Runnable? = null

    /**
     * Lazy, so the adapter is built on first use, after injection has set executors; its diffing
     * work runs on the worker executor.
     */
    private val adapterLazy = lazy { StoreEditListBlocksAdapter(executors.workerExecutor) }
    private val itemTouchHelperLazy = lazy {
        // The drag callback receives this fragment; drags are started manually from
        // handleAdapterEvent through startDrag.
        ItemTouchHelper(StoreDragAndDropItemTouchHelperCallback(this))
    }
    private val adapter by adapterLazy
    private val itemTouchHelper by itemTouchHelperLazy

    /**
     * One Fade instance is reused for every state change; onViewCreated sets its 300 ms duration
     * and the add-block button as its only target.
     */
    private val fadeTransition = Fade()

    private lateinit var blocksView: YRecyclerView
    private lateinit var toolbar: Toolbar
    private lateinit var addBlockButton: FooterButtonComponent
    private lateinit var rootView: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's viewModelStore, so the same view model is returned when the
        // view is recreated while the fragment lives.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[StoreEditListBlocksViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        blocksView = view.findViewById(R.id.blocks_rv)
        blocksView.setRefreshingEnabled(false)
        // Tells the RecyclerView that adapter content changes do not change its own size, so item
        // updates skip a full relayout of the list view.
        blocksView.recyclerView.setHasFixedSize(true)
        // Decorations are applied in the order added, so the error decoration runs before the
        // block decoration.
        blocksView.recyclerView.addItemDecoration(StoreEditErrorItemDecoration())
        blocksView.recyclerView.addItemDecoration(StoreEditBlockItemDecoration())

        blocksView.recyclerView.layoutManager = LinearLayoutManager(blocksView.context)
        blocksView.recyclerView.adapter = adapter
        blocksView.recyclerView.itemAnimator = StoreFastMoveItemAnimator()

        // Must be attached before any StartDragAndDrop event arrives, or startDrag has no
        // RecyclerView to act on.
        itemTouchHelper.attachToRecyclerView(blocksView.recyclerView)

        toolbar = view.findViewById(R.id.toolbar_view)
        toolbar.setNavigationOnClickListener {
            postEvent(BaseUiEvent.Back())
        }
        // Menu clicks are routed to onMenuItemClick on this fragment.
        toolbar.setOnMenuItemClickListener(this)

        addBlockButton = view.findViewById(R.id.add_block_fbc)
        addBlockButton.button.setOnClickListener {
            postEvent(StoreEditListBlocksUiEvent.AddBlockClick())
        }

        rootView = view.findViewById(R.id.root_cl)
        fadeTransition
            .setDuration(300L)
            .addTarget(addBlockButton)

        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        // Bottom padding covers system bars, display cutout and keyboard together, so the footer
        // button stays above the keyboard when it opens.
        rootView.applyInsets(
            WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime(),
            sides = InsetsSides.BOTTOM_ONLY
        )

        // Subscriptions are made before Init is sent, so handlers are in place for whatever the
        // view model emits while processing Init.
        subscribe()

        // API 33 and later use the typed getParcelable; older versions use the untyped call. Both
        // force-unwrap, so missing data throws.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(StoreEditPageData::class.simpleName, StoreEditPageData::class.java)!!
        } else {
            requireArguments().getParcelable<StoreEditPageData>(StoreEditPageData::class.simpleName)!!
        }

        // Copies storeId, pageId and blockId, and sets isRestoreState to true only when the
        // fragment is being recreated with saved state, letting the view model tell a first open
        // from a restore.
        val args = Bundle().apply {
            putParcelable(
                StoreEditPageData::class.simpleName,
                StoreEditPageData(
                    storeId = data.storeId,
                    pageId = data.pageId,
                    blockId = data.blockId,
                    isRestoreState = savedInstanceState != null
                )
            )
        }
        viewModel.accept(BaseUiEvent.Init(args))
    }

    /**
     * Only the more item is handled, but true is returned for every item, so any click counts as
     * consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.store_menu_more -> viewModel.accept(StoreUIEvent.ShowActionMenu())
        }
        return true
    }

    /**
     * Overlays and the pending delayed scroll are cleared before super, so none of them outlives
     * the view they were shown from.
     */
    override fun onDestroyView() {
        dismissOverlays()
        cancelPendingScroll()
        super.onDestroyView()
    }

    private fun subscribe() {
        // distinctUntilChanged skips a state equal to the previous one, so an unchanged state does
        // not clear the menu again or restart the fade.
        disposables += viewModel
            .viewStates
            .distinctUntilChanged()
            .subscribe(::handleState)

        // Navigation requested by either the view model or the fragment goes to the same router.
        disposables += viewModel
            .getRouteEvents()
            .mergeWith(getRouteEvents())
            .subscribe(router)

        disposables += viewModel
            .getServiceEvents()
            .mergeWith(getServiceEvents())
            .subscribe(::handleServiceEvent)

        // doOnNext runs before the event reaches the view model, so a drag starts at once while
        // the view model still receives the same event.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .doOnNext(::handleAdapterEvent)
            .subscribe(viewModel)
    }

    /**
     * Only StartDragAndDrop is acted on; any other event passes through untouched.
     */
    internal fun handleAdapterEvent(event: UIEvent) {
        when (event) {
            is DragAndDropUiEvent.StartDragAndDrop ->
                itemTouchHelper.startDrag(event.holder)
        }
    }

    /**
     * Events of any unlisted type are ignored. After a page name is saved, a Refresh is sent back
     * to the view model so the shown data reloads.
     */
    internal fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is Loading -> showFullScreenLoading(event.isLoading)
            is Toast -> showToast(event.message)
            is Error -> displayError(event.throwable)
            is StoreEditPageNameServiceEvent.SuccessSavePageName -> viewModel.accept(StoreUIEvent.Refresh())
            is StoreEditListPagesServiceEvent.ShowPageActions -> showPageActions(event.actions)
            is StoreServiceEvent.ShowUpdateAppPopup -> showUpdateAppPopup()
            is StoreServiceEvent.ShowBlockTypes -> showBlockTypes(event.title, event.list)
            is StoreEditBlockActionsBottomSheetServiceEvent.ShowBlockActions -> showBlockActions(event)
            is StoreServiceEvent.ScrollToPosition -> scrollToPosition(event.position)
        }
    }

    /**
     * The menu is rebuilt on every state, showing the more button only when the state has actions.
     * The fade transition begins before the visibility change, so showing or hiding the add-block
     * button fades over 300 ms.
     */
    internal fun handleState(state: StoreEditListBlocksViewState) {
        toolbar.title = state.title
        state.doIfEmpty { blocksView.showDummy(it) }
        state.doIfItems {
            blocksView.hideDummy()
            adapter.setItems(state.items)
        }
        updateToolbarMenu(state.actions.isNotEmpty())
        TransitionManager.beginDelayedTransition(rootView, fadeTransition)
        addBlockButton.visibility = if (state.canAddBlock) View.VISIBLE else View.GONE
    }

    private fun showBlockActions(event: StoreEditBlockActionsBottomSheetServiceEvent.ShowBlockActions) {
        // Skipped while the activity is not alive. Any open overlay is closed first, and the close
        // callback clears actionSheet when the sheet goes away.
        if (activity.isAlive()) {
            dismissOverlays()
            actionSheet =
                event.showBlockActions(requireContext(), this, storeActionMapper) { actionSheet = null }
        }
    }

    private fun showBlockTypes(title: String, list: List<StoreBlockTypeActionItem>) {
        if (activity.isAlive()) {
            dismissOverlays()
            // Both the sheet's own dismissal and a click on its start close icon call
            // dismissOverlays, which steps the sheet back and clears the field.
            bottomSheet = BottomSheetComponent().apply {
                onDismissListener =
                    object : BottomSheetComponent.OnDismissListener {
                        override fun onDismissed() {
                            dismissOverlays()
                        }
                    }
                setStartOnClickListener { dismissOverlays() }

                BottomSheetComponent.Content(
                    BottomSheetHeaderData(
                        startIcon = requireActivity().getTintDrawableCompat(
                            drawableRes = DesignR.drawable.ic_close,
                            colorRes = DesignR.color.icon_primary
                        ),
                        title = title
                    ),
                    createStoreActionsFragment().apply {
                        setActionSelectListener {
                            dismissOverlays()
                            // The selected id is turned into an index into list; out of range
                            // gives a null type. For example, with 3 items an id of 5 sends
                            // SelectCreateBlock(null).
                            viewModel.accept(StoreUIEvent.SelectCreateBlock(list.getOrNull(it.toInt())?.type))
                        }
                        setItems(list)
                    }
                ).let { replace(it, BottomSheetComponent.Animation.PUSH) }

                show(childFragmentManager)
            }
        }
    }

    private fun showPageActions(items: List<StoreActionEntity>) {
        if (activity.isAlive()) {
            dismissOverlays()
            // Items are mapped one to one and in order, so a selected index points back to the
            // same entity in items. Close, cancel and select only clear the field, because the
            // sheet is already closing.
            actionSheet = items.mapActionsToSheetItems()
                .let { sheetItems ->
                    ActionSheetComponent.Builder(requireContext())
                        .items(sheetItems)
                        .button(CoreR.string.cancel_)
                        .setCloseListener { actionSheet = null }
                        .setCancelListener { actionSheet = null }
                        .setSelectListener { index, _ ->
                            actionSheet = null
                            // An index outside items sends PageActionClick with a null action.
                            postEvent(StoreEditListBlocksUiEvent.PageActionClick(items.getOrNull(index)))
                        }.build()
                }.also {
                    it.show()
                }
        }
    }

    private fun showUpdateAppPopup() {
        if (activity.isAlive()) {
            dismissOverlays()

            // The primary button routes UpdateApp, and the cancel button has no listener of its
            // own. The dismiss listener clears pageDialog however the popup closes.
            pageDialog = PopupComponent.Builder(requireContext())
                .setTexts(
                    PopupComponent.Texts(
                        title = getString(R.string.store_update_app_title),
                        description = getString(R.string.store_update_app_description)
                    )
                )
                .addButton(
                    PopupComponent.Button(
                        text = getString(R.string.store_update_app_button),
                        type = PopupComponent.Button.Type.PRIMARY,
                        listener = { router.accept(StoreRouteEvent.UpdateApp()) }
                    )
                )
                .addButton(
                    PopupComponent.Button(
                        text = getString(CoreR.string.cancel_)
                    )
                )
                .build().apply {
                    setOnDismissListener { pageDialog = null }
                    show()
                }
        }
    }

    private fun List<StoreActionEntity>.mapActionsToSheetItems(): List<ActionSheetItem> =
        map(storeActionMapper::map)

    /**
     * Does nothing for overlays that are null. The bottom sheet is stepped back with back() rather
     * than dismissed, and every field ends up null.
     */
    private fun dismissOverlays() {
        actionSheet?.dismiss()
        actionSheet = null
        bottomSheet?.back()
        bottomSheet = null

        pageDialog?.dismiss()
        pageDialog = null
    }

    private fun updateToolbarMenu(hasMoreButton: Boolean) {
        // Cleared first so repeated states never stack duplicate menu items.
        toolbar.menu.clear()
        if (hasMoreButton) toolbar.inflateMenu(R.menu.store_page_menu)
    }

    private fun cancelPendingScroll() {
        // Only removes the callback; scrollRunnable keeps its reference.
        scrollRunnable?.let { blocksView.removeCallbacks(it) }
    }

    /**
     * Each request cancels the previous one before posting a new one 500 ms later. Two requests
     * 200 ms apart therefore scroll only to the second position, 500 ms after it arrives.
     */
    private fun scrollToPosition(position: Int) {
        cancelPendingScroll()
        val runnable = Runnable { blocksView.smoothScrollToPosition(position) }
        scrollRunnable = runnable
        blocksView.postDelayed(runnable, 500)
    }
}
