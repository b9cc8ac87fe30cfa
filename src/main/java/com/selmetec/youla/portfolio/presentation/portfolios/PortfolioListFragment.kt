/*
 * Shows the portfolio list screen and links its views to a PortfolioListViewModel in a one-way
 * loop. Clicks, refreshes, adapter events and sheet selections go to the view model as events.
 * View states come back and are applied to the views, and service events open toasts or bottom
 * sheets. Only one sheet is kept at a time, tracked in bottomSheet or actionSheet and closed by
 * dismissSheets. The activity result starts as canceled and becomes OK once the actions sheet is
 * shown.
 */
package com.selmetec.youla.portfolio.presentation.portfolios

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.doOnChange
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.legacy.bottomsheet.BaseBottomSheetDialog
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.portfolio.R
import com.selmetec.youla.portfolio.presentation.CategoriesBottomSheet
import com.selmetec.youla.portfolio.presentation.adapter.PortfolioAdapter
import com.selmetec.youla.portfolio.presentation.adapter.PortfolioDiffCallback
import com.selmetec.youla.portfolio.presentation.model.CategoryPortfolio
import com.selmetec.youla.portfolio.presentation.portfolios.event.PortfolioListServiceEvent
import com.selmetec.youla.portfolio.presentation.portfolios.event.PortfolioListUiEvent
import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.view.YRecyclerView
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executor
import javax.inject.Inject

class PortfolioListFragment : BaseFragment(R.layout.fragment_portfolio_list), Injectable {

    @Inject lateinit var vmFactory: ViewModelFactory<PortfolioListViewModel>
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var resourceProvider: ResourceProvider
    @Inject lateinit var workExecutor: Executor

    private lateinit var viewModel: PortfolioListViewModel

    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: YRecyclerView
    private lateinit var addPortfolioBtn: TextView
    private lateinit var adapter: PortfolioAdapter

    /**
     * Holds the open categories sheet, and actionSheet holds the open actions sheet; dismissSheets
     * sets both back to null.
     */
    private var bottomSheet: BaseBottomSheetDialog<*>? = null
    private var actionSheet: ActionSheetComponent? = null

    /**
     * The last state applied to the views, passed to doOnChange as the previous state; it is set
     * only after every handler in handleState has run.
     */
    private var viewState: PortfoliosListViewState? = null
    /**
     * Subscription to the categories sheet's selections; it must be disposed along with that sheet
     * so its clicks stop reaching the view model.
     */
    private var selectionDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity's store rather than the fragment's, so the same instance is
        // returned after the fragment's view is recreated.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, vmFactory)
            .get(PortfolioListViewModel::class.java)

