/*
 * Parcelable result carrying the chosen range start and end, either of which may be null.
 */
package com.selmetec.youla.wallet.calendar.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CalendarResult(
    val selectedFrom: Long? = null,
    val selectedTo: Long? = null
) : Parcelable
