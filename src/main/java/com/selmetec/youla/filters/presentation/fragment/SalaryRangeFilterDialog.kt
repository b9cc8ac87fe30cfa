/*
 * Builds a salary-range filter dialog with min and max price fields and a salary frequency row
 * that opens a picker activity. prepareViews binds the views, sets up price formatting, subscribes
 * to text edits, fills in the starting values and registers the picker launcher. The overridden
 * checks and result builders read the fields on demand. Prices are parsed to Long values in
 * hundredths, and an empty field becomes Constant.DEFAULT_PRICE. The chosen frequency lives in
 * selectedSalaryType, which the picker's result replaces.
 */
package com.selmetec.youla.filters.presentation.fragment

import android.text.Editable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.filter.SalaryType
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.activity.SelectSalaryTypeActivityResultContract
import com.selmetec.youla.filters.presentation.model.FilterDialogResult
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.showToast
import com.selmetec.youla.design.view.watchers.PriceTextWatcher
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class SalaryRangeFilterDialog(
    title: String,
    showReset: Boolean,
    showSearchCounter: Boolean,
    private val fromValue: String? = null,
    private val toValue: String? = null,
    private var selectedSalaryType: SalaryType? = null
) : BaseFilterDialog(
    layoutRes = R.layout.filters_salary_range_dialog,
    title = title,
    showResetButton = showReset,
    showSearchCount = showSearchCounter
) {

    private var minEditText: EditTextComponent? = null
    private var maxEditText: EditTextComponent? = null
    private var salaryTypeText: TextComponent? = null
    private var salaryTypeLayout: ConstraintLayout? = null
    /**
     * Kept so the subscription can be disposed before resubscribing in prepareViews and again in
     * onDestroyView.
     */
    private var textChangeDisposable: Disposable? = null
    private var salaryTypeLauncher: ActivityResultLauncher<SalaryType>? = null

    /**
     * A null type is shown as monthly, matching the MONTH default in buildResult.
     */
    private val salaryFrequencyText: String
        get() = when (selectedSalaryType) {
            SalaryType.MONTH, null -> getString(R.string.select_salary_frequency_month)
            SalaryType.HOUR -> getString(R.string.select_salary_frequency_hour)
            SalaryType.DAY -> getString(R.string.select_salary_frequency_day)
        }

    /**
     * An empty field becomes DEFAULT_PRICE, and a missing salary type becomes MONTH.
     */
    override fun buildResult(): FilterDialogResult = FilterDialogResult.SalaryResult(
        min = parsePrice(minEditText?.text, false),
        max = parsePrice(maxEditText?.text, true),
        salaryType = selectedSalaryType ?: SalaryType.MONTH
    )

    override fun handleReset() {
        minEditText?.setText(null)
        maxEditText?.setText(null)
    }

    /**
     * The range is valid when max is unset or not below min. For example, min "5000" gives 500000
     * and max "3000" gives 300000, which fails.
     */
    override fun isValid(): Boolean {
        val min = parsePrice(minEditText?.text, false)
        val max = parsePrice(maxEditText?.text, true)
        return max == Constant.DEFAULT_PRICE || max >= min
    }

    /**
     * View references are dropped and the text subscription disposed before super, so the dialog
     * keeps no views once its view is gone.
     */
    override fun onDestroyView() {
        textChangeDisposable?.dispose()
        minEditText = null
        maxEditText = null
        salaryTypeText = null
        salaryTypeLayout = null
        super.onDestroyView()
    }

    override fun prepareViews(root: View) {
        minEditText = root.findViewById(R.id.min_et)
        maxEditText = root.findViewById(R.id.max_et)
        salaryTypeText = root.findViewById(R.id.salary_type_tc)
        salaryTypeLayout = root.findViewById(R.id.salary_type_cl)

        // Both fields are formatted with an empty currency symbol. parsePrice strips no-break
        // spaces before parsing.
        PriceTextWatcher.setup(
            symbol = "",
            editText = maxEditText!!,
            originalColor = maxEditText!!.currentTextColor
        )
        PriceTextWatcher.setup(
            symbol = "",
            editText = minEditText!!,
            originalColor = minEditText!!.currentTextColor
        )

        textChangeDisposable?.dispose()
        // The first two merged text events are dropped; each later edit in either field calls
        // onFilterValueChanged.
        textChangeDisposable = Observable
            .merge(
                minEditText!!.afterTextChangeEvents(),
                maxEditText!!.afterTextChangeEvents()
            )
            .skip(2)
            .subscribe { onFilterValueChanged() }

        // Only non-empty starting values are set, so the fields otherwise stay empty and isDefault
        // holds.
        if (!fromValue.isNullOrEmpty()) minEditText!!.setText(fromValue)
        if (!toValue.isNullOrEmpty()) maxEditText!!.setText(toValue)

        salaryTypeText!!.setText(salaryFrequencyText)
        salaryTypeLayout!!.setOnClickListener(::onSalaryTypeClick)
        // The picker's result goes to onSalaryTypeSelected, which stores it and refreshes the
        // frequency label.
        salaryTypeLauncher = registerForActivityResult(SelectSalaryTypeActivityResultContract(),
        ::onSalaryTypeSelected)
    }

    private fun launchSalaryTypePicker() {
        // Passes the current type, which may be null, to the picker.
        salaryTypeLauncher?.launch(selectedSalaryType)

    }

    /**
     * A null result clears the choice, and the label and result then fall back to monthly.
     */
    private fun onSalaryTypeSelected(salaryType: SalaryType?) {
        selectedSalaryType = salaryType
        salaryTypeText!!.setText(salaryFrequencyText)
    }

    private fun onSalaryTypeClick(v: View) {
        launchSalaryTypePicker()
    }

    override fun handleInvalid() {
        context?.showToast(R.string.filters_enter_correct_prices)
    }

    /**
     * Only the two fields count here; the selected salary type is not checked.
     */
    override fun isDefault(): Boolean {
        return minEditText?.text?.isEmpty() == true && maxEditText?.text?.isEmpty() == true
    }

    private fun parsePrice(text: Editable?, isTop: Boolean): Long =
        if (text.toString().replace("\u00a0", "").isEmpty())
            if (isTop)
                Constant.DEFAULT_PRICE
            else
                Constant.DEFAULT_PRICE
        else
            (text.toString().replace("\u00a0", "").toDouble() * 100).toLong()

    /**
     * Focus and the keyboard go to the min field first.
     */
    override fun showKeyboard() {
        minEditText?.showKeyboard()
    }
}
