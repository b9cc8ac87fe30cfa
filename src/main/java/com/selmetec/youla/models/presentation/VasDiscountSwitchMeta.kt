/*
 * Parcelable meta for a discount switch item, recording whether the bonus amount is zero.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcelable
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class VasDiscountSwitchMeta(
    val isZeroBonus: Boolean
) : AdapterItemMeta, Parcelable
