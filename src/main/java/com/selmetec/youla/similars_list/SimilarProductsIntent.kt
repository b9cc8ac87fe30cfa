/*
 * Builds the intent that opens the push product list screen in its similar-products mode for one
 * product id; there are no extra parameters to fill in or validate.
 */
package com.selmetec.youla.similars_list

import android.content.Context
import android.content.Intent

import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.push_product_list.domain.PushProductListParams
import com.selmetec.youla.push_product_list.presentation.PushProductSource
import com.selmetec.youla.push_product_list.presentation.createPushProductListActivityIntent

class SimilarProductsIntent(private val productId: String) : YIntent() {

    override fun getTargetIntent(context: Context): Intent {
        return context.createPushProductListActivityIntent(PushProductSource.PUSH_SIMILARS, PushProductListParams(productId))
    }

    override fun fillUpAndValidateParameters() = Unit

}
