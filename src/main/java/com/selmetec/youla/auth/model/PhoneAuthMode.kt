/*
 * Parcelable enum listing the three phone-flow modes.
 */
package com.selmetec.youla.auth.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PhoneAuthMode : Parcelable {
    Auth, Edit, Delete;

    /**
     * True for Auth and Edit; only Delete reports no libverify support.
     */
    val supportsLibVerify: Boolean
        get() = this != Delete

}
