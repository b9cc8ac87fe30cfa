/*
 * Key names for call settings: which call kinds are enabled, and the bounds of the enabled time
 * window.
 */
package com.selmetec.youla.callssettings

const val ANY_CALL_ENABLED: String = "any_call_enabled"
const val P2P_CALL_ENABLED: String = "p2p_call_enabled"
const val SYSTEM_CALL_ENABLED: String = "system_call_enabled"
const val CALL_ENABLED_FROM: String = "call_enabled_from"
const val CALL_ENABLED_TO: String = "call_enabled_to"
