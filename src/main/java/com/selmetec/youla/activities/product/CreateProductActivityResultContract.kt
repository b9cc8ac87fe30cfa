/*
 * Connects the create-product screen to the Activity Result API. createIntent turns
 * CreateProductInputData into an intent through CreateProductIntent. parseResult returns only the
 * raw result code and ignores any returned data.
 */
package com.selmetec.youla.activities.product

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.intent.CreateProductIntent

class CreateProductActivityResultContract : ActivityResultContract<CreateProductInputData, Int>() {

    override fun createIntent(context: Context, input: CreateProductInputData): Intent {
        val createProductIntent = CreateProductIntent()
            .withAuthType(input.authType)
            .withSourceScreen(input.sourceScreen)
            .withSelectedCategoryId(input.selectedTopCategoryId)
        createProductIntent.fillUpAndValidateParameters()
        // Copies the builder's params onto the target intent as extras.
        return createProductIntent.getTargetIntent(context)
            .also { it.putExtras(createProductIntent.params) }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
