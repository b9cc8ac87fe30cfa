/*
 * Builds the alert texts shown when a discount selection limit is reached, filling a
 * string-resource template with the limit number followed by a word form chosen for that number.
 * All resources are read once in the constructor, so the texts use the Context's locale at
 * creation time.
 */
package com.selmetec.youla.features.discount_management.presentation

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.R
import com.selmetec.youla.utils.TypeFormatter

@StabilityInferred(parameters = 1)
class DiscountAlertMessages(ctx: Context) {
    private val singleSelectionLimitTemplate = ctx.getString(R.string.single_discount_selection_limit_tmpl)
    private val multiSelectionLimitTemplate = ctx.getString(R.string.multi_discount_selection_limit_tmpl)
    /**
     * The three forms are lowercased once here because they are placed right after the number,
     * mid-sentence.
     */
    private val oneForm = ctx.getString(R.string.placement_1).lowercase()
    private val fewForm = ctx.getString(R.string.placement_2).lowercase()
    private val manyForm = ctx.getString(R.string.placement_5).lowercase()

    /**
     * For limit 3 the argument is "3" followed directly, with no space, by whichever form
     * TypeFormatter.pluralForm returns for 3.
     */
    fun multiSelectMessage(limit: Int) =
        String.format(
            multiSelectionLimitTemplate,
            limit.toString() + TypeFormatter.pluralForm(limit, oneForm, fewForm, manyForm),
        )

    /**
     * Builds the argument the same way as multiSelectMessage but fills the single-selection
     * template.
     */
    fun singleSelectionLimitAlertMessage(limit: Int) =
        String.format(
            singleSelectionLimitTemplate,
            limit.toString() + TypeFormatter.pluralForm(limit, oneForm, fewForm, manyForm),
        )
}
