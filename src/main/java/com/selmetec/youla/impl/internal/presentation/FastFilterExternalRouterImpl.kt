/*
 * Opens filter-related screens for the fast-filter flow. It builds intents for the full filter
 * screen and the category picker, and shows the location-and-radius picker as a dialog through
 * ChooseLocationDelegate. On the location path, incoming bubble items become radius items, the
 * delegate opens the dialog, and its result is mapped back into a FilterDialogResult for the
 * caller's callback.
 */
package com.selmetec.youla.impl.internal.presentation

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.data.RadiusBubbleItem
import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate
import com.selmetec.youla.choose_location.domain.ChooseLocationResult
import com.selmetec.youla.filters.api.domain.model.FilterSource
import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.filters.api.presentation.FilterInitData
import com.selmetec.youla.impl.internal.domain.router.FastFilterExternalRouter
import com.selmetec.youla.impl.internal.presentation.activity.FilterPickCategoryInitData
import com.selmetec.youla.impl.internal.presentation.activity.createFilterIntent
import com.selmetec.youla.impl.internal.presentation.activity.createFilterPickCategoryIntent
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import javax.inject.Inject

internal class FastFilterExternalRouterImpl @Inject constructor(
    private val chooseLocationDelegate: ChooseLocationDelegate
) : FastFilterExternalRouter {

    override fun showFilter(
        context: Context,
        focusFieldId: Long,
        source: FilterSource,
        storeId: String,
        suggestedCategories: List<String>
    ) {
        // focusFieldId, source, storeId and suggestedCategories go into FilterInitData
        // positionally next to fixed false and null arguments; context must be an Activity because
        // the unchecked cast throws otherwise, and the result returns under request code 239.
        val intent = createFilterIntent(
            context,
            FilterInitData(
                false,
                source,
                storeId,
                focusFieldId,
                null,
                suggestedCategories
            )
        )
        (context as Activity).startActivityForResult(intent, 239)
    }

    override fun showFilterCategories(
        context: Context,
        fragment: Fragment,
        initData: FilterPickCategoryInitData
    ) {
        // Unlike showFilter, a non-Activity context is skipped silently, and the picker starts
        // without asking for a result.
        val intent = createFilterPickCategoryIntent(context, initData)
        (context as? Activity)?.startActivity(intent)
    }

    override fun getLocationFilterDialog(
        context: FragmentActivity,
        title: String,
        applyButtonText: String,
        showSearchCounter: Boolean,
        selectableBubbleItems: List<SelectableBubbleItem>,
        extendedLocation: ExtendedLocation,
        onDialogResult: (FilterDialogResult) -> Unit
    ) {
        // Each bubble's data must hold an Int or the cast throws ClassCastException; order, text
        // and selected flags carry over, so bubbles for 500 and 1000 with the second selected
        // yield two radius items in that order with the second selected.
        val radiusItems = selectableBubbleItems.map {
            RadiusBubbleItem(
                it.data as Int,
                it.text,
                it.selected
            )
        }
        val chooseLocationConfig = ChooseLocationConfig(
            title,
            applyButtonText,
            showSearchCounter,
            radiusItems,
            false,
            extendedLocation,
            true
        )
        // Each result the delegate delivers is converted and forwarded to onDialogResult.
        chooseLocationDelegate.openAsDialog(chooseLocationConfig, context) { result ->
            deliverLocationResult(
                onDialogResult = onDialogResult,
                result = result
            )
        }
    }

    companion object {
        /**
         * Lives in the companion because it needs no instance state; only the location and radius
         * are copied from the result.
         */
        private fun deliverLocationResult(onDialogResult: (FilterDialogResult) -> Unit, result: ChooseLocationResult) {
            onDialogResult.invoke(
                FilterDialogResult.LocationRangeResult(
                    result.extendedLocation,
                    result.radius
                )
            )
        }
    }

}
