package com.vk.superapp.api.dto.app

import android.os.Parcelable
import com.vk.external.miniapp.net.app.WebPhoto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so each property type here must itself be
 * parcelable.
 */
@Parcelize
class WebSubscriptionInfo(
    val orderId: Int,
    val itemId: String,
    val status: Status,
    val icon: WebPhoto?,
    val title: String?,
    val balance: Int,
    val price: Int,
    val trialDuration: Int,
    val isAutoBuyEnabled: Boolean,
    val isAutoBuyChecked: Boolean,
    val confirmHash: String?,
    val period: Int,
    val expireTime: Long,
    val description: String?
) : Parcelable
