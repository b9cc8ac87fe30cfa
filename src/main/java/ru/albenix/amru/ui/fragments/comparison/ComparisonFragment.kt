/*
 * Shows the adverts held by the shared AdvertComparator side by side: a base-info pager of advert
 * columns on top, comparison content with its own touch-interceptor pager below, and tabs choosing
 * which rows to show. Two SyncPageListener instances make each of the two pagers drive the other,
 * and update() rebuilds the base-info adapter, picks the tab and refreshes the content. It runs on
 * view creation, on each tab change and on every comparator change. The comparator subscription
 * and both listeners live only between onViewCreated and onDestroyView.
 */
package ru.albenix.amru.ui.fragments.comparison

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE

import com.google.android.material.tabs.TabLayout

import ru.am.kutils.find
import ru.am.kutils.setVisible
import ru.am.kutils.sugar.Action
import ru.am.kutils.sugar.OnTabSelectedListener
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentComparisonBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.advert.AdvertComparator
import ru.albenix.amru.ui.adapter.comparison.BaseInfoPagerAdapter
import ru.albenix.amru.ui.adapter.comparison.ComparisonAdapter
import ru.albenix.amru.ui.adapter.comparison.CompositeVisiblePagerHolder
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.fragments.advertdetail.AdvertDetailFragment
import ru.albenix.amru.ui.fragments.advertdetail.BaseAdvertDetailFragment
import ru.albenix.amru.ui.listener.OnAdvertClickListener
import ru.albenix.amru.ui.navigation.navigation

