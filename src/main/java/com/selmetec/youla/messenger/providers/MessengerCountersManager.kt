/*
 * Single hook to refresh counters; takes no arguments, returns nothing.
 */
package com.selmetec.youla.messenger.providers

interface MessengerCountersManager {
    fun updateCounters()
}
