package com.selmetec.youla.domain.interactors

/**
 * Confirms a new phone number, or cancels the phone change.
 * The members are those of the payment_services interface, which the flow interactors implement.
 */
interface ChangePhoneInteractor : com.selmetec.youla.payment_services.domain.interactors.ChangePhoneInteractor
