/*
 * Show event for a mediation ad item, keeping its meta for the handler, with watched state from a
 * TimedShowDelegate and an isChecked flag starting false.
 */
package com.selmetec.youla.features.feed.domain.analytics.event

import com.selmetec.youla.adverts.api.presentation.mt.AdMediationMtMeta
import com.selmetec.youla.analitycs.api.utils.TimedShowDelegate
import com.selmetec.youla.presentation.events.ShowEvent

class AdShowMtEvent(val meta: AdMediationMtMeta) : ShowEvent {
    private val timedShowDelegate: TimedShowDelegate = TimedShowDelegate()

    override val isBeenWatched: Boolean get() = timedShowDelegate.isBeenWatched

    override var isChecked: Boolean = false
}