class ComparisonFragment : AmBindingNavigationFragment<FragmentComparisonBinding>() {
    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        // The layout resource is assigned while the navigation is built, alongside the toolbar
        // title.
        layoutId = R.layout.fragment_comparison
        return navigation(lf).custom().toolbarTitleRes(R.string.comparison_title)
    }

    private val comparator: AdvertComparator = Registry.registry().advertComparator
    /**
     * Comparator notifications are routed through uiExecutor because update() touches views.
     */
    private val onUpdatedListener = Runnable { uiExecutor.execute { update() } }
    private var baseInfoPageListener: SyncPageListener? = null
    private var touchInterceptorPagerListener: SyncPageListener? = null

    /**
     * Resolved on first use, so it needs an attached context; getDimension returns pixels as a
     * float.
     */
    internal val columnWidth by lazy { context!!.resources.getDimension(R.dimen.comparison_column_width) }
    /**
     * Starts as DIFFERENT and is changed by tab selection or forced to ALL by update().
     */
    private var currentTab by instanceState(ComparisonTab.DIFFERENT)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.wcvpBaseInfo) {
            // The listener on the base-info pager copies its scroll onto the touch interceptor;
            // the next listener does the reverse.
            val baseInfoPageListener = SyncPageListener(this, binding.ccvComparisonContent.vpTouchInterceptor)
            this@ComparisonFragment.baseInfoPageListener = baseInfoPageListener
            val touchInterceptorPagerListener = SyncPageListener(binding.ccvComparisonContent.vpTouchInterceptor, this)
            this@ComparisonFragment.touchInterceptorPagerListener = touchInterceptorPagerListener
            // Both listeners are handed to the content as one holder, so pagers the content adds
            // or removes are tracked by both.
            binding.ccvComparisonContent.setVisiblePagerHolder(CompositeVisiblePagerHolder.composite(baseInfoPageListener, touchInterceptorPagerListener))

            // Runs before the tab listener is attached, so the initial tab selection made inside
            // update() sends no analytics event.
            update()
            val tabSelectedListener = OnTabSelectedListener.onTabSelectedListener()
            tabSelectedListener.onTabSelectedAction(Action<TabLayout.Tab> { tab ->
                val newTab = ComparisonTab.fromTitle(this@ComparisonFragment.context, tab.text)
                // Without this check, the select() call in update() would log analytics again and
                // re-enter update().
                if (newTab != currentTab) {
                    analytics.comparison.tabs(newTab)
                    currentTab = newTab
                    update()
                }
            })
            binding.tlTabs.addOnTabSelectedListener(tabSelectedListener)
            comparator.subscribeChanges(onUpdatedListener)
            binding.vNoItems.actionClickListener(View.OnClickListener { back() })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribing stops comparator changes from calling update() once the binding is gone.
        comparator.unsubscribeChanges(onUpdatedListener)
        baseInfoPageListener = null
        touchInterceptorPagerListener = null
    }

    internal fun update() {
        // With no adverts, the empty view is shown and tabs and content are hidden, but the rest
        // of update() still runs.
        if (comparator.size() < 1) {
            updateEmptyViewVisibility()
        }
        with(comparator.adverts) adverts@{
            with(binding.wcvpBaseInfo) {
                overScrollMode = View.OVER_SCROLL_NEVER
                if (measuredWidth > 0) {
                    val width = measuredWidth
                    // Paging is disabled when all columns fit: with columnWidth 200 and width 600,
                    // three adverts give 600 <= 600 and paging is disabled, while four give 800
                    // and paging stays enabled.
                    disabled = columnWidth * size <= width
                    adapter = BaseInfoPagerAdapter(width, paddingStart, columnWidth, this@adverts, object : OnAdvertClickListener {
                        override fun onAdvertClick(advert: Advert, position: Int) {
                            analytics.comparison.adsView()
                            val fragment: BaseAdvertDetailFragment = AdvertDetailFragment()
                            fragment.carBundle = advert
                            addFragment(fragment)
                        }
                    })
                } else {
                    // Before the first layout the width is zero, so the adapter is built on the
                    // first global layout with a positive width. The listener then removes itself
                    // so it runs once.
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (measuredWidth > 0) {
                                viewTreeObserver.removeOnGlobalLayoutListener(this)
                                val width = measuredWidth
                                disabled = columnWidth * size <= width
                                adapter = BaseInfoPagerAdapter(width, paddingStart, columnWidth, this@adverts, object : OnAdvertClickListener {
                                    override fun onAdvertClick(advert: Advert, position: Int) {
                                        analytics.comparison.adsView()
                                        val fragment: BaseAdvertDetailFragment = AdvertDetailFragment()
                                        fragment.carBundle = advert
                                        addFragment(fragment)
                                    }
                                })
                            }
                        }
                    })
                }
            }
            // With exactly one advert the ALL tab is forced, whatever was chosen before.
            if (comparator.size() == 1) {
                currentTab = ComparisonTab.ALL
            }
            // Selecting the tab here reaches the tab listener, but currentTab already matches, so
            // nothing is triggered again.
            binding.tlTabs.find(currentTab.titleId)?.apply { if (!isSelected) select() }
            binding.ccvComparisonContent.update(currentTab)
        }

        // Listeners are re-applied after each rebuild; both are null after onDestroyView.
        binding.wcvpBaseInfo.setOnPageChangeListener(baseInfoPageListener)
        binding.ccvComparisonContent.vpTouchInterceptor.setOnPageChangeListener(touchInterceptorPagerListener)
    }

    private fun updateEmptyViewVisibility() {
        binding.vNoItems.setVisible(true)
        binding.tlTabs.setVisible(false)
        binding.ccvComparisonContent.setVisible(false)
    }

    /**
     * Makes every pager in its list follow `main`: it mirrors the scroll offset while `main` is
     * moving and snaps the page index once it settles.
     */
    private class SyncPageListener(private val main: ViewPager, vararg initialPagers: ViewPager) : OnPageChangeListener, ComparisonAdapter.VisiblePagerHolder {
        private val pagers: ArrayList<ViewPager> = ArrayList(initialPagers.asList())
        /**
         * Starts at 0, which is SCROLL_STATE_IDLE, so nothing is mirrored until `main` reports a
         * drag or settle.
         */
        private var mScrollState: Int = 0

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Keep the other pagers at the main pager's scroll position while it is moving
            if (mScrollState != SCROLL_STATE_IDLE) {
                for (pager in pagers) {
                    pager.scrollTo(main.scrollX, main.scrollY)
                }
            }
        }

        /**
         * The page index is synced only when scrolling returns to idle, in
         * onPageScrollStateChanged.
         */
        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Called when the scroll state changes
            mScrollState = state
            if (state == SCROLL_STATE_IDLE) {
                for (pager in pagers) {
                    // Jumping without animation keeps followers from starting their own scroll,
                    // which would be mirrored back through the paired listener.
                    pager.setCurrentItem(main.currentItem, false)
                }
            }
        }

        override fun addPager(viewPager: ViewPager) {
            // The scroll is posted so the new pager lines up with `main` after it has been laid
            // out.
            viewPager.post {
                viewPager.scrollTo(main.scrollX, main.scrollY)
            }
            pagers.add(viewPager)
        }

        override fun removePager(viewPager: ViewPager) {
            // ArrayList.remove leaves the list unchanged if the pager was never added.
            pagers.remove(viewPager)
        }
    }
}
