/*
 * Opens the screens that the additional-services feature reaches outside itself: the auto-answers
 * activity, the charged-services screen and a web view at a given URL. Each method builds its
 * intent from the passed Context and starts it immediately.
 */
package com.selmetec.youla.additional_services

import android.content.Context

import com.selmetec.youla.additional_services.presentation.router.AdditionalServicesExternalRouter
import com.selmetec.youla.autoanswers.createAutoAnswersActivity
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.tariff.intent.ChargedServicesIntent

import javax.inject.Inject

class AdditionalServicesExternalRouterImpl @Inject constructor() : AdditionalServicesExternalRouter {

    override fun openAutoAnswers(context: Context) {
        context.startActivity(createAutoAnswersActivity(context))
    }

    override fun openChargedServices(context: Context) {
        // The source is always PROFILE for charged services opened from here.
        ChargedServicesIntent()
            .withSource(TariffFeatureSource.PROFILE)
            .execute(context)
    }

    override fun openWebView(context: Context, url: String) {
        WebViewIntent()
            .withURL(url)
            .execute(context)
    }
}
