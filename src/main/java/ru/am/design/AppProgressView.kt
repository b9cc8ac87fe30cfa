/*
 * Wraps a CircularProgressView inflated from view_app_progress. It implements VisibleView by
 * toggling this container's visibility, and it can recolor the spinner from a color resource.
 */
package ru.am.design

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.github.rahatarmanahmed.cpv.CircularProgressView
import ru.am.kutils.bind
import ru.am.kutils.getColorCompat
import ru.am.kutils.inflate
import ru.am.kutils.setVisible

class AppProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VisibleView {

    private val progress : CircularProgressView

    init {
        context.inflate(R.layout.view_app_progress, this)
        progress = bind(R.id.cpv_progress)
    }

    override fun show() {
        setVisible(true)
    }

    override fun hide() {
        setVisible(false)
    }

    /**
     * Takes a color resource id, not a color int, and resolves it against this view's context.
     */
    fun setProgressColorRes(colorRes: Int) = progress.setColor(context.getColorCompat(colorRes))
}
