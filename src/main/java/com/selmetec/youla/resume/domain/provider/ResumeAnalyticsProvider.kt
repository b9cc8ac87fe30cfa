/*
 * Callbacks the resume flow uses to report user actions to analytics. Several carry a product id,
 * and one carries the validation errors that were shown.
 */
package com.selmetec.youla.resume.domain.provider

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.resume.domain.validation.ResumeAnalyticValidationErrorsData

interface ResumeAnalyticsProvider {
    fun applyForJobClick(productId: String, screen: Source.Screen)
    fun confirmPhoneClick()
    fun saveResumeClick()
    /**
     * Called with the errors already shown, keyed to the product being responded to.
     */
    fun validationErrorShown(productId: String, errors: ResumeAnalyticValidationErrorsData)
    fun approvePhoneCodeClick()
    fun resendPhoneCodeClick()
    fun popupRespondClick(productId: String, isJobApplication: Boolean)
    fun myResumeClick()
}
