/*
 * JSON key names used by CallsSettings in its @SerializedName annotations. @JvmName makes Java see
 * this class as CallsSettingsKt rather than CallsSettingsKtKt.
 */
@file:JvmName("CallsSettingsKt")

package com.selmetec.youla.models.entity

// calls settings entity fields
const val ANY_CALL_ENABLED = "any_call_enabled"
const val SYSTEM_CALL_ENABLED = "system_call_enabled"
const val P2P_CALL_ENABLED = "p2p_call_enabled"
const val CALL_ENABLED_FROM = "call_enabled_from"
const val CALL_ENABLED_TO = "call_enabled_to"
