/*
 * An intent with no parameters to fill or validate, which opens the push product list with
 * PushProductSource.PUSH_RECOMMENDED as its source.
 */
package com.selmetec.youla.recommended_list

import android.content.Context
import android.content.Intent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.push_product_list.presentation.PushProductSource
import com.selmetec.youla.push_product_list.presentation.createPushProductListActivityIntent

class RecommendedProductsIntent : YIntent() {

    override fun fillUpAndValidateParameters() {
    }

    override fun getTargetIntent(context: Context): Intent = context.createPushProductListActivityIntent(PushProductSource.PUSH_RECOMMENDED,)
}
