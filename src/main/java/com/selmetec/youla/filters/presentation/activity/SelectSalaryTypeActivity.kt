package com.selmetec.youla.filters.presentation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.filter.SalaryType
import com.selmetec.youla.filters.R
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.setDrawableEnd
import com.selmetec.youla.views.TintToolbar
import dagger.android.HasAndroidInjector

/**
 * Screen for picking one SalaryType. The current choice is always returned as the activity result
 * under SALARY_TYPE_KEY.
 */
class SelectSalaryTypeActivity : BaseActivity(R.layout.activity_select_salary_frequency), HasAndroidInjector {
    private var toolbar: TintToolbar? = null
    private var monthlyOption: TextComponent? = null
    private var dailyOption: TextComponent? = null
    private var hourlyOption: TextComponent? = null
    /**
     * Built in onCreate. selectSalaryType walks this map to restyle every option, so each option
     * view needs an entry here.
     */
    private var salaryOptions: Map<SalaryType, TextComponent?>? = null

    /**
     * MONTH is the fallback; onCreate overwrites it from saved state or the launching intent when
     * either holds a SalaryType.
     */
    private var salaryType: SalaryType = SalaryType.MONTH

    // Marks the chosen option and returns it as the activity result
    private fun selectSalaryType(selectedSalaryType: SalaryType) {
        for ((key, value) in salaryOptions!!) {
            if (key == selectedSalaryType) {
                value!!.setDrawableEnd(com.selmetec.youla.base.design.R.drawable.ic_check_24_accent)
                value.setTextColor(getColorCompat(com.selmetec.youla.base.colors.R.color.text_link))
            } else {
                value!!.setDrawableEnd(0)
                value.setTextColor(getColorCompat(com.selmetec.youla.base.colors.R.color.text_primary))
            }
        }
        salaryType = selectedSalaryType
        // This runs for the initial selection in onCreate too. Leaving the screen without tapping
        // therefore still returns RESULT_OK with the incoming type.
        setResult(Activity.RESULT_OK, Intent().putExtra(SALARY_TYPE_KEY, selectedSalaryType))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar = findViewById(R.id.toolbar)
        monthlyOption = findViewById(R.id.monthly)
        dailyOption = findViewById(R.id.daily)
        hourlyOption = findViewById(R.id.hourly)
        salaryOptions =
            mapOf(SalaryType.MONTH to monthlyOption, SalaryType.DAY to dailyOption, SalaryType.HOUR to hourlyOption)

        // Saved state wins over the intent, so a recreated screen keeps the user's latest tap
        // rather than the original input. If the source holds no SalaryType under SALARY_TYPE_KEY,
        // the current value is kept.
        salaryType = when {
            savedInstanceState == null -> intent.getSerializableExtra(SALARY_TYPE_KEY)
            else -> savedInstanceState.getSerializable(SALARY_TYPE_KEY)
        } as SalaryType? ?: salaryType

        bindClickListeners()
        // This marks the starting option and sets the initial result before the user taps
        // anything.
        selectSalaryType(salaryType)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This persists the current choice so that the branch in onCreate restores it after
        // recreation.
        outState.putSerializable(SALARY_TYPE_KEY, salaryType)
        super.onSaveInstanceState(outState)
    }

    private fun bindClickListeners() {
        toolbar!!.setNavigationOnClickListener {
            finish()
        }

        monthlyOption!!.setOnClickListener {
            selectSalaryType(SalaryType.MONTH)
        }
        dailyOption!!.setOnClickListener {
            selectSalaryType(SalaryType.DAY)
        }
        hourlyOption!!.setOnClickListener {
            selectSalaryType(SalaryType.HOUR)
        }
    }
}
