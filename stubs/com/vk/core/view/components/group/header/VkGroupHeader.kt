// Stand-in for the maker's UI kit group header (com.vk.core.view.components.group.header.VkGroupHeader): a section title in one of four sizes,
// styled from GroupHeader's size tables.
package com.vk.core.view.components.group.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.vk.core.data.textsource.TextSource
import com.vk.core.extensions.resolveColor

open class VkGroupHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Size { ExtraLarge, Large, Medium, Small }

    class Title(val text: TextSource)

    private val titleView = TextView(context).also { addView(it) }

    var size: Size = Size.Medium
        set(value) {
            field = value
            applySize()
        }

    /** A null title hides the text. */
    var title: Title? = null
        set(value) {
            field = value
            titleView.text = value?.text?.asString(context)
            titleView.visibility = if (value == null) GONE else VISIBLE
        }

    init {
        applySize()
    }

    private fun applySize() {
        TextViewCompat.setTextAppearance(titleView, GroupHeader.titleFont(size))
        titleView.setTextColor(context.resolveColor(GroupHeader.titleColor(size)))
    }
}
