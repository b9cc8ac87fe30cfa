/*
 * Toolbar icon choice, made parcelable so it fits inside the screen's input data.
 */
package com.selmetec.youla.active_seller_vas.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ActiveSellerVasToolbarIcon: Parcelable {
    BACK,
    CLOSE
}
