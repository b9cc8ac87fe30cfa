/*
 * Opens screens outside the additional-services feature on its behalf: the auto-answers activity,
 * the charged services screen and a web view, each started from the given context.
 */
package com.selmetec.youla.features.additional_services

import android.content.Context

import com.selmetec.youla.additional_services.presentation.router.AdditionalServicesExternalRouter
import com.selmetec.youla.autoanswers.createAutoAnswersActivity
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.tariff.intent.ChargedServicesIntent
import com.selmetec.youla.webview.WebViewIntent

import javax.inject.Inject

class AdditionalServicesExternalRouterImpl @Inject constructor() : AdditionalServicesExternalRouter {

	override fun openAutoAnswers(context: Context) {
		context.startActivity(createAutoAnswersActivity(context))
	}

	override fun openChargedServices(context: Context) {
		// Charged services always open with PROFILE as the tariff feature source, whichever screen
		// makes the call.
		ChargedServicesIntent().withSource(TariffFeatureSource.PROFILE).execute(context)
	}

	override fun openWebView(context: Context, url: String) {
		WebViewIntent().withURL(url).execute(context)
	}

}
