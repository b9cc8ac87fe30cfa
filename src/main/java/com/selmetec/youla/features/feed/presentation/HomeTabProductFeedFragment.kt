/*
 * A product feed fragment for the home tab that adds counter badges, a scroll to top on reselect,
 * and a relaunch when a late A/B config changes the main adapter type. onCreate gets CountersVm
 * for the activity and records the adapter type in use. While the fragment is resumed, config
 * changes are mapped to the adapter type, and the first value that differs from the recorded one
 * relaunches CasaIntent on a cleared task. subscribeToUiChanges forwards main-screen counter
 * badges to homeVM and sends a home-view pixel event. The counters subscription is cleared in
 * onStop and the config subscription in onPause.
 */
package com.selmetec.youla.features.feed.presentation

import android.os.Bundle
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics
import com.selmetec.youla.analitycs.api.pixel.PixelEventType
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent
import com.selmetec.youla.base.utils.ktx.uniqueLazyKey
import com.selmetec.youla.data.model.Counters
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.domain.model.CountersBadge
import com.selmetec.youla.features.counter.presentation.CountersVm
import com.selmetec.youla.features.feed.di.HomeTabFeature
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapterType
import com.selmetec.youla.main.casa.CasaIntent
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.ScrollToTopImmediately
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import timber.log.Timber
import javax.inject.Inject

class HomeTabProductFeedFragment:
        ProductFeedFragment(),
        HomeTabFeature
{
    override fun getSearchFilterKey(): String =
            "CATEGORY_SEARCH_FILTER_KEY"

    @Inject lateinit var pixelAnalytics: PixelAnalytics
    @Inject lateinit var countersVmFactory: ViewModelFactory<CountersVm>

    lateinit var startAdapterType: MainAdapterType

    lateinit var countersVm: CountersVm
    // Each key names its own disposable slot so it can be cleared alone; countersKey lives until
    // onStop.
    private val countersKey by uniqueLazyKey()
    private val mainAdapterKey by uniqueLazyKey()
    private val configKey by uniqueLazyKey()

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> = super<HomeTabFeature>.getFeatureComponents()

    override fun handleExternalServiceEvent(event: ServiceEvent) {
        when(event){
            is ScrollToTopImmediately -> {
                feedVh.onScrollToTopImmediately()
            }
            else -> super.handleExternalServiceEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is requested against the activity, not this fragment.
        countersVm = ViewModelRequest(countersVmFactory, CountersVm::class.java).of(requireActivity())
        // This is the reference value; onResume compares later config values against it.
        startAdapterType = homeVM.mainAdapterType()
    }

    override fun onPause() {
        // Cleared before super.onPause so no relaunch can fire while paused.
        clearDisposable(configKey)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        addDisposable(
            configKey,
            abConfigProvider.getConfigChanges()
                .map { homeVM.mainAdapterType() }
                .filter { it != startAdapterType }
                .firstOrError()
                .subscribe({
                    class UnexpectedState : Throwable(
                        "Late abtest loading, late mainAdapterType, restart CasaActivity. " +
                        "This is not an error, just logging cases"
                    )
                    Timber.e(UnexpectedState())
                    // The application context is used here together with a cleared task, so the
                    // relaunch does not depend on this fragment's activity.
                    CasaIntent().clearTask().execute(requireActivity().applicationContext)
                },{
                    Timber.e(it)
                })
        )
    }

    override fun onStop() {
        super.onStop()
        clearDisposable(mainAdapterKey)
        clearDisposable(countersKey)
    }

    override fun onTabSelected(isReselected: Boolean) {
        // Only a tap on the already selected tab scrolls to top; a first selection does nothing
        // here.
        if (isReselected) {
            feedVh.onScrollToTopEvent()
        }
    }

    override fun subscribeToUiChanges() {
        super.subscribeToUiChanges()
        addDisposable(
            countersKey,
            countersVm.observeCounters()
                .observeOn(schedulersFactory.main)
                .subscribe {
                    // Only the MAIN screen count is put on the badge.
                    val badge = CountersBadge(count = it.countByScreen(Counters.CountersScreen.MAIN))
                    homeVM.accept(LegacyYUIEvent.CountersUpdate(badge))
                }
        )
        // This is sent on every call to subscribeToUiChanges, not once per fragment.
        pixelAnalytics.sendEvent(VkPixelEvent(
                pixelAnalytics.pixelAnalyticsSettings,
                PixelEventType.VIEW_HOME))
    }
}
