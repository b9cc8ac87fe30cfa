/*
 * Queues authorization-screen show events, one for SMS confirmation and one for call confirmation,
 * each built from the shared category plus its own subcategory through the base class helpers.
 */
package com.selmetec.youla.analitycs


import javax.inject.Inject

class AuthAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder)
    : BaseAnalytics(analyticsHolder) {

    private val CATEGORY_AUTH = "authorization"
    private val SUBCATEGORY_CONFIRM_SMS = "mobile_confirm_sms"
    private val SUBCATEGORY_CONFIRM_CALL = "mobile_confirm_call"


    fun showSmsConfirmScreen() =
            queueYTrackerEvent(actionShow(createYTrackerEvent(CATEGORY_AUTH, SUBCATEGORY_CONFIRM_SMS)))

    fun showCallConfirmScreen() =
            queueYTrackerEvent(actionShow(createYTrackerEvent(CATEGORY_AUTH, SUBCATEGORY_CONFIRM_CALL)))

}
