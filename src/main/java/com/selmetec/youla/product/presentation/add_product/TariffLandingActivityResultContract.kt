/*
 * Opens the tariff landing screen from its init data and turns the screen's result into a
 * `TariffLandingActivityResult`, so the caller gets a typed decision instead of a raw result code.
 */
package com.selmetec.youla.product.presentation.add_product

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.selmetec.youla.product.add_product_tariff_landing.presentation.TariffLandingInitData
import com.selmetec.youla.product.add_product_tariff_landing.presentation.createAddProductTariffLandingIntent

class TariffLandingActivityResultContract : ActivityResultContract<TariffLandingInitData, TariffLandingActivityResult>() {
    override fun createIntent(
        context: Context,
        input: TariffLandingInitData
    ): Intent {
        return createAddProductTariffLandingIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): TariffLandingActivityResult {
        // Only `RESULT_OK` sets `isNeedPublish`. A cancelled screen or any other code gives false,
        // and the returned intent is not read.
        return TariffLandingActivityResult(resultCode == Activity.RESULT_OK)
    }
}
