/*
 * Parcelable bundle of selectable items, a divider flag defaulting to false, and a screen type.
 */
package com.selmetec.youla.wallet.selectable_bottomsheet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WalletSelectableFragmentBundle(
    val items : List<WalletSelectableItem>,
    val isDividerVisible : Boolean = false,
    val screenType: WalletSelectableScreenType
) : Parcelable
