/*
 * Show event for a carousel's meta; isChecked starts false and isBeenWatched is read from a
 * TimedShowDelegate created with the event.
 */
package com.selmetec.youla.analitycs.event

import com.selmetec.youla.presentation.model.CarouselMeta

class CarouselShowEvent(val meta: CarouselMeta) : ShowEvent {
    override var isChecked: Boolean = false
    private val timedDelegate = TimedShowDelegate()
    override val isBeenWatched: Boolean
        get() = timedDelegate.isBeenWatched
}
