/*
 * Shows a swipe-refreshable list of external promocodes driven by ExternalPromocodesVm. The
 * activity forwards UI events to the vm: adapter events, refresh and back. It renders what the vm
 * emits on four Rx streams: full state, route events (copy, open link, back) and transient view
 * effects for loading and errors. Subscriptions are registered through addDisposable before
 * vm.init runs, so anything init emits reaches handlers that are already attached. The vm's state
 * is written into the saved-instance bundle and handed back to init when the activity is
 * recreated.
 */
package com.selmetec.youla.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.R
import com.selmetec.youla.adapters.ExternalPromocodesAdapter
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.external_promocodes.ExternalPromocodesDiffUtils
import com.selmetec.youla.external_promocodes.ExternalPromocodesState
import com.selmetec.youla.external_promocodes.ExternalPromocodesViewEffect
import com.selmetec.youla.intent.CopyIntent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.utils.ktx.getBundle
import com.selmetec.youla.utils.ktx.openSafeBrowser
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.vm.ExternalPromocodesVm
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ExternalPromocodesActivity : BaseActivity(), HasAndroidInjector, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var vmFactory: ViewModelFactory<ExternalPromocodesVm>

    @Inject
    lateinit var il: ImageLoaderProvider

    /**
     * This instance comes from the activity's viewModelStore, so the same instance survives
     * configuration changes.
     */
    private lateinit var vm: ExternalPromocodesVm
    private lateinit var adapter: ExternalPromocodesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promocodes_external)

        vm = ViewModelProvider(viewModelStore, vmFactory)
                .get(ExternalPromocodesVm::class.java)
        val inflater = LayoutInflater.from(this)
        adapter = ExternalPromocodesAdapter(inflater, il)

        initViews()

        subscribe()

        vm.init(getBundle(savedInstanceState))
    }

    private fun initViews() {
        findViewById<TintToolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Back is sent to the vm as an event instead of being handled here. handleRouteEvents
            // calls onBackPressed when a RouteEvent.Back arrives.
            vm.handleUIEvents(YUIEvent.Base(YUIEvent.BACK))
        }
        findViewById<YRecyclerView>(R.id.yrv).layoutManager = LinearLayoutManager(this)
        findViewById<YRecyclerView>(R.id.yrv).setOnRefreshListener(this)
        // The dummy's button and the swipe gesture both end in onRefresh, so both send the same
        // REFRESH event to the vm.
        findViewById<YRecyclerView>(R.id.yrv).setDummyButtonListener { onRefresh() }
        findViewById<YRecyclerView>(R.id.yrv).adapter = adapter
    }

    private fun subscribe() {
        addDisposable(adapter.events
                .subscribe(vm::handleUIEvents))
        addDisposable(vm.getState()
                .subscribe(this::handleState))
        addDisposable(vm.getRouteEvents()
                .subscribe(this::handleRouteEvents))
        addDisposable(vm.getViewEffect()
                .subscribe(this::handleViewEffect))
    }

    private fun handleViewEffect(e: ExternalPromocodesViewEffect) {
        when (e) {
            is ExternalPromocodesViewEffect.FullscreenLoading -> showFullScreenLoading(e.isShown)
            is ExternalPromocodesViewEffect.Loading -> displayLoading(e.isShown)
            is ExternalPromocodesViewEffect.Error -> displayLoadingError(e.e)
        }
    }

    private fun displayLoading(isShown: Boolean) {
        // Drives the swipe-refresh spinner, which is separate from the full-screen loader toggled
        // by FullscreenLoading.
        findViewById<YRecyclerView>(R.id.yrv).isRefreshing = isShown
    }

    private fun handleRouteEvents(e: RouteEvent) {
        when (e) {
            is RouteEvent.Copy -> {
                CopyIntent().apply {
                    withToastMessage(e.toastMessage)
                    withExtraText(e.value)
                }.execute(this)
            }
            is RouteEvent.Link -> {
                openSafeBrowser(e.link)
            }
            is RouteEvent.Back -> onBackPressed()
            // Other route events are not this screen's.
            else -> Unit
        }
    }

    /**
     * The vm writes into outState before the superclass saves it. onCreate later passes
     * getBundle(savedInstanceState) to vm.init.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        vm.onSave(outState)
        super.onSaveInstanceState(outState)
    }

    private fun handleState(state: ExternalPromocodesState) {
        // Every new state clears both loading indicators, whichever view effect turned them on.
        displayLoading(false)
        showFullScreenLoading(false)

        val dummy = state.dummy
        // A non-null dummy replaces the list, and items are not pushed to the adapter in that
        // case. The adapter therefore keeps its previous list as the base for the next diff.
        if (dummy != null) {
            findViewById<YRecyclerView>(R.id.yrv).showDummy(dummy)
        } else {
            findViewById<YRecyclerView>(R.id.yrv).hideDummy()
            adapter.updateData(state.items, calculateDiff(state.items))
        }
    }

    private fun calculateDiff(list: List<AdapterItem>): DiffUtil.DiffResult {
        // Before the first update the adapter has no list, so the diff runs against an empty one.
        // For example, a first state with three items yields three insertions.
        val oldList = adapter.items ?: emptyList()
        return DiffUtil.calculateDiff(ExternalPromocodesDiffUtils(oldList, list))
    }

    override fun onRefresh() {
        vm.handleUIEvents(YUIEvent.Base(YUIEvent.REFRESH))
    }
}
