/*
 * Drives the tariff onboarding pager. An Init event reads OnboardingInitData from its bundle,
 * picks an interactor by the data's type, maps whichever source is set into page items and
 * publishes the result as the first state. Later scroll events move the current page and the
 * selected slug. SaveState writes the slug into the bundle, and Back and the feature action hand
 * the current state to the interactor. Init has to arrive before Back or the feature action,
 * because the interactor is only assigned during Init.
 */
package com.selmetec.youla.tariff.presentation.viewmodels

import android.os.Bundle
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.tariff.domain.interactors.OnbordingInteractor
import com.selmetec.youla.tariff.domain.interactors.OnbordingInteractorFactory
import com.selmetec.youla.tariff.domain.mappers.TariffBannersToOnboardingPagesMapper
import com.selmetec.youla.tariff.domain.mappers.TariffPaidFeatureToOnboardingPageMapper
import com.selmetec.youla.tariff.domain.mappers.TariffPreviewToOnboardingPagesMapper
import com.selmetec.youla.tariff.domain.mappers.TariffToOnboardingPagesMapper
import com.selmetec.youla.tariff.models.presentation.OnboardingFeatureMeta
import com.selmetec.youla.tariff.models.presentation.OnboardingInitData
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingPageItem
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.model.OnboardingFeatureViewState
import com.selmetec.youla.utils.BundleFactory
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.vm.BaseVm
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class TariffOnboardingFeaturesViewModel @Inject constructor(
        private val bundleFactory: BundleFactory,
        private val bannerMapper: TariffBannersToOnboardingPagesMapper,
        private val tariffMapper: TariffToOnboardingPagesMapper,
        private val paidFeatureMapper: TariffPaidFeatureToOnboardingPageMapper,
        private val tariffPreviewMapper: TariffPreviewToOnboardingPagesMapper,
        private val resourceProvider: ResourceProvider,
        private val onbordingInteractorFactory: OnbordingInteractorFactory
) : BaseVm() {

    /**
     * Set only in init, so reading it before an Init event throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onbordingInteractor: OnbordingInteractor

    /**
     * Last state sent to the processor; each handler copies it, changes some fields and passes the
     * copy to post.
     */
    private var currentState = OnboardingFeatureViewState()
    /**
     * A BehaviorProcessor replays the latest state to each new subscriber of state, so a late
     * subscriber still gets the current pages.
     */
    private val stateProcessor = BehaviorProcessor.create<OnboardingFeatureViewState>()
    val state: Flowable<OnboardingFeatureViewState> = stateProcessor

    /**
     * Event types not listed in this when are ignored.
     */
    override fun accept(event: UIEvent) {
        // An Init whose bundle does not yield OnboardingInitData fails with NullPointerException.
        when (event) {
            is BaseUiEvent.Init -> init(bundleFactory.getAsObject(event.bundle, OnboardingInitData::class)
                    ?: throw NullPointerException())
            is TariffUIEvent.Back -> onbordingInteractor.closeOnbording()
            is BaseUiEvent.SaveState -> save(event.bundle)
            is BaseUiEvent.ScrollToPosition -> handleScroll(event.position)
            is TariffUIEvent.OnboardingFeaturesAction -> handleFeatureAction()
        }
    }

    private fun handleFeatureAction() {
        onbordingInteractor.handleActionOnbording(currentState.tariff, currentState.priceSetId, currentState.currentPage)
    }

    private fun init(data: OnboardingInitData) {
        val oKButtonText = resourceProvider.getString(R.string.ok)
        onbordingInteractor = onbordingInteractorFactory.get(data.type)

        // The first non-null source wins in this order: banner, tariff, paid feature, tariff
        // preview. With none of them set, the pager gets no pages.
        val items = when {
            data.banner != null -> bannerMapper.apply(data.banner)
            data.tariff != null -> tariffMapper.apply(data.tariff)
            // A paid feature becomes a single page that carries the localized OK button text.
            data.paidFeature != null -> listOf(paidFeatureMapper.apply(data.paidFeature, oKButtonText))
            data.tariffPreview != null -> tariffPreviewMapper.apply(data.tariffPreview)
            else -> listOf()
        }

        // priceSetId comes only from a banner, so for every other source the feature action
        // receives null for it.
        post(currentState.copy(
                pages = items,
                currentPage = firstPagePositionBySlug(items, data.selectedSlug),
                selectedSlug = data.selectedSlug,
                tariff = data.tariff,
                priceSetId = data.banner?.priceSetId
        ))
    }

    private fun save(bundle: Bundle) {
        // Only the selected slug is written; the other state fields are not saved here.
        bundle.putString("selected_slug", currentState.selectedSlug)
    }

    private fun handleScroll(position: Int) {
        // The position must be inside pages, otherwise indexing the list throws.
        val page = currentState.pages[position]
        // Pages whose meta is not a FeaturePage set the slug to an empty string.
        val selectedSlug = (page.meta as? OnboardingFeatureMeta.FeaturePage)?.slug.orEmpty()

        post(currentState.copy(currentPage = position, selectedSlug = selectedSlug))
    }

    private fun post(viewState: OnboardingFeatureViewState) {
        // Equal states are dropped so subscribers see no repeated emission, for example when
        // scrolling again to the current feature page.
        if (currentState == viewState) return
        currentState = viewState
        stateProcessor.onNext(viewState)
    }

    private fun firstPagePositionBySlug(items: List<AdapterItem>, slug: String?): Int {
        // Example: if the slug matches the third item, the result is 2. With no match, or with no
        // page items, indexOfFirst gives -1 and the pager starts at 0.
        return items.indexOfFirst { it is TariffOnboardingPageItem && it.meta.slug == slug }
                .let { if (it != -1) it else 0 }
    }
}
