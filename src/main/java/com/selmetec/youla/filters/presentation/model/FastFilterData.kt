/*
 * Parcelable fast-filter settings; @Parcelize generates the parceling code, so all three fields
 * can travel in an Android Bundle.
 */
package com.selmetec.youla.filters.presentation.model

import android.os.Parcelable
import com.selmetec.youla.filters.data.model.FilterSource
import kotlinx.parcelize.Parcelize

@Parcelize
class FastFilterData(
	val source: FilterSource,
	val storeId: String = "",
	val withFilterAction: Boolean = true
) : Parcelable
