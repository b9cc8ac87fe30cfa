/*
 * Builds the intent that opens WatchLocationActivity, storing the data under the simple-class-name
 * key that WatchLocationFragment reads.
 */
package com.selmetec.youla.features.location.watch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.product.island.action.WatchLocationData

class WatchLocationIntent(
    val data: WatchLocationData
) : YIntent() {

    /**
     * Nothing to validate, since data is a required non-null constructor argument.
     */
    override fun fillUpAndValidateParameters() {
        // no-op
    }

    override fun getTargetIntent(context: Context): Intent =
        Intent(context, WatchLocationActivity::class.java).apply {
            putExtras(
                Bundle().apply { putParcelable(WatchLocationData::class.simpleName, data) }
            )
        }
}
