/*
 * Display model of one delivery point: title, optional address, attribute rows, optional work time
 * and description, price, and whether choosing is allowed.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
data class DeliveryPointInfo(
    val title: String,

    val address: String?,

    val attributes: List<Attribute>,

    val workTime: WorkTime?,

    val description: String?,

    val price: Price,

    val isAllowChoose: Boolean,
) {
    @Immutable
    data class WorkTime(
        val time: String,

        val holiday: String?,
    )

    @Immutable
    data class Attribute(
        @DrawableRes val icon: Int?,

        val text: String,

        val isAccent: Boolean,
    )

    @Immutable
    data class Price(
        val price: String,

        val discount: String?,
    )
}
