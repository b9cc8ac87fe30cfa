/*
 * Builds and queues tracker events for the vacancy crossposting option on the profile settings
 * screen: one for a click on the setting, and one for saving it, which carries the chosen on/off
 * state.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.utils.ktx.toInt
import com.selmetec.youla.vacancy_settings.VacancySettingsAnalytics
import org.json.JSONObject
import javax.inject.Inject

class VacancySettingsAnalyticsImpl @Inject constructor(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder), VacancySettingsAnalytics {
    override fun clickSaveVacancyCrosspostingSetting(vacancyCrosspostingEnabled: Boolean){
        val event = actionSave(createYTrackerEvent("profile", "settings"))
        val status: JSONObject = event.element("vk_work_status")
        // The flag is converted with toInt rather than sent as a JSON boolean, and it is wrapped
        // in a values object under the status element.
        val sendStatus = JSONObject().put("vk_work_send_status", vacancyCrosspostingEnabled.toInt())
        queueYTrackerEvent(status.values(sendStatus))
    }

    override fun clickVacancyCrosspostingSetting(){
        val event = actionClick(createYTrackerEvent("profile", "settings"))
        queueYTrackerEvent(event.element("vk_work"))
    }
}
