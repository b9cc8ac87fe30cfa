/*
 * Shows the active-seller landing inside a bottom sheet and passes its events through the view
 * model. When the view is created, it binds the views, subscribes to view states, route events and
 * its own UI events, and then posts an Init event that carries its arguments. The view model
 * answers with the texts to render. A button click comes back as a route event, which runs an app
 * action and closes the enclosing sheet.
 */
package com.selmetec.youla.activeseller.landing.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.utils.ktx.updateText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class BenefitsLandingFragment : BaseFragment(R.layout.active_seller_fragment_benefits_landing), Injectable {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<BenefitsLandingViewModel>

    @Inject
    internal lateinit var actionHandler: AppRouter

    private lateinit var viewModel: BenefitsLandingViewModel

    private lateinit var titleView: TextComponent

    private lateinit var descriptionView: TextComponent

    private lateinit var footerButton: FooterButtonComponent

    /**
     * Views are bound and streams subscribed before Init is posted, so forwarding to the view
     * model is already in place when Init is sent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareViews(view)
        subscribe()
        // Without arguments no Init is sent, so nothing is rendered; the view model also expects
        // the status inside these arguments.
        arguments?.also {
            postEvent(BaseUiEvent.Init(it))
        }
    }

    private fun prepareViews(root: View) {
        titleView = root.findViewById(R.id.title_tc)
        descriptionView = root.findViewById(R.id.description_tc)
        footerButton = root.findViewById<FooterButtonComponent>(R.id.button)
        // The click is not handled here but posted as a UI event, which reaches the view model
        // through the forwarding subscription.
        footerButton.setOnClickListener { postEvent(BenefitsLandingUiEvent.ButtonClick()) }
    }

    private fun subscribe() {
        // The view model lives in this fragment's own store and is created through the injected
        // factory.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(BenefitsLandingViewModel::class.java)

        disposables += viewModel.viewStates.subscribe(this::renderState)
        disposables += viewModel.getRouteEvents().subscribe(this::handleRouteEvent)
        // Every UI event this fragment posts, including Init and button clicks, goes to the view
        // model's accept.
        disposables += uiEvents.subscribe { viewModel.accept(it) }
    }

    private fun renderState(viewState: BenefitsLandingViewState) {
        titleView.updateText(viewState.title)
        descriptionView.updateText(viewState.description)
        footerButton.button.updateText(viewState.buttonText)
    }

    private fun handleRouteEvent(event: RouteEvent) {
        // Only OpenBenefits is acted on, and other route events are ignored; after the action
        // runs, the parent is dismissed only if it is a bottom-sheet dialog fragment.
        if (event is BenefitsLandingRouteEvent.OpenBenefits) {
            actionHandler.handleAction(event.action)
            (parentFragment as? BottomSheetDialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
