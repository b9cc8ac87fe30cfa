/*
 * Parcelable screen state for the landing: loaded content, loading flag, last load error and the
 * launch arguments it was started with.
 */
package com.selmetec.youla.activeseller.landing.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveSellerState(
        val data: LandingScreen? = null,
        val isLoading: Boolean = false,
        val isLoadingError: Throwable? = null,
        val initData: ActiveSellerInitData
) : Parcelable
