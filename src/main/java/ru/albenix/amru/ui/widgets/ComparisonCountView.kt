/*
 * Shows how many adverts the shared AdvertComparator holds as a pill-shaped floating bar, and
 * keeps the bar off-screen below its own slot while that count is under SHOW_THRESHOLD. In init
 * the count is read once and the bar is placed without animation. After that, comparator change
 * notifications are posted to the UI executor, where the new count is compared with prevCount to
 * choose a slide in, a slide out or only a text update. The subscription is dropped on detach and
 * restored on re-attach, when a forced refresh catches changes missed meanwhile. Clicks reach the
 * caller's listener only while the bar is meant to be shown.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import ru.am.kutils.bind
import ru.am.kutils.getColorCompat
import ru.am.kutils.getDrawableCompat
import ru.am.kutils.inflate
import ru.am.kutils.setElevationCompat
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.advert.AdvertComparator
import ru.albenix.amru.ui.adapter.BindingAdapterHelper
import ru.albenix.amru.utils.analytics.AnalyticsComparisonOld

class ComparisonCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Minimum comparator size at which the bar is shown and clicks are passed on; with a value
         * of 2, a single advert keeps the bar hidden.
         */
        const val SHOW_THRESHOLD = 2
    }

    var closeAction: Runnable? = null

    private val comparator: AdvertComparator = Registry.registry().advertComparator

    /**
     * Posts to uiExecutor because the work touches views and animations. A slide runs only when
     * the count crosses the threshold: 2 to 1 slides out, 1 to 3 slides in, and 3 to 4 only
     * changes the text.
     */
    private val onUpdatedListener: Runnable = Runnable {
        Registry.registry().uiExecutor.execute {
            val count = comparator.size()
            if (prevCount != count) {
                when {
                    prevCount >= SHOW_THRESHOLD && count < SHOW_THRESHOLD -> slideOut()
                    count >= SHOW_THRESHOLD && prevCount < SHOW_THRESHOLD -> slideIn()
                }
                updateCount(count)
            }
        }
    }

    /**
     * Starts at Integer.MAX_VALUE so the first check in init always sees a change and treats the
     * bar as shown: a count below the threshold hides it, and a count at or above it leaves
     * translationY at 0.
     */
    var prevCount = Integer.MAX_VALUE

    private val tvComparisonCount: TextView
    private val ivClose: ImageView

    init {
        // The rounded background needs the measured height, so wait for layout if not measured yet
        if (measuredWidth > 0 && measuredHeight > 0) {
            background = PaintDrawable(context.getColorCompat(R.color.blue)).apply {
                // A corner radius of half the height turns both ends into semicircles.
                setCornerRadius(measuredHeight / 2f)
            }
        } else viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    background = PaintDrawable(context.getColorCompat(R.color.blue)).apply {
                        setCornerRadius(measuredHeight / 2f)
                    }
                }
            }
        })
        setElevationCompat(resources.getDimension(R.dimen.shadow_height))

        inflate(R.layout.view_comparison_count)

        tvComparisonCount = bind(R.id.tv_comparison_count)
        ivClose = bind(R.id.iv_close)
        // Closing goes through a confirmation dialog before anything is cleared.
        ivClose.setOnClickListener { requestClose() }

        BindingAdapterHelper.setDrawableStart(tvComparisonCount, context.getDrawableCompat(R.drawable.ic_comparison_add_new))

        val count = comparator.size()
        // Uses the same crossing rule as onUpdatedListener, but hides immediately instead of
        // animating, since the bar has not been seen yet.
        if (prevCount != count) {
            if (prevCount >= SHOW_THRESHOLD && count < SHOW_THRESHOLD) {
                slideOutNow()
            } else if (count >= SHOW_THRESHOLD && prevCount < SHOW_THRESHOLD) {
                translationY = 0f
            }
            updateCount(count)
        }

        comparator.subscribeChanges(onUpdatedListener)
    }

    /**
     * Set only in onDetachedFromWindow, so the first attach after construction does not add a
     * second subscription on top of the one made in init.
     */
    private var listenerDetached = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (listenerDetached) {
            listenerDetached = false
            comparator.subscribeChanges(onUpdatedListener)
            // Refreshes right away because changes made while detached sent no notification to
            // this view; if the count is unchanged, the refresh does nothing.
            onUpdatedListener.run()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with subscribeChanges in init and onAttachedToWindow so the comparator stops
        // holding this view's listener.
        comparator.unsubscribeChanges(onUpdatedListener)
        listenerDetached = true
    }

    override fun setOnClickListener(listener: OnClickListener?) = super.setOnClickListener(wrapOnClickListener(listener))

    /**
     * Every click logs the current size, but the caller's listener runs only when the size is at
     * least SHOW_THRESHOLD; a null listener stays null.
     */
    private fun wrapOnClickListener(listener: OnClickListener?): OnClickListener? =
            if (listener != null) {
                OnClickListener {
                    AnalyticsComparisonOld.comparisonView(comparator.size())
                    if (comparator.size() >= SHOW_THRESHOLD) {
                        listener.onClick(it)
                    }
                }
            } else null

    private fun update(showAction: () -> Unit, hideAction: () -> Unit) {
        val count = comparator.size()
        if (prevCount != count) {
            when {
                prevCount >= SHOW_THRESHOLD && count < SHOW_THRESHOLD -> hideAction.invoke()
                count >= SHOW_THRESHOLD && prevCount < SHOW_THRESHOLD -> showAction.invoke()
            }
            updateCount(count)
        }
    }

    private fun requestClose() = AlertDialog.Builder(context).apply {
        setTitle(R.string.comparison_clear_title)
        setMessage(R.string.comparison_clear_description)
        setPositiveButton(R.string.action_yes) { _, _ -> close() }
        setNegativeButton(R.string.action_cancel, null)
    }.show()

    /**
     * Runs only after the user confirms the dialog in requestClose; closeAction, if set, runs
     * after the comparator has been cleared.
     */
    private fun close() {
        AnalyticsComparisonOld.comparisonClose()
        comparator.clear()
        closeAction?.run()
    }

    /**
     * A count of zero uses its own string instead of the plural resource. Storing prevCount here
     * sets the baseline for the next crossing check, so each caller checks for a crossing before
     * calling this.
     */
    private fun updateCount(count: Int) {
        if (count == 0) tvComparisonCount.setText(R.string.comparison_count_empty)
        else tvComparisonCount.text = resources.getQuantityString(R.plurals.comparison_count, count, count)
        prevCount = count
    }

    private fun slideIn() {
        // Cancels any slide still running, so two animations do not compete for translationY.
        animate().cancel()
        animate()
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator())
                .start()
    }

    fun slideOut() {
        // Before layout, measuredHeight is 0 and the target would be only the margins, so the
        // listener waits for a measured size, removes itself and then slides.
        if (measuredWidth > 0 && measuredHeight > 0) slideOutInner() else viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    slideOutInner()
                }
            }
        })
    }

    private fun slideOutInner() {
        animate().cancel()
        animate()
                .translationY(overallHeight().toFloat())
                .setInterpolator(AccelerateInterpolator())
                .start()
    }

    private fun slideOutNow() {
        // Waits for layout in the same way as slideOut, but jumps straight to the hidden position
        // without animating.
        if (measuredWidth > 0 && measuredHeight > 0) translationY = overallHeight().toFloat() else viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    translationY = overallHeight().toFloat()
                }
            }
        })
    }

    /**
     * Adding the vertical margins to the height moves the bar fully out of its slot: a bar 48 px
     * tall with 8 px top and bottom margins is shifted 64 px. Layout params without margins add 0.
     */
    private fun overallHeight() = measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.run { bottomMargin + topMargin }
            ?: 0)

    @JvmName("scrollSlideIn")
    fun scrollSlideIn() {
        if (comparator.size() >= SHOW_THRESHOLD) {
            slideIn()
        }
    }
}
