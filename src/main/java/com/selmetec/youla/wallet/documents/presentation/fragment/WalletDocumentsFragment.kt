/*
 * Shows a wallet's documents screen: a horizontal list of years and a paginated list of documents,
 * both driven by a view model over Rx streams. onCreate obtains the view model, and onViewCreated
 * binds views, adapters, insets and the pagination listener. It then subscribes and only
 * afterwards sends Init with the fragment arguments, so every stream is connected before the view
 * model gets its first event. Rendered states, service events and route events flow out of the
 * view model. UI events from the fragment, router, both adapters and the service delegate are
 * merged back into viewModel.accept.
 */
package com.selmetec.youla.wallet.documents.presentation.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.view.recycler.scrolllistener.RvPaginationScrollListener
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate
import com.selmetec.youla.wallet.common.domain.router.WalletRouter
import com.selmetec.youla.wallet.common.presentation.adapter.WalletAdapterItemDiffCallback
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.documents.presentation.adapter.WalletDocumentsAdapter
import com.selmetec.youla.wallet.documents.presentation.view_model.WalletDocumentsViewModel
import java.util.concurrent.Executor
import javax.inject.Inject

class WalletDocumentsFragment : BaseFragment(R.layout.fragment_wallet_documents), Injectable {

    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var workExecutor: Executor
    @Inject lateinit var serviceEventDelegate: WalletServiceEventDelegate
    @Inject lateinit var router: WalletRouter
    @Inject lateinit var viewModelFactory: ViewModelFactory<WalletDocumentsViewModel>
    /**
     * Assigned in onCreate, so it already exists when onViewCreated subscribes and sends events.
     */
    private lateinit var viewModel: WalletDocumentsViewModel

    private lateinit var placeholderLL: LinearLayout
    private lateinit var tabsRv: RecyclerView
    private lateinit var listRv: RecyclerView
    private lateinit var toolbarView: Toolbar

    /**
     * Lazy adapters belong to the fragment, not the view, so the same instances are re-attached
     * when the view is recreated.
     */
    private val listAdapter by lazy { createListAdapter() }
    private val tabsAdapter by lazy { createTabsAdapter() }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelRequest(viewModelFactory, WalletDocumentsViewModel::class.java).of(this)
    }

    override fun onDestroyView() {
        // The adapters outlive the view, so they must let go of the old lists.
        tabsRv.adapter = null
        listRv.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), com.selmetec.youla.base.design_resources.R.color.status_bar)

        placeholderLL = view.findViewById(R.id.documents_placeholder_ll)

        toolbarView = view.findViewById(R.id.toolbar_view)
        toolbarView.setNavigationOnClickListener(::onNavigationClick)

        // Every load-more callback becomes a LoadMore event; the view model decides whether
        // another page is fetched.
        val listScrollListener = RvPaginationScrollListener(5).apply {
            setOnLoadMoreListener { onLoadMore() }
        }

        tabsRv = view.findViewById(R.id.tabs_rv)
        tabsRv.adapter = tabsAdapter

        listRv = view.findViewById(R.id.list_rv)
        listRv.adapter = listAdapter
        listRv.addOnScrollListener(listScrollListener)

        toolbarView.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        subscribe()
        // A fragment built without arguments still sends Init, with an empty bundle instead of
        // null.
        viewModel.accept(
            BaseUiEvent.Init(arguments ?: Bundle.EMPTY)
        )
    }

    /**
     * Both adapters use the same class and item diff callback, with list diffing run through the
     * injected workExecutor.
     */
    private fun createListAdapter() = WalletDocumentsAdapter(
        WalletAdapterItemDiffCallback().toAsyncDiffConfig(workExecutor)
    )

    private fun createTabsAdapter() = WalletDocumentsAdapter(
        WalletAdapterItemDiffCallback().toAsyncDiffConfig(workExecutor)
    )

    /**
     * Runs on each onViewCreated, adding to the fragment's disposables; the adapter event streams
     * are read here, after the adapters were created in onViewCreated.
     */
    private fun subscribe() {
        disposables += viewModel
            .viewStates
            .ofType(WalletViewState.Documents::class.java)
            .distinctUntilChanged()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleViewState)
        disposables += viewModel
            .getServiceEvents()
            .subscribe(serviceEventDelegate::handleEvent)
        // Every event source is merged into one subscription, so the view model receives them in a
        // single stream through accept.
        disposables += uiEvents
            .mergeWith(router.processor)
            .mergeWith(listAdapter.events)
            .mergeWith(tabsAdapter.events)
            .mergeWith(serviceEventDelegate.getUiEvents())
            .subscribe(viewModel::accept)
        // Navigation is decided in the view model; the router only carries out the route events it
        // emits.
        disposables += viewModel.getRouteEvents().subscribe(router)
    }

    /**
     * Each state is applied whole: loader, year tabs, document items and the empty-list
     * placeholder together.
     */
    private fun handleViewState(viewState: WalletViewState.Documents) = with(viewState) {
        showFullScreenLoading(isLoading)
        tabsAdapter.setItems(years)
        listAdapter.setItems(items)
        placeholderLL.isVisible = showDummy
    }

    private fun onNavigationClick(view: View) {
        // Back is sent to the view model as an event rather than handled directly, so routing
        // stays there.
        viewModel.accept(BaseUiEvent.Back())
    }

    private fun onLoadMore() {
        viewModel.accept(BaseUiEvent.LoadMore())
    }
}
