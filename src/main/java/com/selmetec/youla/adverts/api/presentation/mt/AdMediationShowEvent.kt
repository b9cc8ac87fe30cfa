/*
 * Show event for an ad item's meta; whether it counts as watched comes from its own
 * TimedShowDelegate.
 */
package com.selmetec.youla.adverts.api.presentation.mt

import com.selmetec.youla.analitycs.api.utils.TimedShowDelegate
import com.selmetec.youla.presentation.events.ShowEvent

class AdMediationShowEvent(
    val meta: AdMediationMtMeta
) : ShowEvent {
    /**
     * Created per event, so watched state is never shared between events.
     */
    private val timedShowDelegate = TimedShowDelegate()

    override val isBeenWatched: Boolean
        get() = timedShowDelegate.isBeenWatched

    override var isChecked: Boolean = false
}
