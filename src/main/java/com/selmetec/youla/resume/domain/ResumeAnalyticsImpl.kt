/*
 * Turns resume and job-application UI actions into tracker events queued through BaseAnalytics.
 * Each method builds an event with createYTrackerEvent from a category and subcategory, chains
 * action and element markers and an optional product id, and passes it to queueYTrackerEvent. Only
 * validation errors attach a JSON payload of per-field flags.
 */
package com.selmetec.youla.resume.domain

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.utils.ktx.toInt
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider
import com.selmetec.youla.resume.domain.validation.ResumeAnalyticValidationErrorsData
import org.json.JSONObject
import javax.inject.Inject

class ResumeAnalyticsImpl @Inject constructor(analyticsHolder: AnalyticsTracker) :
    BaseAnalytics(analyticsHolder),
    ResumeAnalyticsProvider {

    override fun applyForJobClick(
        productId: String,
        screen: Source.Screen
    ) {
        // Only the product and resume screens produce an event. Any other screen value falls into
        // the else branch and is dropped, so a click from elsewhere is not tracked.
        when (screen) {
            Source.Screen.PRODUCT -> {
                queueYTrackerEvent(
                    createYTrackerEvent(
                        category = "product",
                        subCategory = "vacancy_response"
                    )
                        .actionClick()
                        .productId(productId)
                )
            }

            // Unlike the product case, the resume-screen event carries an explicit response
            // element.
            Source.Screen.RESUME -> {
                queueYTrackerEvent(
                    createYTrackerEvent(
                        category = "vacancy",
                        subCategory = "cv_screen"
                    )
                        .actionClick()
                        .element("response")
                        .productId(productId)
                )
            }

            else -> Unit
        }
    }

    /**
     * The approve, confirm and resend events share category vacancy and subcategory phone_confirm
     * and differ only in their element, so the element name is the only thing that tells them
     * apart.
     */
    override fun approvePhoneCodeClick() {
        queueYTrackerEvent(
            createYTrackerEvent(
                category = "vacancy",
                subCategory = "phone_confirm"
            )
                .actionClick()
                .element("approve_button")
        )
    }

    override fun confirmPhoneClick() {
        queueYTrackerEvent(
            createYTrackerEvent(
                category = "vacancy",
                subCategory = "phone_confirm"
            )
                .actionClick()
                .element("confirm_button")
        )
    }

    override fun myResumeClick() {
        queueYTrackerEvent(
            createYTrackerEvent(
                category = "profile",
                subCategory = "profile_settings"
            )
                .actionClick()
                .element("cv")
        )
    }

    /**
     * The element records which popup button was pressed: respond_button when isJobApplication is
     * true, otherwise cancel_button.
     */
    override fun popupRespondClick(
        productId: String,
        isJobApplication: Boolean,
    ) {
        queueYTrackerEvent(
            createYTrackerEvent(
                category = "respond",
                subCategory = "respond_popup",
            )
                .actionClick()
                .element(if (isJobApplication) "respond_button" else "cancel_button")
                .productId(productId)
        )
    }

    override fun resendPhoneCodeClick() {
        queueYTrackerEvent(
            createYTrackerEvent(
                category = "vacancy",
                subCategory = "phone_confirm"
            )
                .actionClick()
                .element("send_again_button")
        )
    }

    override fun saveResumeClick() {
        queueYTrackerEvent(
            createYTrackerEvent(
                category = "cv",
                subCategory = "cv_edit"
            )
                .actionClick()
                .element("save")
        )
    }

    /**
     * Reports which of the six resume fields failed validation as one event, not one event per
     * field.
     */
    override fun validationErrorShown(
        productId: String,
        errors: ResumeAnalyticValidationErrorsData
    ) {
        val event = createYTrackerEvent(
            category = "vacancy",
            subCategory = "cv_screen"
        )
            .actionShow()
            .element("error")
            .productId(productId)
        // All six keys are always written, whether or not that field failed, so the payload always
        // has the same shape. Each flag goes through toInt before it is stored.
        val fields = JSONObject()
            .put("cv_fio_error", errors.fioError.toInt())
            .put("cv_nationality_error", errors.nationalityError.toInt())
            .put("cv_birthdate_error", errors.birthdateError.toInt())
            .put("cv_phone_error", errors.phoneError.toInt())
            .put("cv_email_error", errors.emailError.toInt())
            .put("cv_location_error", errors.locationError.toInt())
        // values attaches the field map to the event built above before it is queued.
        queueYTrackerEvent(event.values(fields))
    }
}
