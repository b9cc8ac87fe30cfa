/*
 * Runs the home feed screen. It sets up the header, a gradient background view that moves with the
 * list, and a floating recognition button that slides away while scrolling and snaps into place
 * when scrolling stops. Scroll callbacks move the background by each scroll delta and clamp the
 * button's offset. accept() turns feed state into flags, and the button is visible only when both
 * of its show flags are true. A recognition request that arrives while the button is hidden is
 * kept and fired once the button shows. onCreateView must run first, because it sets the lateinit
 * views that every other method reads.
 */
package com.selmetec.youla.fragments.main.mauntable.vh

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.ErrorView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.feed.adapter.MainAdapter
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.feed.model.FeedState
import com.selmetec.youla.filters.presentation.behavior.HomeFeedBehavior
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.TitleSearchAppBarModel
import com.selmetec.youla.models.allow
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.views.AppHeader
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.max
import kotlin.math.min

class HomeFeedVh(
    errorView: ErrorView,
    adapter: MainAdapter,
    viewModel: HomeVM,
    parent: Fragment,
    settingsProvider: SettingsProvider,
    private val imageLoader: ImageLoaderProvider
) : BaseFeedVh(errorView, adapter, viewModel, parent, settingsProvider) {
    private lateinit var header: AppHeader
    private lateinit var bkgView: View
    lateinit var recognitionView: View
    private lateinit var recognitionButtonTv: TextView

    /**
     * Length in milliseconds of the snap animation that fully shows or fully hides the recognition
     * button after scrolling stops.
     */
    private val RECOGNITON_SNAP_DURATION = 150L

    /**
     * Index of the first visible item, recorded when the background was last pushed up. It is -1
     * once the background is back at rest, and a reverse scroll moves the background down only at
     * or above this index.
     */
    private var position = -1
    /**
     * Top margin of the background in pixels: 44dp when the mode allows 4, otherwise 0.
     */
    private var topMargin = 0

    /**
     * Set only from the recognition-button setup state.
     */
    private var canShowRecognitionButton = false
    /**
     * True only while the last feed result had items; an empty dummy clears it.
     */
    private var needShowRecognitionButton = false
    /**
     * A pending recognition start, fired by invalidateRecognitionButtonVisibility as soon as the
     * button becomes visible.
     */
    private var needStartRecognition = false

    override fun onCreateView(root: View) {
        val mode = viewModel.initTitleAppBarMode()
        header = root.findViewById(R.id.header)
        header.clickSubject = clicks
        header.avatarLoader = imageLoader
        header.update(TitleSearchAppBarModel(mode))
        bContainer = rv
        bkgView = root.findViewById(R.id.gradient_bkg)
        updateTopMargin(mode)

        rv.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                changeBkgPosition(dy)
                // Locks the app bar elevation once the background top is below half of the app bar
                // height plus margin. For example, with a height of 112 and a margin of 0, it
                // locks while the background y is above 56.
                appBar.updateElevationLock(bkgView.y > (appBar.height + topMargin) / 2)
                // Cancels any running snap animation so it does not fight the manual offset set
                // below.
                recognitionView.animate().cancel()
                // The button moves by half the scroll delta, clamped to 0 and the total offset.
                // For example, with a total of 64, an offset of 60 and dy 20 give min(70, 64) =
                // 64, which is fully hidden.
                recognitionView.translationY = max(
                    0f,
                    min(
                        recognitionView.translationY + (dy / 2f),
                        getRecognitionViewTotalOffset()
                    )
                )
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val bkgIsAnchored =
                    layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                // When scrolling stops at the top, the background is positioned again; a scrollY
                // of 0 takes the y == 0 branch, which places it under the header.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && bkgIsAnchored) {
                    changeBkgPosition(recyclerView.scrollY)
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Away from the top, a button hidden more than halfway finishes hiding. For
                    // example, with a total of 64, an offset of 40 is over 32 and snaps to 64.
                    // Every other case snaps back to 0.
                    if (!bkgIsAnchored && recognitionView.translationY > getRecognitionViewTotalOffset() / 2) {
                        recognitionView.animate()
                            .translationY(getRecognitionViewTotalOffset())
                            .setDuration(RECOGNITON_SNAP_DURATION)
                            .start()
                    } else {
                        recognitionView.animate()
                            .translationY(0f)
                            .setDuration(RECOGNITON_SNAP_DURATION)
                            .start()
                    }
                }
            }
        })

        recognitionView = root.findViewById(R.id.recognition_ll)
        recognitionView.setOnClickListener {
            startRecognition()
        }
        recognitionButtonTv = root.findViewById(R.id.recognition_tv)

        val onCreateTime = System.currentTimeMillis()
        // Reveals the recognition button once the splash durations have elapsed since creation.
        recognitionView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            // Acts on the first pre-draw where the button is visible. It waits splash_duration
            // plus splash_stay_duration minus the time since onCreateView, at least 1 ms. For
            // example, 1000 + 500 - 600 gives 900 ms. The listener then removes itself so this
            // runs once, and it returns true so drawing is never blocked.
            override fun onPreDraw(): Boolean {
                if (recognitionView.visibility == View.VISIBLE) {
                    recognitionView.postDelayed(
                        {
                            // The fade starts from fully transparent; the label text is shown only
                            // after the animation ends.
                            recognitionView.alpha = 0f
                            recognitionView.animate()
                                .alpha(1f)
                                .scaleX(1f)
                                .scaleY(1f)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator?) {
                                        super.onAnimationEnd(animation)
                                        root.findViewById<View>(R.id.recognition_tv).visibility = View.VISIBLE
                                    }

                                    // If the reveal is cancelled, for example when onScrolled
                                    // cancels this view's animator, the final values are applied
                                    // directly so the button is not left half faded, and the label
                                    // is still shown.
                                    override fun onAnimationCancel(animation: Animator?) {
                                        super.onAnimationCancel(animation)
                                        recognitionView.alpha = 1f
                                        recognitionView.scaleX  = 1f
                                        recognitionView.scaleY  = 1f
                                        root.findViewById<View>(R.id.recognition_tv).visibility = View.VISIBLE
                                    }
                                })
                                .start()
                        },
                        max(
                            1L,
                            (recognitionView.resources.getInteger(R.integer.splash_duration).toLong()
                                    + recognitionView.resources.getInteger(R.integer.splash_stay_duration)
                                    - (System.currentTimeMillis() - onCreateTime)
                                    )
                        )
                    )
                    recognitionView.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }

        })
    }

    /**
     * Ties the scrolling behavior to the background view; rootView must already exist here.
     */
    override fun provideBehavior(): AppBarLayout.ScrollingViewBehavior = HomeFeedBehavior(rootView!!.context, bkgView)

    override fun updateDummy(dummy: EmptyDummyItem) {
        // An empty dummy means there are no items, so the button is hidden.
        super.updateDummy(dummy)
        needShowRecognitionButton = false
        invalidateRecognitionButtonVisibility()
    }

    override fun accept(state: FeedState) {
        super.accept(state)
        state.doIfTitleBarChangedChanged {
            // A changed title bar mode can change the background margin, so both are updated
            // together.
            header.update(it.model)
            updateTopMargin(it.model.mode)
        }
        state.doIfFeedResult {
            needShowRecognitionButton = !it.items.isEmpty()
            invalidateRecognitionButtonVisibility()
        }
        state.doIfRecognitionButtonSetup {
            recognitionButtonTv.text = it.buttonText
            canShowRecognitionButton = it.visible
            // Hiding the button also drops any pending start, so it cannot fire later when the
            // button returns.
            if (!canShowRecognitionButton){
                needStartRecognition = false
            }
            invalidateRecognitionButtonVisibility()
        }
        state.doIfStartRecognition {
            // Starts now if the button is shown; otherwise it defers to
            // invalidateRecognitionButtonVisibility.
            if (isRecognitionButtonVisible()) {
                needStartRecognition = false
                startRecognition()
            } else {
                needStartRecognition = true
            }
        }
    }

    override fun attachChildFragments(fm: FragmentManager) { }

    private fun updateTopMargin(mode: Int) {
        topMargin = if (mode.allow(4)) ScreenUtils.dpToPx(44) else 0
        val layoutParams = bkgView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = topMargin
        // The layout params are assigned again so the new margin causes a new layout.
        bkgView.layoutParams = layoutParams
    }

    /**
     * When y is positive, the background moves up by y until it is fully off the top. For example,
     * a y of 100 with dy 30 gives 70. When y is negative and the list is back at or above the
     * recorded index, it moves down while above 0, and otherwise the index is reset. When y is 0,
     * it goes back under the header.
     */
    private fun changeBkgPosition(y: Int) {
        val newPosition = layoutManager.findFirstVisibleItemPosition()
        val bkgPosition = bkgView.y
        when {
            y > 0 && -bkgPosition < bkgView.height -> {
                bkgView.y = bkgPosition - Math.abs(y)
                position = newPosition
            }
            (y < 0 && position >= newPosition) -> {
                if (bkgView.y < 0) {
                    bkgView.y = bkgPosition + Math.abs(y)
                } else {
                    position = -1
                }
            }
            y == 0 && bkgPosition != 0f -> {
                bkgView.y = header.height.toFloat() + topMargin
            }
        }
        // Correction step: if the app bar is expanded and the first item is fully visible but the
        // background sits above topMargin, it is put back under the header.
        val lockTitleElevation = appBar.isExpanded
            && layoutManager.findFirstCompletelyVisibleItemPosition() == 0
        if (lockTitleElevation && bkgView.y < topMargin) {
            bkgView.y = header.height.toFloat() + topMargin
            position = -1
        }
    }

    /**
     * The distance that pushes the button fully past its bottom edge: its height plus its bottom
     * margin.
     */
    private fun getRecognitionViewTotalOffset() =
        recognitionView.height.toFloat() + (recognitionView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

    private fun invalidateRecognitionButtonVisibility() {
        val recognizeVisible = isRecognitionButtonVisible()
        // INVISIBLE rather than GONE keeps the view laid out, so its height stays usable by
        // getRecognitionViewTotalOffset.
        recognitionView.visibility = if (recognizeVisible) View.VISIBLE else View.INVISIBLE
        if (recognizeVisible  && needStartRecognition) {
            needStartRecognition = false
            startRecognition()
        }
    }

    private fun isRecognitionButtonVisible(): Boolean {
        return  canShowRecognitionButton && needShowRecognitionButton
    }

    private fun startRecognition() {
        // Both a tap and a state-driven start go through this single event.
        clicks.onNext(YUIEvent.Base(YUIEvent.RECOGNIZE_CLICK))
    }

}
