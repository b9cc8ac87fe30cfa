/*
 * Drives an onboarding screen of feature pages, turning an init bundle into page items and pushing
 * immutable view states to the UI. The Init event must arrive first, because it picks the
 * interactor, builds the pages and fills productId and source, and the other events rely on those.
 * After that, scroll events change the position and the selected slug, and action clicks send
 * analytics and hand the current state's fields to the interactor. Every state change goes through
 * updateState, which keeps viewState and the emitted stream in step.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.core.R
import com.selmetec.youla.payment_services.domain.interactors.OnbordingInteractor
import com.selmetec.youla.payment_services.domain.interactors.OnbordingInteractorFactory
import com.selmetec.youla.payment_services.domain.mappers.OnboardingFeatureDataToOnboardingPagesMapper
import com.selmetec.youla.payment_services.domain.model.OnboardingInitData
import com.selmetec.youla.payment_services.models.domain.OnboardingFeatureMeta
import com.selmetec.youla.payment_services.presentation.analytics.OnboardingAnalytics
import com.selmetec.youla.payment_services.presentation.model.OnboardingPageItem
import com.selmetec.youla.payment_services.presentation.model.OnboardingUIEvent
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

/**
 * Bundle key under which save writes the currently selected page slug.
 */
const val SELECTED_SLUG = "selected_slug"

class OnboardingFeaturesViewModel @Inject constructor(
    private val featureMapper: OnboardingFeatureDataToOnboardingPagesMapper,
    private val onbordingInteractorFactory: OnbordingInteractorFactory,
    private val onboardingAnalytics: OnboardingAnalytics
) : BaseVm<ViewState>() {

    /**
     * Chosen in initialize from the factory by the init data's type; Back and action events call
     * it, so they need Init to have run.
     */
    private lateinit var interactor: OnbordingInteractor

    /**
     * Copied from the init data and used only as the extra argument of the tariff click analytics.
     */
    private var productId: String? = null
    /**
     * When null, handleOnboardingAction skips the analytics call but still runs the action.
     */
    private var source: TariffFeatureSource? = null
    /**
     * Last state handed to the UI; updateState compares new states against it, and new states are
     * built from it with copy.
     */
    private var viewState = OnboardingFeatureViewState()


    /**
     * A BehaviorProcessor replays the latest state, so a view that subscribes after Init still
     * receives the current pages and position.
     */
    private val stateProcessor = BehaviorProcessor.create<OnboardingFeatureViewState>()
    val state: Flowable<OnboardingFeatureViewState> get() = stateProcessor


    /**
     * Finds the first OnboardingPageItem whose meta slug equals selectedSlug. With pages [A, B, C]
     * and C's slug it gives 2; an unmatched slug maps -1 to 0, so the first page opens.
     */
    private fun findPageIndex(pages: List<AdapterItem>, selectedSlug: String?) = pages
        .indexOfFirst { page -> (page is OnboardingPageItem && page.meta.slug == selectedSlug) }
        .takeIf { it != -1 }
        ?: 0

    private fun openWebView(url: String) {
        // Posts a web view route with the given url and the detailed string resource.
        postEvent(BaseRouteEvent.WebView(url, R.string.detailed))
    }

    private fun handleOnboardingAction() {
        source?.let { onboardingAnalytics.getTariffClick(it, productId) }

        // Reads every argument from the current viewState, so an action after scrolling uses the
        // page the user is on.
        with(viewState) {
            interactor.handleActionOnbording(
                actionType,
                choices,
                tariffId,
                priceSetId,
                currentPage,
                meta,
                tariffDateActiveTo
            )
        }
    }

    private fun scrollToPosition(position: Int) {
        // Only FeaturePage metas carry a slug; any other page gives null here, and selectedSlug
        // becomes an empty string rather than null.
        val me = viewState.pages[position].meta as? OnboardingFeatureMeta.FeaturePage
        val selectedSlug = me?.slug.orEmpty()
        updateState(viewState.copy(position = position, selectedSlug = selectedSlug))
    }

    private fun initialize(initData: OnboardingInitData) {
        interactor = onbordingInteractorFactory.get(initData.type)

        val pages = featureMapper.apply(initData)
        productId = initData.productId
        source = initData.source

        // The start position comes from the slug in the init data, and that slug is kept in state
        // so save can write it.
        updateState(
            viewState.copy(
                title = initData.title,
                pages = pages,
                position = findPageIndex(pages, initData.selectedSlug),
                selectedSlug = initData.selectedSlug,
                priceSetId = initData.priceSetId,
                tariffId = initData.tariffId,
                actionType = initData.actionType,
                choices = initData.choices,
                tariffDateActiveTo = initData.tariffDateActiveTo,
            )
        )
    }

    private fun updateState(newState: OnboardingFeatureViewState) {
        // Equal states are dropped, so repeating a scroll to the same position emits nothing new.
        if (viewState != newState) {
            viewState = newState
            stateProcessor.onNext(newState)
        }
    }

    /**
     * Only the selected slug is written to the saved bundle; the rest of the state is not stored
     * here.
     */
    private fun save(bundle: Bundle) {
        with(bundle) {
            putString(SELECTED_SLUG, viewState.selectedSlug)
        }
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> {
                val bundle = event.bundle
                // Init data is stored under the simple class name
                val key = OnboardingInitData::class.simpleName
                // API 33 and later use the typed getParcelable overload, and older versions fall
                // back to the deprecated one. In both branches the bundle must hold the init data
                // under this key.
                val initData = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(key, OnboardingInitData::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<OnboardingInitData>(key)!!
                }
                initialize(initData)
            }
            is BaseUiEvent.Back -> interactor.closeOnbording()
            is BaseUiEvent.SaveState -> save(event.bundle)
            is BaseUiEvent.ScrollToPosition -> scrollToPosition(event.position)
            is OnboardingUIEvent.DetailedClicked -> openWebView(event.url)
            is OnboardingUIEvent.OnboardingFeaturesAction -> handleOnboardingAction()
            else -> {}
        }
    }
}
