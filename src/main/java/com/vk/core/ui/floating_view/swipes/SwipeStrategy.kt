/*
 * Contract for driving a dragged view from its touch stream, with one method each for down, up,
 * cancel and move.
 */
package com.vk.core.ui.floating_view.swipes

import android.view.MotionEvent
import android.view.View

interface SwipeStrategy {

    /** touch actions */

    fun onActionDown(view: View, e: MotionEvent)
    fun onActionUp(view: View, e: MotionEvent)
    fun onActionCancel(view: View, e: MotionEvent)
    fun onActionMove(view: View, e: MotionEvent)

}
