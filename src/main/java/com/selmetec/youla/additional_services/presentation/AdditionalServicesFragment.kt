/*
 * Shows the additional-services list. onCreate creates the view model and sends Init.
 * onViewCreated sets up the recycler view and the toolbar, then subscribe links everything.
 * Pull-to-refresh, the dummy button, toolbar back, adapter events and activity results from the
 * router all flow into viewModel.accept. View states, route events and service events return on
 * the main scheduler and update the list, the loading indicator and the router. subscribe needs
 * the view model, which exists because onCreate runs before onViewCreated.
 */
package com.selmetec.youla.additional_services.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.additional_services.R
import com.selmetec.youla.additional_services.presentation.adapter.AdditionalServicesAdapter
import com.selmetec.youla.additional_services.presentation.router.AdditionalServicesRouter
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import javax.inject.Inject

class AdditionalServicesFragment :
    BaseFragment(R.layout.additional_services_fragment),
    Injectable {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var executors: YExecutors
    @Inject
    lateinit var viewModelFactory: AdditionalServicesViewModel.Factory
    @Inject
    lateinit var router: AdditionalServicesRouter

    private lateinit var viewModel: AdditionalServicesViewModel
    /**
     * Built lazily, so the injected executors field is first read on first use, after injection.
     */
    private val adapterLazy = lazyNone {
        AdditionalServicesAdapter(
            workExecutor = executors.workerExecutor
        )
    }
    /**
     * Always returns the same lazy instance, so one adapter serves every view this fragment
     * creates.
     */
    private val adapter: AdditionalServicesAdapter get() = adapterLazy.value

    private lateinit var recyclerView: YRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = AssistedViewModelRequest(
            viewModelFactory,
            AdditionalServicesViewModel::class.java
        ).of(this)
        // Sent in onCreate, so it goes once per fragment instance and not again when the view is
        // recreated.
        viewModel.accept(AdditionalServicesUiEvent.Init())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById<YRecyclerView>(R.id.recycler_view).apply {
            // Pull-to-refresh and the dummy button both send Refresh, so retry works the same as a
            // swipe.
            setOnRefreshListener {
                postEvent(AdditionalServicesUiEvent.Refresh())
            }
            setDummyButtonListener {
                postEvent(AdditionalServicesUiEvent.Refresh())
            }
            layoutManager = LinearLayoutManager(context)
            adapter = this@AdditionalServicesFragment.adapter
            // Swipe starts disabled, and handleState enables it once a state is not loading.
            setRefreshingEnabled(false)
        }

        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { postEvent(BaseUiEvent.Back()) }
            applyInsets(sides = InsetsSides.TOP_ONLY)
        }

        subscribe()
    }

    private fun subscribe() {
        disposables += viewModel.getRouteEvents().observeOn(schedulersFactory.main).subscribe(router)
        // UI events and adapter events merge into one stream that feeds the view model; no
        // observeOn is applied here.
        disposables += uiEvents.mergeWith(adapter.events).subscribe(viewModel::accept)
        disposables += viewModel.viewStates.observeOn(schedulersFactory.main).subscribe(this::handleState)
        disposables += viewModel.getServiceEvents().observeOn(schedulersFactory.main).subscribe(this::handleServiceEvent)
        // Events coming back through the router's activity-result delegates are posted as UI
        // events.
        disposables += router.registerInternalActivityResultDelegates()
            .subscribe(this::postEvent)
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Only Error is handled, and any other service event is ignored.
        when (event) {
            is Error -> displayLoadingError(event.throwable)
        }
    }

    private fun handleState(state: AdditionalServicesViewState) {
        showFullScreenLoading(state.isLoading)
        // Swipe-to-refresh is off while the full-screen loader shows, so both indicators never run
        // at once.
        recyclerView.setRefreshingEnabled(state.isLoading.not())
        recyclerView.setRefreshing(state.isRefreshing)
        state.doIfDummy {
            recyclerView.showDummy(state.error)
        }
        state.doIfData {
            recyclerView.hideDummy()
            adapter.setItems(state.items)
        }
    }
}
