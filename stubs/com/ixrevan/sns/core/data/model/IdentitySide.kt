// Stand-in for the verification SDK copy's missing side of an identity document.
package com.ixrevan.sns.core.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class IdentitySide(val value: String) : Parcelable {
    Front("FRONT_SIDE"),
    Back("BACK_SIDE");

    companion object {
        /** The side named by value, or null for none or an unknown one. */
        fun get(value: String?): IdentitySide? = values().firstOrNull { it.value == value }
    }
}
