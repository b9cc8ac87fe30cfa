package com.selmetec.youla.product.island.presentation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.product.island.dependencies.CallResult

/**
 * Opens the dialer with the seller's number filled in (no call permission is needed, the user
 * places the call). Coming back from the dialer, whatever its result, ends the call on the page.
 */
internal class CallActivityResultContract : ActivityResultContract<CallInput, CallResult>() {

    override fun createIntent(context: Context, input: CallInput): Intent =
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:${input.phone}"))

    override fun parseResult(resultCode: Int, intent: Intent?): CallResult = CallResult()

    companion object {
        /**
         * True when some app on the device takes the dial intent this contract launches.
         */
        fun canMakeCall(packageManager: PackageManager, phone: String): Boolean =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).resolveActivity(packageManager) != null
    }
}
