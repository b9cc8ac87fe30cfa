/*
 * Shows one comparison parameter as a title above a ViewPager of values, laid out vertically.
 * setItem picks the item layout from the field type. It then either hands new values to the
 * existing ValuePagerAdapter or builds a fresh one from this view's measured width, the pager's
 * start padding and the column width; when the width is still unknown it waits for a layout pass
 * first. Separately, the pager's height is set to the measured height of one line of text whenever
 * the text size differs from the previous call.
 */
package ru.albenix.amru.ui.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.viewpager.widget.ViewPager

import ru.am.kutils.bind
import ru.albenix.amru.R
import ru.albenix.amru.descriptors.ComparisonType
import ru.albenix.amru.ui.adapter.comparison.ComparisonItem
import ru.albenix.amru.ui.adapter.comparison.ValuePagerAdapter

//отображение параметров сравнения
class ComparisonParameterView : LinearLayout {
    /**
     * Never added to the view hierarchy; measureTextHeight uses it only as an off-screen ruler and
     * reuses it on every call.
     */
    private val innerMeasurerTextView = TextView(context)
    /**
     * Starts at 0f, so the first setItem with a nonzero text size always resizes the pager; only
     * getHeight updates it.
     */
    private var lastTextSize = 0f
    /**
     * Compared with the incoming column width to choose between reusing and rebuilding the
     * adapter.
     */
    private var lastColumnWidth = 0f

    private val tvTitle: TextView
    val wcvpValue: ViewPager
    var adapter: ValuePagerAdapter? = null

    private var pagerValueHeight = 0

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        inflate(context, R.layout.view_comparison_parameter, this)
        tvTitle = bind(R.id.tv_title)
        wcvpValue = bind(R.id.wcvp_value)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        inflate(context, R.layout.view_comparison_parameter, this)
        tvTitle = bind(R.id.tv_title)
        wcvpValue = bind(R.id.wcvp_value)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        inflate(context, R.layout.view_comparison_parameter, this)
        tvTitle = bind(R.id.tv_title)
        wcvpValue = bind(R.id.wcvp_value)
    }

    /**
     * LinearLayout's four-argument constructor exists only from API 21, which the annotation
     * marks; the body matches the other constructors.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        orientation = VERTICAL
        inflate(context, R.layout.view_comparison_parameter, this)
        tvTitle = bind(R.id.tv_title)
        wcvpValue = bind(R.id.wcvp_value)
    }

    fun setTitle(@StringRes titleId: Int) {
        val title = context.getString(titleId)
        setTitle(title)
    }

    fun setTitle(title: CharSequence) {
        tvTitle.text = title
    }

    fun setItem(item: ComparisonItem, columnWidth: Float, textSize: Float) {
        val layoutId = layoutIdFrom(item.fieldType)

        val currentAdapter = adapter
        // Reuse needs both an existing adapter and an unchanged width: after a call with 120f,
        // another call with 120f updates in place, while 150f rebuilds.
        if (currentAdapter != null && lastColumnWidth == columnWidth) {
            currentAdapter.update(item.values, layoutId)
            // Reassigning the same adapter makes the ViewPager drop and re-create its pages with
            // the updated values.
            wcvpValue.adapter = adapter
        } else {
            // Recorded before the adapter exists; in the deferred case adapter stays null until
            // layout, so calls made before then take this branch again.
            lastColumnWidth = columnWidth
            if (measuredWidth <= 0) {
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (measuredWidth > 0) {
                            // Removed only once a positive width arrives, so layout passes that
                            // still report zero keep waiting.
                            viewTreeObserver.removeOnGlobalLayoutListener(this)

                            adapter =
                                ValuePagerAdapter(
                                    measuredWidth,
                                    wcvpValue.paddingStart,
                                    columnWidth,
                                    item.values,
                                    layoutId
                                )
                            wcvpValue.adapter = adapter
                        }
                    }
                })
            } else {
                adapter =
                    ValuePagerAdapter(
                        measuredWidth,
                        wcvpValue.paddingStart,
                        columnWidth,
                        item.values,
                        layoutId
                    )
                wcvpValue.adapter = adapter
            }
        }

        // The height is recomputed only when the size changes, and getHeight records the new size.
        if (lastTextSize != textSize) {
            val pagerValueParams = wcvpValue.layoutParams
            pagerValueParams.height = getHeight(textSize)
            wcvpValue.layoutParams = pagerValueParams
        }
    }

    @LayoutRes
    private fun layoutIdFrom(fieldType: ComparisonType): Int {
        // Only CHAR_SEQUENCE and BOOLEAN have item layouts; any other type throws
        // IllegalStateException, so callers must filter items beforehand.
        return when (fieldType) {
            ComparisonType.CHAR_SEQUENCE -> R.layout.item_comparison_string
            ComparisonType.BOOLEAN -> R.layout.item_comparison_boolean
            else -> {
                throw IllegalStateException("It can not be possible. You should checked this in outer for each")
            }
        }
    }

    private fun getHeight(textSize: Float): Int {
        lastTextSize = textSize
        pagerValueHeight = measureTextHeight(textSize)
        return pagerValueHeight
    }

    // Height of one line of sample text at the given size in pixels
    private fun measureTextHeight(textSize: Float): Int {
        return with(innerMeasurerTextView) {
            setText("AрyL0", TextView.BufferType.SPANNABLE)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            // UNSPECIFIED in both directions lets the sample text take its unconstrained height
            // with no parent limit.
            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            measuredHeight
        }
    }
}
