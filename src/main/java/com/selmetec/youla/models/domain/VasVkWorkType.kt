/*
 * Lists the two work types and parses their setting strings into them, mapping any other string,
 * including null, to no type.
 */
package com.selmetec.youla.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class VasVkWorkType : Parcelable {

    STANDALONE, // with toggle
    INDIVIDUAL; // without toggle

    companion object {

        /**
         * Matching is exact and case-sensitive, so lowercase variants return null.
         */
        fun getVasVkWorkType(value: String?): VasVkWorkType? = when (value) {
            "VK_WORK_STANDALONE" -> STANDALONE
            "VK_WORK_INDIVIDUAL" -> INDIVIDUAL
            else -> null
        }
    }
}
