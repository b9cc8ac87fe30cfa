/*
 * Shows the active seller benefits list and connects it to BenefitsViewModel. Taps on the toolbar,
 * close button, dummy view and adapter items go to the view model as events. Its view states are
 * drawn on the main thread, and its route events go to ActiveSellerBenefitsRouter. onViewCreated
 * has to find the views, build the adapter and get the view model before subscribe runs, because
 * every subscription uses them.
 */
package com.selmetec.youla.activeseller.benefits.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.domain.model.ActiveSellerInitData
import com.selmetec.youla.activeseller.benefits.domain.router.ActiveSellerBenefitsRouter
import com.selmetec.youla.activeseller.benefits.presentation.adapter.BenefitsAdapter
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.base.utils.ktx.addOnScrollListener
import com.selmetec.youla.base.utils.ktx.canScrollToTop
import com.selmetec.youla.base.utils.ktx.doOnChange
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.AssistedViewModelRequest
import com.selmetec.youla.presentation.view.YRecyclerView
import javax.inject.Inject

class BenefitsFragment : BaseFragment(R.layout.active_seller_fragment_benefits), Injectable {

    @Inject internal lateinit var viewModelFactory: BenefitsViewModel.Factory
    @Inject internal lateinit var router: ActiveSellerBenefitsRouter
    @Inject lateinit var schedulersFactory: SchedulersFactory

    private lateinit var viewModel: BenefitsViewModel
    private lateinit var adapter: BenefitsAdapter
    private lateinit var recyclerView: YRecyclerView
    private lateinit var closeButton: FooterButtonComponent
    private lateinit var firstSeparatorView: View
    /**
     * Last state drawn by renderState; null means nothing has been drawn into the current view
     * yet.
     */
    private var viewState: BenefitsViewState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared for each new view, so the first render is not compared with a state that was
        // drawn into a destroyed view.
        viewState = null
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        recyclerView = view.findViewById(R.id.recycler_view)
        closeButton = view.findViewById(R.id.close_btn)
        firstSeparatorView = view.findViewById(R.id.first_separator_view)

        // The separator is visible only while the list is scrolled away from the top
        recyclerView.recyclerView.addOnScrollListener { recyclerView, _, _ ->
            firstSeparatorView.visibility = if (recyclerView.canScrollToTop()) View.VISIBLE else View.GONE
        }

        adapter = BenefitsAdapter()

        recyclerView.apply {
            setAdapter(this@BenefitsFragment.adapter)
            setDummyButtonListener {
                postEvent(BenefitsUiAction.Reload())
            }
            setLayoutManager(LinearLayoutManager(requireContext()))
            // Pull-to-refresh is off, so a reload can only be asked for through the dummy button.
            setRefreshingEnabled(false)
        }

        closeButton.setOnClickListener {
            postEvent(BenefitsUiAction.Click.Understand())
        }

        toolbar.setNavigationOnClickListener {
            postEvent(BenefitsUiAction.Back())
        }

        // Must exist before subscribe, which passes events to viewModel::accept.
        viewModel = AssistedViewModelRequest(viewModelFactory, BenefitsViewModel::class.java).of(this)

        subscribe()
    }

    private fun subscribe() {
        // Screen events and adapter item events share one stream into the view model.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .subscribe(viewModel::accept)

        // Rendering touches views, so states are moved to the main scheduler first.
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe(::renderState)

        disposables += viewModel.getRouteEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(router::accept)

        // Whatever the router's activity result delegates emit is posted back as a screen event.
        disposables += router
            .registerActivityResultDelegates()
            .subscribe(::postEvent)
    }

    private fun renderState(state: BenefitsViewState) {
        // The items are replaced and fully redrawn on every state, while each field below goes
        // through doOnChange against viewState.
        adapter.setItems(state.items)
        adapter.notifyDataSetChanged()

        state.doOnChange(viewState, BenefitsViewState::showCloseButton) {
            closeButton.visibility = if (it) View.VISIBLE else View.GONE
        }
        state.doOnChange(viewState, BenefitsViewState::isLoading) {
            showFullScreenLoading(it)
        }
        state.doOnChange(viewState, BenefitsViewState::dummy) {
            if (it != null) {
                recyclerView.showDummy(it)
            } else {
                recyclerView.hideDummy()
            }
        }

        // Saved last, so the checks above compare with the previous state and the next render
        // compares with this one.
        viewState = state
    }
}

/**
 * Stores the init data under the class simple name, the same key that
 * getActiveSellerBenefitsIntent uses for its intent extra.
 */
fun createBenefitsFragment(initData: ActiveSellerInitData): BenefitsFragment =
    BenefitsFragment().apply {
        arguments = Bundle().apply {
            putParcelable(ActiveSellerInitData::class.simpleName, initData)
        }
    }
