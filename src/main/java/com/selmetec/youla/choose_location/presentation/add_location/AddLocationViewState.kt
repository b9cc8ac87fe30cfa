/*
 * Holds everything the add-location screen renders. Because it is Parcelable, it is saved whole
 * into the state bundle and restored from it. shouldBeHandled defaults to true and isLoading to
 * false.
 */
package com.selmetec.youla.choose_location.presentation.add_location

import android.os.Parcelable

import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.presentation.model.ViewState

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddLocationViewState(
    val currentLocation: Location,
    val addressText: String,
    val tooltipShowed: Boolean,
    val editMode: EditMode,
    val applyBtnEnabled: Boolean,
    val shouldBeHandled: Boolean = true,
    val isLoading: Boolean = false
) : ViewState, Parcelable
