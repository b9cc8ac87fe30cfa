/*
 * Opens RecommendedProductsActivity with no parameters, so fillUpAndValidateParameters has nothing
 * to write and never throws.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.recommended_list.presentation.RecommendedProductsActivity

class RecommendedProductsIntent : YIntent() {

    override fun fillUpAndValidateParameters() {}

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, RecommendedProductsActivity::class.java)
    }
}
