/*
 * Phone-editing events for the shared UIEvent stream. Every subclass passes -1, so getId cannot
 * tell them apart.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.adapters.UIEvent

sealed class PhoneUIEvent(private val id: Int) : UIEvent {
    fun getId(): Int {
        return id
    }

    data class ChangePhone(
        val phone: String
    ) : PhoneUIEvent(-1)
    class AcceptChangePhone() : PhoneUIEvent(-1)
    class CancelChangePhone() : PhoneUIEvent(-1)
}
