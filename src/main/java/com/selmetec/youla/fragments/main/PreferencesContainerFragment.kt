/*
 * Hosts a two-tab ViewPager of favorites and subscriptions inside a MauntableFragment container.
 * Views are bound in onCreateView, and onActivityCreated builds the adapter and links the tabs to
 * the pages. It also subscribes to the activity-scoped CountersVm, whose counters drive the badge
 * on tab 1, and opens the page chosen by the "key_tab" argument. Selecting a tab moves the pager,
 * and tab 1 also clears its badge and resets the subscription counters. Page changes and
 * sendSourceScreen report show events to SubscriptionsAnalytics, and onReselect forwards a
 * selected action to the visible page.
 */
package com.selmetec.youla.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.selmetec.youla.R
import com.selmetec.youla.adapters.PreferencesAdapter
import com.selmetec.youla.analitycs.SubscriptionsAnalytics
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.fragments.FragmentAction
import com.selmetec.youla.fragments.main.mauntable.MauntableFragment
import com.selmetec.youla.data.model.Counters
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.design.view.BadgesTabLayout
import com.selmetec.youla.vm.CountersVm
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class PreferencesContainerFragment : MauntableFragment(), TabLayout.OnTabSelectedListener {
    private lateinit var tabLayout: BadgesTabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var wrapperLayout: LinearLayout
    private lateinit var adapter: PreferencesAdapter
    private lateinit var countersVm: CountersVm
    @Inject lateinit var viewModelFactory: ViewModelFactory<CountersVm>
    @Inject lateinit var subscriptionsAnalytics: SubscriptionsAnalytics
    @Inject lateinit var abConfigProvider: AbConfigProvider
    @Inject lateinit var searchIdHolder: SearchIdHolder

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = PreferencesAdapter(childFragmentManager, tabLayout, getString(R.string.favorites_page), getString(R.string.subscriptions_group_label))
        viewPager.setAdapter(adapter)
        countersVm = ViewModelProvider(activity!!.viewModelStore, viewModelFactory).get(CountersVm::class.java)
        tabLayout.setupWithViewPager(viewPager)
        // getTabAt returns null for a missing tab, and setTabDescription then does nothing.
        setTabDescription(tabLayout.getTabAt(0), getString(R.string.favorite_adds_desr))
        setTabDescription(tabLayout.getTabAt(1), getString(R.string.favorite_sellers_adds_desr))
        tabLayout.addOnTabSelectedListener(this)
        // Counter updates are moved to the main thread before they touch the tab layout, and the
        // subscription is handed to addDisposable.
        addDisposable(countersVm.observeCounters()
            .observeOn(yExecutors.main())
            .subscribe { this.updateCounters(it) })
        // The listener is removed, the initial page is set, and the listener is re-added only in a
        // message posted to the pager, so opening the initial tab does not fire onPageSelected
        // analytics; removing it first also keeps it from being registered twice if this method
        // runs again.
        viewPager.removeOnPageChangeListener(onPageChangeListener)
        viewPager.setCurrentItem(getInitialTab())
        viewPager.post { viewPager.addOnPageChangeListener(onPageChangeListener) }
    }

    /**
     * getCheckedTab receives -1 when the fragment has no arguments.
     */
    private fun getInitialTab() = PreferencesAdapter.Constants.getCheckedTab(arguments?.getInt("key_tab") ?: -1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_preferences_container, container, false)
        viewPager = root.findViewById(R.id.preferences_vp)
        wrapperLayout = root.findViewById(R.id.wrapper)
        tabLayout = root.findViewById(R.id.preferences_tl)
        return root
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so counters are requested again each time the fragment starts.
        countersVm.updateCounters(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun mount() {

    }

    override fun unmount() {

    }

    override fun release() {

    }

    private fun setTabDescription(tabAt: TabLayout.Tab?, descr: String) {
        tabAt?.contentDescription = descr
    }

    override fun onReselect(): Boolean {
        val selectedFragmentePosiotion = viewPager.currentItem
        // Reselecting the bottom container forwards FRAGMENT_SELECTED to the visible page and reports it as
        // handled.
        adapter.perfomFragmentAction(selectedFragmentePosiotion, FragmentAction(FragmentAction.ACTION_TYPE.FRAGMENT_SELECTED, null))
        return true
    }

    override fun containerIndex(): Int {
        return 5001
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        viewPager.setCurrentItem(tab.position)
        // Only the subscriptions page (index 1) hides its badge and resets the counters; the badge
        // reappears only when updateCounters sees subscriptionsCount above zero.
        if (tab.position == 1) {
            tabLayout.setBadgeVisibility(tab.position, false)
            addDisposable(countersVm.resetSubscriptionsCounters())
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Tells the page being left that it is no longer selected.
        adapter.perfomFragmentAction(tab.position, FragmentAction(FragmentAction.ACTION_TYPE.FRAGMENT_UNSELECTED, null))
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    fun sendSourceScreen(sourceScreen: String) {
        // The current page decides which show event is sent, and any other index sends nothing.
        when(viewPager.currentItem) {
            0 -> subscriptionsAnalytics.favoritesShow(sourceScreen)
            1 -> subscriptionsAnalytics.subscribesShow(sourceScreen)
        }
    }

    private fun updateCounters(counters: Counters) {
        // For example, subscriptionsCount 3 shows the badge on tab 1 and 0 hides it; tab 0 never
        // gets a badge here.
        tabLayout.setBadgeVisibility(1, counters.subscriptionsCount > 0)
    }

    /**
     * Kept as a single instance in a field so onActivityCreated can remove and re-add the same
     * listener.
     */
    private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // the source screen is the tab the user came from
            when (position) {
                0 -> subscriptionsAnalytics.favoritesShow("subscribes")
                1 -> subscriptionsAnalytics.subscribesShow("favourites")
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
}
