/*
 * Shows a three-tab pager of an advert's review quotations for one review quality, with tabs for
 * all, positive and negative. Each page is a ReviewQuotationsFragment that receives the advert,
 * the quality and a type filter chosen by its position. The selected tab and the quotation total
 * are kept in instance state. onStart returns the pager to the saved tab, and each page selection
 * stores the new tab and reports it to analytics. When onQuotationsCountChanged is called, the
 * total is stored and the toolbar subtitle is rebuilt from a plural string, and buildNavigation
 * reads the same total so the subtitle comes back whenever navigation is rebuilt.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.material.tabs.TabLayout

import ru.am.design.VisibleView
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ViewPagerBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.review.ReviewQuality
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.listener.OnReviewQuotationsCountChangedListener
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.AndroidUtils
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics

class ReviewQuotationsTabsFragment : AmBindingNavigationFragment<ViewPagerBinding>(), OnReviewQuotationsCountChangedListener {

    private val advertAnalyticsTracker: AdvertAnalyticsTracker
    override val analytics: Analytics
    /**
     * advert and quality must be assigned before the fragment is created, because onCreate,
     * buildNavigation and the page adapter all read them.
     */
    var advert by lateinitInstanceState<Advert>()
    var quality by lateinitInstanceState<ReviewQuality>()
    /**
     * Index of the last selected page, from 0 to 2, which onStart applies to the pager.
     */
    var currentTab by instanceState(0)
    /**
     * A value of 0 means no count is known yet, and the toolbar then shows no subtitle.
     */
    var totalQuotations by instanceState(0)

    init {
        // Built at construction so analytics works before onCreate. The tracker gets its
        // advert only in onCreate.
        val registry = Registry.registry()
        advertAnalyticsTracker = AdvertAnalyticsTracker(
            registry.konevAnalytics,
            registry.analyticsLog,
            registry.analyticsExecutor,
            registry.analyticsTracker)
        analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)
    }

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.view_pager
        return navigation(lf)
                .toolbarTitle(quality.name ?: "")
                .toolbarSubtitle(if (totalQuotations != 0) quotationsSubtitle(totalQuotations) else "")
                .tabs(R.string.tab_title_review_quotations_all, R.string.tab_title_review_quotations_positive, R.string.tab_title_review_quotations_negative)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracker was built in init without an advert, so the advert is attached here, once
        // instance state is readable.
        advertAnalyticsTracker.registeredAdvertIdentifiable = advert
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = binding.viewPager
        pager.adapter = QuotationPageAdapter(childFragmentManager)
        // With three pages, a limit of 2 keeps every page alive, so switching tabs does not
        // rebuild the neighbouring lists.
        pager.offscreenPageLimit = 2
    }

    override fun prepareTabLayout(tabLayout: TabLayout) {
        // Pager-to-tab sync runs through the subclass below, which also records analytics and the
        // current tab. The next line adds the reverse sync from tab clicks to the pager.
        binding.viewPager.addOnPageChangeListener(PageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
    }

    override fun onStart() {
        // The saved tab is applied before super.onStart. For example, a stored currentTab of 2
        // reopens on the negative tab.
        binding.viewPager.currentItem = currentTab
        super.onStart()
    }

    override fun onQuotationsCountChanged(count: Int) {
        totalQuotations = count
        // Here the subtitle is set from the count on every call, so a count of 0 gives plural text
        // instead of the empty string that buildNavigation would use.
        invalidateNavigation(buildNavigation().toolbarSubtitle(quotationsSubtitle(count)))
    }

    fun retrieveProgress(): VisibleView? = progressView

    private fun quotationsSubtitle(count: Int): String {
        return AndroidUtils.quantityStr(R.plurals.quotations_list_count, count)
    }

    private inner class PageChangeListener internal constructor(tabLayout: TabLayout) : TabLayout.TabLayoutOnPageChangeListener(tabLayout) {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The page position, 0 to 2, is sent as the review analytics parameter.
            analytics.review.param(position)
            currentTab = position
        }
    }

    private inner class QuotationPageAdapter internal constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Each new page gets its own ReviewQuotationsFragment carrying the same advert and
         * quality, and only the type filter differs.
         */
        override fun getItem(position: Int): ReviewQuotationsFragment {
            val fragment = ReviewQuotationsFragment()
            fragment.advert = advert
            fragment.quality = quality
            fragment.type = getQuality(position)
            return fragment
        }

        /**
         * Position 0 gives null (no filter), 1 gives "+" and 2 gives "-". Any other position
         * throws, and getCount of 3 keeps positions inside that range.
         */
        private fun getQuality(position: Int): String? =
                when (position) {
                    0 -> null
                    1 -> "+"
                    2 -> "-"
                    else -> throw IllegalArgumentException("There is no quality for position: " + position)
                }

        override fun getCount() = 3
    }
}
