/*
 * Shows the active seller landing screen and turns its view model's output into view changes.
 * prepareViews binds the views and wires clicks to postEvent, and subscribe then gets the view
 * model and connects the streams. View states reach handleState and route events reach the router,
 * both on the main scheduler. Events from the fragment's uiEvents stream and the router's
 * activity-result delegates go back to the view model as actions. Every subscription is added to
 * disposables.
 */
package com.selmetec.youla.activeseller.landing.presentation

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.span.LinkClickableSpan
import com.selmetec.youla.utils.span.SpannableBuilder
import com.selmetec.youla.utils.view_model.AssistedViewModelRequest
import com.selmetec.youla.views.loadingRecyclerView.Dummy.CommonErrorDummy
import javax.inject.Inject

class ActiveSellerFragment : BaseFragment(R.layout.active_seller_fragment_active_seller),
    Injectable {
    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    internal lateinit var viewModelFactory: ActiveSellerViewModel.Factory

    @Inject
    internal lateinit var router: ActiveSellerRouter

    private lateinit var titleComponent: TextComponent
    private lateinit var descriptionComponent: TextComponent
    private lateinit var policyComponent: TextComponent
    private lateinit var footerButton: FooterButtonComponent
    private lateinit var loadingFrame: FrameLayout
    private lateinit var errorDummy: CommonErrorDummy

    private lateinit var container: ViewGroup
    private lateinit var contentContainer: ViewGroup

    /**
     * Combines a bounds change with a fade. It is built once, on the first getTransition call, and
     * reused for every state change.
     */
    private val transitionLazy = lazyNone<Transition> {
        TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(Fade())
        }
    }

    private lateinit var viewModel: ActiveSellerViewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // prepareViews must come before subscribe, because handleState reads these lateinit views
        // and would throw if a state arrived before they were bound.
        prepareViews(view)
        subscribe()
    }

    private fun prepareViews(root: View) {
        titleComponent = root.findViewById(R.id.title_tc)
        descriptionComponent = root.findViewById(R.id.description_tc)
        policyComponent = root.findViewById(R.id.policy_tc)
        // Without LinkMovementMethod, the clickable span added by buildRulesText would not receive
        // taps.
        policyComponent.movementMethod = LinkMovementMethod.getInstance()

        footerButton = root.findViewById(R.id.button)
        footerButton.setOnClickListener(::onActionButtonClick)

        loadingFrame = root.findViewById(R.id.loading)

        errorDummy = root.findViewById(R.id.error_dummy)
        errorDummy.dummyButton.setOnClickListener(::onReloadClick)

        container = root.findViewById(R.id.container)
        contentContainer = root.findViewById(R.id.content_vg)
    }

    private fun subscribe() {
        // The view model comes from the assisted factory and is scoped to this fragment.
        viewModel = AssistedViewModelRequest(
            viewModelFactory,
            ActiveSellerViewModel::class.java,
        ).of(this@ActiveSellerFragment)

        // States are observed on the main scheduler because handleState changes views directly.
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe(::handleState)

        disposables += viewModel.getRouteEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(router::accept)

        disposables += uiEvents.subscribe(viewModel::accept)
        // Results from activities the router opens are posted back as UI events, so they reach the
        // view model through uiEvents.
        disposables += router.registerActivityResultDelegates().subscribe(::postEvent)
    }

    /**
     * Joins rulesText, a space and rulesLinkText. Only the link part is colored with text_link and
     * clickable, and a click posts Click.Rule. For example, "See" and "rules" become "See rules",
     * with "rules" as the link.
     */
    private fun buildRulesText(landingScreen: ActiveSellerViewState.ActiveSellerScreen): SpannableStringBuilder =
        SpannableBuilder().apply {
            append(landingScreen.rulesText)
            append(" ")
            append(
                landingScreen.rulesLinkText,
                LinkClickableSpan(
                    "",
                    { postEvent(ActiveSellerLandingUiAction.Click.Rule()) }
                ),
                ForegroundColorSpan(
                    requireContext().getColorCompat(com.selmetec.youla.base.colors.R.color.text_link)
                )
            )
        }.build()

    private fun showDummy(item: EmptyDummyItem) {
        errorDummy.apply {
            visibility = View.VISIBLE
            fillDummy(
                item.title,
                item.imageRes,
                item.description,
                item.buttonText,
            )
        }
    }

    private fun onActionButtonClick(view: View) {
        postEvent(ActiveSellerLandingUiAction.Click.ActionButton())
    }

    private fun onReloadClick(view: View) {
        postEvent(ActiveSellerLandingUiAction.Reload())
    }

    private fun getTransition() = transitionLazy.value

    internal fun handleState(state: ActiveSellerViewState) {
        // The delayed transition must start before any visibility change so that the changes below
        // animate inside container.
        TransitionManager.beginDelayedTransition(container, getTransition())

        // Content and footer share one rule: they are hidden while loading or when a dummy is set.
        // With isLoading false and dummy set, only the error dummy shows; with isLoading true,
        // only the loading frame shows.
        contentContainer.visibility =
            if (state.isLoading || state.dummy != null) View.GONE else View.VISIBLE

        footerButton.visibility = if (state.isLoading || state.dummy != null) View.GONE else View.VISIBLE
        loadingFrame.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        // A non-null dummy fills and shows the error view; otherwise the error view is hidden.
        state.dummy?.also(::showDummy) ?: run { errorDummy.visibility = View.GONE }

        // A null screen keeps the texts from the last state that had one.
        state.screen?.also { screen ->
            titleComponent.updateText(screen.title)
            descriptionComponent.updateText(screen.description)
            footerButton.button.updateText(screen.buttonText)
            policyComponent.updateText(buildRulesText(screen))
        }
    }
}
