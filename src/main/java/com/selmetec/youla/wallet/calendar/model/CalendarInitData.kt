/*
 * Immutable Parcelable input holding optional date bounds and an optional preselected range; every
 * field defaults to null.
 */
package com.selmetec.youla.wallet.calendar.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CalendarInitData(
    val dateFrom: Long? = null,
    val dateTo: Long? = null,
    val selectedFrom: Long? = null,
    val selectedTo: Long? = null
) : Parcelable
