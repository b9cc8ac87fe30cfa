/*
 * Connects the service request screen to the Activity Result API. createIntent wraps the input in
 * a ServiceRequestIntent and returns that intent's target intent. parseResult then maps the
 * screen's result code to an optional result.
 */
package com.selmetec.youla.features.service_request.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.product.island.dependencies.ServiceRequestResult

class ServiceRequestResultContract : ActivityResultContract<ServiceRequestInput, ServiceRequestResult?>() {

    override fun createIntent(context: Context, input: ServiceRequestInput): Intent {
        return ServiceRequestIntent(
            productId = input.productId,
            productName = input.productName,
            productPrice = input.productPrice,
            productImage = input.productImage
        ).getTargetIntent(context)
    }

    /**
     * Only RESULT_OK gives a result, which is a fresh empty ServiceRequestResult. The returned
     * intent is ignored, and a cancel or any other code gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ServiceRequestResult? {
        return if (resultCode == Activity.RESULT_OK) {
            ServiceRequestResult()
        } else {
            null
        }
    }
}
