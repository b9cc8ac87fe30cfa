/*
 * Shows the user's operations as a three-page view pager with tabs: all operations, roubles and
 * bonuses. onCreate runs initData, initToolbar and initViewPager in that order, because the
 * toolbar icon and the first page both depend on the source and tab fields set by initData. An
 * analytics event is sent for the first page on a fresh start, and another each time the user
 * selects a page. getVPinitItem and getTabByPosition map between tabs and positions in opposite
 * directions, so the two must stay in step.
 */
package com.selmetec.youla.activities.payment

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.selmetec.youla.ProfilePaymentsTab
import com.selmetec.youla.R
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.adapters.viewpager.ProfilePaymentsViewPagerAdapter
import com.selmetec.youla.analitycs.YTracker
import com.selmetec.youla.analitycs.helper.OperationsAnalytics
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.analytics.SourceScreen
import dagger.android.HasAndroidInjector
import kotlinx.android.synthetic.main.activity_profile_payments.*

class ProfilePaymentsActivity : YActivity(), ViewPager.OnPageChangeListener, HasAndroidInjector {
    private lateinit var source: SourceScreen
    private lateinit var tab: ProfilePaymentsTab
    private val analyticsHelper = OperationsAnalytics(YTracker.getInstance())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_payments)
        val extras = getBundle(savedInstanceState)

        initData(extras)
        initToolbar()
        initViewPager(savedInstanceState == null)
    }

    private fun initData(extras: Bundle) {
        // A missing extra falls back to ALL. Any other non-tab value makes the cast throw.
        tab = (extras.getSerializable(YIntent.ExtraKeys.PROFILE_PAYMENTS_KEY)
                ?: ProfilePaymentsTab.ALL) as ProfilePaymentsTab
        source = extras.getParcelable(YIntent.ExtraKeys.SOURCE_SCREEN) ?: SourceScreen.DEFAULT
    }

    private fun initToolbar() {
        toolbar.setTitle(R.string.my_operations)
        toolbar.setNavigationIcon(navigationIcon)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private val navigationIcon: Int
        get() = when(source.id) {
            // These two sources get a back arrow. Every other source, including the default one,
            // gets a close icon.
            SourceScreen.MY_OPERATIONS.id,
            SourceScreen.BONUSES_COUNT.id -> R.drawable.icon_back
            else -> R.drawable.icon_close
        }

    private fun initViewPager(firstInit: Boolean) {
        val adapter = ProfilePaymentsViewPagerAdapter(supportFragmentManager, resources)
        view_pager.adapter = adapter
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        view_pager.offscreenPageLimit = 2
        toolbar_tl.setupWithViewPager(view_pager)
        val vpItem = getVPinitItem()
        // Set before the listener is attached, so opening on a tab does not trigger
        // onPageSelected. The first analytics event is sent explicitly below.
        view_pager.currentItem = vpItem

        if (firstInit) {
            showAnalytics(source, tab)
        }

        view_pager.addOnPageChangeListener(this)
    }

    private fun getVPinitItem(): Int {
        // This is a when expression with no else branch, so a new tab value will not compile until
        // it is given a position here.
        return when(tab) {
            ProfilePaymentsTab.ALL -> 0
            ProfilePaymentsTab.ROUBLES -> 1
            ProfilePaymentsTab.BONUSES -> 2
        }
    }

    override fun onPageSelected(position: Int) {
        showAnalytics(source, getTabByPosition(position))
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    private fun showAnalytics(source: SourceScreen, tab: ProfilePaymentsTab) {
        analyticsHelper.showOperations(source, tab)
    }

    private fun getTabByPosition(position: Int) : ProfilePaymentsTab {
        return when(position) {
            0 -> ProfilePaymentsTab.ALL
            1 -> ProfilePaymentsTab.ROUBLES
            2 -> ProfilePaymentsTab.BONUSES
            else -> throw IllegalArgumentException("position must be in scope [0..2]")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the source is written here. The selected tab is not saved.
        outState.putSerializable(YIntent.ExtraKeys.SOURCE_SCREEN, source)
        super.onSaveInstanceState(outState)
    }
}
