/*
 * Opens ProductDeliveryFieldsActivity, optionally handing it a Delivery under ExtraKeys.DELIVERY.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.product.ProductDeliveryFieldsActivity
import com.selmetec.youla.models.delivery.Delivery

class ProductDeliveryFieldIntent : YIntent() {

    private var delivery: Delivery? = null

    fun withDeliveryFields(delivery: Delivery): ProductDeliveryFieldIntent {
        this.delivery = delivery
        return this
    }

    override fun fillUpAndValidateParameters() {
        // When no Delivery was set, the key is left out rather than rejected, so the intent still
        // builds without a delivery extra.
        delivery?.let { params.putParcelable(ExtraKeys.DELIVERY, it) }
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, ProductDeliveryFieldsActivity::class.java)
    }
}
