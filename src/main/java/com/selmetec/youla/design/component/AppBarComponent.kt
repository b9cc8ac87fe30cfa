/*
 * A Toolbar that inflates a title and a subtitle text component into itself and styles the title
 * by whether a subtitle is shown. The title alone uses a large header style, while a title above a
 * subtitle uses a smaller body style. Title and subtitle come from XML attributes at construction
 * or from the setters.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.util.TextStyle

class AppBarComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : Toolbar(context, attributeSet, defStyle) {

    private val titleView: TextComponent
    private val subtitleView: TextComponent

    init {
        val toolbarView =
            View.inflate(context, R.layout.toolbar_view, this)

        titleView = toolbarView.findViewById(R.id.toolbar_title)
        subtitleView = toolbarView.findViewById(R.id.toolbar_subtitle)
        minimumHeight = resources.getDimensionPixelSize(R.dimen.app_bar_height)
        setupAttributes(attributeSet)
    }

    private fun updateTextStyle(onlyTitle: Boolean) {
        titleView.setComponentTextStyle(
            if (onlyTitle) TextStyle.HEADER_1 else TextStyle.BODY_4,
        )
    }

    private fun setupAttributes(attributeSet: AttributeSet?) {
        // Without an attribute set nothing is read, and both texts stay as the inflated layout
        // defines them.
        val safeAttributeSet = attributeSet ?: return
        context.obtainStyledAttributes(
            safeAttributeSet,
            R.styleable.AppBarComponent,
            0,
            0,
        ).apply {
            try {
                // The title is applied before the subtitle. When both are set, the subtitle's
                // style choice comes last and wins.
                getString(R.styleable.AppBarComponent_c_title)?.let(::setTitle)
                getString(R.styleable.AppBarComponent_c_subtitle)?.let(::setSubtitle)
            } finally {
                recycle()
            }
        }
    }

    fun setSubtitle(subtitle: String?) {
        val isSubtitleViewVisible = subtitle.isNotNullAndNotEmpty()
        subtitleView.updateText(subtitle)
        subtitleView.isVisible = isSubtitleViewVisible
        // A null or empty subtitle hides its view and switches the title to the larger header
        // style.
        updateTextStyle(!isSubtitleViewVisible)
    }

    fun setTitle(title: String) {
        titleView.setText(title)
        // Always applies the header style, even while a subtitle is visible. Calling setSubtitle
        // afterwards restores the matching style.
        updateTextStyle(onlyTitle = true)
    }

    fun setTitleAndSubtitle(title: String, subtitle: String?) {
        // The title style is left to setSubtitle, so title and subtitle end up consistent.
        titleView.updateText(title)
        setSubtitle(subtitle)
    }
}
