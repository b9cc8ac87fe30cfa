/*
 * Edit text that shows a clear icon in the end compound drawable slot while clearing is enabled
 * and the field holds text, and empties the field when a touch is released over that icon. Icon
 * visibility is recomputed at construction, after every edit through the inner watcher, and on
 * each setIsClearableEnabled call. The three-argument constructor also reads the enabled flag from
 * the cetIsClearable attribute. The touch listener always returns false, so normal editing touch
 * handling still runs.
 */
package com.selmetec.youla.design.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getDrawableCompat

@SuppressLint("ClickableViewAccessibility")
class ClearableEditText : AppCompatEditText {

    /**
     * Loaded in each constructor with a non-null assertion, so a missing drawable throws during
     * construction; its visible flag is what handleClearTouch checks.
     */
    private val clearIcon: Drawable
    private var clearEnabled: Boolean = false

    constructor(context: Context) : super(context) {
        clearIcon = this.context.getDrawableCompat(R.drawable.ic_clear)!!
        addTextChangedListener(ClearTextWatcher())
        setOnTouchListener(::handleTouch)
        updateClearVisibility()
    }

    @SuppressLint("ClickableViewAccessibility")
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, android.R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        clearIcon = this.context.getDrawableCompat(R.drawable.ic_clear)!!
        addTextChangedListener(ClearTextWatcher())
        setOnTouchListener(::handleTouch)
        updateClearVisibility()
        // Attributes are applied after the watcher and listener are set up, so
        // setIsClearableEnabled can add the icon at once when the field already has text.
        attrs?.let { attributeSet ->
            context.theme.obtainStyledAttributes(
                attributeSet,
                com.selmetec.youla.base.design.R.styleable.ClearableEditText,
                defStyleAttr,
                0
            ).also {
                setIsClearableEnabled(
                    it.getBoolean(
                        com.selmetec.youla.base.design.R.styleable.ClearableEditText_cetIsClearable,
                        false
                    )
                )
            }.recycle()
        }
    }

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        return handleClearTouch(event)
    }

    private fun clearText() {
        text = null
    }

    private fun updateClearVisibility() {
        setClearVisibility(clearEnabled && !(text.isNullOrEmpty()))
    }

    private fun handleClearTouch(event: MotionEvent): Boolean {
        val eventX = event.x.toInt()
        // Only the x coordinate is tested: with width 400, paddingRight 16 and a 24 px icon, any
        // touch with x above 360 counts, whatever its height.
        val isClearButtonTouched =
            eventX > width - paddingRight - clearIcon.intrinsicWidth

        if (event.action == MotionEvent.ACTION_UP && clearIcon.isVisible && isClearButtonTouched) {
            performClick()
            clearText()
        }

        return false
    }

    private fun setClearVisibility(visibility: Boolean) {
        clearIcon.setVisible(visibility, false)

        // The start, top and bottom drawables are kept; only the end slot is replaced.
        val (left, top, right, bottom) = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            left,
            top,
            if (visibility) clearIcon else null,
            bottom
        )
    }

    /**
     * The click sound is played only when super.performClick reports that no click listener
     * handled the click.
     */
    override fun performClick(): Boolean = super.performClick().also {
        if (!it) {
            playSoundEffect(SoundEffectConstants.CLICK)
        }
    }

    private inner class ClearTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            setClearVisibility(clearEnabled && s.isNotEmpty())
        }
    }

    fun setIsClearableEnabled(isEnabled: Boolean) {
        clearEnabled = isEnabled
        updateClearVisibility()
    }
}
