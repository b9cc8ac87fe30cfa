/*
 * Shows one store page as a vertical pull-to-refresh list and relays events between it, a page
 * view model and a show case view model. onCreate obtains both view models and the adapter and
 * sends Init with the fragment arguments; onViewCreated wires the recycler view and then
 * subscribes. View states drive the refresh indicator and either the empty placeholder or the
 * items. UI and adapter events feed the page view model, service events from both view models
 * reach handleService, and route events go to the show case view model.
 */
package com.selmetec.youla.store.info.pages.presentation.fragment

import android.os.Bundle
import android.app.Dialog
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design.view.recycler.animator.NoMoveItemAnimator
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.SlideUp
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.view.setRvPadding
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.block_actions_list.StoreEditBlockActionsBottomSheetServiceEvent
import com.selmetec.youla.store.common.presentation.block_actions_list.showBlockActions
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.edit.actions_list.presentation.fragment.createStoreActionsFragment
import com.selmetec.youla.store.edit.actions_list.presentation.model.StoreBlockTypeActionItem
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper
import com.selmetec.youla.store.info.pages.presentation.adapter.AdapterItemStoreProductsCallback
import com.selmetec.youla.store.info.pages.presentation.adapter.StoreMainAdapter
import com.selmetec.youla.store.info.pages.presentation.view_model.StorePageViewModel
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState
import com.selmetec.youla.presentation.fragment.BaseFragment
import java.util.concurrent.Executor
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.core.R as CoreR

/**
 * Argument key for the page id; the fragment never reads it itself but hands the whole arguments
 * bundle to the page view model in BaseUiEvent.Init.
 */
const val STORE_PAGE_ID = "store_page_id"

/**
 * Use this factory: onCreate calls requireArguments, which throws if the fragment was created
 * without an arguments bundle.
 */
fun createStorePageFragment(id: String): StorePageFragment =
    StorePageFragment().apply {
        arguments = Bundle().apply {
            putString(STORE_PAGE_ID, id)
        }
    }

class StorePageFragment : BaseFragment(R.layout.store_page_fragment), Injectable {


    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StorePageViewModel>

    @Inject
    lateinit var showCaseViewModelFactory: ViewModelFactory<BaseVm<StoreShowCaseViewState>>

    @Inject
    lateinit var workExecutor: Executor

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var storeActionMapper: StoreActionEntityToActionBottomSheetItemMapper

    /**
     * Built in onCreate, so the same adapter, with its items, is reattached to each new recycler
     * view the fragment creates.
     */
    private lateinit var adapter: StoreMainAdapter

    private lateinit var recyclerView: YRecyclerView

    private lateinit var viewModel: StorePageViewModel

    private lateinit var showCaseViewModel: BaseVm<StoreShowCaseViewState>

