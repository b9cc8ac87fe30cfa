/*
 * Parcelable screen state for the location chooser. As a data class, it compares by value.
 */
package com.selmetec.youla.realty.choose.data

import android.os.Parcelable
import com.selmetec.youla.models.ViewState
import kotlinx.parcelize.Parcelize

@Parcelize
data class RealtyChooseLocationViewState(
    val street: String,
    val houseNumber: String?,
    val isNextButtonVisible: Boolean
) : ViewState, Parcelable