        // Registered with the fragment as lifecycle owner, so back presses go to the view model as
        // a Back event only while this fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                postEvent(BaseUiEvent.Back())
            }
        })

        // The default result, so leaving the screen without reaching the actions sheet reports
        // canceled.
        requireActivity().setResult(Activity.RESULT_CANCELED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        applyWindowInsets(view)
        // Cleared so the first state for the new views is not compared against values that were
        // applied to views that no longer exist.
        viewState = null

        // Toolbar, button and refresh events and the adapter's own events all reach the view model
        // through the single accept entry point.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .subscribe(viewModel::accept)

        disposables += viewModel.getServiceEvents().subscribe(::handleViewEffect)

        disposables += viewModel.viewStates.subscribe(::handleState)

        // Called after the subscriptions above, so states and service events emitted during init
        // have a subscriber.
        viewModel.initVm(false)
    }

    override fun onDestroyView() {
        // Sheets are closed before the view goes, so no dialog stays open after the view is
        // destroyed.
        dismissSheets()
        super.onDestroyView()
    }

    private fun applyWindowInsets(view: View) {
        view.findViewById<View>(R.id.app_bar).applyInsets(sides = InsetsSides.TOP_ONLY)
        recyclerView.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        view.findViewById<View>(R.id.add_portfolio_btn_bkg).applyInsets(applyTo = InsetsApplyType.MARGIN, sides = InsetsSides.BOTTOM_ONLY)
        view.findViewById<View>(R.id.add_portfolio_btn).applyInsets(applyTo = InsetsApplyType.MARGIN, sides = InsetsSides.BOTTOM_ONLY)
    }

    private fun dismissSheets() {
        // Disposed first, so a selection made while the sheet is closing is not sent to the view
        // model.
        selectionDisposable?.dispose()
        bottomSheet?.dismiss()
        actionSheet?.dismiss()

        bottomSheet = null
        actionSheet = null
    }

    private fun handleState(state: PortfoliosListViewState) {
        // Items are passed on every state; the diff configured in initViews works out which rows
        // actually changed.
        adapter.setItems(state.items)

        state.doOnChange(viewState, PortfoliosListViewState::showToolbarTitle) {
            toolbar.title = if (it) requireContext().getString(R.string.my_portfolio) else ""
        }
        state.doOnChange(viewState, PortfoliosListViewState::showAddPortfolio) {
            addPortfolioBtn.isVisible = it
        }
        state.doOnChange(viewState, PortfoliosListViewState::isLoading) {
            showFullScreenLoading(it)
        }
        state.doOnChange(viewState, PortfoliosListViewState::isRefreshing) {
            recyclerView.setRefreshing(it)
        }
        // A non-null dummy is shown over the list and a null one hides it.
        state.doOnChange(viewState, PortfoliosListViewState::dummy) {
            it?.let {
                recyclerView.showDummy(it)
            } ?: recyclerView.hideDummy()
        }

        viewState = state
    }

    private fun handleViewEffect(effect: ServiceEvent) {
        when {
            // Fully qualified because the Toast event type imported here shares the platform
            // class's name.
            effect is Toast -> android.widget.Toast.makeText(activity, effect.message, android.widget.Toast.LENGTH_LONG).show()
            effect is PortfolioListServiceEvent.ShowCategoriesBottomSheet -> showCategoriesSheet(effect.list)
            effect is PortfolioListServiceEvent.ShowActionsBottomSheet -> {
                showActionsSheet(effect.list)
                requireActivity().setResult(Activity.RESULT_OK)
            }
        }
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.portfolios_rv)
        addPortfolioBtn = view.findViewById(R.id.add_portfolio_btn)
        addPortfolioBtn.setOnClickListener { postEvent(PortfolioListUiEvent.PortfolioAddClick()) }

        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { postEvent(BaseUiEvent.Back()) }

        // The diff config takes workExecutor, so list diffs are computed away from the main
        // thread.
        adapter = PortfolioAdapter(
            LayoutInflater.from(context),
            imageLoader,
            PhotoGallerySettings(
                0,
                0,
                24.dpToPx,
                48.dpToPx,
                8.dpToPx,
                maxCount = 3,
                hasFixSize = false
            ),
            PortfolioDiffCallback().toAsyncDiffConfig(workExecutor)
        )

        // Pull-to-refresh and the dummy's button send the same refresh event.
        recyclerView.setOnRefreshListener {
            postEvent(PortfolioListUiEvent.PortfolioRefresh())
        }
        recyclerView.setDummyButtonListener {
            postEvent(PortfolioListUiEvent.PortfolioRefresh())
        }

        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        recyclerView.recyclerView.setHasFixedSize(true)
        // Lets rows scroll under the bottom padding that applyWindowInsets adds to this list.
        recyclerView.recyclerView.clipToPadding = false
        recyclerView.setAdapter(adapter)
    }

    private fun showCategoriesSheet(list: List<CategoryPortfolio>) {
        // Closes any sheet already open and disposes its selection subscription before the new
        // sheet is created.
        dismissSheets()

        bottomSheet = CategoriesBottomSheet(requireContext(), imageLoader).apply {
            setItems(list)
            // The identity check means only the current sheet's dismiss clears state; a late
            // dismiss from a replaced sheet leaves the new one alone.
            setOnDismissListener { if (bottomSheet === this@apply) dismissSheets() }

            // Each selected item becomes a CategoryBottomSheetClick carrying its category.
            selectionDisposable = selectedObservable
                .map { PortfolioListUiEvent.CategoryBottomSheetClick(it.category) }
                .subscribe(viewModel::accept)

            show()
        }
    }

    private fun showActionsSheet(list: List<ActionSheetItem>) {
        dismissSheets()

        // A selection goes straight to handleAction rather than through accept; only Cancel closes
        // the sheet from here.
        actionSheet = ActionSheetComponent.Builder(requireContext())
            .items(list)
            .button(com.selmetec.youla.core.R.string.cancel_)
            .setCancelListener { dismissSheets() }
            .setSelectListener { _, item -> viewModel.handleAction(item) }
            .build()
        actionSheet?.show()
    }
}
