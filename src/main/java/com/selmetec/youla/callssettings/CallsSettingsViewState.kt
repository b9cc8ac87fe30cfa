/*
 * Holds the calls settings screen state as immutable values, with every Boolean defaulting to
 * false and every String to null.
 */
package com.selmetec.youla.callssettings

/**
 * As a data class, copy() derives new states and equals compares all twelve fields.
 */
data class CallsSettingsViewState(
    val allCallsEnabled: Boolean = false,
    val descriptionVisible: Boolean = false,
    val autoDescriptionVisible: Boolean = false,
    val settingVisisble: Boolean = false,
    val systemCallsEnabled: Boolean = false,
    val p2pCallsEnabled: Boolean = false,
    val callFrom: String? = null,
    val callTo: String? = null,
    val timezoneText: String? = null,
    val fullscreenLoading: Boolean = false,
    val phoneNumber: String? = null,
    val systemCallSwitchEnabled: Boolean = false
)
