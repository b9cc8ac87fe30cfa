/*
 * Parcelable launch arguments for a portfolio screen; by default they describe the caller's own
 * portfolio with an empty category id.
 */
package com.selmetec.youla.portfolio.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PortfolioInitialParams(
    val categoryId: String = "",
    val categoryName: String? = null,
    val productId: String? = null,
    val isMyPortfolio: Boolean = true,
    val userId: String? = null,
) : Parcelable
