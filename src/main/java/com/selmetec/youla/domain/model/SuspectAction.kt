/*
 * A Parcelable enum, so any action can be passed through Android bundles.
 */
package com.selmetec.youla.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SuspectAction : Parcelable {
    CHAT, CALL, SAFE_DEAL, CREATE_PRODUCT
}
