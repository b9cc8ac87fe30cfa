package com.vk.superapp.api.dto.app

import com.vk.external.miniapp.net.app.WebPhoto

/**
 * Unlike WebOrder, status here is the typed Status enum rather than a raw string.
 */
class WebOrderInfo(
    val orderId: Int,
    val itemId: String,
    val status: Status,
    val description: String?,
    val icon: WebPhoto?,
    val title: String?,
    val balance: Int,
    val price: Int,
    val isAutoBuyEnabled: Boolean,
    val isAutoBuyCheckBoxVisible: Boolean,
    val isAutoBuyChecked: Boolean,
    val confirmHash: String?
)
