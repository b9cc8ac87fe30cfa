package com.selmetec.youla.wallet.intent

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Gets kind of WalletInputData as an input and returns result code.
 */
class WalletActivityResultContract : ActivityResultContract<WalletInputData, Int>() {
    override fun createIntent(context: Context, input: WalletInputData): Intent =
        WalletIntent(input.config).getTargetIntent(context)

    /**
     * The returned Intent is ignored, so callers get only the activity result code.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
}
