/*
 * Hosts a tab pager of preference sections, with their order taken from the injected
 * PreferencesTabs, and shows counter badges on the subscription and saved-search tabs. Once the
 * view is created, tab changes arrive from two places: pager swipes through onPageSelected, and
 * posted OnTabSelected events through openTab. Both paths end in switchToTab, which records
 * currentTab, publishes the tab to PreferencesSelectedTabHolder, sends analytics and moves the
 * pager. The holder is cleared in onStop and refilled from currentTab after each onStart.
 */
package com.selmetec.youla.preferences.impl

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.selmetec.youla.analytics.SearchIdHolder
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.Counters
import com.selmetec.youla.design.view.BadgesTabLayout
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.domain.interactor.CountersInteractor
import com.selmetec.youla.favorites.api.FavoritesFragmentFactory
import com.selmetec.youla.preferences.api.PreferencesSelectedTabHolder
import com.selmetec.youla.preferences.api.PreferencesTab
import com.selmetec.youla.preferences.api.PreferencesTab.TAB_FAVORITES
import com.selmetec.youla.preferences.api.PreferencesTab.TAB_SAVED_SEARCHES
import com.selmetec.youla.preferences.api.PreferencesTab.TAB_SUBSCRIPTIONS
import com.selmetec.youla.presentation.delegate.PendingEventsDelegate
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.interfaces.MainFragmentChildren
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics
import com.selmetec.youla.subscriptions.api.SubscriptionsAnalytics
import com.selmetec.youla.subscriptions.api.SubscriptionsGroupFragmentFactory
import com.selmetec.youla.utils.delegates.PendingUniqueEventsDelegate
import com.google.android.material.appbar.AppBarLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Implements PendingEventsDelegate so outside code can pick a tab by posting OnTabSelected through
 * postPendingEvent; the subscription made in onViewCreated consumes these events.
 */
