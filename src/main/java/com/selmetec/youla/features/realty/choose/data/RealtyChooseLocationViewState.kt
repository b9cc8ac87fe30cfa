/*
 * Parcelable screen state holding the chosen street, an optional house number, and whether the
 * next button shows.
 */
package com.selmetec.youla.features.realty.choose.data

import android.os.Parcelable
import com.selmetec.youla.presentation.model.ViewState
import kotlinx.parcelize.Parcelize

@Parcelize
data class RealtyChooseLocationViewState(
   val street: String,
   val houseNumber: String?,
   val isNextButtonVisible: Boolean
): ViewState, Parcelable
