/*
 * Shows a screen for choosing one of three salary types (month, day or hour), each shown as a row
 * in the layout. The chosen type is kept in salaryType and marked by a check icon and link color
 * on its row. On every change it is also written into the activity result with RESULT_OK. The
 * choice survives recreation through onSaveInstanceState, and the result carries the type under
 * the key that SelectSalaryTypeActivityResultContract reads back.
 */
package com.selmetec.youla.impl.internal.presentation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.setDrawableEnd
import com.selmetec.youla.data.model.filters.SalaryType
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector
import com.selmetec.youla.base.design_resources.R as DesignR

internal class SelectSalaryTypeActivity : BaseActivity(R.layout.activity_select_salary_frequency), HasAndroidInjector {

    private lateinit var toolbar: TintToolbar

    private lateinit var monthlyTextView: TextComponent
    private lateinit var dailyTextView: TextComponent
    private lateinit var hourlyTextView: TextComponent

    private lateinit var viewToSalaryTypeMap: Map<SalaryType, TextComponent>
    /**
     * Set in onCreate; MONTH stays when the intent carries no type.
     */
    private var salaryType: SalaryType = SalaryType.MONTH

    /**
     * Walks every row: the row for the given type gets the check icon and link color, and the
     * others lose the icon and return to primary color. For example, HOUR checks the hourly row
     * and clears monthly and daily.
     */
    private fun updateSelection(selectedSalaryType: SalaryType) {
        viewToSalaryTypeMap.forEach {
            if (it.key == selectedSalaryType) {
                it.value.setDrawableEnd(DesignR.drawable.ic_check_24_accent)
                it.value.setTextColor(getColorCompat(DesignR.color.text_link))
            } else {
                it.value.setDrawableEnd(0)
                it.value.setTextColor(getColorCompat(DesignR.color.text_primary))
            }
        }
        salaryType = selectedSalaryType
        // The result is replaced on each call, so leaving the screen returns the last choice.
        setResult(Activity.RESULT_OK, Intent().putExtra("salary_type_key", selectedSalaryType))
    }

    private fun bindListeners() {
        // Finishing here keeps the result already set by updateSelection.
        toolbar.setNavigationOnClickListener { finish() }
        monthlyTextView.setOnClickListener { updateSelection(SalaryType.MONTH) }
        dailyTextView.setOnClickListener { updateSelection(SalaryType.DAY) }
        hourlyTextView.setOnClickListener { updateSelection(SalaryType.HOUR) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar = findViewById(R.id.toolbar)
        monthlyTextView = findViewById(R.id.monthly)
        dailyTextView = findViewById(R.id.daily)
        hourlyTextView = findViewById(R.id.hourly)

        findViewById<View>(R.id.appbar).applyInsets(sides = InsetsSides.TOP_ONLY)

        viewToSalaryTypeMap = mapOf(
            SalaryType.MONTH to monthlyTextView,
            SalaryType.DAY to dailyTextView,
            SalaryType.HOUR to hourlyTextView
        )

        // Without a SalaryType in the intent, the initial value is kept. After recreation, the saved
        // choice wins over the intent value.
        salaryType = if (savedInstanceState == null) {
            intent.getSerializableExtra("salary_type_key") as? SalaryType ?: salaryType
        } else {
            // onSaveInstanceState always writes this key, so after recreation the cast finds a
            // SalaryType.
            savedInstanceState.getSerializable("salary_type_key") as SalaryType
        }

        bindListeners()

        // This must run after the map is built. It also sets the result, so leaving without a tap
        // still returns the initial type.
        updateSelection(salaryType)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("salary_type_key", salaryType)
        super.onSaveInstanceState(outState)
    }
}
