/*
 * Shows text capped at a configured line count, together with a toggle label that switches between
 * the capped and the full text. setText resets the view to the capped state. After the next layout
 * pass it shows the toggle only when the last visible line is ellipsized, and it reports that
 * result through hasReadMoreCallback. Clicks on the toggle go through toggle, which picks the
 * state from the current line count.
 */
package com.selmetec.youla.design.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design.component.TextComponent

class ExpandableTextView : LinearLayout {
    /**
     * When text get collapsed need to know when have read more component
     */
    var hasReadMoreCallback: (Boolean) -> Unit = this::noOp

    private lateinit var textComponent: TextComponent
    private lateinit var readMoreComponent: TextComponent

    /**
     * Int.MAX_VALUE means no cap. Only the attribute constructor reads etv_maxLines, so a view
     * built from a bare Context keeps no cap.
     */
    private var maxLines = Int.MAX_VALUE
    private var text: String = ""
    private var expanded: Boolean = false

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta: TypedArray = context.obtainStyledAttributes(attrs, com.selmetec.youla.base.design.R.styleable.ExpandableTextView)
        maxLines = ta.getInt(com.selmetec.youla.base.design.R.styleable.ExpandableTextView_etv_maxLines, Int.MAX_VALUE)
        ta.recycle()
        initViews()
    }

    private fun setCollapsed() {
        textComponent.setMaxLines(maxLines)
        readMoreComponent.text = context.getString(R.string.read_more)
    }

    private fun setExpanded() {
        textComponent.setMaxLines(Int.MAX_VALUE)
        readMoreComponent.text = context.getString(R.string.collapse)
    }

    private fun noOp(value: Boolean) { }

    /**
     * Every constructor runs this, which fills the lateinit components before setText or a click
     * can touch them.
     */
    private fun initViews() {
        with(View.inflate(context, com.selmetec.youla.base.design.R.layout.view_expandable_text, this)) {
            textComponent = this.findViewById(com.selmetec.youla.base.design.R.id.label_tc)
            readMoreComponent = this.findViewById(com.selmetec.youla.base.design.R.id.read_more_tc)
            readMoreComponent.setOnClickListener(this@ExpandableTextView::onReadMoreClick)
        }
    }

    private fun onReadMoreClick(view: View) {
        toggle()
    }

    private fun toggle() {
        // Picks the state from the line count of the current layout. For example, with maxLines 3,
        // capped text showing 3 lines expands, and expanded text showing 10 lines gets capped
        // again.
        if (textComponent.lineCount != maxLines && !expanded) setCollapsed() else setExpanded()
    }

    fun setText(text: String) {
        // The same text returns early, so the layout check and the callback do not run a second
        // time.
        if (text == this.text) return
        this.text = text
        textComponent.text = text
        // Caps the lines before layout, so the ellipsis check below measures the collapsed text.
        setCollapsed()
        val textView = textComponent
        val vto: ViewTreeObserver = textView.viewTreeObserver
        // The listener handles only the first layout after this call and then removes itself.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layout = textView.layout
                // This is false while there is no layout yet or no lines, and true only when the
                // last line has characters cut off.
                val hasEllipsis = layout != null && textView.lineCount > 0 && layout.getEllipsisCount(textView.lineCount - 1) > 0
                readMoreComponent.visibility = if (hasEllipsis) View.VISIBLE else View.GONE
                readMoreComponent.text = context.getString(if (hasEllipsis) R.string.read_more else R.string.collapse)
                hasReadMoreCallback(hasEllipsis)
                // The captured observer can die when the view is reattached, so removal then goes
                // through the view's current observer.
                if (vto.isAlive) {
                    vto.removeOnGlobalLayoutListener(this)
                } else {
                    textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}
