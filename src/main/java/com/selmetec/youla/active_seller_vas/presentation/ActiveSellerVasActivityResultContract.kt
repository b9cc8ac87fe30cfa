/*
 * Activity result contract that starts the active-seller screen with its input data. It returns a
 * product id string, or null when the result is cancelled or carries no intent.
 */
package com.selmetec.youla.active_seller_vas.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import javax.inject.Inject

class ActiveSellerVasActivityResultContract @Inject constructor(
) : ActivityResultContract<ActiveSellerVasInputData, String?>() {

    override fun createIntent(
        context: Context,
        input: ActiveSellerVasInputData
    ): Intent {
        return createActiveSellerVasActivity(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        return if (resultCode == Activity.RESULT_CANCELED || intent == null) {
            null
        } else {
            // The result is still null if the returned intent lacks this extra.
            intent.getStringExtra("product_id_extra_key")
        }
    }
}
