/*
 * Wraps one Boolean that Gson reads from the key can_prolong; JvmField exposes it to Java as a
 * plain field.
 */
package com.selmetec.youla.data.model.promotion

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionAutoProlong(
    @SerializedName("can_prolong") @JvmField val canAutoProlong: Boolean
) : Parcelable
