/*
 * Implements FastFiltersFragmentProvider for injection by delegating to createFastFiltersFragment.
 * It forwards all three arguments unchanged, so that function's defaults never apply here.
 */
package com.selmetec.youla.impl.internal.presentation.fragment

import androidx.fragment.app.Fragment

import com.selmetec.youla.filters.api.domain.model.FilterSource
import com.selmetec.youla.filters.api.presentation.FastFiltersFragmentProvider

import javax.inject.Inject

class FastFiltersFragmentProviderImpl @Inject constructor() : FastFiltersFragmentProvider {
	override fun provide(filterSource: FilterSource, storeId: String, withFilterAction: Boolean): Fragment =
		createFastFiltersFragment(filterSource, storeId, withFilterAction)
}
