/*
 * Contract with a single back action for a payment popup.
 */
package com.selmetec.youla.payment_services.domain.interactors

interface PopupInteractor {
    fun back()
}