class PreferencesContainerFragment :
    BaseFragment(R.layout.fragment_preferences_container),
    MainFragmentChildren,
    HasAndroidInjector,
    Injectable,
    PendingEventsDelegate {
    @Inject
    lateinit var dispatchingFragmentsInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var countersInteractor: CountersInteractor

    @Inject
    lateinit var favoriteTabs: PreferencesTabs

    @Inject
    lateinit var abConfigProvider: AbConfigProvider

    @Inject
    lateinit var subscriptionsGroupFragmentFactory: SubscriptionsGroupFragmentFactory

    @Inject
    lateinit var favoritesFragmentFactory: FavoritesFragmentFactory

    @Inject
    lateinit var preferencesSelectedTabHolder: PreferencesSelectedTabHolder

    @Inject
    lateinit var savedSearchAnalytics: SavedSearchAnalytics

    @Inject
    lateinit var searchIdHolder: SearchIdHolder

    @Inject
    lateinit var subscriptionsAnalytics: SubscriptionsAnalytics

    @Inject
    lateinit var yExecutors: YExecutors

    private lateinit var viewPager: ViewPager

    private lateinit var wrapperLayout: LinearLayout

    private lateinit var tabLayout: BadgesTabLayout

    private lateinit var pagerAdapter: PreferencesAdapter

    /**
     * Last tab switched to, and null until the first switch. openTab falls back to it, and
     * restoreCurrentTab republishes it.
     */
    private var currentTab: PreferencesTab? = null

    /**
     * Read from the arguments in onCreate. It sets the tab bar height and is also passed to the
     * tab layout and the adapter.
     */
    private var asSeparateScreen: Boolean = false

    override fun androidInjector(): AndroidInjector<Any> = dispatchingFragmentsInjector

    private val pendingEventsDelegate = PendingUniqueEventsDelegate()

    /**
     * Passed as the source to the next "show" analytics event, then overwritten with the tab just
     * shown. For example, going from favorites to subscriptions reports "favourites" as the source
     * of subscribesShow.
     */
    private var sourceScreen: String = ""

    override fun getPendingServiceEvents(): Flowable<ServiceEvent> =
        pendingEventsDelegate.getPendingServiceEvents()

    override fun postPendingEvent(event: ServiceEvent) {
        pendingEventsDelegate.postPendingEvent(event)
    }

    private val defaultTab = PreferencesTab.TAB_FAVORITES

    /**
     * For subscriptions, the badge is zeroed on screen right away and the stored counter is reset;
     * addDisposable ties that reset to the fragment.
     */
    private fun selectTab(tab: PreferencesTab) {
        preferencesSelectedTabHolder.setCurrentTab(tab)
        val tabIndex: Int = favoriteTabs.indexOf(tab)
        if (tab == PreferencesTab.TAB_SUBSCRIPTIONS) {
            tabLayout.setBadge(tabIndex, 0)
            addDisposable(countersInteractor.resetSubscriptionsCounters())
        }
        sendTabAnalytics(tab)
    }

    private fun restoreCurrentTab() {
        // Undoes the clearing done in onStop; does nothing if no tab has been chosen yet.
        currentTab?.let(preferencesSelectedTabHolder::setCurrentTab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments;
        // createPreferencesContainerFragment always supplies them.
        asSeparateScreen = requireArguments().getBoolean("ARG_AS_SEPARATE_SCREEN")
    }

    override fun onStart() {
        super.onStart()
        // New counts reach the badges through the observeCounters subscription made in
        // onViewCreated.
        countersInteractor.updateCounters(true)
        // Posted so that it runs on a later main-loop pass, after onStart has returned.
        yExecutors.mainHandler.post(Runnable { restoreCurrentTab() })
    }

    override fun onStop() {
        super.onStop()
        // While stopped, the holder reports no selected tab.
        preferencesSelectedTabHolder.setCurrentTab(null)
    }

    private fun openTab(tab: PreferencesTab?, sourceScreen: String) {
        val currentItem: Int = viewPager.currentItem
        // Receives the page that was showing before the switch.
        pagerAdapter.onReselectedInBottomMenu(currentItem)
        this.sourceScreen = sourceScreen
        // A null tab, or one not in favoriteTabs, keeps the current tab, or uses favorites if
        // there is none. For example, a null tab while on subscriptions resolves to subscriptions,
        // and switchToTab then ignores it.
        val newTab = if (tab != null && favoriteTabs.contains(tab)) tab else {
            if (currentTab != null) currentTab!! else defaultTab
        }
        switchToTab(newTab)
    }

    /**
     * обновить счетчики на плашках подписок и сохранённых поисков
     */
    private fun updateCounters(counters: Counters) {
        // Badges are addressed by position, so each tab is looked up through indexOf.
        tabLayout.setBadge(
            favoriteTabs.indexOf(TAB_SUBSCRIPTIONS),
            counters.subscriptionsCount
        )
        tabLayout.setBadge(
            favoriteTabs.indexOf(TAB_SAVED_SEARCHES),
            counters.savedSearchesCount
        )
    }

    private fun switchToTab(tab: PreferencesTab?) {
        // setCurrentItem fires onPageSelected, which calls back in here. currentTab is assigned
        // first, so the re-entry sees an equal tab and does nothing, and analytics is not sent
        // twice.
        if (currentTab != tab) {
            currentTab = tab
            if (tab != null) {
                selectTab(tab)
                // Jumps to the page without a smooth-scroll animation.
                viewPager.setCurrentItem(favoriteTabs.indexOf(tab), false)
            }
        }
    }

    private fun sendTabAnalytics(tab: PreferencesTab?) {
        // A null tab falls into else and sends nothing.
        when (tab) {
            TAB_FAVORITES -> {
                subscriptionsAnalytics.favoritesShow(sourceScreen)
                sourceScreen = "favourites"
            }
            TAB_SUBSCRIPTIONS -> {
                subscriptionsAnalytics.subscribesShow(sourceScreen)
                sourceScreen = "subscribes"
            }
            TAB_SAVED_SEARCHES -> {
                savedSearchAnalytics.savedSearchesScreenShow()
                sourceScreen = ""
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPager = view.findViewById(R.id.preferences_vp)
        wrapperLayout = view.findViewById(R.id.wrapper)
        tabLayout = view.findViewById<BadgesTabLayout>(R.id.preferences_tl).apply {
            val params = layoutParams
            // height is taken from the fragment's flag
            params.height = (if (this@PreferencesContainerFragment.asSeparateScreen) 48 else 56).dpToPx
            layoutParams = params
            asSeparateScreen = this@PreferencesContainerFragment.asSeparateScreen
        }

        // The layout must contain the app bar, or !! throws; only the top inset is applied.
        view.findViewById<AppBarLayout>(R.id.app_bar_layout)!!.applyInsets(sides = InsetsSides.TOP_ONLY)

        pagerAdapter = PreferencesAdapter(
            childFragmentManager,
            requireContext(),
            favoriteTabs,
            asSeparateScreen,
            subscriptionsGroupFragmentFactory,
            favoritesFragmentFactory
        )
        viewPager.adapter = pagerAdapter
        // The tabs exist only after this call, so the content descriptions are set afterwards, and
        // getTabAt is null-checked.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.getTabAt(favoriteTabs.indexOf(TAB_FAVORITES))?.contentDescription =
            getString(R.string.preferences_container_favorites_tab_description)
        tabLayout.getTabAt(favoriteTabs.indexOf(TAB_SUBSCRIPTIONS))?.contentDescription =
            getString(R.string.preferences_container_subscriptions_tab_description)
        tabLayout.getTabAt(favoriteTabs.indexOf(TAB_SAVED_SEARCHES))?.contentDescription =
            getString(com.selmetec.youla.saved_search.R.string.preferences_container_searches_tab_description)

        // Counters are observed off the main thread and applied to the badges on it.
        disposables += countersInteractor.observeCounters()
            .subscribeOn(yExecutors.computation())
            .observeOn(yExecutors.main())
            .subscribe(this::updateCounters)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // tabAtIndex may return null; switchToTab then stores null without selecting a
                // tab.
                val newTab: PreferencesTab? = favoriteTabs.tabAtIndex(position)
                switchToTab(newTab)
            }
        })
        // Keeps up to two pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 2
        // Subscribed here because openTab needs viewPager and pagerAdapter, which are set above.
        // Events other than OnTabSelected are ignored.
        disposables += getPendingServiceEvents()
            .subscribe { pendingEvents: ServiceEvent? ->
                if (pendingEvents is OnTabSelected) {
                    openTab(pendingEvents.tab, pendingEvents.sourceScreen)
                }
            }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // After a restore with no tab chosen, favorites is selected, so the holder and analytics
        // get a tab.
        if (currentTab == null && savedInstanceState != null) {
            switchToTab(PreferencesTab.TAB_FAVORITES)
        }
    }

    companion object {
        /**
         * A null tab means keep the current tab, or use the default.
         */
        class OnTabSelected(val tab: PreferencesTab?, val sourceScreen: String) : ServiceEvent
    }
}

/**
 * Sets the flag that onCreate reads through requireArguments.
 */
fun createPreferencesContainerFragment(asSeparateScreen: Boolean = false): PreferencesContainerFragment =
    PreferencesContainerFragment().apply {
        arguments = Bundle().apply {
            putBoolean("ARG_AS_SEPARATE_SCREEN", asSeparateScreen)
        }
    }
