/*
 * Hosts the user's operations history as three ViewPager tabs, ALL, ROUBLES and BONUSES, linked to
 * a TabLayout. onCreate reads the start tab and the source screen from the bundle, then builds the
 * toolbar and the pager. The toolbar icon depends on the source, and the pager opens on the start
 * tab. Analytics showOperations is sent for the start tab only on a fresh start. After that it is
 * sent again for every page the user selects.
 */
package com.selmetec.youla.features.profile_payments.presentation

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.features.profile_payments.domain.OperationsAnalytics
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsTab.ALL
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsTab.BONUSES
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsTab.ROUBLES
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.utils.YGetBundleDelegate
import com.google.android.material.tabs.TabLayout
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ProfilePaymentsActivity : BaseActivity(), ViewPager.OnPageChangeListener, HasAndroidInjector {

    private lateinit var tab: ProfilePaymentsTab
    private lateinit var source: SourceScreen

    @Inject lateinit var analyticsHelper: OperationsAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_payments)

        val bundle = YGetBundleDelegate(this).getBundle(savedInstanceState)
        readExtras(bundle)
        setupToolbar()
        setupPager(savedInstanceState == null)
    }

    private fun readExtras(bundle: Bundle) {
        // A missing tab defaults to ALL; a stored value of any other type would make the cast
        // throw.
        tab = (bundle.getSerializable("y_extra_key_profile_payments_key") ?: ProfilePaymentsTab.ALL) as ProfilePaymentsTab
        source = bundle.getParcelable("y_extra_key_source_screen") ?: SourceScreen.DEFAULT
    }

    private fun setupToolbar() {
        val toolbar = findViewById<TintToolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.my_operations)
        toolbar.setNavigationIcon(getNavIconResource())
        toolbar.setNavigationOnClickListener { onBackClick(it) }
        findViewById<View>(R.id.app_bar).applyInsets(sides = InsetsSides.TOP_ONLY)
    }

    /**
     * The close icon appears when the screen is opened from MY_OPERATIONS or BONUSES_COUNT. Any
     * other source, including DEFAULT, gets the back arrow.
     */
    private fun getNavIconResource() =
            if (source == SourceScreen.MY_OPERATIONS || source == SourceScreen.BONUSES_COUNT) {
                R.drawable.ic_close
            } else {
                R.drawable.ic_arrow_back_24_onsurface
            }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun setupPager(isFirstInit: Boolean) {
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        val tabLayout = findViewById<TabLayout>(R.id.toolbar_tl)
        val adapter = ProfilePaymentsViewPagerAdapter(supportFragmentManager, resources)

        viewPager.adapter = adapter
        // With three pages, a limit of 2 keeps every tab's fragment alive whichever tab is shown,
        // so switching tabs does not recreate them.
        viewPager.offscreenPageLimit = 2
        tabLayout.setupWithViewPager(viewPager)
        // Jumps straight to the requested tab, for example ROUBLES opens on position 1.
        viewPager.currentItem = getTabPosition()

        if (isFirstInit) {
            trackOperations(source, tab)
        }

        // The listener is added after currentItem is set, so moving to the start tab does not
        // reach onPageSelected. The start tab is tracked by the isFirstInit check above instead,
        // so it is reported once.
        viewPager.addOnPageChangeListener(this)
    }

    private fun getTabPosition() = when (tab) {
        ALL -> 0
        ROUBLES -> 1
        BONUSES -> 2
    }

    /**
     * This is the inverse of getTabPosition, and both must follow the adapter's page order. For
     * example, position 2 maps to BONUSES and BONUSES maps back to 2. Any position outside 0 to 2
     * throws.
     */
    private fun tabForPosition(position: Int) = when (position) {
        0 -> ALL
        1 -> ROUBLES
        2 -> BONUSES
        else -> throw java.lang.IllegalArgumentException("position must be in scope [0..2]")
    }

    private fun trackOperations(source: SourceScreen, tab: ProfilePaymentsTab) {
        analyticsHelper.showOperations(source, tab)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Fires for each page change after setup, including when the user returns to the start tab.
     */
    override fun onPageSelected(position: Int) {
        trackOperations(source, tabForPosition(position))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("y_extra_key_source_screen", source)
        super.onSaveInstanceState(outState)
    }
}
