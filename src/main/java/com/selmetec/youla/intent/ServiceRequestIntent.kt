/*
 * Builds the Intent that opens ServiceRequestActivity for a product, putting its id, name, price
 * and image URL under ExtraKeys constants. The image may be null, and fillUpAndValidateParameters
 * is empty, so nothing is validated.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.service_request.presentation.ServiceRequestActivity

class ServiceRequestIntent(
    private val productId: String,
    private val productName: String,
    private val productPrice: String,
    private val productImage: String?
) : YIntent() {

    override fun fillUpAndValidateParameters() {
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, ServiceRequestActivity::class.java)
            .putExtra(ExtraKeys.PRODUCT_ID, productId)
            .putExtra(ExtraKeys.PRODUCT_IMAGE_URL, productImage)
            .putExtra(ExtraKeys.PRODUCT_NAME, productName)
            .putExtra(ExtraKeys.PRODUCT_PRICE, productPrice)
    }

}
