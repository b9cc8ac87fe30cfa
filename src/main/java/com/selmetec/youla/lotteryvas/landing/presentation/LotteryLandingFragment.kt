/*
 * Shows the lottery landing screen and connects it to its view model in both directions. Clicks
 * become UI actions posted into uiEvents, which the view model consumes. Its view states are
 * rendered on the main scheduler, and its route events are handed to the router. The router's
 * activity-result delegates are registered in onCreate, before any view exists, and their results
 * are posted as UI events too. Views are looked up in onViewCreated, so no state can be rendered
 * before prepareViews has run.
 */
package com.selmetec.youla.lotteryvas.landing.presentation

import android.os.Bundle
import android.view.View
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.AssistedViewModelRequest
import javax.inject.Inject
import com.selmetec.youla.lotteryvas.R

internal class LotteryLandingFragment : BaseFragment(R.layout.fragment_landing), Injectable {

    /**
     * These views are lateinit and set in prepareViews, so touching any of them earlier throws.
     */
    private lateinit var descriptionView: TextComponent
    private lateinit var titleView: TextComponent
    private lateinit var linkView: TextComponent
    private lateinit var buttonView: ButtonComponent

    @Inject
    internal lateinit var viewModelFactory: LotteryLandingViewModel.Factory
    @Inject
    lateinit var router: LotteryLandingRouter
    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    private lateinit var viewModel: LotteryLandingViewModel

    private fun prepareViews(view: View) {
        descriptionView = view.findViewById(R.id.description_tc)
        titleView = view.findViewById(R.id.title_tc)
        linkView = view.findViewById(R.id.link_tc)
        buttonView = view.findViewById(R.id.button)

        // The click only posts an action; what it opens is decided by the view model and comes
        // back as a route event.
        linkView.setOnClickListener { postEvent(LotteryLandingUiAction.LinkTextClick()) }
        buttonView.setOnClickListener { postEvent(LotteryLandingUiAction.ButtonClick()) }
    }

    private fun subscribe() {
        // This runs after prepareViews, so a state emitted right on subscription already finds the
        // views bound.
        viewModel = AssistedViewModelRequest(viewModelFactory, LotteryLandingViewModel::class.java).of(this)
        disposables += uiEvents.subscribe(viewModel::accept)
        // Only state rendering is moved to the main scheduler; route events reach the router on
        // whatever thread the view model emits them.
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe(::handleState)
        disposables += viewModel.getRouteEvents()
            .subscribe(router)
    }

    private fun handleState(state: LotteryLandingViewState) {
        // The link keeps the text set in its layout; only these three views follow the state.
        descriptionView.updateText(state.description)
        titleView.updateText(state.title)
        buttonView.updateText(state.buttonText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with a lifecycle must happen before it reaches STARTED, which is why this is
        // done in onCreate and not with the views.
        disposables += router.registerActivityResultDelegates()
            .subscribe { postEvent(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareViews(view)
        subscribe()
    }
}
