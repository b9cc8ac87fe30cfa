package com.selmetec.youla.adverts.presentation.model

import com.selmetec.youla.analitycs.event.TimedShowDelegate
import com.selmetec.youla.models.ShowEvent

class AdMediationShowEvent(
    val meta: AdMediationMtMeta,
) : ShowEvent {

    /**
     * Each event owns its own timer, so a new event starts with no watch time.
     */
    private val watchTimer: TimedShowDelegate = TimedShowDelegate()
    /**
     * Only stores what setChecked was given; nothing here resets it.
     */
    private var checked = false
    override fun isBeenWatched(): Boolean {
        return watchTimer.isBeenWatched
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }
}
