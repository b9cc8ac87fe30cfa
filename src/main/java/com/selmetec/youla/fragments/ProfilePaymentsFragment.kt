/*
 * Shows one tab of the user's payment list. The view model is shared at activity scope, so each
 * call passes the tab as a key. After the view is inflated, onActivityCreated resolves the tab,
 * sets up the list and pull-to-refresh, asks the view model to initialize that key and subscribes
 * to its state stream. Each emitted state stops the spinner, toggles the error and empty
 * placeholders, and either starts a first-page load or hands items to the adapter. Adapter clicks
 * are subscribed only between onStart and onStop, under a per-tab key.
 */
package com.selmetec.youla.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selmetec.youla.ProfilePaymentsTab
import com.selmetec.youla.R
import com.selmetec.youla.adapters.ProfilePaymentsAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.intent.FiscalDetailIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.doOnType
import com.selmetec.youla.utils.ktx.ifYUIEvent
import com.selmetec.youla.design.view.recycler.scrolllistener.PaginationScrollListener
import com.selmetec.youla.vm.ProfilePaymentsScreenState
import com.selmetec.youla.vm.ProfilePaymentsVm

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_profile_payments.*

import javax.inject.Inject

class ProfilePaymentsFragment : YFragment(), SwipeRefreshLayout.OnRefreshListener, Injectable {
    /**
     * Suffix joined to the tab name in adapterClicksKey, so each tab's click subscription gets its
     * own disposable key.
     */
    private val adapterClicks = "a_clicks"

    @Inject lateinit var viewModelFactory: ViewModelFactory<ProfilePaymentsVm>

    private lateinit var vm: ProfilePaymentsVm

    private lateinit var key: ProfilePaymentsTab

    private lateinit var itemsAdapter: ProfilePaymentsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_payments, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing or null argument falls back to the ALL tab.
        key = arguments?.get(YIntent.ExtraKeys.PROFILE_PAYMENTS_KEY) as ProfilePaymentsTab? ?: ProfilePaymentsTab.ALL
        // Scoping to the activity lets fragments for different tabs share one view model;
        // activity!! throws if the fragment is detached.
        vm = ViewModelRequest(viewModelFactory, ProfilePaymentsVm::class.java).of(activity!!) as ProfilePaymentsVm
        swipe_refresh_layout.setColorSchemeResources(R.color.accent)
        initList()
        vm.initIfNeeded(key)
        // onBackpressureLatest drops intermediate states when the main thread lags, so only the
        // newest one is rendered.
        addDisposable(vm.observe(key)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureLatest()
                .subscribe(Consumer { handleState(it) }))
    }

    override fun onStart() {
        super.onStart()
        // Registered under its own key so onStop can clear just this subscription, leaving the
        // state subscription from onActivityCreated in place.
        addDisposable(
                adapterClicksKey(),
                itemsAdapter.clicks.subscribe(Consumer { handleAdapterClicks(it) })
        )
    }

    override fun onStop() {
        super.onStop()
        clearDisposable(adapterClicksKey())
    }

    private fun initList(){
        itemsAdapter = ProfilePaymentsAdapter(layoutInflater)
        val layoutManager = LinearLayoutManager(context)
        // onLoadMore requests the next page for this tab; the lambda passed to loadNextPage turns
        // the spinner on, and when it runs is decided by the view model.
        val scrollListener = object: PaginationScrollListener(layoutManager, 20) {
            override fun onLoadMore() {
                vm.loadNextPage(key){swipe_refresh_layout.isRefreshing = true}
            }
        }
        recycler_view.adapter = itemsAdapter
        recycler_view.layoutManager = layoutManager
        recycler_view.addOnScrollListener(scrollListener)
        swipe_refresh_layout.setOnRefreshListener(this)
    }

    private fun handleState(state: ProfilePaymentsScreenState) {
        // Cleared on every state, so any emission ends a spinner started by onRefresh, retry or
        // paging.
        swipe_refresh_layout.isRefreshing = false
        setupDummies(state)
        // A state that needs loading starts a first-page load instead of rendering; the resulting
        // state comes back through here.
        if (state.requireLoad()) onRefresh() else itemsAdapter.setData(state.items)
    }

    override fun onRefresh() {
        swipe_refresh_layout.isRefreshing = true
        vm.loadFirstPage(key)
    }

    private fun setupDummies(state: ProfilePaymentsScreenState){
        // All placeholders are hidden first so leftovers from the previous state vanish; the empty
        // placeholder can still appear alongside an error when noData is true.
        network_error_dummy.visibility = View.GONE
        error_dummy.visibility = View.GONE
        empty_dummy.visibility = View.GONE
        state.error?.doOnType {type, _ ->
            if (type == ErrorType.NETWORK) {
                network_error_dummy.visibility = View.VISIBLE
                network_error_dummy.setupDummy()
                network_error_dummy.show()
                network_error_dummy.setButtonListener(View.OnClickListener {retry()})
            }else{
                error_dummy.visibility = View.VISIBLE
                error_dummy.setupDummy()
                error_dummy.show()
                error_dummy.setButtonListener(View.OnClickListener {retry()})
            }
        }
        if (state.noData()){
            empty_dummy.visibility = View.VISIBLE
            empty_dummy.setupDummy(key)
            empty_dummy.show()
        }
    }

    /**
     * Called from both error placeholder buttons and from RETRY adapter events.
     */
    fun retry(){
        swipe_refresh_layout.isRefreshing = true
        vm.retry(key)
    }

    private fun handleAdapterClicks(event: UIEvent){
        event.ifYUIEvent {
            when(it.id){
                // The cast assumes every event with this id is a ProfilePaymentClick; the detail
                // screen gets its fiscal URL, the source screen and the current tab.
                YUIEvent.PROFILE_PAYMENT_EVENT_ID -> FiscalDetailIntent((it as YUIEvent.Click.ProfilePaymentClick).fiscalUrl, SourceScreen.PAYMENTS_LIST)
                        .apply { withTab(key) }
                        .execute(context)

                YUIEvent.RETRY -> {
                    retry()
                }
                else -> {}
            }
        }
    }

    /**
     * For example, the ALL tab gives "ALLa_clicks".
     */
    private fun adapterClicksKey() = "${key.name}$adapterClicks"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun getInstance(tab: ProfilePaymentsTab): ProfilePaymentsFragment{
            return ProfilePaymentsFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same key that onActivityCreated reads back.
                    putSerializable(YIntent.ExtraKeys.PROFILE_PAYMENTS_KEY, tab)
                }
            }
        }
    }
}
