/*
 * Contract to confirm a new phone number or cancel the change.
 */
package com.selmetec.youla.payment_services.domain.interactors

interface ChangePhoneInteractor {
    fun acceptChangePhone(phone: String)
    fun cancelChangePhone()
}
