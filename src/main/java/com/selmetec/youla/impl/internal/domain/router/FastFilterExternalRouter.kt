/*
 * Declares what the fast-filter screen needs in order to open screens it does not build itself:
 * the location filter dialog, the category picker and the full filter screen. FastFiltersRouter
 * holds one implementation and calls each method only after its activity passes the isAlive check.
 */
package com.selmetec.youla.impl.internal.domain.router

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.filters.api.domain.model.FilterSource
import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.impl.internal.presentation.activity.FilterPickCategoryInitData
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem

const val RESULT_CATEGORY = 839

interface FastFilterExternalRouter {
    /**
     * Opens the location filter. The outcome arrives through onDialogResult instead of a return
     * value, so the caller has to pass it on to its own listeners.
     */
    fun getLocationFilterDialog(
        context: FragmentActivity,                                                  // activity for fragment
        title: String,                                                              // filter title
        applyButtonText: String,                                                    // text for "apply" button
        showSearchCounter: Boolean,                                                 // whether ads counter is visible
        selectableBubbleItems: List<SelectableBubbleItem>,                          // default selected suggests
        extendedLocation: ExtendedLocation,                                         // location info
        onDialogResult: (result: FilterDialogResult) -> Unit                        // callback when dialog loses from screen
    )

    fun showFilterCategories(
        context: Context,
        fragment: Fragment,
        initData: FilterPickCategoryInitData
    )

    /**
     * focusFieldId, source, storeId and suggestedCategories are passed straight through from a
     * FilterRouteEvent.ChangeFilter event.
     */
    fun showFilter(
        context: Context,
        focusFieldId: Long,
        source: FilterSource,
        storeId: String,
        suggestedCategories: List<String>
    )
}
