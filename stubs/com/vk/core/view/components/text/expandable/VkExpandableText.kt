// Stand-in for the maker's UI kit view com.vk.core.view.components.text.expandable.VkExpandableText: a text view cut to a few lines
// that opens in full; here a tap on the cut text runs the "show more" action, and expand/collapse switch the line limit.
package com.vk.core.view.components.text.expandable

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.vk.core.data.textsource.TextSource
import com.vk.core.view.model.ViewColorSource

class VkExpandableText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The "show more" label and what a tap on it does. */
    class ExpandText(
        val text: TextSource,
        val textColor: ViewColorSource?,
        val textFont: Typeface?,
        val action: () -> Unit,
    )

    /** Lets a screen reach the view it drives. */
    class ExpandableTextController {
        var view: VkExpandableText? = null
            private set

        fun setView(view: VkExpandableText) {
            this.view = view
        }
    }

    var expandText: ExpandText? = null

    var maxCollapsedLines: Int = ExpandableText.defaultMaxCollapsedLines
        set(value) {
            field = value
            if (!expanded) maxLines = value
        }

    /** Theme attribute of the colour the cut text fades into. */
    var gradientColorAttrRes: Int = ExpandableText.backgroundColor
        private set

    var expanded: Boolean = false
        private set

    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = maxCollapsedLines
        setOnClickListener { if (!expanded) expandText?.action?.invoke() }
    }

    @JvmName("applyMaxCollapsedLines")
    fun setMaxCollapsedLines(lines: Int) {
        maxCollapsedLines = lines
    }

    fun setGradientColorAttrRes(attrRes: Int) {
        gradientColorAttrRes = attrRes
    }

    fun expand() {
        expanded = true
        maxLines = Int.MAX_VALUE
    }

    fun collapse() {
        expanded = false
        maxLines = maxCollapsedLines
    }
}
