/*
 * Lets callers launch SelectSalaryTypeActivity with the current salary type, which may be null,
 * and get back the chosen type. Any result code other than RESULT_OK, such as a cancelled screen,
 * yields null.
 */
package com.selmetec.youla.impl.internal.presentation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.data.model.filters.SalaryType

internal class SelectSalaryTypeActivityResultContract : ActivityResultContract<SalaryType?, SalaryType?>() {

    override fun createIntent(context: Context, input: SalaryType?): Intent {
        return Intent(context, SelectSalaryTypeActivity::class.java).putExtra("salary_type_key", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SalaryType? {
        return if (resultCode == Activity.RESULT_OK) {
            intent?.getSerializableExtra("salary_type_key") as SalaryType?
        } else null
    }

}

/**
 * Holds the same text as the key literal used by the activity and the contract.
 */
const val SALARY_TYPE_KEY = "salary_type_key"
