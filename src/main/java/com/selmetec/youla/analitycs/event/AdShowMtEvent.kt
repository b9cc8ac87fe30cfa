/*
 * A show event for mt mediation ads that keeps the ad meta and delegates tracking to a new
 * TimedShowDelegate per instance.
 */
package com.selmetec.youla.analitycs.event

import com.selmetec.youla.adverts.presentation.model.AdMediationMtMeta
import com.selmetec.youla.models.ShowEvent

/**
 * Показы рекламы медиации mt
 */
class AdShowMtEvent(
    val meta: AdMediationMtMeta
) : ShowEvent by TimedShowDelegate() {
    /**
     * Overriding this means the class's own flag is used instead of the delegate's isChecked.
     */
    override var isChecked: Boolean = false
}
