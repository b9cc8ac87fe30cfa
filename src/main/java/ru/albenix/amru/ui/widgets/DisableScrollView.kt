/*
 * A NestedScrollView whose scrolling can be switched off at runtime through isScrollEnabled.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class DisableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
		NestedScrollView(context, attrs, defStyle) {
	var isScrollEnabled = true

	override fun onTouchEvent(ev: MotionEvent): Boolean {
		return when (ev?.action) {
			// Refusing only the down event is enough: a view that rejects ACTION_DOWN gets no
			// later events of that gesture, so no scroll starts.
			MotionEvent.ACTION_DOWN -> isScrollEnabled && super.onTouchEvent(ev)
			else -> super.onTouchEvent(ev)
		}
	}

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		// When disabled, never steals touches from child views.
		return isScrollEnabled && super.onInterceptTouchEvent(ev)
	}
}
