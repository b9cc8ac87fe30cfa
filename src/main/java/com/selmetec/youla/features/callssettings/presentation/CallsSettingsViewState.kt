package com.selmetec.youla.features.callssettings.presentation

import com.selmetec.youla.presentation.model.ViewState

/**
 * All fields but allCallsVisible default to false or null, so a bare instance shows every
 * section hidden and every switch off.
 */
data class CallsSettingsViewState(
    val allCallsEnabled: Boolean = false,
    val descriptionVisible: Boolean = false,
    val autoDescriptionVisible: Boolean = false,
    val settingVisible: Boolean = false,
    val systemCallsEnabled: Boolean = false,
    val p2pCallsEnabled: Boolean = false,
    val callFrom: String? = null,
    val callTo: String? = null,
    val timezoneText: String? = null,
    val fullscreenLoading: Boolean = false,
    val phoneNumber: String? = null,
    val systemCallSwitchEnabled: Boolean = false,
    // Whether the "all calls" switch is offered; true unless the publication call settings test
    // replaces it.
    val allCallsVisible: Boolean = true,
) : ViewState
