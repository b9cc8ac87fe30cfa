/*
 * Defines a holder for a nullable FragmentActivity that is set through setEntryPoint and reset
 * through clear.
 */
package com.vk.phoneactualization.api.domain

import androidx.fragment.app.FragmentActivity

interface PhoneActualizationEntryPoint {
    val activity: FragmentActivity?
    fun setEntryPoint(activity: FragmentActivity?)
    fun clear()

    companion object {
        val STUB: PhoneActualizationEntryPoint
            get() = object : PhoneActualizationEntryPoint {
                // The stub ignores setEntryPoint, so activity stays null on this object.
                override val activity: FragmentActivity? = null
                override fun setEntryPoint(activity: FragmentActivity?) {}
                override fun clear() {}
            }
    }
}
