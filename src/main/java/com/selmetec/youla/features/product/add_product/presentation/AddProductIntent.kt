/*
 * Builds the Intent for the add-product activity by handing the init data to that activity's
 * factory.
 */
package com.selmetec.youla.features.product.add_product.presentation

import android.content.Context
import android.content.Intent

import com.selmetec.youla.presentation.intent.YIntent

class AddProductIntent(private val initData: AddProductInitData) : YIntent() {
    override fun getTargetIntent(context: Context): Intent =
        AddProductActivity.getCallingIntent(context, initData)

    /**
     * No parameters are checked, so the init data is passed on as given.
     */
    override fun fillUpAndValidateParameters() {}
}
