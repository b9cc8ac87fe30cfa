/*
 * Builds alert texts about how many discounts may be selected by formatting one of two resource
 * templates with a count followed by a lowercase placement word that TypeFormatter.pluralForm
 * picks.
 */
package com.selmetec.youla.models

import android.content.Context

import com.selmetec.youla.R
import com.selmetec.youla.utils.TypeFormatter

class DiscountAlertMessages(ctx: Context) {
    private val singleSelectionLimitTemplate = ctx.getString(R.string.single_discount_selection_limit_tmpl)
    private val multiSelectionLimitTemplate = ctx.getString(R.string.multi_discount_selection_limit_tmpl)

    /**
     * The three word forms are fetched once at construction, so later locale changes do not reach
     * an existing instance.
     */
    private val ad_1 = ctx.getString(R.string.placement_1).lowercase()
    private val ad_2 = ctx.getString(R.string.placement_2).lowercase()
    private val ad_5 = ctx.getString(R.string.placement_5).lowercase()

    fun singleSelectionLimitAlertMessage(limit: Int): String {
        val plural = TypeFormatter.pluralForm( limit, ad_1, ad_2, ad_5)
        // The count and the word are joined with no separator.
        return String.format(singleSelectionLimitTemplate, "$limit$plural")
    }


    fun multiSelectMessage(limit: Int): String {
        val plural = TypeFormatter.pluralForm( limit, ad_1, ad_2, ad_5)
        return String.format(multiSelectionLimitTemplate, "$limit$plural")
    }
}
