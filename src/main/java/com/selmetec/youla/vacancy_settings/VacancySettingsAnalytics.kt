/*
 * Analytics hooks for tapping and saving the vacancy crossposting setting.
 */
package com.selmetec.youla.vacancy_settings

import org.json.JSONException

interface VacancySettingsAnalytics {
    fun clickVacancyCrosspostingSetting()
    @Throws(JSONException::class)
    fun clickSaveVacancyCrosspostingSetting(vacancyCrosspostingEnabled: Boolean)
}
