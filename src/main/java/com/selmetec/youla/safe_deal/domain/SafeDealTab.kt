/*
 * Marks which tab a TabItem represents; it is Parcelable so it can be saved inside the state.
 */
package com.selmetec.youla.safe_deal.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SafeDealTab : Parcelable {

    PURCHASES,
    SALES
}
