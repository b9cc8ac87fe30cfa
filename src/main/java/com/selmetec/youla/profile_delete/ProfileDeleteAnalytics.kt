/*
 * Declares analytics callbacks for profile deletion: clicks on user choices, including the chosen
 * reason, and displays of each screen, popup or error.
 */
package com.selmetec.youla.profile_delete

interface ProfileDeleteAnalytics {

    fun settingsClickDeleteProfile()

    fun clickReason(reason: ProfileDeleteReason)
    fun clickWarningAcknowledged()
    fun clickSmsConfirm()
    fun clickWarningContactSupport()

    fun showReasons()
    fun showWarning()
    fun showSmsConfirmation()
    fun showDeleteSuccessPopup()
    fun showIncorrectSmsCode()

}
