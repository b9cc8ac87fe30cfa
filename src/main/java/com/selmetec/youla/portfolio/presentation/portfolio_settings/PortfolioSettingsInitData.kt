/*
 * Parcelable carrier of the category id and optional category name for the settings screen.
 */
package com.selmetec.youla.portfolio.presentation.portfolio_settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PortfolioSettingsInitData(
    val categoryId: String,
    val categoryName: String?
) : Parcelable
