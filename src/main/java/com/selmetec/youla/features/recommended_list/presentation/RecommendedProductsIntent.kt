/*
 * Routes a recommended-products intent to the push product list screen: getTargetIntent asks the
 * context for that activity's intent, tagged with the PUSH_RECOMMENDED source.
 */
package com.selmetec.youla.features.recommended_list.presentation

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.features.push_product_list.presentation.PushProductSource
import com.selmetec.youla.features.push_product_list.presentation.createPushProductListActivityIntent
import com.selmetec.youla.presentation.intent.YIntent

@StabilityInferred(parameters = 0)
class RecommendedProductsIntent : YIntent() {

    override fun getTargetIntent(context: Context): Intent {
        // Nothing else is added to the returned intent here, so the source constant is the only
        // input passed on.
        return context.createPushProductListActivityIntent(PushProductSource.PUSH_RECOMMENDED)
    }

    override fun fillUpAndValidateParameters() {

    }
}
