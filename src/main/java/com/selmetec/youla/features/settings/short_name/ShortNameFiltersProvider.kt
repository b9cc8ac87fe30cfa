/*
 * Supplies filters in order: lowercase, symbol check, then a 20-character cap applied to the
 * already-filtered text.
 */
package com.selmetec.youla.features.settings.short_name

import android.text.InputFilter

internal class ShortNameFiltersProvider {

	private val maxLength: Int = 20

	fun getFiltersArray(): Array<InputFilter> = arrayOf(
            LowerCaseInputFilter(),
            ShortNameSymbolsInputFilter(),
            InputFilter.LengthFilter(maxLength)
        )
}
