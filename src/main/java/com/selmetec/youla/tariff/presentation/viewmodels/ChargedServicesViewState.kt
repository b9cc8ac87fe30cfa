/*
 * Carries only the tab to select, which is -1 when none is given.
 */
package com.selmetec.youla.tariff.presentation.viewmodels

data class ChargedServicesViewState(val selectedTab: Int = -1)
