/*
 * Styles the clickable expand label of collapsible text: when drawn, it recolors the text and
 * optionally changes its font. A click is forwarded to a callback that can be replaced, and the
 * span carries no link URL.
 */
package com.vk.core.view.components.text.expandable

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import com.vk.core.design.VkLinkSpan
import com.vk.palette.VkThemeHelperBase

internal class ExpandSpan(
    onClick: (() -> Unit)? = null,
) : CharacterStyle(), VkLinkSpan {

    /**
     * Цвет для span.
     * Если не задан, используется цвет [ExpandableText.expandTextColor].
     */
    private var customColor: Int? = null
    /**
     * This is resolved on every read, so without a custom color the theme's link color is picked
     * up again after a theme change.
     */
    override val color: Int
        get() = customColor ?: VkThemeHelperBase.resolveColor(ExpandableText.expandTextColor)

    private var typeface: Typeface? = null

    private var clickListener: (() -> Unit)? = onClick
    fun setClickListener(onClick: (() -> Unit)?) {
        clickListener = onClick
    }

    override var isDrawHighlight: Boolean = true

    /** Ссылка у span отсутствует. */
    override val linkUrl: String? = null

    override fun onClick(context: Context?, view: View?) {
        clickListener?.invoke()
    }

    fun setColor(color: Int) {
        this.customColor = color
    }

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    /**
     * The typeface is applied only when set; otherwise the paint keeps its current one.
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.color = color
        typeface?.let {
            tp.typeface = it
        }
    }

    override fun onLongClick(context: Context?, view: View?) = Unit
}
