package com.selmetec.youla.domain.interactors

/**
 * Accepts a call-me request with a contact phone and name, or cancels it.
 * The members are those of the payment_services interface, which the flow interactors implement;
 * the two-argument form sends no SIP source.
 */
interface CallMeInteractor : com.selmetec.youla.payment_services.domain.interactors.CallMeInteractor {
    fun acceptCallMe(phone: String, name: String) = acceptCallMe(phone, name, null)
}
