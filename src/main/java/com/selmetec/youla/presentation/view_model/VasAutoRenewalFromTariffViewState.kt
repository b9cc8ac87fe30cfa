/*
 * Immutable screen state for the auto-renewal choice offered from a tariff, implementing
 * ViewState; every field has a default, so an instance can be built with no arguments and changed
 * through the data class copy.
 */
package com.selmetec.youla.presentation.view_model

import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.presentation.model.ViewState

data class VasAutoRenewalFromTariffViewState(
    val title: String = "",
    val description: String = "",
    val isAutoRenewalChecked: Boolean = false,
    val iconUrl: String = "",
    val productId: String = "",
    val promotionName: String = "",
    val promotionType: Long = -1,
    val buttonText: String = "",
    val buttonStyle: ButtonComponent.ButtonStyle = ButtonComponent.ButtonStyle.PRIMARY,
    val isTrial: Boolean = false,
    val titleAutoRenewal: String = "",
    val descriptionAutoRenewal: String = "",
    val titleHelpAutoRenewal: String = "",
    val descriptionHelpAutoRenewal: String = ""
) : ViewState
