/*
 * A HintView that shows comparison hints through its own floating handler and ties the handler's
 * subscription to window attachment.
 */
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
     * Subscribes at construction. onDetachedFromWindow unsubscribes, and onAttachedToWindow
     * subscribes again after a detach.
     */
    private val comparisonHintHandler = ComparisonFloatingHintHandler(Registry.registry().advertComparator).also {
        it.attachView(this)
    }

    private var detachedFromWindow = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag skips the first attach, since the field initializer already subscribed and
        // subscribing again would register the same listener twice.
        if (detachedFromWindow) {
            comparisonHintHandler.attachView(this)
            detachedFromWindow = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        comparisonHintHandler.detachView()
        detachedFromWindow = true
    }

    /**
     * Lets callers show the maximum-reached hint directly, without any change in the count.
     */
    fun showMaxHint() {
        comparisonHintHandler.showMaxHint()
    }
}
