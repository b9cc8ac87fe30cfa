/*
 * A Button that also lets a listener see the touches it gets while disabled.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button

/**
 * Passes touch events to [disabledTouchListener] while the button is disabled
 */
class AnyTouchButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0
) : Button(context, attrs, defStyleAttr) {

	var disabledTouchListener: View.OnTouchListener? = null

	override fun onTouchEvent(event: MotionEvent?): Boolean {
		if(!isEnabled) {
			// The listener's result is ignored, and super.onTouchEvent still decides the return
			// value.
			disabledTouchListener?.onTouch(this, event)
		}
		return super.onTouchEvent(event)
	}
}
