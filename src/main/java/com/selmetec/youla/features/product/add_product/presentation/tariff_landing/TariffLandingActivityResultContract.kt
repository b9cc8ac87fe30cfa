/*
 * Starts the landing activity from TariffLandingInitData and reduces its outcome to a flag.
 */
package com.selmetec.youla.features.product.add_product.presentation.tariff_landing

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Контракт запуска AddProductTariffLandingActivity
 */
class TariffLandingActivityResultContract : ActivityResultContract<TariffLandingInitData, TariffLandingActivityResult>() {

    override fun createIntent(
        context: Context,
        input: TariffLandingInitData
    ): Intent = createAddProductTariffLandingIntent(context, input)

    /**
     * The returned intent is ignored: RESULT_OK gives true, and any other code, such as a back
     * press, gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): TariffLandingActivityResult =
        TariffLandingActivityResult(resultCode == Activity.RESULT_OK)
}
