/*
 * Builds a PortfolioSettingsFragment whose arguments carry the category id and optional name under
 * the init data's simple class name.
 */
package com.selmetec.youla.portfolio.presentation.portfolio_settings

import android.os.Bundle

fun getPortfolioSettingsFragment(
    categoryId: String,
    categoryName: String?
): PortfolioSettingsFragment =
    PortfolioSettingsFragment().apply {
        arguments = Bundle().apply {
            // The view model reads its SavedStateHandle with this same simple-name key.
            putParcelable(
                PortfolioSettingsInitData::class.simpleName, PortfolioSettingsInitData(
                    categoryId,
                    categoryName
                )
            )
        }
    }
