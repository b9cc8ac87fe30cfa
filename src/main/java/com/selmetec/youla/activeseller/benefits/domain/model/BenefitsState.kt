/*
 * State that BenefitsReducer copies on each action. initData has no default and must be supplied
 * at creation.
 */
package com.selmetec.youla.activeseller.benefits.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitsState(
    val data: ActiveSeller? = null,
    val isLoading: Boolean = false,
    val isLoadingError: Throwable? = null,
    val initData: ActiveSellerInitData
) : Parcelable
