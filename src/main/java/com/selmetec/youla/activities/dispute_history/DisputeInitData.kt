/*
 * Parcelable payload read on Init: the dispute, its order, and whether to fetch the dispute again.
 */
package com.selmetec.youla.activities.dispute_history

import android.os.Parcelable

import com.selmetec.youla.models.Dispute
import com.selmetec.youla.models.entity.OrderEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DisputeInitData(
        val dispute: Dispute,
        val order: OrderEntity,
        val isFirstLaunch: Boolean
) : Parcelable
