/*
 * A TextView that runs its text through TextEndEllipsizeDelegate while it is measured. The
 * delegate holds the original text and textEnd, and the view shows only the prepared result.
 */
package com.vk.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class TextViewEllipsizeEnd @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var ellipsizeEnabled: Boolean = true
    private val delegate = TextEndEllipsizeDelegate(this)

    fun checkFullTextLayout(check: Boolean) {
        delegate.checkFullTextLayout = check
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = View.MeasureSpec.getSize(widthMeasureSpec)
        // Rebuilds only when the width changes; the prepared text is set before super.onMeasure so
        // that it is what gets measured.
        if (ellipsizeEnabled && delegate.lastWidth != w && !isInEditMode) {
            text = delegate.prepareText(w)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @JvmOverloads
    fun setText(text: CharSequence?, textEnd: CharSequence?, forceEnd: Boolean, replaceWithEnd: Boolean = false) {
        delegate.apply {
            textOrigin = text ?: ""
            this.textEnd = textEnd ?: ""
            this.forceEnd = forceEnd
            this.replaceWithEnd = replaceWithEnd
            // Resetting lastWidth and requesting layout forces the next onMeasure to rebuild, even
            // at the same width.
            lastWidth = 0
        }
        requestLayout()
    }

    fun setTextEnd(textEnd: CharSequence?, forceEnd: Boolean = true) {
        // Keeps the current original text and changes only the ending; forceEnd defaults to true.
        setText(delegate.textOrigin, textEnd, forceEnd)
    }

}
