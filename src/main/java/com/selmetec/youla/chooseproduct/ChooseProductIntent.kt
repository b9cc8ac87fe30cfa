/*
 * Builds the launch intent for ChooseProductActivity, passing the product type by its enum name,
 * which the activity turns back into the constant with valueOf.
 */
package com.selmetec.youla.chooseproduct

import android.content.Context
import android.content.Intent
import com.selmetec.youla.intent.YIntent

class ChooseProductIntent(private val type: ChooseProductType) : YIntent() {

    override fun fillUpAndValidateParameters() {
        // nothing
    }

    override fun getTargetIntent(context: Context): Intent? {
        val intent = Intent(context, ChooseProductActivity::class.java)
        intent.putExtra(ExtraKeys.CHOOSE_PRODUCT_TYPE, type.name)
        return  intent
    }
}
