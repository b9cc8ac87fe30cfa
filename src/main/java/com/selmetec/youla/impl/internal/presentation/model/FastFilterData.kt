/*
 * Holds the arguments for fast filters as a Parcelable: a filter source, plus a store id and an
 * action flag that use their defaults when omitted.
 */
package com.selmetec.youla.impl.internal.presentation.model

import android.os.Parcelable
import com.selmetec.youla.filters.api.domain.model.FilterSource
import kotlinx.parcelize.Parcelize

@Parcelize
class FastFilterData(val source: FilterSource, val storeId: String = "", val withFilterAction: Boolean = true) : Parcelable
