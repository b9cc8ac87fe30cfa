/*
 * Screen state holding a navigation icon resource, toolbar texts, a loading flag, an optional
 * error and a district-search visibility flag.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.ViewState

data class ChooseDeliveryPointViewState(
    @DrawableRes val navigationIconRes: Int,

    val toolbar: Toolbar,

    val isLoading: Boolean = false,

    val error: Error? = null,

    val isDistrictSearchVisible: Boolean = false,
) : ViewState {
    /**
     * Present only when the state has an error, pairing an id with the message text.
     */
    data class Error(
        val id: String,
        val error: String,
    )

    /**
     * Defaults give an empty title and no subtitle.
     */
    data class Toolbar(
        val title: String = "",
        val subtitle: String? = null,
    )
}
