/*
 * Launches SelectSalaryTypeActivity with an optional starting SalaryType and reads the chosen one
 * back from its result. Both directions carry the value in the SALARY_TYPE_KEY extra.
 */
package com.selmetec.youla.filters.presentation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.filter.SalaryType

class SelectSalaryTypeActivityResultContract : ActivityResultContract<SalaryType?, SalaryType?>() {

    override fun createIntent(context: Context, input: SalaryType?): Intent =
        Intent(context, SelectSalaryTypeActivity::class.java).also {
            it.putExtra(SALARY_TYPE_KEY, input)
        }

    /**
     * Only RESULT_OK is parsed. Any other code, or an absent extra, yields null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): SalaryType? = when (resultCode) {
        Activity.RESULT_OK -> {
            intent?.getSerializableExtra(SALARY_TYPE_KEY) as SalaryType?
        }
        else -> null
    }
}
