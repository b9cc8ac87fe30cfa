/*
 * Shows a horizontally snapping pager of tariff onboarding feature pages, driven by a view model
 * shared across the activity. UI events from the fragment and from the page adapter are merged and
 * fed into the view model. The view model's states set the pages, the scroll position, the button
 * text and the page indicator. In onActivityCreated the views are wired first, then an Init event
 * built from the arguments is posted, and the state subscription is made last, so handleState
 * never runs before the indicator manager exists.
 */
package com.selmetec.youla.tariff.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.tariff.models.presentation.OnboardingInitData
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.adapters.OnboardingPageAdapter
import com.selmetec.youla.tariff.presentation.model.OnboardingFeatureViewState
import com.selmetec.youla.tariff.presentation.viewmodels.TariffOnboardingFeaturesViewModel
import com.selmetec.youla.utils.BundleFactory
import com.selmetec.youla.presentation.utils.RecyclerViewPagerIndicatorManager
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.views.recycler.SnapPageScrollListener
import kotlinx.android.synthetic.main.tariff_onboarding_features_fragment.*
import javax.inject.Inject

class TariffOnboardingFeaturesFragment : BaseFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TariffOnboardingFeaturesViewModel>
    @Inject
    lateinit var executors: YExecutors
    @Inject
    lateinit var bundleFactory: BundleFactory

    private val adapter: OnboardingPageAdapter by lazy {
        OnboardingPageAdapter(executors.workerExecutor)
    }
    private val snapHelper = PagerSnapHelper()
    private lateinit var viewModel: TariffOnboardingFeaturesViewModel
    private lateinit var indicatorManager: RecyclerViewPagerIndicatorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity's viewModelStore lets this view model outlive the fragment and
        // be shared with anything else in the same activity.
        viewModel =  ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[TariffOnboardingFeaturesViewModel::class.java]
        // Subscribing in onCreate, before any view exists, means events posted later in
        // onActivityCreated already reach the view model; adapter events are merged in so page
        // interactions are handled too.
        this += uiEvents
                .mergeWith(adapter.events)
                .subscribe(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.tariff_onboarding_features_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
       val listener = SnapPageScrollListener(snapHelper)
               .apply {
                   // Reporting each snapped page lets the view model track the current position,
                   // which later states scroll back to.
                   setOnPageSelectCallback {
                       position -> postEvent(BaseUiEvent.ScrollToPosition(position)) }
               }
        pages_rv
                .apply {
                    adapter = this@TariffOnboardingFeaturesFragment.adapter
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    addOnScrollListener(listener)
                }
        // The snap helper is attached after the layout manager is set, so each fling settles on
        // exactly one page.
        snapHelper.attachToRecyclerView(pages_rv)

        toolbar
                .setNavigationOnClickListener { viewModel.accept(TariffUIEvent.Back) }

        // The interactor type is mandatory, and the !! throws if it is missing; for the selected
        // feature, a value in saved state wins over the argument, and a missing one becomes an
        // empty string.
        postEvent(BaseUiEvent.Init(bundleFactory.create(OnboardingInitData(
                arguments?.getString("y_extra_key_interactor_type")!!,
                arguments?.getParcelable("tariff_banners_extra"),
                arguments?.getParcelable("tariff_extra"),
                arguments?.getParcelable("paid_feature_extra"),
                arguments?.getParcelable("tariff_preview_extra"),
                savedInstanceState
                        ?.getString("selected_feature_extra")
                        ?: arguments?.getString("selected_feature_extra").orEmpty()
        ))))

       indicatorManager = RecyclerViewPagerIndicatorManager(
                pages_rv,
                snapHelper,
               indicator_tc
        )

        action_btc
                .setOnClickListener { postEvent(TariffUIEvent.OnboardingFeaturesAction()) }

        // Subscribed only after indicatorManager is assigned, because handleState calls it on
        // every state.
        this += viewModel.state
                .subscribe(this::handleState)
        // adapter.events has a second subscriber here, beside the view model, for the divider
        // only.
        this += adapter.events
                .subscribe(this::handleAdapterUiEvent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // outState is handed to the view model before super runs; on recreation, the selected
        // feature is read from the saved bundle before falling back to the arguments.
        postEvent(BaseUiEvent.SaveState(outState))
        super.onSaveInstanceState(outState)
    }

    /**
     * Every state replaces the adapter items, scrolls to state.position and redraws the indicator;
     * for example, position 1 of 3 pages draws the second of three dots.
     */
    private fun handleState(state: OnboardingFeatureViewState) {
        adapter.setItems(state.pages)
        pages_rv
                .scrollToPosition(state.position)

        action_btc
                .setComponentButtonText(state.buttonTitle)

        indicatorManager.drawIndicator(state.position, state.pages.size)
    }

    private fun handleAdapterUiEvent(uiEvent: UIEvent) {
        if(uiEvent is BaseUiEvent.RecyclerViewLastCompletelyItemVisibleChanged) {
            // The divider is shown only while the last item is not completely visible.
            divider_v.updateVisible(!uiEvent.isVisible)
        }
    }
}
