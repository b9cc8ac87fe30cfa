/*
 * Hosts a two-page pager of order lists under a tab strip and connects it to a view model. UI
 * events go to the view model, view states come back to this fragment, and route events go to the
 * router. onCreate obtains the view model. onViewCreated then binds the views, sets the adapter,
 * attaches a TabLayoutMediator that gives each tab a custom view, and finally subscribes. Each
 * state rebinds tab titles, counts and notification dots only when its tab list changed.
 * onDestroyView detaches the mediator and clears the adapter and the cached state.
 */
package com.selmetec.youla.safe_deal.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.doOnChange
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.setDrawableStart
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import com.selmetec.youla.safe_deal.R
import com.selmetec.youla.safe_deal.domain.SafeDealUiAction
import com.selmetec.youla.safe_deal.presentation.SafeDealViewState.TabItem
import com.selmetec.youla.safe_deal.router.SafeDealRouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import com.selmetec.youla.base.design.R as DesignR
import com.selmetec.youla.base.design_resources.R as DesignResourcesR

class SafeDealFragment : BaseFragment(
    R.layout.safe_deal_fragment
), Injectable {

    @Inject
    lateinit var viewModelFactory: SafeDealViewModel.Factory

    @Inject
    lateinit var router: SafeDealRouter

    private lateinit var viewModel: SafeDealViewModel

    private lateinit var tabLayout: TabLayout

    private lateinit var viewPager: ViewPager2

    private lateinit var toolbar: Toolbar

    /**
     * Created for each view in onViewCreated and detached in onDestroyView, so it never outlives
     * the views it links.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Last handled state, the baseline that handleState compares against; it is cleared with the
     * view so the first state after view recreation is compared against null.
     */
    private var viewState: SafeDealViewState? = null

    /**
     * Built once per fragment instance on first access and reused when the view is recreated; it
     * is tied to childFragmentManager and the fragment's lifecycle, not the view's.
     */
    private val pagerAdapterLazy = lazyNone { createPagerAdapter() }

    private fun bindViews(view: View) = with(view) {
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
    }

    private fun onNavigationClick(view: View) {
        postEvent(SafeDealUiAction.Back())
    }

    private fun getPagerAdapter(): FragmentStateAdapter {
        return pagerAdapterLazy.value
    }

    private fun subscribe() = with(disposables) {
        this += uiEvents.subscribe(viewModel::accept)
        this += viewModel.viewStates.subscribe(::handleState)
        this += viewModel.getRouteEvents().subscribe(router::accept)
    }

    private fun handleState(state: SafeDealViewState) {
        // Rebind the tabs only when the tab list differs from the previous state
        state.doOnChange(
            viewState,
            SafeDealViewState::tabsList
        ) { tabs -> updateTabs(tabs) }

        viewState = state
    }

    private fun updateTabs(tabs: List<TabItem>) {
        // Walks the tabs the mediator already created (one per adapter item, so two), not the
        // incoming list; extra list entries are ignored.
        repeat(tabLayout.tabCount) { pos ->
            tabLayout.getTabAt(pos)?.bindTab(pos, tabs)
        }
    }

    private fun TabLayout.Tab.bindTab(pos: Int, tabsList: List<TabItem>) {
        // A tab with no matching list entry keeps whatever it showed before.
        val tabItem = tabsList.getOrNull(pos) ?: return
        // The custom view comes from configureTab; without it both lookups yield null and the tab
        // is left untouched.
        val countView = customView?.findViewById<TextComponent>(DesignR.id.count_tc)
        val count = tabItem.count
        if (count != null) {
            countView?.updateText(count)
            countView?.visibility = View.VISIBLE
        } else {
            countView?.visibility = View.GONE
        }
        val titleView: TextComponent? = customView?.findViewById(DesignR.id.text)
        titleView?.updateText(tabItem.title)
        if (tabItem.showNotification) {
            titleView?.setDrawableStart(DesignResourcesR.drawable.shape_counter_background_circle_8)
        } else {
            titleView?.setDrawableStart(0)
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Position is ignored: every tab gets the same layout, whose count_tc and text views
        // bindTab fills later.
        tab.setCustomView(DesignR.layout.tab_item_rounded_accent)
    }

    private fun createPagerAdapter(): SafeDealPagerAdapter {
        return SafeDealPagerAdapter(childFragmentManager, lifecycle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = AssistedViewModelRequest(viewModelFactory, SafeDealViewModel::class.java).of(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator is detached before the adapter is cleared, releasing its listeners on the
        // pager and tab layout.
        tabLayoutMediator?.detach()
        viewPager.adapter = null
        // Without this reset, an unchanged tab list after view recreation would leave the new tabs
        // unbound.
        viewState = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // The adapter must be set first, because TabLayoutMediator.attach throws if the ViewPager2
        // has no adapter.
        viewPager.adapter = getPagerAdapter()
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager, ::configureTab).also(TabLayoutMediator::attach)
        // Subscribing last means handleState always finds tabLayout bound and its tabs created.
        subscribe()
    }
}
