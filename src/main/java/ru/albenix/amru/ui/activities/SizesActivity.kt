/*
 * Shows a two-page swipeable view with tabs, holding a side image and a top image from a
 * Widget3dResponse.SizeView passed in the "data" intent extra, and logs which tab the user picks.
 * onCreate binds the layout, links the tab layout to the pager and installs an inline adapter that
 * builds one ImageView per page and loads it with Picasso. setupAnalytics runs first, so the
 * tracker holds the advert identifiers before any tab event is logged.
 */
package ru.albenix.amru.ui.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.tabs.TabLayout

import ru.am.kutils.sugar.Action
import ru.am.kutils.sugar.OnTabSelectedListener
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ActivitySizesBinding
import ru.albenix.amru.model.advertIdentifiable
import ru.albenix.amru.net.Widget3dResponse
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker

class SizesActivity : BaseActivity() {

    private lateinit var binding: ActivitySizesBinding

    /**
     * Property initializers run in declaration order, so this tracker exists before it is passed
     * to provideAnalytics below.
     */
    private val advertAnalyticsTracker = with(Registry.registry()) {
        AdvertAnalyticsTracker(
                konevAnalytics,
                analyticsLog,
                analyticsExecutor,
                analyticsTracker)
    }

    private val analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sizes)
        setupAnalytics()

        // The cast throws if the extra is missing or of another type.
        val sizeView = intent.getSerializableExtra("data") as Widget3dResponse.SizeView

        ViewCompat.setElevation(binding.llHead, resources.getDimension(R.dimen.shadow_height_small))

        val tabLayout = binding.tlContent
        tabLayout.setupWithViewPager(binding.vpContent)
        val logForEvent = analytics
        // Position 0 logs sizeSide and 1 logs sizeTop, matching the page titles and images; any
        // other position logs nothing.
        val listener = OnTabSelectedListener.onTabSelectedListener()
        listener.onTabSelectedAction(object : Action<TabLayout.Tab> {
            override fun apply(tab: TabLayout.Tab) {
                if (tab.position == 0)
                    logForEvent.threeD.sizeSide()
                else if (tab.position == 1)
                    logForEvent.threeD.sizeTop()
            }
        })
        binding.tlContent.addOnTabSelectedListener(listener)
        binding.ivClose.setOnClickListener { onBackPressed() }
        binding.vpContent.adapter = object : PagerAdapter() {

            override fun getCount(): Int {
                return 2
            }

            // Each page object is the ImageView itself, so an identity check is enough.
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view === obj
            }


            override fun instantiateItem(container: ViewGroup, position: Int): ImageView {
                val ivItem = ImageView(this@SizesActivity)
                val defaultPadding = ivItem.resources.getDimensionPixelSize(R.dimen.default_padding)
                ivItem.setPadding(defaultPadding, 0, defaultPadding, 0)
                // Page 0 loads side.fullScreen and every other position loads top.fullScreen.
                val rc = Registry.registry().picasso.load(if (position == 0) sizeView.side.fullScreen else sizeView.top.fullScreen)
                // fit resizes to the view's bounds, and centerInside keeps the whole image
                // visible.
                rc.fit()
                rc.centerInside()
                rc.into(ivItem)
                container.addView(ivItem)
                return ivItem
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return if (position == 0)
                    getString(R.string.toolbar_tab_side_view)
                else
                    getString(R.string.toolbar_tab_top_view)
            }
        }

    }

    private fun setupAnalytics() {
        advertAnalyticsTracker.registeredAdvertIdentifiable = advertIdentifiable(
                        intent.getStringExtra("advert_id"),
                        intent.getStringExtra("youla_id")
                )
    }
}
