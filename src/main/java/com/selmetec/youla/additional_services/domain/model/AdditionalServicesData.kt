/*
 * Parcelable holder for the auto answers info, the wallet profile and a store id that is null when
 * the user has no store.
 */
package com.selmetec.youla.additional_services.domain.model

import android.os.Parcelable
import com.selmetec.youla.wallet.common.domain.model.WalletProfile
import kotlinx.parcelize.Parcelize

@Parcelize
class AdditionalServicesData(
    val autoAnswerInfo: AutoAnswersFeatureInfo,
    val walletProfile: WalletProfile,
    val storeId: String?
) : Parcelable
