package ru.albenix.amru.ui.widgets.hint

import android.content.Context
import android.util.AttributeSet
import ru.albenix.amru.net.clear.Registry

class ComparisonHintView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : HintView(context, attrs, defStyleAttr) {

    /**
     * Subscribes once, at construction. onDetachedFromWindow unsubscribes, and nothing in this
     * class subscribes again.
     */
    private val comparisonHintHandler = ComparisonFloatingHintHandler(Registry.registry().advertComparator).also {
        it.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        comparisonHintHandler.detachView()
    }

    /**
     * Shows the max hint immediately, without waiting for a count change.
     */
    fun showMaxHint() {
        comparisonHintHandler.showMaxHint()
    }
}
