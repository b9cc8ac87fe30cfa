/*
 * Shows the store's list of pages, which can be reordered by dragging, with an add-page footer
 * button and an action sheet for each page. onCreate obtains the view model. onViewCreated sets up
 * the list, decorations and insets, subscribes, and sends Init with an empty bundle. States refill
 * the adapter and fade the add button in or out. Service events show loading, toasts, errors or
 * the page action sheet. UI events from the fragment and the adapter feed the view model, and drag
 * starts go to the item touch helper first.
 */
package com.selmetec.youla.store.edit.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.animator.StoreFastMoveItemAnimator
import com.selmetec.youla.store.common.presentation.decoration.StoreEditErrorItemDecoration
import com.selmetec.youla.store.edit.moderation_errors.presentation.decoration.StoreEditTitleDecoration
import com.selmetec.youla.store.common.presentation.drag_and_drop.DragAndDropUiEvent
import com.selmetec.youla.store.common.presentation.drag_and_drop.StoreDragAndDropItemTouchHelperCallback
import com.selmetec.youla.store.domain.router.StoreEditRouter
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper
import com.selmetec.youla.store.edit.presentation.adapter.StoreEditListPagesAdapter
import com.selmetec.youla.store.edit.presentation.decoration.StoreEditDragAndDropPagesItemDecoration
import com.selmetec.youla.store.edit.presentation.decoration.StoreEditStaticPageItemDecoration
import com.selmetec.youla.store.edit.presentation.model.StoreEditListPagesServiceEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditListPagesUiEvent
import com.selmetec.youla.store.edit.presentation.view_model.StoreEditListPagesViewModel
import com.selmetec.youla.store.edit.presentation.view_state.StoreEditListPagesViewState
import javax.inject.Inject

