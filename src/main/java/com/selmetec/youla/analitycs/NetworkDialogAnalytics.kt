package com.selmetec.youla.analitycs

import com.selmetec.youla.services.PopupDialogService
import org.json.JSONObject

/**
 * Class for handling dialog analytics events
 */
class NetworkDialogAnalytics {

    /**
     * Auth bonus popup has been showed to user
     *
     * @param popupDialogService source of the popup display mode
     */
    fun authBonusShow(popupDialogService: PopupDialogService) =
        AnalyticsManager.Popup.authBonusShow(popupDialogService.displayModeParam())

    /**
     * User clicked auth bonus popup
     *
     * @param popupDialogService source of the popup display mode
     * @param btnId id of view that user used
     */
    fun authBonusClick(popupDialogService: PopupDialogService, btnId: Int) =
        AnalyticsManager.Popup.authBonusClick(popupDialogService.displayModeParam().btnParam(btnId))

    /**
     * Popup about bonuses has been showed to user
     */
    fun bonusesAccrualShow() = AnalyticsManager.Popup.bonusesAccrualShow(JSONObject())

    /**
     * User clicked bonus accrual popup
     *
     * @param btnId id of view that user used
     */
    fun bonusesAccrualClick(btnId: Int) =
        AnalyticsManager.Popup.bonusesAccrualClick(JSONObject().btnParam(btnId))
}
