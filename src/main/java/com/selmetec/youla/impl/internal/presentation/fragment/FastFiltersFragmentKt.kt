/*
 * Builds a FastFiltersFragment whose arguments hold a parcelable FastFilterData, keyed by that
 * class's simple name. storeId defaults to an empty string and withFilterAction defaults to true.
 */
@file:JvmName("FastFiltersFragmentKt")

package com.selmetec.youla.impl.internal.presentation.fragment

import android.os.Bundle

import com.selmetec.youla.filters.api.domain.model.FilterSource
import com.selmetec.youla.impl.internal.presentation.model.FastFilterData

fun createFastFiltersFragment(
	filterSource: FilterSource,
	storeId: String = "",
	withFilterAction: Boolean = true
) = FastFiltersFragment().apply {
	arguments = Bundle().apply {
		putParcelable(FastFilterData::class.simpleName, FastFilterData(filterSource, storeId, withFilterAction))
	}
}