    /**
     * The open popup, action sheet and bottom sheet; each show method calls dismissAll before
     * opening one, so at most one of these three is set at a time.
     */
    private var dialog: Dialog? = null
    private var actionSheet: ActionSheetComponent? = null
    private var bottomSheet: BottomSheetComponent? = null

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        viewModel.accept(StoreUIEvent.Refresh())
    }

    private val scrollListener = createOnScrollListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested with the activity, while the page view model below is requested with this
        // fragment; the unchecked cast is needed because a class literal cannot carry BaseVm's
        // type argument.
        showCaseViewModel = ViewModelRequest(showCaseViewModelFactory, @Suppress("UNCHECKED_CAST") (BaseVm::class.java as Class<BaseVm<StoreShowCaseViewState>>))
            .of(requireActivity())
        viewModel = ViewModelRequest(viewModelFactory, StorePageViewModel::class.java).of(this)
        // List diffs run on the injected workExecutor, and AdapterItemStoreProductsCallback
        // decides which old and new items match.
        adapter = StoreMainAdapter(
            requireActivity(),
            AsyncDifferConfig.Builder(AdapterItemStoreProductsCallback())
                .setBackgroundThreadExecutor(workExecutor)
                .build(),
            imageLoader
        )
        // Sent on every onCreate, including after recreation; saved state arrives separately as
        // RestoreState from onViewCreated.
        viewModel.accept(BaseUiEvent.Init(requireArguments()))
    }

    /**
     * The same listener object is added again to the next view, so it is detached from the old
     * recycler first; open overlays are closed afterwards.
     */
    override fun onDestroyView() {
        recyclerView.recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
        dismissAll()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The page view model gets the outState bundle, which comes back through RestoreState in
        // onViewCreated.
        viewModel.accept(BaseUiEvent.SaveState(outState))
    }

    internal fun onShown() {
        postEvent(StoreUIEvent.PageShown())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(requireContext())
        // Keeps the spinner's current start offset, moves its resting position to 56dp, and passes
        // false so the indicator is not scaled.
        recyclerView.swipeRefreshLayout.setProgressViewOffset(
            false,
            recyclerView.swipeRefreshLayout.progressViewStartOffset,
            ScreenUtils.dpToPx(56)
        )
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setOnRefreshListener(refreshListener)
        recyclerView.setDummyButtonListener { viewModel.accept(StoreUIEvent.ClickEmptyBtn()) }
        recyclerView.setDummyTopMargin(R.dimen.store_empty_page_margin_top)
        recyclerView.setDummyGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        recyclerView.setAdapter(adapter)
        recyclerView.recyclerView.itemAnimator = NoMoveItemAnimator()
        recyclerView.recyclerView.addOnScrollListener(scrollListener)
        // Subscriptions are set up before RestoreState is sent, so a state or event produced in
        // response is already observed.
        subscribe()
        if (savedInstanceState != null) {
            viewModel.accept(BaseUiEvent.RestoreState(savedInstanceState))
        }
    }

    private fun showDummy(item: EmptyDummyItem) {
        recyclerView.showDummy(item)
        // The adapter is cleared while the placeholder is shown, so no stale rows remain behind
        // it.
        adapter.clear()
    }

    private fun showItems(list: List<AdapterItem>) {
        adapter.setItems(list)
        recyclerView.hideDummy()
    }

    /**
     * Replaces any open overlay with a popup whose primary button posts StoreRouteEvent.UpdateApp
     * and whose second button only cancels.
     */
    private fun showUpdateAppPopup() {
        dismissAll()
        dialog = PopupComponent.Builder(requireContext())
            .setTexts(
                PopupComponent.Texts(
                    getString(R.string.store_update_app_title),
                    getString(R.string.store_update_app_description)
                )
            )
            .addButton(
                PopupComponent.Button(
                    getString(R.string.store_update_app_button),
                    PopupComponent.Button.Type.PRIMARY,
                    listener = { postEvent(StoreRouteEvent.UpdateApp()) })
            )
            .addButton(PopupComponent.Button(getString(CoreR.string.cancel_)))
            .build()
            .apply {
                setOnDismissListener {
                    // Identity check: the field is cleared only if it still holds this popup, so a
                    // late dismiss of an old popup does not drop a newer one.
                    if (dialog === it) {
                        dialog = null
                    }
                }
            }
        dialog!!.show()
    }

    /**
     * Does nothing once the activity is no longer alive; otherwise opens a block-type sheet that
     * closes through dismissAll on dismiss, on the header's start button, or after a choice.
     */
    private fun showBlockTypes(title: String, items: List<StoreBlockTypeActionItem>) {
        if (activity.isAlive()) {
            dismissAll()
            val component = BottomSheetComponent()
            component.onDismissListener = (object : BottomSheetComponent.OnDismissListener {
                override fun onDismissed() {
                    dismissAll()
                }
            })
            component.setStartOnClickListener {
                dismissAll()
            }
            val headerData: BottomSheetHeaderData = BottomSheetHeaderData(
                requireActivity().getTintDrawableCompat(
                    DesignR.drawable.ic_close,
                    DesignR.color.icon_primary
                ),
                title
            )
            val content = createStoreActionsFragment().apply {
                setActionSelectListener {
                    dismissAll()
                    // The chosen index is looked up with getOrNull, so an index outside the list
                    // sends a null type; with three items, index 5 yields null.
                    viewModel.accept(StoreUIEvent.SelectCreateBlock(items.getOrNull(it)?.type))
                }
                setItems(items)
            }
            component.replace(
                BottomSheetComponent.Content(headerData, content),
                BottomSheetComponent.Animation.PUSH
            )
            component.show(childFragmentManager)
            bottomSheet = component
        }
    }

    /**
     * The sheet is built by the event's own showBlockActions extension; its close callback clears
     * the field so dismissAll does not touch a closed sheet.
     */
    private fun showBlockActions(event: StoreEditBlockActionsBottomSheetServiceEvent.ShowBlockActions) {
        dismissAll()
        actionSheet = event.showBlockActions(
            requireContext(),
            this,
            storeActionMapper
        ) {
            actionSheet = null
        }
    }

    /**
     * Handles service events from both view models; types not listed here fall through the when
     * and are ignored.
     */
    private fun handleService(event: ServiceEvent) {
        when (event) {
            is SlideUp -> {
                if (adapter.itemCount > 0) {
                    recyclerView.recyclerView.scrollToPosition(0)
                }
            }
            is StoreServiceEvent.ChangePagePadding -> {
                applyPadding(event.topPadding, event.bottomPadding)
            }
            is StoreServiceEvent.ShowUpdateAppPopup -> {
                showUpdateAppPopup()
            }
            is StoreServiceEvent.ShowBlockTypes -> {
                showBlockTypes(event.title, event.list)
            }
            is StoreServiceEvent.ShowPage -> {
                showCaseViewModel.accept(StoreUIEvent.StoreTabPageClick(event.tab, -1))
            }
            is StoreEditBlockActionsBottomSheetServiceEvent.ShowBlockActions -> {
                showBlockActions(event)
            }
            is Error -> {
                displayError(event.throwable)
            }
        }
    }

    private fun subscribe() {
        // View states are observed on the main thread, and distinctUntilChanged drops a state
        // equal to the previous one, so an unchanged state does not reset the adapter.
        plusAssign(
            viewModel.viewStates
                .observeOn(schedulersFactory.main)
                .distinctUntilChanged()
                .subscribe { state ->
                    recyclerView.setRefreshing(state.isProgress)
                    // The refresh indicator is set from isProgress first, then the empty
                    // placeholder or the item list is shown as the state provides.
                    state.doIfEmpty { item -> showDummy(item) }
                    state.doIfData { list -> showItems(list) }
                }
        )
        // The fragment's own UI events and the adapter's events are merged and fed into the page
        // view model as subscriber.
        disposables.plusAssign(
            uiEvents.mergeWith(adapter.events)
                .subscribe(viewModel)
        )
        disposables.plusAssign(
            showCaseViewModel.getServiceEvents()
                .mergeWith(viewModel.getServiceEvents())
                .subscribe(::handleService)
        )
        // Route events from this fragment and from the page view model are forwarded to the show
        // case view model.
        disposables.plusAssign(
            getRouteEvents().mergeWith(viewModel.getRouteEvents())
                .subscribe {
                    showCaseViewModel.postEvent(it)
                }
        )
    }

    /**
     * Closes whatever overlay is open and clears all three fields; the bottom sheet is stepped
     * back with back() rather than dismissed.
     */
    private fun dismissAll() {
        actionSheet?.dismiss()
        actionSheet = null
        bottomSheet?.back()
        bottomSheet = null
        dialog?.dismiss()
        dialog = null
    }

    /**
     * On each scroll state change, it re-enables pull-to-refresh once the first item is fully
     * visible and, unless a refresh is running, reports the visible block range to the page view
     * model.
     */
    private fun createOnScrollListener(): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (firstCompletelyVisibleItemPosition == 0) {
                this@StorePageFragment.recyclerView.swipeRefreshLayout.isEnabled = true
            }
            if (!this@StorePageFragment.recyclerView.swipeRefreshLayout.isRefreshing) {
                when (newState) {
                    // When scrolling stops with block 2 fully shown and block 5 partly shown, it
                    // sends (2, 5); if no block is fully visible, the first value is
                    // RecyclerView.NO_POSITION, -1.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        viewModel.accept(
                            StoreUIEvent.FocusedBlockChanged(
                                firstCompletelyVisibleItemPosition,
                                lastVisibleItemPosition
                            )
                        )
                    }
                    // Starting a drag clears the focus by sending (-1, -1).
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        viewModel.accept(
                            StoreUIEvent.FocusedBlockChanged(
                                -1,
                                -1
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A null padding keeps the current top or bottom value, and start and end are always kept:
     * topPadding 120 with bottomPadding null gives (start, 120, end, current bottom). The list
     * then jumps to the top.
     */
    private fun applyPadding(topPadding: Int?, bottomPadding: Int?) {
        val left = recyclerView.paddingStart
        val top = topPadding ?: recyclerView.rvPaddingTop
        val right = recyclerView.paddingEnd
        val bottom = bottomPadding ?: recyclerView.rvPaddingBottom
        recyclerView.setRvPadding(left, top, right, bottom)
        recyclerView.recyclerView.scrollToPosition(0)
    }
}