class StoreEditListPagesFragment : BaseFragment(R.layout.store_edit_list_pages_fragment),
    Injectable {

    @Inject
    lateinit var router: StoreEditRouter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreEditListPagesViewModel>

    @Inject
    lateinit var storeActionMapper: StoreActionEntityToActionBottomSheetItemMapper

    @Inject
    lateinit var executors: YExecutors

    private lateinit var viewModel: StoreEditListPagesViewModel

    private lateinit var pages: RecyclerView
    private lateinit var root: ConstraintLayout
    private lateinit var addPage: FooterButtonComponent
    private lateinit var fade: Transition

    private var actionSheet: ActionSheetComponent? = null

    /**
     * Lazy, so the adapter is created after injection, on first access in onViewCreated, with
     * diffing on the worker executor.
     */
    private val adapter: StoreEditListPagesAdapter by lazy { StoreEditListPagesAdapter(executors.workerExecutor) }
    private val itemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(StoreDragAndDropItemTouchHelperCallback(this)) }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's viewModelStore, so the view model survives view recreation
        // while the fragment lives.
        viewModel = ViewModelProvider(
            store = viewModelStore,
            factory = viewModelFactory
        ).get(StoreEditListPagesViewModel::class.java)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The router writes its own state into the bundle before the fragment's state is saved.
        router.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pages = view.findViewById(R.id.pages_rv)
        pages.setHasFixedSize(true)
        // Decorations are applied in the order added: title, static-page divider, drag-and-drop
        // pages, then errors.
        pages.addItemDecoration(StoreEditTitleDecoration())
        pages.addItemDecoration(
            StoreEditStaticPageItemDecoration(
                requireContext(),
                R.drawable.store_layer_ui_divider_margin_start_52
            )
        )
        pages.addItemDecoration(StoreEditDragAndDropPagesItemDecoration())
        pages.addItemDecoration(StoreEditErrorItemDecoration())
        pages.itemAnimator = StoreFastMoveItemAnimator()
        pages.adapter = adapter
        // Attaching here lets handleUiEvent start drags with startDrag.
        itemTouchHelper.attachToRecyclerView(pages)

        root = view.findViewById(R.id.root_cl)
        addPage = view.findViewById(R.id.add_page_fbc)
        addPage.button.setOnClickListener { postEvent(StoreEditListPagesUiEvent.AddPageClick()) }

        val toolbarView = view.findViewById<Toolbar>(R.id.toolbar_view)
        toolbarView.setNavigationOnClickListener { postEvent(BaseUiEvent.Back()) }

        // A new fade is built for each view so that it targets this view's add-page button, with a
        // 300 ms duration.
        fade = Fade()
            .setDuration(300L)
            .addTarget(addPage)

        toolbarView.applyInsets(
            sides = InsetsSides.TOP_ONLY
        )

        // Bottom padding covers system bars, display cutout and keyboard, keeping the footer
        // button visible above the keyboard.
        root.applyInsets(
            type = WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime(),
            sides = InsetsSides.BOTTOM_ONLY
        )

        subscribe()
        // Init carries no arguments, unlike the blocks screen, and subscriptions are already in
        // place when it is sent.
        viewModel.accept(BaseUiEvent.Init(Bundle.EMPTY))
    }

    /**
     * The action sheet is closed in onDestroy, when the fragment itself goes away, rather than
     * when only its view does.
     */
    override fun onDestroy() {
        dismissActionSheet()
        super.onDestroy()
    }

    private fun subscribe() {
        disposables += viewModel.getServiceEvents().subscribe(this::handleServiceEvent)
        // distinctUntilChanged drops states equal to the previous one, so an unchanged state does
        // not refill the adapter or restart the fade.
        disposables += viewModel.viewStates.distinctUntilChanged().subscribe(this::handleState)
        disposables += viewModel.getRouteEvents().mergeWith(getRouteEvents()).subscribe(router)

        // doOnNext handles drag starts locally before each event reaches the view model.
        disposables += uiEvents.mergeWith(adapter.events)
            .doOnNext(this::handleUiEvent)
            .subscribe(viewModel)
    }

    private fun handleState(state: StoreEditListPagesViewState) {
        adapter.setItems(state.pages)
        // The transition begins before isVisible changes, so the add button fades in or out
        // instead of jumping.
        TransitionManager.beginDelayedTransition(root, fade)
        addPage.isVisible = state.canAddPages
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Event types other than these four are ignored.
        when (event) {
            is Loading -> showFullScreenLoading(event.isLoading)
            is Toast -> showToast(event.message)
            is Error -> displayError(event.throwable)
            is StoreEditListPagesServiceEvent.ShowPageActions -> showPageActions(event)
        }
    }

    private fun handleUiEvent(event: UIEvent) {
        when (event) {
            is DragAndDropUiEvent.StartDragAndDrop -> itemTouchHelper.startDrag(event.holder)
        }
    }

    /**
     * Skipped while the activity is not alive. Actions are mapped in order, so the selected
     * position indexes back into event.actions.
     */
    private fun showPageActions(event: StoreEditListPagesServiceEvent.ShowPageActions) {
        if (activity.isAlive()) {
            dismissActionSheet()
            actionSheet = ActionSheetComponent.Builder(requireContext())
                .items(event.actions.map { storeActionMapper.map(it) })
                .button(com.selmetec.youla.core.R.string.cancel_)
                .setCloseListener { actionSheet = null }
                .setCancelListener { actionSheet = null }
                .setSelectListener { position, _ ->
                    actionSheet = null
                    // The page id comes from the event that opened the sheet. A position outside
                    // the actions sends a null action.
                    postEvent(StoreEditListPagesUiEvent.PageActionClick(event.pageId, event.actions.getOrNull(position.toInt())))
                }
                .build().also(ActionSheetComponent::show)
        }
    }

    /**
     * Does nothing when no sheet is open, and always leaves the field null.
     */
    private fun dismissActionSheet() {
        actionSheet?.dismiss()
        actionSheet = null
    }
}
