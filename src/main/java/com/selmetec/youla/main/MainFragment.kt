/*
 * Builds the main screen: a bottom navigation bar with five positions over a frame container,
 * whose per-tab fragment stacks are run by a MultiStackFragmentDelegate. Back presses and tab
 * clicks become YRouteEvent values passed to MainScreenRouter, which reads this fragment as its
 * current fragment provider between onCreate and onDestroy. Navigation state coming the other way
 * (applyMultiState, setRender) and fragment lookups are forwarded to the delegate unchanged.
 * Counter updates from CountersVm are turned into badges and a marker on the bar. The delegate
 * must exist before the view is built, and its onViewCreated runs only after the bar is filled and
 * subscriptions are set.
 */
package com.selmetec.youla.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.Counters
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.counter.presentation.CountersVm
import com.selmetec.youla.main.bottom_navigation.YBottomNavigationBar
import com.selmetec.youla.main.navigation.MainScreenRouter
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.navigation.fm.FragmentNavigationRenderer
import com.selmetec.youla.navigation.fm.multi.MultiStackContainer
import com.selmetec.youla.navigation.fm.multi.MultiStackFragmentDelegate
import com.selmetec.youla.navigation.state.MultiStackNavState
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Every MultiStackContainer and CurrentTabChildrenFragmentProvider member below delegates to
 * multiStackFragmentDelegate.
 */
class MainFragment : BaseFragment(R.layout.fragment_main),
    Injectable,
    HasAndroidInjector,
    MultiStackContainer,
    CurrentTabChildrenFragmentProvider {

    /**
     * Returned by androidInjector(), so fragments nested in this one are injected through it.
     */
    @Inject
    lateinit var dispatchingFragmentsInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var countersVmFactory: ViewModelFactory<CountersVm>

    /**
     * Requested with the activity as owner in onViewCreated, so it is not ready before the view
     * exists.
     */
    private lateinit var countersVm: CountersVm

    @Inject
    lateinit var yExecutors: YExecutors
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var mainRouter: MainScreenRouter

    private lateinit var navigationBar: YBottomNavigationBar

    private lateinit var frameContainer: ViewGroup
    private lateinit var bottomContainer: View

    /**
     * Built in onCreate with the container id and selectTab as its tab callback.
     */
    private lateinit var multiStackFragmentDelegate: MultiStackFragmentDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner and enabled from the start, so while it
        // is active every back press goes to the router as a Back event.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    mainRouter.accept(YRouteEvent.Back())
                }
            }
        )

        multiStackFragmentDelegate = MultiStackFragmentDelegate(
            this,
            R.id.container_frameLayout,
            ::selectTab
        )

        // Cleared in onDestroy before super, so the router does not keep a destroyed fragment.
        mainRouter.currentFragmentProvider = this
    }

    override fun onDestroy() {
        mainRouter.currentFragmentProvider = null
        super.onDestroy()
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingFragmentsInjector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The container and the bar both get bottom insets.
        view.findViewById<ViewGroup>(R.id.container_frameLayout).apply {
            applyInsets(sides = InsetsSides.BOTTOM_ONLY)
            frameContainer = this
        }
        bottomContainer = view.findViewById(R.id.bottom_container)
        navigationBar = view.findViewById<YBottomNavigationBar>(R.id.bottom_navigation_main).apply {
            applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        }

        navigationBar.setActiveColor(navigationBar.context.getColorCompat(R.color.basic_brand))
        navigationBar.setNotActiveColor(navigationBar.context.getColorCompat(R.color.basic_black))
        // The first argument is the tab position; positions 1 to 5 are the same numbers used by
        // updateBadges and by MainPageAnalytics.tabClick.
        navigationBar.addTab(1,
            R.string.tab_main_page,
            R.drawable.ic_home_tab_32,
            R.id.nav_tab_main)
        navigationBar.addTab(2,
            R.string.tab_search_page,
            R.drawable.ic_search_tab_32,
            R.id.nav_tab_search)
        // Position 3 is a functional tab with a label but no icon.
        navigationBar.addFunctionalTab(3, R.string.tab_create_add, R.id.nav_tab_product_add)
        navigationBar.addTab(4,
            R.string.tab_messages_page,
            R.drawable.ic_messages_tab_32,
            R.id.nav_tab_chats)
        navigationBar.addTab(5,
            R.string.tab_favorites_page,
            R.drawable.icon_heart,
            R.id.nav_tab_favorite)
        navigationBar.initSelection()

        // Selection is initialised once now and once more 220 ms later through the bar's own
        // message queue.
        navigationBar.postDelayed({ navigationBar.initSelection() }, 220)

        countersVm = ViewModelRequest(countersVmFactory, CountersVm::class.java)
            .of(requireActivity())
            .let { it as CountersVm }

        // Subscriptions are set before the delegate renders, so clicks and counters are observed
        // from the first frame.
        subscribe()

        multiStackFragmentDelegate.onViewCreated()
    }

    /**
     * Callback the delegate got in onCreate; it passes the tab number to the bar with false as the
     * second argument.
     */
    internal fun selectTab(currentTab: Int) {
        navigationBar.enableTab(currentTab, false)
    }

    /**
     * Both streams are added to disposables; tab clicks are delivered on the main scheduler
     * straight to the router, and counters are loaded on the work scheduler and applied on the
     * main one.
     */
    private fun subscribe() {
        disposables += navigationBar.clicks { YRouteEvent.Tab(it) }
            .observeOn(schedulersFactory.main)
            .subscribe(mainRouter)

        disposables += countersVm.observeCounters()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe { updateBadges(it) }
    }

    /**
     * Chats go to position 4 and favorites to position 5 as badges with label strings; position 1
     * gets only a marker with the main-screen count.
     */
    private fun updateBadges(counters: Counters) {
        navigationBar.setBadge(4,
            counters.countByScreen(Counters.CountersScreen.CHATS),
            R.string.tab_messages_page_badge,
            R.string.tab_messages_page)

        navigationBar.setMarker(1,
            counters.countByScreen(Counters.CountersScreen.MAIN))

        navigationBar.setBadge(5,
            counters.countByScreen(Counters.CountersScreen.FAVORITES),
            R.string.tab_search_page_badge,
            R.string.tab_favorites_page)
    }

    /**
     * Called with state from the navigation side; the delegate applies it to the tab stacks.
     */
    override fun applyMultiState(multiStackNavState: MultiStackNavState) {
        multiStackFragmentDelegate.applyMultiState(multiStackNavState)
    }

    override fun setRender(index: Int, render: FragmentNavigationRenderer?) {
        multiStackFragmentDelegate.setRender(index, render)
    }

    override fun getCurrentFragmentByTabId(tabId: Int): Fragment? {
        return multiStackFragmentDelegate.getCurrentFragmentByTabId(tabId)
    }

    override val currentFragment: Fragment?
        get() = multiStackFragmentDelegate.currentFragment
}
