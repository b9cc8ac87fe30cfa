/*
 * Navigation intent to ProductDeliveryFieldsActivity that carries an optional Delivery.
 * fillUpAndValidateParameters copies it into params only when it is set. Callers must call
 * withDeliveryFields, fill the parameters and only then copy params into the target Intent.
 */
package com.selmetec.youla.features.product.delivery_fields

import android.content.Context
import android.content.Intent
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.presentation.intent.YIntent

class ProductDeliveryFieldIntent : YIntent() {
    private var delivery: Delivery? = null

    override fun fillUpAndValidateParameters() {
        if (delivery != null) {
            params.putParcelable(
                "y_extra_key_key_delivery", delivery
            )
        }
    }

    override fun getTargetIntent(context: Context) =
        Intent(context, ProductDeliveryFieldsActivity::class.java)

    fun withDeliveryFields(delivery: Delivery) = apply {
        this.delivery = delivery
    }
}
