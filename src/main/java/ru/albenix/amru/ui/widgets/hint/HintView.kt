package ru.albenix.amru.ui.widgets.hint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * A floating hint: an icon and a line of text that show for a few seconds and then hide again.
 * A new hint replaces the one on screen and restarts the timer.
 */
open class HintView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val hideAction = Runnable { hide() }

    init {
        visibility = View.GONE
    }

    fun showHint(@StringRes textId: Int) {
        showHint(0, textId)
    }

    fun showHint(@DrawableRes iconId: Int, @StringRes textId: Int) {
        setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
        setText(textId)
        removeCallbacks(hideAction)
        visibility = View.VISIBLE
        postDelayed(hideAction, SHOW_DURATION_MS)
    }

    fun hide() {
        removeCallbacks(hideAction)
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(hideAction)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SHOW_DURATION_MS = 3000L
    }
}
