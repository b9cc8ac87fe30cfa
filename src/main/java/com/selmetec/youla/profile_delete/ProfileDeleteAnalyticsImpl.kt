/*
 * Maps each step of the profile-deletion flow to one analytics event queued through the
 * queueYTrackerEvent helper inherited from BaseAnalytics. Every method passes two fixed strings
 * and a builder block that marks the action as a click or a show and names the element. Only
 * clickReason adds a value, which is the reason converted by toAnalyticsValue.
 */
package com.selmetec.youla.profile_delete

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject

/**
 * The tracker is handed straight to BaseAnalytics, and this class keeps no state of its own, so
 * its methods can be called in any order.
 */
class ProfileDeleteAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), ProfileDeleteAnalytics {

    override fun settingsClickDeleteProfile() {
        queueYTrackerEvent("profile", "settings") {
            actionClick()
            element("delete_profile")
        }
    }

    override fun showWarning() {
        queueYTrackerEvent("profile", "delete_profile") {
            actionShow()
            element("support_screen")
        }
    }

    override fun clickWarningContactSupport() {
        queueYTrackerEvent("delete_profile", "support_screen") {
            actionClick()
            element("support_button")
        }
    }

    override fun clickWarningAcknowledged() {
        queueYTrackerEvent("delete_profile", "support_screen") {
            actionClick()
            element("delete_profile")
        }
    }

    /**
     * This uses the same profile/settings pair as settingsClickDeleteProfile, so only the element
     * name tells the two events apart.
     */
    override fun showReasons() {
        queueYTrackerEvent("profile", "settings") {
            actionShow()
            element("delete_reasons_screen")
        }
    }

    override fun clickReason(reason: ProfileDeleteReason) {
        queueYTrackerEvent("profile", "delete_profile") {
            actionClick()
            element("delete_reason")
            // The chosen reason is stored under delete_reason; for example, AccountHacked is
            // recorded as profile_break.
            values {
                put("delete_reason", reason.toAnalyticsValue())
            }
        }
    }

    override fun showSmsConfirmation() {
        queueYTrackerEvent("profile", "delete_profile") {
            actionShow()
            element("delete_confirm_screen")
        }
    }

    override fun clickSmsConfirm() {
        queueYTrackerEvent("profile", "delete_profile") {
            actionClick()
            element("delete_confirm_button")
        }
    }

    override fun showIncorrectSmsCode() {
        queueYTrackerEvent("profile", "delete_profile") {
            actionShow()
            element("delete_confirm_error")
        }
    }

    override fun showDeleteSuccessPopup() {
        queueYTrackerEvent("profile", "delete_profile") {
            actionShow()
            element("success_popup")
        }
    }
}
