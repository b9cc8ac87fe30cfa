/*
 * Builds the add-product screen's intent from an AddProductInput and turns its outcome into an
 * empty AddProductResult on RESULT_OK, or null for any other code.
 */
package com.selmetec.youla.features.product.add_product.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.product.island.dependencies.AddProductResult

internal class AddProductActivityResultContract : ActivityResultContract<AddProductInput, AddProductResult?>() {
    override fun createIntent(context: Context, input: AddProductInput): Intent {
        return AddProductIntent(input.init).getTargetIntent(context)
    }

    /**
     * The returned intent is never read, so the result carries no data from the screen.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): AddProductResult? {
        val result = AddProductResult();
        return if (resultCode == Activity.RESULT_OK){
            result
        } else {
            null
        }
    }
}
