/*
 * Activity result contract that starts the chooser from ChooseProductInputData and reads back a
 * ChooseProductActivityResult, or null.
 */
package com.selmetec.youla.choose_product.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.choose_product.createChooseProductActivity

class ChooseProductActivityResultContract : ActivityResultContract<ChooseProductInputData, ChooseProductActivityResult?>(){
    override fun createIntent(
        context: Context,
        input: ChooseProductInputData
    ): Intent =
        context.createChooseProductActivity(input)


    override fun parseResult(resultCode: Int, intent: Intent?): ChooseProductActivityResult? {
        // A non-OK code, such as a cancel, or a missing intent yields null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            // The extra key is the class's simple name, so the returning screen must store the
            // result under that same key; from Android 13 on, the type-checked overload is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(ChooseProductActivityResult::class.simpleName, ChooseProductActivityResult::class.java)
            } else intent.getParcelableExtra(ChooseProductActivityResult::class.simpleName)
        } else null
    }
}
