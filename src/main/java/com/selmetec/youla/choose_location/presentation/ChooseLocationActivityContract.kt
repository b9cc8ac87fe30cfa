/*
 * Adapts the picker activity to the Activity Result API. The config goes in as an extra keyed by
 * its class's simple name. A result comes back keyed by ChooseLocationResult's simple name, which
 * is the key ChooseLocationRouter writes.
 */
package com.selmetec.youla.choose_location.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.domain.ChooseLocationResult

class ChooseLocationActivityContract :
    ActivityResultContract<ChooseLocationConfig, ChooseLocationResult?>() {

    override fun createIntent(context: Context, input: ChooseLocationConfig): Intent =
        Intent(context, ChooseLocationActivity::class.java).apply {
            putExtra(ChooseLocationConfig::class.simpleName, input)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): ChooseLocationResult? =
        when (resultCode) {
            // If the code is RESULT_OK but the intent is null, the result is null. If the intent
            // is present but lacks the extra, the non-null assertion throws.
            Activity.RESULT_OK -> {
                intent?.let {
                    // The typed getParcelableExtra exists only from API 33; older releases need
                    // the deprecated untyped overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            ChooseLocationResult::class.simpleName,
                            ChooseLocationResult::class.java
                        )!!
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<ChooseLocationResult>(
                            ChooseLocationResult::class.simpleName
                        )!!
                    }
                }
            }
            else -> null
        }

}
