/*
 * Builds one tappable row of a grouped reason list in code: a text component fills the row, and an
 * end-aligned link icon is drawn over its padding. The island_type attribute picks the row's
 * background and whether a bottom divider is added, so stacked rows can form one visual group. All
 * children are added in the constructor, and the view exposes the text and the icon so callers can
 * fill in or change them.
 */
package com.selmetec.youla.profile_delete

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.base.utils.ktx.setBackgroundColorCompat
import com.selmetec.youla.base.utils.ktx.setTintColor

class ReasonIslandView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    // Dimens
    private val dividerHeight = 1.dpToPx
    private val dividerStartMargin = 16.dpToPx
    private val verticalPadding = 12.dpToPx
    /**
     * Keeps the text clear of the end-aligned icon, which overlaps the full-width text inside the
     * frame.
     */
    private val textEndPadding = 48.dpToPx // 4 * IconEnd
    private val iconEndPadding = 12.dpToPx

    val textView: TextComponent
    val rightIcon: AppCompatImageView

    init {
        // Receives the island's own attribute set and default style, so attributes written on the
        // island in XML also reach the text component.
        textView = TextComponent(context, attributeSet, defStyleAttr)
        textView.layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
        textView.setComponentTextStyle(TextStyle.TITLE_1)
        textView.setPadding(
                dividerStartMargin,
                verticalPadding,
                textEndPadding,
                verticalPadding
        )
        addView(textView)

        rightIcon = AppCompatImageView(context).also {
            it.layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            it.setPadding(0, 0, iconEndPadding, 0)
            it.setImageResource(com.selmetec.youla.core.R.drawable.ic_link_24)
            it.setTintColor(com.selmetec.youla.base.colors.R.color.icon_hint)
        }
        // Added after the text, so the icon is drawn above it.
        addView(rightIcon)

        context.obtainStyledAttributes(attributeSet, R.styleable.ReasonIslandView, defStyleAttr, 0)
                .apply {
                    // A missing attribute reads as 0 and falls through to the standalone branch;
                    // types 1 and 2 get a divider, while 3 and any other value do not.
                    when (getInt(R.styleable.ReasonIslandView_island_type, 0)) {
                        1 -> { // Top
                            setBackgroundResource(com.selmetec.youla.core.R.drawable.ripple_rt8_accent_on_ui_card)
                            addDivider()
                        }
                        2 -> { // Middle
                            setBackgroundResource(com.selmetec.youla.core.R.drawable.ripple_ui_card)
                            addDivider()
                        }
                        3 -> // Bottom
                            setBackgroundResource(com.selmetec.youla.core.R.drawable.ripple_rb8_accent_on_ui_card)
                        else -> // Standalone
                            setBackgroundResource(com.selmetec.youla.core.R.drawable.ripple_r8_accent_on_ui_card)
                    }
                }
                .recycle()
    }

    /**
     * Adds a one-dp line along the bottom edge, indented from the start like the text; because it
     * is added last, it draws over both other children.
     */
    private fun addDivider() {
        val divider = View(context)
        divider.layoutParams = LayoutParams(MATCH_PARENT, dividerHeight).apply {
            setMargins(dividerStartMargin, 0, 0, 0)
            gravity = Gravity.BOTTOM
        }
        divider.setBackgroundColorCompat(com.selmetec.youla.base.colors.R.color.ui_divider)
        addView(divider)
    }
}
