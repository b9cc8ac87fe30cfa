/*
 * Activity result contract that launches the limits screen from the intent in LimitsInput and
 * reports whether it finished with success.
 */
package com.selmetec.youla.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class LimitsActivityResultContract : ActivityResultContract<LimitsInput, LimitsResult?>() {
    override fun createIntent(context: Context, input: LimitsInput): Intent =
            input.limitsIntent.getTargetIntent(context)

    /**
     * Any code other than RESULT_OK, including cancellation, yields null, and the returned intent
     * is never read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): LimitsResult? =
            when (resultCode) {
                Activity.RESULT_OK -> LimitsResult()
                else -> null
            }
}
