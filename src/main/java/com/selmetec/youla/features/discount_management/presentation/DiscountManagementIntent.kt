/*
 * Builds the launch intent for DiscountManagementActivity, carrying the required source screen and
 * an optional product id as extras.
 */
package com.selmetec.youla.features.discount_management.presentation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.presentation.intent.YIntent

@StabilityInferred(parameters = 0)
class DiscountManagementIntent(
    val source: SourceScreen
) : YIntent() {

    /**
     * Read only when the parameters are filled, so withProductId must be called before that. Null
     * leaves the product-id extra out entirely.
     */
    private var productId: String? = null

    override fun getTargetIntent(context: Context): Intent =
        Intent(context, DiscountManagementActivity::class.java)

    override fun fillUpAndValidateParameters() {
        params.putParcelable("y_extra_key_source_screen", source)
        if (productId != null)
            params.putString("y_extra_key_prid", productId)
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    fun withProductId(productId: String?): DiscountManagementIntent {
        this.productId = productId

        return this
    }

}
