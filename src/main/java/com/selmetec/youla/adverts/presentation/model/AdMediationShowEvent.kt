/*
 * Show event for an ad-mediation item that carries its meta. The watched state comes from a
 * per-instance TimedShowDelegate, and the checked flag is a plain stored boolean that starts
 * false.
 */
package com.selmetec.youla.adverts.presentation.model

import com.selmetec.youla.analitycs.event.TimedShowDelegate
import com.selmetec.youla.models.ShowEvent

class AdMediationShowEvent(
    val meta: AdMediationMtMeta,
) : ShowEvent {

    private val watchTimer: TimedShowDelegate = TimedShowDelegate()
    private var checked = false
    override val isBeenWatched: Boolean
        get() = watchTimer.isBeenWatched

    override var isChecked: Boolean
        get() = checked
        set(checked) {
            this.checked = checked
        }
}
