/*
 * Creates the suggestions fragment with its init data stored as a parcelable in a new arguments
 * bundle, under the key the fragment reads back in onViewCreated.
 */
@file:JvmName("FilterCategorySuggestsBottomSheetFragmentKt")

package com.selmetec.youla.filters.presentation.fragment.filter_category_suggests

import android.os.Bundle

fun createFilterCategorySuggestsBottomSheetFragment(
    initData: FilterCategorySuggestsInitData
): FilterCategorySuggestsBottomSheetFragment {
    return FilterCategorySuggestsBottomSheetFragment().apply {
        arguments = Bundle().apply {
            putParcelable(FilterCategorySuggestsInitData::class.simpleName, initData)
        }
    }
}
