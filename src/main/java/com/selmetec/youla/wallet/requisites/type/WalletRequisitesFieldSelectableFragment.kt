/*
 * Factory functions for WalletRequisitesTypeFragment that pack a
 * WalletRequisitesFieldSelectableBundle into its arguments, one for region selection and one for
 * type selection.
 */
package com.selmetec.youla.wallet.requisites.type

import android.os.Bundle
import com.selmetec.youla.wallet.data.models.WalletRegion

fun createRequisitesRegionFragment(
    alias: String,
    selectedIndex: Int,
    regions: List<WalletRegion>
) =
    WalletRequisitesTypeFragment().apply {
        arguments = Bundle().apply {
            // The key is the bundle class's simple name, so the reading side must use the same
            // key; this variant sets SELECTABLE_REGION and passes the regions along.
            putParcelable(
                WalletRequisitesFieldSelectableBundle::class.simpleName,
                WalletRequisitesFieldSelectableBundle(
                    alias,
                    selectedIndex,
                    regions,
                    WalletRequisitesFieldSelectableBundle.SELECTABLE_REGION
                )
            )
        }
    }

fun createRequisitesTypeFragment(
    alias: String,
    selectedIndex: Int
) =
    WalletRequisitesTypeFragment().apply {
        arguments = Bundle().apply {
            // Regions stay empty and selectable keeps its default, SELECTABLE_TYPE, so the
            // fragment opens in type mode.
            putParcelable(
                WalletRequisitesFieldSelectableBundle::class.simpleName,
                WalletRequisitesFieldSelectableBundle(
                    alias,
                    selectedIndex
                )
            )
        }
    }
