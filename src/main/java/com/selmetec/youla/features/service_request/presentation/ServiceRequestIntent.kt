/*
 * Builds an explicit intent that opens ServiceRequestActivity and carries the product's id, image,
 * name and price as extras. Parameter validation is left empty.
 */
package com.selmetec.youla.features.service_request.presentation

import android.content.Context
import android.content.Intent
import com.selmetec.youla.presentation.intent.YIntent

class ServiceRequestIntent(
    private val productId: String,
    private val productName: String,
    private val productPrice: String,
    private val productImage: String?
) : YIntent() {

    override fun fillUpAndValidateParameters() {
        // nothing
    }

    override fun getTargetIntent(context: Context): Intent {
        // Only the image extra may be null; id, name and price are always non-null strings.
        return Intent(context, ServiceRequestActivity::class.java)
            .putExtra("y_extra_key_prid", productId)
            .putExtra("y_extra_key_primurl", productImage)
            .putExtra("y_extra_key_prname", productName)
            .putExtra("y_extra_key_price", productPrice)
    }
}
