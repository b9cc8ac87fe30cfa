/*
 * Pairs a call count with whether storage was enabled.
 */
package com.vk.toggle.internal

data class ToggleCallsCount(val storageEnabled: Boolean, val callsCount: Int)
