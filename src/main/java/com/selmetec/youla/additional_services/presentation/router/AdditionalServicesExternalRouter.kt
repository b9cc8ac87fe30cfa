/*
 * Contract for opening web pages, auto-answers and charged services from a Context.
 */
package com.selmetec.youla.additional_services.presentation.router

import android.content.Context

interface AdditionalServicesExternalRouter {

    fun openWebView(context: Context, url: String)

    fun openAutoAnswers(context: Context)

    fun openChargedServices(context: Context)
}
