/*
 * Holds a requisites response: a required success set, optional errors and region list.
 */
package com.selmetec.youla.wallet.data.models

data class WalletRequisitesResponse(
    val success: WalletRequisites,
    val errors: WalletRequisites? = null,
    val regions: List<WalletRegion>
)
