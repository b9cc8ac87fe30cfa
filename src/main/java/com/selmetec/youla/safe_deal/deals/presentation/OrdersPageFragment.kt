/*
 * Shows one tab's list of safe-deal orders with pull-to-refresh, paging and an empty-state
 * placeholder. Refresh and load-more requests from the list, plus the adapter's own events, go to
 * the view model as one merged stream. The view model sends back three streams: view states drawn
 * into the list, service events that toggle full-screen loading or show errors, and route events
 * passed to the router. The view model is created in onCreate and the list is built in
 * onViewCreated before subscribing, because the subscription reads the adapter's events.
 */
package com.selmetec.youla.safe_deal.deals.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.view.recycler.scrolllistener.RvPaginationScrollListener
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import com.selmetec.youla.safe_deal.R
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageUiAction
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageViewAction
import com.selmetec.youla.safe_deal.deals.presentation.adapter.OrdersPageAdapter
import com.selmetec.youla.safe_deal.domain.SafeDealTab
import com.selmetec.youla.safe_deal.router.SafeDealRouter
import javax.inject.Inject

class OrdersPageFragment : BaseFragment(R.layout.safe_deal_fragment_order), Injectable {
    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var viewModelFactory: OrdersPageViewModel.Factory
    @Inject lateinit var executors: YExecutors
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var router: SafeDealRouter

    private lateinit var viewModel: OrdersPageViewModel
    private lateinit var adapter: OrdersPageAdapter
    private lateinit var rvPaginationScrollListener: RvPaginationScrollListener

    private lateinit var yRecyclerView: YRecyclerView

    /**
     * Draws the whole state on every emission. The refresh spinner follows isLoading, and the
     * adapter's items are replaced with the state's orders.
     */
    private fun handleState(state: OrdersPageViewState) {
        yRecyclerView.setRefreshing(state.isLoading)

        // A null dummy hides the placeholder; a non-null one is passed to showDummy.
        state.dummy?.let(yRecyclerView::showDummy) ?: yRecyclerView.hideDummy()
        adapter.setItems(state.orders)
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // There is no else branch, so service events other than these three are ignored.
        when (event) {
            is OrdersPageViewAction.ShowFullscreenLoading -> showFullScreenLoading()
            is OrdersPageViewAction.HideFullscreenLoading -> hideFullScreenLoading()
            is OrdersPageViewAction.ShowError -> displayError(event.throwable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here so it exists before onViewCreated subscribes to it; of(this) scopes it to
        // this fragment.
        viewModel = AssistedViewModelRequest(viewModelFactory, OrdersPageViewModel::class.java).of(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        yRecyclerView = view.findViewById<YRecyclerView>(R.id.recycler_view)
            .also { it.applyInsets(sides = InsetsSides.BOTTOM_ONLY) }

        // Must run before subscribe, which reads adapter.events; the lateinit adapter would throw
        // if it were not set yet.
        setupRecyclerView()
        subscribe()
    }

    override fun onDestroyView() {
        // Removes both scroll listeners added in setupRecyclerView, so the listener that posts
        // LoadMore is detached along with the view.
        yRecyclerView.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        // Posts a LoadMore action when the scroll listener asks for the next page.
        rvPaginationScrollListener = RvPaginationScrollListener(1).also {
            it.setOnLoadMoreListener { postEvent(OrdersPageUiAction.LoadMore()) }
        }

        adapter = OrdersPageAdapter(executors.workerExecutor, imageLoader)
        yRecyclerView.apply {
            setLayoutManager(LinearLayoutManager(requireContext()))
            setAdapter(this@OrdersPageFragment.adapter)
            setRefreshingEnabled(true)
            // Pull-to-refresh and the placeholder's button both post Refresh, so retrying from the
            // empty or error placeholder reloads the list the same way as a swipe.
            setOnRefreshListener { postEvent(OrdersPageUiAction.Refresh()) }
            setDummyButtonListener { postEvent(OrdersPageUiAction.Refresh()) }
            recyclerView.addOnScrollListener(rvPaginationScrollListener)

            recyclerView.isNestedScrollingEnabled = true

            // Keep the parent from intercepting touches while the list is being dragged
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Any state other than dragging, such as idle or settling, lets the parent
                        // intercept touches again.
                        this@apply.parent.requestDisallowInterceptTouchEvent(true)
                    } else this@apply.parent.requestDisallowInterceptTouchEvent(false)
                }
            })
        }
    }

    private fun subscribe() {
        // Refresh and load-more actions and adapter events share one path into viewModel.accept.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .subscribe(viewModel::accept)
        disposables += viewModel.viewStates
            .subscribe(::handleState)
        disposables += viewModel.getServiceEvents()
            .subscribe(::handleServiceEvent)
        disposables += viewModel.getRouteEvents()
            .subscribe(router::accept)
    }
}

/**
 * Stores the tab in the arguments under the simple class name of SafeDealTab; any code reading it
 * back must use that same key.
 */
fun createOrdersListFragment(safeDealTab: SafeDealTab): OrdersPageFragment {
    return OrdersPageFragment().apply {
        arguments = Bundle().apply {
            putParcelable(SafeDealTab::class.simpleName, safeDealTab)
        }
    }
}
