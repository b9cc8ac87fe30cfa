/*
 * An ActivityResultContract that opens DynamicActivity in edit mode for one product. It uses a
 * DynamicInput and gives back a DynamicResult.
 */
package com.selmetec.youla.features.dynamic.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.R
import com.selmetec.youla.product.island.dependencies.DynamicResult

class DynamicActivityResultContract : ActivityResultContract<DynamicInput, DynamicResult>() {

    /**
     * Marks the screen as an edit root with a close icon and an empty title. The product id and
     * the promote flag come from the input.
     */
    override fun createIntent(context: Context, input: DynamicInput): Intent {
        return Intent(context, DynamicActivity::class.java).apply {
            putExtra(DynamicActivity.EXTRA_FOR_EDIT, true)
            putExtra(DynamicActivity.EXTRA_PRODUCT_ID, input.productId)
            putExtra(DynamicActivity.EXTRA_IS_ROOT, true)
            putExtra(DynamicActivity.EXTRA_HOME_BUTTON_RESOURCE, R.drawable.ic_close_accent_24dp)
            // This extra uses a literal key, not a DynamicActivity constant, so the receiving side
            // must read exactly this string.
            putExtra("y_extra_key_show_promote_after_edit", input.showPromoteAfterEdit)
            putExtra(DynamicActivity.EXTRA_TITLE, "")
        }
    }

    /**
     * Returns a new DynamicResult for every result code, including cancellation. It reads nothing
     * from the returned intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): DynamicResult {
        return DynamicResult()
    }
}
