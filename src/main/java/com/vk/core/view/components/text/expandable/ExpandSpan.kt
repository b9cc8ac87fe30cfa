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
    private var color: Int? = null
    override fun getColor(): Int {
        // Without an explicit colour, the theme attribute is resolved on each call, so the span
        // follows theme changes.
        return color ?: VkThemeHelperBase.resolveColor(ExpandableText.expandTextColor)
    }

    private var typeface: Typeface? = null

    private var clickListener: (() -> Unit)? = onClick
    fun setClickListener(onClick: (() -> Unit)?) {
        clickListener = onClick
    }

    private var drawHighlight: Boolean = true
    override fun isDrawHighlight(): Boolean = drawHighlight
    override fun setDrawHighlight(drawHighlight: Boolean) {
        this.drawHighlight = drawHighlight
    }

    /** Ссылка у span отсутствует. */
    private var linkUrl: String? = null
    override fun getLinkUrl(): String? = linkUrl

    override fun onClick(context: Context?, view: View?) {
        clickListener?.invoke()
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.color = getColor()
        // The typeface is replaced only when one was set; otherwise the surrounding text's
        // typeface stays.
        typeface?.let {
            tp.typeface = it
        }
    }

    /**
     * Long clicks are ignored; only a short click reaches the listener.
     */
    override fun onLongClick(context: Context?, view: View?) = Unit
}
