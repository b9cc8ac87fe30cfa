/*
 * Navigation intent that opens the push product list screen in its similar-products mode for one
 * product id. It carries no extra parameters.
 */
package com.selmetec.youla.features.similars_list

import android.content.Context
import android.content.Intent
import com.selmetec.youla.features.push_product_list.domain.PushProductListParams
import com.selmetec.youla.features.push_product_list.presentation.PushProductSource
import com.selmetec.youla.features.push_product_list.presentation.createPushProductListActivityIntent
import com.selmetec.youla.presentation.intent.YIntent

class SimilarProductsIntent(private val productId: String) : YIntent() {

    override fun getTargetIntent(context: Context): Intent =
        context.createPushProductListActivityIntent(
            PushProductSource.PUSH_SIMILARS,
            PushProductListParams(productId)
        )

    /**
     * Left empty because the product id already travels inside the target intent built above.
     */
    override fun fillUpAndValidateParameters() {}
}
