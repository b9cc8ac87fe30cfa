package com.vk.superapp.utils

import android.view.MotionEvent

/**
 * A fun interface, so a lambda can implement it and call or skip defaultHandler.
 */
public fun interface ScrollHandler {

    /**
     * Handles a touch event.
     *
     * @param event Motion event from view touch listener
     * @param defaultHandler Default handling of the event
     * @return Result of the handling
     */
    public fun onTouchEvent(event: MotionEvent, defaultHandler: (MotionEvent) -> Boolean): Boolean
}
