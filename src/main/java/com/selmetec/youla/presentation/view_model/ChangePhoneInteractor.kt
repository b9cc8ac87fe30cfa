/*
 * Receives the outcome of a phone change: an accepted number, or cancellation.
 */
package com.selmetec.youla.presentation.view_model

interface ChangePhoneInteractor {

    fun acceptChangePhone(phone: String)
    fun cancelChangePhone()
}
