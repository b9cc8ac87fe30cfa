/*
 * UI events for this screen; the toggle carries the switch's new state.
 */
package com.selmetec.youla.vacancy_settings

import com.selmetec.youla.adapters.UIEvent

sealed class VacancySettingsUiEvent : UIEvent {
    class ToggleVkCrossposting(val isChecked: Boolean) : VacancySettingsUiEvent()
}
