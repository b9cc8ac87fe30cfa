/*
 * Creates the bottom sheet fragment and stores the init data in its arguments under the class
 * simple name, the same key that onViewCreated reads back.
 */
@file:JvmName("FilterCategorySuggestsBottomSheetFragmentKt")

package com.selmetec.youla.impl.internal.presentation.fragment.filter_category_suggests

import android.os.Bundle

fun createFilterCategorySuggestsBottomSheetFragment(initData: FilterCategorySuggestsInitData): FilterCategorySuggestsBottomSheetFragment {
    return FilterCategorySuggestsBottomSheetFragment().apply {
        arguments = Bundle().apply {
            putParcelable(FilterCategorySuggestsInitData::class.simpleName, initData)
        }
    }
}
