/*
 * Shows one tab of the profile payments list: it reads the tab from its arguments, gets the
 * payments view model and renders each emitted screen state into a paged list with empty and error
 * placeholders. Views are looked up in onViewCreated, which runs before onActivityCreated, where
 * they are all used. Pull-to-refresh, the retry buttons on the placeholders and adapter retry
 * events all go to the view model with the same tab key. Adapter clicks are subscribed in onStart
 * and cleared in onStop under a key built from the tab.
 */
package com.selmetec.youla.features.profile_payments.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.view.recycler.scrolllistener.PaginationScrollListener
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.ifYUIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.lrv.dummy.LRVNetworkErrorDummy
import com.selmetec.youla.presentation.lrv.dummy.LRVOtherErrorDummy
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.doOnType
import javax.inject.Inject

class ProfilePaymentsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, Injectable {

    companion object {
        /**
         * Stores the tab under the same argument key that onActivityCreated reads; a fragment
         * created without it falls back to ALL.
         */
        fun getInstance(tab: ProfilePaymentsTab): ProfilePaymentsFragment =
            ProfilePaymentsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("y_extra_key_profile_payments_key", tab)
                }
            }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfilePaymentsVm>

    private lateinit var itemsAdapter: ProfilePaymentsAdapter

    private val clicksKey = "a_clicks"

    private lateinit var emptyDummy: ProfilePaymentsEmptyDummy
    private lateinit var errorDummy: LRVOtherErrorDummy
    private lateinit var networkErrorDummy: LRVNetworkErrorDummy
    private lateinit var recyclerView: RecyclerView

    internal lateinit var vm: ProfilePaymentsVm
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    internal lateinit var key: ProfilePaymentsTab

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        key = arguments?.get("y_extra_key_profile_payments_key") as ProfilePaymentsTab? ?: ProfilePaymentsTab.ALL
        // Every call on vm passes key, so the tab decides which data is loaded and observed.
        vm = ViewModelRequest(viewModelFactory, ProfilePaymentsVm::class.java).of(requireActivity())

        swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.default_purple)
            setProgressBackgroundColorSchemeResource(R.color.white)
        }

        initList()
        applyInsets()

        vm.apply {
            // Initialisation for the tab comes before subscribing; a state that still needs
            // loading is handled in renderState, which triggers onRefresh.
            initIfNeeded(key)
            observe(key)
                .observeOn(schedulersFactory.main)
                .onBackpressureLatest()
                .subscribe { renderState(it) }
                .let { addDisposable(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_payments, container, false)
    }

    override fun onRefresh() {
        // Set explicitly because renderState also calls this method directly, where no swipe
        // gesture has started the spinner.
        swipeRefreshLayout.isRefreshing = true
        vm.loadFirstPage(key)
    }

    override fun onStart() {
        super.onStart()

        // The subscription lives from onStart to onStop, so clicks are handled only while the
        // fragment is started; for ALL the key is "ALLa_clicks".
        itemsAdapter.clicks
            .subscribe { handleUiEvent(it) }
            .also { addDisposable(disposableKey(), it) }
    }

    override fun onStop() {
        super.onStop()

        clearDisposable(disposableKey())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyDummy = view.findViewById(R.id.empty_dummy)
        errorDummy = view.findViewById(R.id.error_dummy)
        networkErrorDummy = view.findViewById(R.id.network_error_dummy)
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
    }

    private fun retryLoad() {
        swipeRefreshLayout.isRefreshing = true
        vm.retry(key)
    }

    /**
     * All three placeholders are hidden first; then the one matching state.error is shown, and the
     * empty one is shown when noData holds, so both can be visible at once.
     */
    private fun updateDummies(state: ProfilePaymentsScreenState) {
        networkErrorDummy.visibility = View.GONE
        errorDummy.visibility = View.GONE
        emptyDummy.visibility = View.GONE
        state.error?.doOnType { errorType, throwable -> showError(errorType, throwable) }
        if (state.noData()) {
            emptyDummy.apply {
                visibility = View.VISIBLE
                setupDummy(key)
                show()
            }
        }
    }

    private fun showError(type: ErrorType, throwable: Throwable) {
        // NETWORK errors get their own placeholder and every other type gets the generic one; both
        // retry buttons end in retryLoad.
        if (type == ErrorType.NETWORK) {
            networkErrorDummy.apply {
                visibility = View.VISIBLE
                setupDummy()
                show()
                setButtonListener { retryFromNetworkError(it) }
            }
        } else {
            errorDummy.apply {
                visibility = View.VISIBLE
                setupDummy()
                show()
                setButtonListener { retryFromOtherError(it) }
            }
        }
    }

    private fun retryFromNetworkError(view: View) {
        retryLoad()
    }

    private fun retryFromOtherError(view: View) {
        retryLoad()
    }

    private fun disposableKey() = "${key.name}$clicksKey"

    private fun applyInsets() {
        // Only the bottom inset is applied, to the list and to every placeholder, since any of
        // them may fill the screen.
        recyclerView.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        emptyDummy.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        errorDummy.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        networkErrorDummy.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
    }

    private fun handleUiEvent(event: UIEvent) {
        event.ifYUIEvent {
            handleLegacyEvent(it)
        }
    }

    private fun handleLegacyEvent(event: LegacyYUIEvent) {
        when (event.id) {
            LegacyYUIEvent.PROFILE_PAYMENT_EVENT_ID -> {
                // The cast expects every event with this id to be a ProfilePaymentClick; it opens
                // the fiscal detail for that payment, tagged with the current tab. Events with
                // other ids are ignored.
                val clickEvent = event as LegacyYUIEvent.Click.ProfilePaymentClick
                FiscalDetailIntent(clickEvent.fiscalUrl, SourceScreen.PAYMENTS_LIST).withTab(key).execute(context)
            }
            LegacyYUIEvent.RETRY -> retryLoad()
        }
    }

    private fun renderState(state: ProfilePaymentsScreenState) {
        // Every new state ends the spinner, whether it came from a refresh, a retry or paging.
        swipeRefreshLayout.isRefreshing = false
        updateDummies(state)

        // A state that still requires loading requests the first page instead of showing items;
        // otherwise the adapter gets the state's items.
        if (state.requireLoad()) onRefresh()
        else itemsAdapter.setData(state.items)
    }

    private fun initList() {
        itemsAdapter = ProfilePaymentsAdapter(imageLoader, layoutInflater)
        val layoutManager = LinearLayoutManager(context)
        val scrollListener = object : PaginationScrollListener(layoutManager, 20) {
            // Asks the view model for the next page of this tab, handing it a callback that shows
            // the refresh spinner.
            override fun onLoadMore() {
                vm.loadNextPage(key) { showRefreshing() }
            }

            private fun showRefreshing() {
                swipeRefreshLayout.isRefreshing = true
            }
        }
        recyclerView.adapter = itemsAdapter
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(scrollListener)
        swipeRefreshLayout.setOnRefreshListener(this)
    }
}
