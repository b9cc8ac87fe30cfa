// Stand-in for the maker's multi-account analytics user kind (com.vk.superapp.multiaccount.api.analytics.VkAnalyticsUserType):
// the profile kind an account switch goes from or to, reported by its value.
package com.vk.superapp.multiaccount.api.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class VkAnalyticsUserType(val value: String) : Parcelable {
    NORMAL("normal"),
    EDU("edu"),
}
