/*
 * Opens CreateProductPromoActivity for the promo type given at construction.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.actions.CreateProductPromoType
import com.selmetec.youla.activities.CreateProductPromoActivity

class CreateProductPromoIntent(private val type: CreateProductPromoType) : YIntent() {

    @Throws(IllegalArgumentException::class)
    override fun fillUpAndValidateParameters() {
        // The type is stored as its enum constant name string, not as the enum object.
        params.putString(ExtraKeys.CREATE_PROMO_TYPE, type.name)
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, CreateProductPromoActivity::class.java)
    }
}
