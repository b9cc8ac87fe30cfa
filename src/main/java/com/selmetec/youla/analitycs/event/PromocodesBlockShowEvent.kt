/*
 * A show event for the promocodes block that keeps the search id, with timing delegated to a
 * TimedShowDelegate.
 */
package com.selmetec.youla.analitycs.event

import com.selmetec.youla.models.ShowEvent

/**
 * Показ промокодов
 */
class PromocodesBlockShowEvent(
    val searchId: String
) : ShowEvent by TimedShowDelegate() {
    /**
     * Shadows the delegate's isChecked with a field of this class.
     */
    override var isChecked: Boolean = false
}
