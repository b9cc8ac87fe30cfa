/*
 * Activity result contract for the delivery settings screen. createIntent wraps the input Delivery
 * in a ProductDeliveryFieldIntent, fills its params and copies them as extras into the activity
 * intent. parseResult reads the Delivery back under the same key. resultCode is ignored: a null
 * intent or a missing extra gives a result with a null delivery.
 */
package com.selmetec.youla.features.product.delivery_fields

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.presentation.contract.ProductDeliverySettingsInput
import com.selmetec.youla.presentation.contract.ProductDeliverySettingsResult

class ProductDeliverySettingsContract :
    ActivityResultContract<ProductDeliverySettingsInput, ProductDeliverySettingsResult>() {

    /**
     * The method reference in apply fills params before let reads them and copies them into the
     * target intent.
     */
    override fun createIntent(
        context: Context,
        input: ProductDeliverySettingsInput
    ): Intent = ProductDeliveryFieldIntent()
        .withDeliveryFields(input.delivery)
        .apply(ProductDeliveryFieldIntent::fillUpAndValidateParameters)
        .let { fieldIntent ->
            fieldIntent.getTargetIntent(context).apply { putExtras(fieldIntent.params) }
        }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): ProductDeliverySettingsResult {
        val delivery: Delivery? = intent?.run {
            // On API 33 and later the typed getParcelableExtra overload is used. Older versions
            // use the deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra("y_extra_key_key_delivery", Delivery::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra<Delivery>("y_extra_key_key_delivery")
            }
        }
        return ProductDeliverySettingsResult(delivery)
    }
}
