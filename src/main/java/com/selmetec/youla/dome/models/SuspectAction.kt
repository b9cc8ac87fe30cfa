/*
 * Four parcelable constants that can travel inside Android intents and bundles.
 */
package com.selmetec.youla.dome.models

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
enum class SuspectAction : Parcelable {
    CHAT,
    CALL,
    SAFE_DEAL,
    CREATE_PRODUCT
}
