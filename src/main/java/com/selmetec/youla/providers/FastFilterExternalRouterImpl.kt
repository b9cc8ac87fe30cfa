/*
 * Implements the fast-filter module's external routing by launching the app's filter screens and
 * building the location dialog. Category selection starts FilterCategoryActivity for a result
 * through the given fragment. The full filter is opened through FilterIntent. The location dialog
 * is returned to the caller, who shows it.
 */
package com.selmetec.youla.providers

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selmetec.youla.activities.FilterCategoryActivity
import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.impl.internal.domain.router.FastFilterExternalRouter
import com.selmetec.youla.filters.fastfilters.location.LocationFilterDialog
import com.selmetec.youla.filters.presentation.fragment.BaseFilterDialog
import com.selmetec.youla.intent.FilterIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.entity.ExtendedLocation

import javax.inject.Inject

class FastFilterExternalRouterImpl @Inject constructor() : FastFilterExternalRouter {

    override fun showFilterCategories(
            context: Context,
            fragment: Fragment,
            category: Category?,
            fromStore: Boolean,
            storeId: String
    ) {
        val intent = Intent(context, FilterCategoryActivity::class.java)
        // The category key is a literal, while the store extras use YIntent.ExtraKeys, so the
        // receiving activity must read this exact string. A null category is stored as a null
        // extra.
        intent.putExtra("category_extra_25", category)
        intent.putExtra(YIntent.ExtraKeys.FILTER_FROM_STORE, fromStore)
        intent.putExtra(YIntent.ExtraKeys.FILTER_STORE_ID, storeId)
        // The activity is started from the fragment, so the result with request code 839 is
        // delivered to that fragment. The context is only used to build the intent.
        fragment.startActivityForResult(intent, 839)
    }

    override fun showFilter(context: Context, focusFieldId: Long, fromStore: Boolean, storeId: String) {
        val intent = FilterIntent()
        intent.withFocusFieldId(focusFieldId)
        intent.withIsFromStore(fromStore)
        intent.withStoreId(storeId)
        // The FilterIntent is filled with the focus field and store details, then started by
        // execute with the given context.
        intent.execute(context)
    }

    override fun getLocationFilterDialog(
            title: String,
            selectableBubbleItems: List<SelectableBubbleItem>,
            extendedLocation: ExtendedLocation?)
            : BaseFilterDialog {
        // A new dialog is built on every call.
        return LocationFilterDialog(title, selectableBubbleItems, extendedLocation)
    }
}
