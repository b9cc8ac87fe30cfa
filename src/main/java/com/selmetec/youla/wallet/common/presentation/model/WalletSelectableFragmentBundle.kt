/*
 * Parcelable arguments for the selectable list: its items and whether row dividers are drawn.
 */
package com.selmetec.youla.wallet.common.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WalletSelectableFragmentBundle(
    val items: List<WalletSelectableItem>,
    val isDividerVisible: Boolean = false
) : Parcelable
