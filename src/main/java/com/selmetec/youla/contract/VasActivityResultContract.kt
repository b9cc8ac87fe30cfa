/*
 * Activity result contract that starts the VAS screen from the intent in VasInput.
 */
package com.selmetec.youla.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class VasActivityResultContract : ActivityResultContract<VasInput, VasResult>() {
    override fun createIntent(context: Context, input: VasInput): Intent =
            input.vasIntent.getTargetIntent(context)

    /**
     * Neither resultCode nor intent is inspected; each call returns a new VasResult.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): VasResult
            = VasResult()
}
