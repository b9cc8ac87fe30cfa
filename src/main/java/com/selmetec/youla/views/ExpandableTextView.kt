/*
 * Text block with a read-more toggle below it. setText stores the full text and collapses it. On
 * API 23 and later, collapsing limits maxLines to mMaxLines, and after the next layout a one-shot
 * listener shows the toggle only if the last line is ellipsized. On older versions the text is
 * instead cut to maxCharLength characters, and isCollapsed tracks the state. toggle, expand and
 * collapse follow the same split by version.
 */
package com.selmetec.youla.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.selmetec.youla.core.R

class ExpandableTextView : LinearLayout {

    private val maxCharLength = 100
    private var shortText: String = ""
    private var originalText: String = ""
    private var isCollapsed: Boolean = false
    /**
     * Line limit taken from etv_maxLines. It defaults to Int.MAX_VALUE, so nothing is cut unless
     * the attribute is set.
     */
    private var mMaxLines = Integer.MAX_VALUE

    constructor(context: Context) : super(context) {
        prepare()
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView).apply {
            mMaxLines = this.getInt(R.styleable.ExpandableTextView_etv_maxLines, Integer.MAX_VALUE)
            recycle()
        }
        prepare()
    }

    private fun prepare() {
        inflate(
            context, R.layout.view_expandable_text, this
        )

        findViewById<TextView>(R.id.read_more_tv).setOnClickListener { toggle() }
    }

    fun setText(text: String) {
        // Setting the same text again keeps the current expanded state. Because originalText
        // starts empty, an empty first call does nothing at all.
        if (text == originalText) return

        originalText = text
        findViewById<TextView>(R.id.text_tv).text = text
        collapse()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val textView = findViewById<TextView>(R.id.text_tv)
            val vto = textView.viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    findViewById<TextView>(R.id.read_more_tv).apply {
                        visibility = if (isHiddenTextRows()) View.VISIBLE else View.GONE
                        this.text = context.getString(
                            if (isHiddenTextRows()) R.string.read_more else R.string.collapse
                        )
                    }

                    // The captured observer may be dead by now. In that case the view's current
                    // observer holds the listener and is the one to remove it from.
                    if (vto.isAlive) {
                        vto.removeOnGlobalLayoutListener(this)
                    } else {
                        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        } else {
            val isCollapseAvailable = text.trim().length > maxCharLength

            if (isCollapseAvailable) {
                // For example, 150 characters become the first 100, with trailing spaces trimmed,
                // followed by an ellipsis character.
                shortText = "${text.substring(0, maxCharLength).trimEnd()}…"
            }

            findViewById<TextView>(R.id.text_tv).text = if (isCollapseAvailable) {
                shortText
            } else {
                originalText
            }

            findViewById<TextView>(R.id.read_more_tv).visibility =
                if (isCollapseAvailable) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns true when the last laid-out line has ellipsized characters. Returns false before the
     * first layout, while layout is still null.
     */
    internal fun isHiddenTextRows(): Boolean {
        val layout = findViewById<TextView>(R.id.text_tv).layout
        if (layout != null) {
            if (layout.getEllipsisCount(findViewById<TextView>(R.id.text_tv).lineCount - 1) > 0) {
                return true
            }
        }

        return false
    }

    private fun toggle() {
        // On API 23 and later isCollapsed never changes from false. The branch therefore expands
        // when the text fills exactly mMaxLines lines and collapses in every other case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && findViewById<TextView>(R.id.text_tv).lineCount == mMaxLines) {
            expand()
        } else {
            if (!isCollapsed) {
                collapse()
            } else {
                expand()
            }
        }
    }

    private fun expand() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<TextView>(R.id.text_tv).maxLines = Int.MAX_VALUE
            findViewById<TextView>(R.id.read_more_tv).text = context.getString(R.string.collapse)
        } else {
            isCollapsed = false
            findViewById<TextView>(R.id.text_tv).text = originalText
            findViewById<TextView>(R.id.read_more_tv).text = context.getString(R.string.collapse)
        }
    }

    private fun collapse() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<TextView>(R.id.text_tv).maxLines = mMaxLines
            findViewById<TextView>(R.id.read_more_tv).text = context.getString(R.string.read_more)
        } else {
            isCollapsed = true
            findViewById<TextView>(R.id.text_tv).text = shortText
            findViewById<TextView>(R.id.read_more_tv).text = context.getString(R.string.read_more)
        }
    }
}
