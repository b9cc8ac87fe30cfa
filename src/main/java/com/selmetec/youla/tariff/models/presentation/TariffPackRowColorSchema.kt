/*
 * Holds the text color resources and typefaces for a row's title and value, with a separate value
 * color for the clickable case.
 */
package com.selmetec.youla.tariff.models.presentation

import android.graphics.Typeface
import androidx.annotation.ColorRes
import com.selmetec.youla.base.design_resources.R

data class TariffPackRowColorSchema(
    @ColorRes val titleColorRes: Int = R.color.text_secondary,
    @ColorRes val valueColorRes: Int = R.color.text_primary,
    @ColorRes val valueClickableColorRes: Int = R.color.text_primary,
    val titleTypeface: Typeface = Typeface.DEFAULT,
    val valueTypeface: Typeface = Typeface.DEFAULT
)
