/*
 * Carries the requisites, the available regions, optional errors held in a second
 * WalletRequisites, the edit flag and two address-section flags that default to true.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.wallet.data.models.WalletRegion
import com.selmetec.youla.wallet.data.models.WalletRequisites

data class WalletRequisitesData(
    val requisites: WalletRequisites,
    val regions: List<WalletRegion>,
    val errors: WalletRequisites? = null,
    val isEditEnabled: Boolean,
    val isMailingAddressExpanded: Boolean = true,
    val isActualAddressExpanded: Boolean = true
)
