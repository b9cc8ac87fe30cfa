// Stand-in for the maker's core UI modal sheet behaviour (com.vk.core.ui.bottomsheet.internal.ModalBottomSheetBehavior): the
// Material bottom sheet behaviour with the callback, drag and touch-intercept hooks the modal sheet dialog uses.
package com.vk.core.ui.bottomsheet.internal

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class ModalBottomSheetBehavior<V : View>(
    val snapStrategy: ContentSnapStrategy,
    val insetsListener: OnApplyWindowInsetsListener?
) : BottomSheetBehavior<V>() {

    abstract class BottomSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, newState: Int)

        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    /** Decides whether a vertical drag of [deltaY] in sheet [state] moves the sheet instead of its content. */
    fun interface InterceptTouchEventsStrategy {
        fun isNeedToIntercept(state: Int, deltaY: Float): Boolean
    }

    var interceptTouchEventsStrategy: InterceptTouchEventsStrategy? = null

    var dragIsEnabled: Boolean
        get() = isDraggable
        set(value) {
            isDraggable = value
        }

    private var callback: BottomSheetBehavior.BottomSheetCallback? = null
    private var requestedState = STATE_HIDDEN
    private var invalidateStateOnLayout = false
    private var packedView: View? = null
    private var downY = 0f

    /** True while the sheet moves on its own towards the expanded state. */
    val isSettlingToExpanded: Boolean
        get() = state == STATE_SETTLING && requestedState == STATE_EXPANDED

    fun setBottomSheetCallback(sheetCallback: BottomSheetCallback?) {
        callback?.let { removeBottomSheetCallback(it) }
        callback = sheetCallback?.let { target ->
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) = target.onStateChanged(bottomSheet, newState)

                override fun onSlide(bottomSheet: View, slideOffset: Float) = target.onSlide(bottomSheet, slideOffset)
            }.also { addBottomSheetCallback(it) }
        }
    }

    override fun setState(state: Int) {
        requestedState = state
        super.setState(state)
    }

    fun setInvalidateStateOnLayout(invalidate: Boolean) {
        invalidateStateOnLayout = invalidate
    }

    /** Puts the sheet again into the state last asked for. */
    fun invalidateSheetState() {
        if (state != STATE_DRAGGING && state != STATE_SETTLING) super.setState(requestedState)
    }

    /** The view whose outline and padding the dialog controls. */
    fun setPackedView(view: View) {
        packedView = view
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val handled = super.onLayoutChild(parent, child, layoutDirection)
        if (invalidateStateOnLayout) invalidateSheetState()
        return handled
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) downY = event.y
        val strategy = interceptTouchEventsStrategy
        if (strategy != null && event.actionMasked == MotionEvent.ACTION_MOVE &&
            !strategy.isNeedToIntercept(state, event.y - downY)
        ) {
            return false
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
