/*
 * Draws a placeholder of coloured bars that fills the screen below its own position, and counts
 * show and hide calls so that a callback hears only the first show and the final hide. The
 * constructor inflates a vertical layout, and on its first global layout bars from
 * createNextChildView are added until the space down to the display bottom is used, followed by a
 * white footer. show, hide and clear share visibilityCounter.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

import ru.am.design.VisibleView
import ru.albenix.amru.R
import ru.albenix.amru.utils.Util

class AutoSizeShimmerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), VisibleView {

    private var visibilityCounter = 0
    /**
     * createNextChildView takes these in turn: two full-width bars and one 264 dp bar with a
     * larger top margin, all 13 dp high; each bar shares one of these three objects.
     */
    private var listOfLayoutParams: ArrayList<LinearLayout.LayoutParams>

    private var index: Int = 0
    var visibleViewAsCallback: VisibleView? = null

    /**
     * Reports show as true and hide as false to the given action.
     */
    fun setVisibleViewAsCallback(action: (Boolean) -> Unit) {
        visibleViewAsCallback = object : VisibleView {
            override fun show() = action(true)
            override fun hide() = action(false)
        }
    }

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_shimmer_part, null) as LinearLayout
        layout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        layout.orientation = LinearLayout.VERTICAL
        addView(layout)

        isClickable = true
        isFocusable = true

        val paddingHuge: Int = resources.getDimensionPixelSize(R.dimen.amru_padding_huge)
        val paddingSmall: Int = resources.getDimensionPixelSize(R.dimen.default_padding_small)

        var params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Util.dpToPx(context, 13))
        params.marginStart = paddingHuge
        params.marginEnd = paddingHuge
        params.topMargin = paddingSmall

        var params2 = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Util.dpToPx(context, 13))
        params2.marginStart = paddingHuge
        params2.marginEnd = paddingHuge
        params2.topMargin = paddingSmall

        var params3 = LinearLayout.LayoutParams(Util.dpToPx(context, 264), Util.dpToPx(context, 13))
        params3.marginStart = paddingHuge
        params3.marginEnd = paddingHuge
        params3.topMargin = Util.dpToPx(context, 20)

        listOfLayoutParams = arrayListOf(params, params2, params3)

        // This holds the display height in pixels, used as the measure limit and as the bottom the
        // bars fill down to.
        val heightMeasureSpec = resources.displayMetrics.heightPixels
        layout.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.AT_MOST)
        )
        var newHeight = layout.measuredHeight

        layout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so bars are added only on the first layout pass.
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val location = IntArray(2)
                layout.getLocationOnScreen(location)
                val y = location[1]
                val xPosition = y + newHeight
                // With a 2000 px display, a top at y 300 and a measured height of 200, 1500 px
                // remain; a bar of margin plus height 50 leaves 1450, then 1400, until the rest is
                // no larger than the last bar.
                var neededHeight = heightMeasureSpec - xPosition
                var childHeight = 0

                while (neededHeight > childHeight) {
                    // A top at y 0 or above the screen stops the loop and skips the footer.
                    if (y > 0) {
                        val childView = createNextChildView()
                        val params = childView.layoutParams as LinearLayout.LayoutParams

                        childHeight = params.topMargin + params.height

                        newHeight += childHeight
                        neededHeight = heightMeasureSpec - y - newHeight
                        layout.addView(childView)
                    } else break
                }

                if (y > 0) {
                    // The footer takes the remaining space plus the last bar's height.
                    val fullHeightItem = createFooterView(height = neededHeight+childHeight)
                    layout.addView(fullHeightItem)
                }
            }
        })

        layout.requestLayout()
    }

    override fun show() {
        // Two shows raise the count to 2 but reach the callback once; its hide comes only when
        // hides bring the count back to 0.
        visibilityCounter++
        if (visibilityCounter > 1) {
            return
        }
        visibleViewAsCallback?.show()
    }

    override fun hide() {
        visibilityCounter--
        if (visibilityCounter <= 0) {
            visibilityCounter = 0
            visibleViewAsCallback?.hide()
        }
    }

    fun clear() {
        visibilityCounter = 0
        visibleViewAsCallback = null
    }

    internal fun createNextChildView(): View {
        // index wraps, so bars repeat in the order full, full, short.
        if (index >= listOfLayoutParams.size) {
            index = 0
        }

        val layoutParams = listOfLayoutParams[index]

        val view = View(context)
        view.layoutParams = layoutParams
        view.background = ColorDrawable(resources.getColor(R.color.shimmer))
        index++
        return view
    }

    private fun createFooterView(width: Int = LayoutParams.MATCH_PARENT, height: Int = LayoutParams.WRAP_CONTENT): View {
        val footerView = View(context)
        footerView.layoutParams = ViewGroup.LayoutParams(width, height)
        footerView.background = ColorDrawable(resources.getColor(R.color.white))

        return footerView
    }

}
