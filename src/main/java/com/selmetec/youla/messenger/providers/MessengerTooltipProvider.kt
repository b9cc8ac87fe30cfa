/*
 * Tracks tooltip display: wasShown reads the state and shown records it afterwards.
 */
package com.selmetec.youla.messenger.providers

interface MessengerTooltipProvider {
    fun wasShown(): Boolean
    fun shown()
}
