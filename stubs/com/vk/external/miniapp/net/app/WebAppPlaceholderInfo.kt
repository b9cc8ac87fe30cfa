// Stand-in for the maker's mini-app SDK placeholder shown instead of an unavailable mini app (com.vk.external.miniapp.net.app.WebAppPlaceholderInfo), from its callers.
package com.vk.external.miniapp.net.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebAppPlaceholderInfo(
    val title: String,
    val subtitle: String?,
    val reason: Reason,
) : Parcelable {

    enum class Reason(val code: String) {
        UNKNOWN("unknown"),
        NOT_AVAILABLE("not_available"),
        BLOCKED("blocked");

        companion object {
            @JvmStatic
            fun findByCode(code: Any?): Reason {
                val key = code?.toString()?.lowercase()
                return values().firstOrNull { it.code == key || it.name.lowercase() == key } ?: UNKNOWN
            }
        }
    }
}
