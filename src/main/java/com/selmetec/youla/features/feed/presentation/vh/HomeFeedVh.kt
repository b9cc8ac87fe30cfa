/*
 * Runs the home feed screen: it sets up the app header and keeps a gradient background view moving
 * along with the list scroll. One scroll listener, added in onCreateView, feeds each scroll delta
 * into updateBackgroundPosition, sets the app bar elevation lock, and tells the adapter when
 * scrolling starts and stops. accept refreshes the header and background margin when the title bar
 * model changes. provideBehavior uses bkgView and rootView, so onCreateView must run before it.
 */
package com.selmetec.youla.features.feed.presentation.vh

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapter
import com.selmetec.youla.filters.presentation.behavior.HomeFeedBehavior
import com.selmetec.youla.features.feed.presentation.model.FeedState
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.view.app_header.AppHeader
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class HomeFeedVh(
    errorView: ErrorDelegate,
    adapter: MainAdapter,
    viewModel: HomeVM,
    parent: Fragment,
    settingsProvider: SettingsProvider,
    private val imageLoader: ImageLoader
) : BaseFeedVh(errorView, adapter, viewModel, parent, settingsProvider) {
    private lateinit var header: AppHeader
    private lateinit var bkgView: View
    /**
     * The previous scroll state, so the adapter's start and finish callbacks fire only when the
     * state moves into or out of idle.
     */
    private var lastScrollState: Int = 0
    /**
     * Extra top margin in pixels: 44dp in EmptySearchView mode, otherwise 0. It also feeds the
     * snap-back position and the elevation threshold.
     */
    private var topOffset: Int = 0
    /**
     * The first visible item when the background was last pushed up. While this is NO_POSITION
     * (-1), the scroll-back branch fails for every real position, so the background is not moved
     * down.
     */
    private var lastBkgItemPosition: Int = NO_POSITION

    /**
     * Moves the gradient background together with the list scroll by [y] pixels.
     */
    private fun updateBackgroundPosition(y: Int) {
        // Only the first visible position is read here. The scroll amount comes from y.
        val currentPosition = layoutManager.findFirstVisibleItemPosition()
        val bkgY = bkgView.y
        when {
            // Upward scroll moves the background up until it is fully hidden. The step is not
            // clamped, so it can overshoot: height 300 at y -290 with dy 20 ends at -310.
            y > 0 && -bkgY < bkgView.height -> {
                bkgView.y = bkgY - abs(y)
                lastBkgItemPosition = currentPosition
            }

            // Downward scroll moves the background back only while the list is at or above the
            // item where it was hidden.
            y < 0 && lastBkgItemPosition >= currentPosition -> {
                when {
                    bkgView.y < 0 -> {
                        bkgView.y += abs(y)
                    }

                    else -> {
                        // The background is back at or below 0, so tracking stops until the next
                        // upward scroll.
                        lastBkgItemPosition = NO_POSITION
                    }
                }
            }

            // A zero delta, which comes from the idle callback with scrollY, snaps a displaced
            // background to its resting place under the header.
            y == 0 && bkgY != 0f -> {
                bkgView.y = (header.height + topOffset).toFloat()
            }
        }

        // At the very top with the app bar expanded, any leftover upward offset is reset so the
        // background sits under the header again.
        if (appBar.isExpanded() && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            if (bkgView.y < topOffset) {
                bkgView.y = (header.height + topOffset).toFloat()
                lastBkgItemPosition = NO_POSITION
            }
        }
    }

    private fun updateBackgroundMargin(mode: TitleSearchAppBarType) {
        topOffset = if (mode == TitleSearchAppBarType.EmptySearchView) {
            ScreenUtils.dpToPx(44)
        } else {
            0
        }
        val origParams = bkgView.layoutParams as ConstraintLayout.LayoutParams
        origParams.topMargin = topOffset
        // Assigning layoutParams back makes the view apply the new top margin.
        bkgView.layoutParams = origParams
    }

    override fun onCreateView(root: View) {
        // This raw initial state sets up the header and the margin before any FeedState arrives.
        val state = viewModel.getRawInitialAppBarState()
        header = root.findViewById<AppHeader>(R.id.app_header).apply {
            init(imageLoader, clicks)
            update(state)
            applyInsets(sides = InsetsSides.TOP_ONLY)
        }

        bContainer = rv
        bkgView = root.findViewById(R.id.gradient_bkg)
        updateBackgroundMargin(state.mode)

        rv.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The list counts as at the top only when item 0 is fully visible.
                val toTopPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition() == 0

                if (newState == RecyclerView.SCROLL_STATE_IDLE && toTopPosition) {
                    updateBackgroundPosition(recyclerView.scrollY)
                }
                if (newState != RecyclerView.SCROLL_STATE_IDLE &&
                    lastScrollState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    adapter.onScrollStart()
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastScrollState != RecyclerView.SCROLL_STATE_IDLE
                ) {
                    adapter.onScrollFinished()
                }
                lastScrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateBackgroundPosition(dy)
                // Elevation is locked while the background sits below half of the app bar height
                // plus the offset. For example, with height 112 and offset 0, the threshold is 56.
                appBar.updateElevationLock(bkgView.y > (appBar.height + topOffset) / 2)
            }
        })
    }

    override fun accept(state: FeedState) {
        // Base handling runs first, then the title bar update.
        super.accept(state)

        state.doIfTitleBarChangedChanged { event ->
            header.update(event.model)
            updateBackgroundMargin(event.model.mode)
        }
    }

    /**
     * Needs bkgView, which onCreateView sets.
     */
    override fun provideBehavior(): AppBarLayout.ScrollingViewBehavior =
        HomeFeedBehavior(rootView!!.context, bkgView)

    override fun attachChildFragments(fm: FragmentManager) {}
}
