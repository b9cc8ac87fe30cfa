package com.selmetec.youla.domain.interactors

/**
 * Confirms a new phone number, or cancels the phone change.
 */
interface ChangePhoneInteractor {
    fun acceptChangePhone(phone: String)
    fun cancelChangePhone()
}
