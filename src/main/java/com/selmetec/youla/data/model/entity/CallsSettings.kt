/*
 * Carries call settings as three boolean flags and a from/to Date pair, filled from JSON by Gson
 * using key names defined alongside.
 */
package com.selmetec.youla.data.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallsSettings(
    @SerializedName(ANY_CALL_ENABLED)
    val anyCallEnabled: Boolean,
    @SerializedName(SYSTEM_CALL_ENABLED)
    val systemCallEnabled: Boolean,
    @SerializedName(P2P_CALL_ENABLED)
    val p2pCallEnabled: Boolean,
    @SerializedName(CALL_ENABLED_FROM)
    val callEnabledFrom: Date,
    @SerializedName(CALL_ENABLED_TO)
    val callEnabledTo: Date
) : Parcelable
