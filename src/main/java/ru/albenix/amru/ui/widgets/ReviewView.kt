package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.albenix.amru.R
import ru.albenix.amru.model.review.ReviewQuality

/**
 * One quality row of the reviews block: its name, how many owners praise or criticise it, and a
 * divider below that the block hides on its last row.
 */
class ReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val nameView = TextView(context)
    private val countView = TextView(context)
    private val divider = View(context)

    var quality: ReviewQuality? = null
        set(value) {
            field = value
            nameView.text = value?.name
            // The ratio text is prepared by the block when it has one; otherwise plain counts.
            countView.text = value?.let { it.countRatioText ?: "+${it.positiveCounts} / -${it.negativeCounts}" }
        }

    init {
        orientation = VERTICAL
        val row = LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(nameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(countView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.amru_divider))
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    fun setDividerVisible(visible: Boolean) {
        divider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A tap reports the row's quality; a row without one ignores taps.
     */
    fun setOnClickListener(listener: ReviewsView.OnReviewClickListener) {
        super.setOnClickListener(OnClickListener { quality?.let(listener::onClick) })
    }
}
