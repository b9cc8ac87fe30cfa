/*
 * Shows a store's moderation errors as a list driven by a view model over Rx streams. onCreate
 * obtains the view model and sends it an Init event; onViewCreated finds the views, applies
 * insets, configures the list and only then subscribes. Route events from the view model and from
 * this fragment go to the router, view states render the screen, UI and adapter events flow back
 * into the view model, and service events become toasts or errors. Every subscription is added to
 * the base fragment's disposables.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.addItemDecorations
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.store.R
import com.selmetec.youla.store.domain.router.StoreEditRouter
import com.selmetec.youla.store.edit.moderation_errors.presentation.adapter.StoreEditModerationErrorsAdapter
import com.selmetec.youla.store.edit.moderation_errors.presentation.decoration.StoreEditErrorBlockDecoration
import com.selmetec.youla.store.edit.moderation_errors.presentation.decoration.StoreEditInfoTextDecoration
import com.selmetec.youla.store.edit.moderation_errors.presentation.decoration.StoreEditPageErrorDecoration
import com.selmetec.youla.store.edit.moderation_errors.presentation.decoration.StoreEditTitleDecoration
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditModerationErrorsUiEvent
import com.selmetec.youla.store.edit.moderation_errors.presentation.view_model.StoreEditModerationErrorsViewModel
import com.selmetec.youla.store.edit.moderation_errors.presentation.view_state.StoreEditModerationErrorsViewState
import javax.inject.Inject

class StoreEditModerationErrorsFragment :
    BaseFragment(R.layout.store_edit_moderation_errors_fragment),
    Injectable {

    @Inject
    lateinit var executors: YExecutors
    @Inject
    lateinit var router: StoreEditRouter
    private lateinit var viewModel: StoreEditModerationErrorsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreEditModerationErrorsViewModel>

    // Created lazily: executors are injected only after construction
    private val adapter by lazy { createAdapter() }
    private lateinit var recyclerView: YRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to this fragment's viewModelStore returns the same instance after configuration
        // changes, yet Init is sent on every onCreate, with an empty bundle, so no fragment
        // arguments are forwarded.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[StoreEditModerationErrorsViewModel::class.java]
        viewModel.accept(BaseUiEvent.Init(Bundle.EMPTY))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before subscribeToViewModel, so the view-state callbacks that call showItems
        // and showDummy never see it uninitialized.
        recyclerView = requireView().findViewById(R.id.recycler_view)
        view.findViewById<Toolbar>(R.id.toolbar_view).apply {
            setNavigationOnClickListener(::onBackClick)
            applyInsets(sides = InsetsSides.TOP_ONLY)
        }
        recyclerView.recyclerView.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        setupRecyclerView()
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        // The fragment's own route events are merged in so one router subscription handles
        // navigation from both sources.
        disposables += viewModel.getRouteEvents()
            .mergeWith(getRouteEvents())
            .subscribe(router)

        // Equal consecutive states, by the view state's equals, are dropped, so re-emitting an
        // unchanged state does not reset the adapter.
        disposables += viewModel.viewStates
            .distinctUntilChanged()
            .subscribe(::handleViewState)

        // Reading adapter here creates it lazily, after injection has set executors.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .subscribe(viewModel)

        disposables += viewModel.getServiceEvents()
            .subscribe(::handleServiceEvent)
    }

    internal fun handleServiceEvent(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is Toast -> return showToast(serviceEvent.message)
            is Error -> return displayError(serviceEvent.throwable)
        }
    }

    internal fun handleViewState(state: StoreEditModerationErrorsViewState) {
        // The loading overlay is set on every state. Both the data and dummy checks then run, so
        // whichever one applies decides the list content.
        showFullScreenLoading(state.isLoading)
        state.doIfData(::showItems)
        state.doIfDummy(::showDummy)
    }

    private fun setupRecyclerView() {
        with(recyclerView) {
            // Pull-to-refresh is turned off, so refreshing has no gesture entry point on this
            // screen.
            setRefreshingEnabled(false)
            setLayoutManager(LinearLayoutManager(requireContext()))
            setAdapter(this@StoreEditModerationErrorsFragment.adapter)
            // Decorations are added in this order, each spacing a different kind of list item.
            recyclerView.addItemDecorations(
                StoreEditPageErrorDecoration(margin = 8.dpToPx),
                StoreEditTitleDecoration(),
                StoreEditErrorBlockDecoration(margin = 8.dpToPx),
                StoreEditInfoTextDecoration(),
            )
            setDummyButtonListener(::onDummyButtonClick)
        }
    }

    internal fun showDummy(data: EmptyDummyItem) {
        recyclerView.showDummy(data)
        // The adapter is cleared so old items cannot show behind the placeholder.
        adapter.clear()
    }

    internal fun showItems(data: List<AdapterItem>) {
        // The dummy is hidden first so the new items are not covered by a placeholder left from an
        // earlier state.
        recyclerView.hideDummy()
        adapter.items = data
    }

    private fun onBackClick(view: View) = viewModel.accept(BaseUiEvent.Back())

    private fun onDummyButtonClick(view: View) = viewModel.accept(StoreEditModerationErrorsUiEvent.DummyButtonClick())

    /**
     * The adapter gets the worker executor from the injected executors, which is why it cannot be
     * built before injection.
     */
    private fun createAdapter() = StoreEditModerationErrorsAdapter(executors.workerExecutor)
}
