/*
 * Turns resume and vacancy UI actions into tracker events. Each method builds an event with
 * createYTrackerEvent from two name strings, chains the action, the element and, where given, the
 * product id, and hands it to queueYTrackerEvent from BaseAnalytics. No state is kept between
 * calls.
 */
package com.selmetec.youla.resume

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider
import com.selmetec.youla.resume.domain.validation.ResumeAnalyticValidationErrorsData
import com.selmetec.youla.utils.ktx.toInt
import org.json.JSONObject
import javax.inject.Inject

class ResumeAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), ResumeAnalyticsProvider {

    override fun applyForJobClick(productId: String, screen: Source.Screen) {
        // Only the RESUME and PRODUCT screens produce an event, and any other Source.Screen is
        // dropped silently. The PRODUCT event sets no element.
        when (screen) {
            Source.Screen.RESUME -> queueYTrackerEvent(
                createYTrackerEvent("vacancy", "cv_screen")
                    .actionClick()
                    .element("response")
                    .productId(productId)
            )
            Source.Screen.PRODUCT -> queueYTrackerEvent(
                createYTrackerEvent("product", "vacancy_response")
                    .actionClick()
                    .productId(productId)
            )
            else -> Unit
        }
    }

    /**
     * approvePhoneCodeClick, confirmPhoneClick and resendPhoneCodeClick all log the
     * vacancy/phone_confirm event and differ only in the element name.
     */
    override fun approvePhoneCodeClick() {
        queueYTrackerEvent(
            createYTrackerEvent("vacancy", "phone_confirm")
                .actionClick()
                .element("approve_button")
        )
    }

    override fun confirmPhoneClick() {
        queueYTrackerEvent(
            createYTrackerEvent("vacancy", "phone_confirm")
                .actionClick()
                .element("confirm_button")
        )
    }

    override fun myResumeClick() {
        queueYTrackerEvent(
            createYTrackerEvent("profile", "profile_settings")
                .actionClick()
                .element("cv")
        )
    }

    /**
     * A true isJobApplication records "respond_button" and a false one records "cancel_button",
     * both inside the same respond_popup event.
     */
    override fun popupRespondClick(productId: String, isJobApplication: Boolean) {
        queueYTrackerEvent(
            createYTrackerEvent("respond", "respond_popup")
                .actionClick()
                .element(if (isJobApplication) "respond_button" else "cancel_button")
                .productId(productId)
        )
    }

    override fun resendPhoneCodeClick() {
        queueYTrackerEvent(
            createYTrackerEvent("vacancy", "phone_confirm")
                .actionClick()
                .element("send_again_button")
        )
    }

    override fun saveResumeClick() {
        queueYTrackerEvent(
            createYTrackerEvent("cv", "cv_edit")
                .actionClick()
                .element("save")
        )
    }

    /**
     * This is a show event, not a click. All six flags are sent whether set or not, each as its
     * toInt() value under its own cv_*_error key, so every event carries all six fields.
     */
    override fun validationErrorShown(productId: String, errors: ResumeAnalyticValidationErrorsData) {
        queueYTrackerEvent(
            createYTrackerEvent("vacancy", "cv_screen")
                .actionShow()
                .element("error")
                .productId(productId)
                .values(
                    JSONObject()
                        .put("cv_fio_error", errors.fioError.toInt())
                        .put("cv_nationality_error", errors.nationalityError.toInt())
                        .put("cv_birthdate_error", errors.birthdateError.toInt())
                        .put("cv_phone_error", errors.phoneError.toInt())
                        .put("cv_email_error", errors.emailError.toInt())
                        .put("cv_location_error", errors.locationError.toInt())
                )
        )

    }

}
