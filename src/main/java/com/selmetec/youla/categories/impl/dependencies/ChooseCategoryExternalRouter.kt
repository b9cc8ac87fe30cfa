/*
 * Contract that the categories code calls to open the tariff onboarding screen from a given
 * Context.
 */
package com.selmetec.youla.categories.impl.dependencies

import android.content.Context

interface ChooseCategoryExternalRouter {

    fun openTariffOnboardingScreen(context: Context)
}
