/*
 * Launch contract for ChooseProductActivity. It sends the chooser type as an intent extra and
 * turns the returned intent into a ChooseProductActivityResult, or into null when the result is
 * not OK or no intent comes back.
 */
package com.selmetec.youla.chooseproduct

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.intent.YIntent

class ChooseProductActivityResultContract : ActivityResultContract<ChooseProductType, ChooseProductActivityResult?>() {
    override fun createIntent(context: Context, input: ChooseProductType): Intent {
        return Intent(context, ChooseProductActivity::class.java).apply {
            // The type is passed by enum name.
            putExtra(YIntent.ExtraKeys.CHOOSE_PRODUCT_TYPE, input.name)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ChooseProductActivityResult? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            // The extra is keyed by the class's simple name, so the chooser must store the result
            // under that same key; if the extra is missing, the result is null.
            intent.getParcelableExtra(ChooseProductActivityResult::class.simpleName)
        } else {
            null
        }
    }
}
