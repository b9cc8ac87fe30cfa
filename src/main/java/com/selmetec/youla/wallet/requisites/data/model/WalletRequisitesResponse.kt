/*
 * Carries stored wallet properties, optional per-field error messages and the selectable region
 * list for the requisites screen.
 */
package com.selmetec.youla.wallet.requisites.data.model

import com.selmetec.youla.fragment.WalletBaseProperties
import com.selmetec.youla.wallet.common.data.models.WalletRegion

data class WalletRequisitesResponse(
    val properties: WalletBaseProperties?,
    val errors: Map<String, String>? = null,
    val regions: List<WalletRegion>
)
