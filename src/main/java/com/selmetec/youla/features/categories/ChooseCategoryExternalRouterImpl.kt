/*
 * Opens the charged-services screen from category selection, naming the autoload tariff feature
 * and the create-product source.
 */
package com.selmetec.youla.features.categories

import android.content.Context
import com.selmetec.youla.categories.impl.dependencies.ChooseCategoryExternalRouter
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.tariff.intent.ChargedServicesIntent
import javax.inject.Inject

class ChooseCategoryExternalRouterImpl @Inject constructor() : ChooseCategoryExternalRouter {
    /**
     * Builds the intent, sets its feature and source, then runs it with the given context.
     */
    override fun openTariffOnboardingScreen(context: Context) {
        ChargedServicesIntent()
            .withTariffFeature("feed_autoload")
            .withSource(TariffFeatureSource.CREATE_PRODUCT_AUTOLOAD)
            .execute(context)
    }
}
