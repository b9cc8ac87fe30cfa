/*
 * Shows tariff onboarding features as a horizontal list that snaps page by page, with a page
 * indicator, a toolbar and an action button, and sends user input to an activity-scoped view
 * model. Button clicks, back presses, page snaps and adapter events go in as UI events. The view
 * model answers with OnboardingFeatureViewState, and handleState redraws the whole screen from
 * each state. Setup happens in three steps: onCreate connects events to the view model,
 * onViewCreated binds the views, and onActivityCreated sets up the list, posts Init built from
 * arguments and saved state, then subscribes to state.
 */
package com.selmetec.youla.payment_services.presentation.fragments

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.BundleFactory
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.scrolllistener.SnapPageScrollListener
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.domain.model.OnboardingInitData
import com.selmetec.youla.payment_services.presentation.adapters.OnboardingPageAdapter
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.payment_services.presentation.model.OnboardingUIEvent
import com.selmetec.youla.payment_services.presentation.viewmodels.OnboardingFeatureViewState
import com.selmetec.youla.payment_services.presentation.viewmodels.OnboardingFeaturesViewModel
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.utils.RecyclerViewPagerIndicatorManager
import javax.inject.Inject
import kotlin.Lazy

class OnboardingFeaturesFragment : BaseFragment(R.layout.onboarding_features_fragment), Injectable {

    @Inject
    lateinit var bundleFactory: BundleFactory

    @Inject
    lateinit var diffConfig: AdapterItemAsyncDiffConfig

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<OnboardingFeaturesViewModel>

    private lateinit var viewModel: OnboardingFeaturesViewModel

    /**
     * Built on first use, so diffConfig is read only once injection has filled it. The first use
     * is in onCreate, which merges pageAdapter.events.
     */
    private val pageAdapterLazy: Lazy<OnboardingPageAdapter> = lazy {
        OnboardingPageAdapter(diffConfig.get())
    }
    private val pageAdapter: OnboardingPageAdapter
        get() = pageAdapterLazy.value

    /**
     * The list, the scroll listener and the indicator manager all use this one snap helper, so
     * they agree on which page is current.
     */
    private val snapHelper = PagerSnapHelper()

    private lateinit var actionButtonComponent: ButtonComponent
    private lateinit var dividerView: View
    private lateinit var indicatorManager: RecyclerViewPagerIndicatorManager
    private lateinit var indicatorTextComponent: TextComponent
    private lateinit var pagesRecyclerView: RecyclerView
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity's viewModelStore, so the view model outlives this fragment's
        // view. Any other request in the same activity for this class gets the same instance.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(
            OnboardingFeaturesViewModel::class.java
        )
        // The view model is subscribed here, so it is already listening when onActivityCreated
        // later posts Init.
        disposables += uiEvents.mergeWith(pageAdapter.events)
            .subscribe(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            actionButtonComponent = findViewById(R.id.action_btc)
            dividerView = findViewById(R.id.divider_v)
            indicatorTextComponent = findViewById(R.id.indicator_tc)
            pagesRecyclerView = findViewById(R.id.pages_rv)
            toolbar = findViewById(R.id.toolbar)
            toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
            // The top inset goes to the toolbar and the bottom inset to the root view.
            applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val scrollListener = SnapPageScrollListener(snapHelper).apply {
            // When a snap settles on a page, its index goes to the view model, so the stored
            // position follows the user's swipe.
            setOnPageSelectCallback { page -> postScrollToPosition(page) }
        }
        with(pagesRecyclerView) {
            adapter = pageAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addOnScrollListener(scrollListener)
        }
        snapHelper.attachToRecyclerView(pagesRecyclerView)

        toolbar.setNavigationOnClickListener { postBackEvent() }

        // Saved state takes precedence over arguments for the selected slug.
        val initData = provideInitData(savedInstanceState)
        postEvent(BaseUiEvent.Init(bundleFactory.create(initData)))

        // Must be assigned before the state subscription below, because handleState calls
        // drawIndicator on it.
        indicatorManager = RecyclerViewPagerIndicatorManager(
            pagesRecyclerView,
            snapHelper,
            indicatorTextComponent
        )
        actionButtonComponent.setOnClickListener { postActionEvent() }

        disposables += viewModel.state.subscribe(this::handleState)
        disposables += pageAdapter.events.subscribe(this::handleAdapterUiEvent)
    }

    private fun handleAdapterUiEvent(event: UIEvent) {
        // The divider shows only while the last item is not completely visible, so it disappears
        // once the user reaches the end of the list.
        if (event is BaseUiEvent.RecyclerViewLastCompletelyItemVisibleChanged) {
            dividerView.updateVisible(!event.isVisible)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Posted before super so the view model can write into outState. A
        // "selected_feature_extra" value written here is read back in provideInitData.
        postEvent(BaseUiEvent.SaveState(outState))
        super.onSaveInstanceState(outState)
    }

    private fun provideInitData(savedInstanceState: Bundle?): OnboardingInitData {
        // Both required arguments throw NullPointerException if missing;
        // createOnbordingFeaturesFragment puts both in.
        val interactorType = requireArguments().getString("y_extra_key_interactor_type")!!
        val data = requireArguments().getParcelable<OnboardingData>("tariff_onboarding_data_extra")!!
        // A missing argument becomes an empty slug.
        val selectedSlug = arguments?.getString("selected_feature_extra").orEmpty()
        val productId = requireArguments().getString("y_extra_tariff_product_id")
        val bundle = requireArguments()
        // The typed getParcelable overload exists only from API 33 on
        val source = if (!bundle.containsKey("y_extra_tariff_feature_source")) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("y_extra_tariff_feature_source", TariffFeatureSource::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<TariffFeatureSource>("y_extra_tariff_feature_source")
        }
        // The slug saved through SaveState wins over the argument. For example, argument "a" with
        // saved "b" gives "b", and with no saved state it gives "a".
        return OnboardingInitData(
            type = interactorType,
            features = data.features,
            selectedSlug = savedInstanceState?.getString("selected_feature_extra") ?: selectedSlug,
            priceSetId = data.priceSetId,
            tariffId = data.tariffId,
            actionType = data.actionType,
            choices = data.choices,
            isHasPortfolio = data.isHasPortfolio,
            tariffDateActiveTo = data.tariffDateActive,
            destination = data.destination,
            title = data.title,
            productId = productId,
            source = source,
        )
    }

    private fun handleState(state: OnboardingFeatureViewState) {
        // Each state replaces the pages and redraws everything. For example, position 2 with 4
        // pages scrolls to the third item and passes 2 and 4 to drawIndicator.
        pageAdapter.setItems(state.pages)
        toolbar.title = state.title
        pagesRecyclerView.scrollToPosition(state.position)
        actionButtonComponent.updateText(state.buttonTitle)
        actionButtonComponent.setComponentButtonStyle(state.buttonStyle)
        indicatorManager.drawIndicator(state.position, state.pages.size)
    }

    private fun postScrollToPosition(position: Int) {
        postEvent(BaseUiEvent.ScrollToPosition(position))
    }

    private fun postBackEvent() {
        postEvent(BaseUiEvent.Back())
    }

    private fun postActionEvent() {
        postEvent(OnboardingUIEvent.OnboardingFeaturesAction())
    }
}
