package com.selmetec.youla.activities.short_name

import android.text.InputFilter

import com.selmetec.youla.features.settings.short_name.LowerCaseInputFilter
import com.selmetec.youla.utils.ShortNameSymbolsInputFilter

/**
 * User can print symbols in edit text view according to filters.
 */
class ShortNameFiltersProvider {

    /**
     * The limit counts characters left after the other two filters.
     */
    private val MAX_LENGTH = 20

    /**
     * There are filters for input field.
     *
     * @return array of filters for input field
     */
    val filtersArray: Array<InputFilter>
        get() = arrayOf(
            LowerCaseInputFilter(),
            ShortNameSymbolsInputFilter(),
            InputFilter.LengthFilter(MAX_LENGTH))
}
