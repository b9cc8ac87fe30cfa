/*
 * Opens the tariff creation screen through the Activity Result API and returns a result object
 * only when that screen finishes with RESULT_OK.
 */
package com.selmetec.youla.tariff.contract

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.selmetec.youla.tariff.intent.TariffCreateIntent

class TariffCreateActivityResultContract : ActivityResultContract<TariffCreateInput, TariffCreateResult?>() {

    override fun createIntent(context: Context, input: TariffCreateInput): Intent {
        // The input carries no data and is not read here.
        return TariffCreateIntent().getTargetIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): TariffCreateResult? {
        val result = TariffCreateResult()

        // The returned intent is ignored, and any other code, including cancel, gives null.
        return if (resultCode == Activity.RESULT_OK) {
            result
        } else {
            null
        }
    }
}
