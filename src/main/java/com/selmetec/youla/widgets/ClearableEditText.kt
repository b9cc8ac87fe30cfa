/*
 * EditText that can show a clear icon at its end, visible only while the feature is enabled and
 * the text is not empty. A text watcher keeps the icon in step with edits. A touch listener treats
 * a finger lifted over the icon area as a click that empties the text, which in turn hides the
 * icon through the watcher.
 */
package com.selmetec.youla.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.widget.EditText
import com.selmetec.youla.design_resources.R

class ClearableEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    /**
     * The drawable's own visible flag doubles as the state that onTouch checks before clearing.
     */
    private val iconClear: Drawable = resources.getDrawable(R.drawable.ic_clear)
    private var isClearableEnabled: Boolean = false

    init {
        addTextChangedListener(TextWatcher())
        setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
               return this@ClearableEditText.onTouch(event)
            }
        })
        invalidateClearable()

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ClearableEditText,
                defStyleAttr,
                0
            )
            // Applied after the attributes are read; the earlier invalidateClearable call ran with
            // the feature still disabled.
            setIsClearableEnabled(typedArray.getBoolean(R.styleable.ClearableEditText_cetIsClearable, false))

            typedArray.recycle()
        }
    }

    fun setIsClearableEnabled(isEnabled: Boolean) {
        isClearableEnabled = isEnabled
        invalidateClearable()
    }

    private fun clearTextView() {
        text = null
    }

    internal fun onTouch(event: MotionEvent): Boolean {
        val x = event.x
        // The hit area spans from the icon's left edge to the right border: width 400,
        // paddingRight 16 and icon width 48 give x > 336.
        val isInnerWidth = x.toInt() > width - paddingRight - iconClear.intrinsicWidth

        if (event.action == MotionEvent.ACTION_UP && iconClear.isVisible && isInnerWidth) {
            performClick()
            clearTextView()
        }
        // Returning false lets the EditText still handle the touch itself.
        return false
    }

    override fun performClick(): Boolean {
        val result = super.performClick()

        // The click sound plays only when no click listener handled the click.
        if (!result) {
            playSoundEffect(SoundEffectConstants.CLICK)
        }

        return result
    }

    private fun invalidateClearable() {
        val isVisible = isClearableEnabled && text.isNotEmpty()
        setClearVisibility(isVisible)
    }

    private fun setClearVisibility(visibility: Boolean) {
        iconClear.setVisible(visibility, false)
        val drawables = compoundDrawablesRelative

        // Start, top and bottom drawables are kept; only the end slot changes.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawables[0],
            drawables[1],
            if (visibility) iconClear else null,
            drawables[3]
        )
    }

    private inner class TextWatcher : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(textView: Editable) {
            setClearVisibility(isClearableEnabled && textView.isNotEmpty())
        }
    }
}
