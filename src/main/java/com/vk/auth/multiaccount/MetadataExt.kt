/*
 * Stores and reads the context of a multi-account switch in a Bundle: the entry point plus
 * optional from and to analytics user types, each under its own private key. metadataOf builds the
 * bundle, and hasMultiAccountSwitchData checks only for the entry point, so a bundle holding just
 * profile values counts as having no switch data. Each getter uses the typed getParcelable on API
 * 33 and above and a cast below it, giving null when the key is absent.
 */
package com.vk.auth.multiaccount

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.vk.superapp.multiaccount.api.MultiAccountEntryPoint
import com.vk.superapp.multiaccount.api.analytics.VkAnalyticsUserType

private const val MULTI_ACCOUNT_ENTRY_POINT_KEY = "multiaccount_entry_point_key"
private const val MULTI_ACCOUNT_PROFILE_FROM = "multiaccount_profile_from"
private const val MULTI_ACCOUNT_PROFILE_TO = "multiaccount_profile_to"

fun Bundle?.hasMultiAccountSwitchData(): Boolean {
    // A null bundle yields false through the safe call.
    return this?.multiAccountEntryPoint != null
}

var Bundle.multiAccountEntryPoint: MultiAccountEntryPoint?
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(MULTI_ACCOUNT_ENTRY_POINT_KEY, MultiAccountEntryPoint::class.java)
    } else {
        // The as? cast gives null instead of throwing when the key holds some other Parcelable.
        getParcelable<Parcelable>(MULTI_ACCOUNT_ENTRY_POINT_KEY) as? MultiAccountEntryPoint
    }
    set(value) {
        // Setting null stores a null under the key, so the getter then reads back null.
        putParcelable(MULTI_ACCOUNT_ENTRY_POINT_KEY, value)
    }

var Bundle.profileFrom: VkAnalyticsUserType?
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(MULTI_ACCOUNT_PROFILE_FROM, VkAnalyticsUserType::class.java)
    } else {
        getParcelable<Parcelable>(MULTI_ACCOUNT_PROFILE_FROM) as? VkAnalyticsUserType
    }
    set(value) {
        putParcelable(MULTI_ACCOUNT_PROFILE_FROM, value)
    }

var Bundle.profileTo: VkAnalyticsUserType?
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(MULTI_ACCOUNT_PROFILE_TO, VkAnalyticsUserType::class.java)
    } else {
        getParcelable<Parcelable>(MULTI_ACCOUNT_PROFILE_TO) as? VkAnalyticsUserType
    }
    set(value) {
        putParcelable(MULTI_ACCOUNT_PROFILE_TO, value)
    }

fun metadataOf(
    entryPoint: MultiAccountEntryPoint,
    profileFrom: VkAnalyticsUserType? = null,
    profileTo: VkAnalyticsUserType? = null
) = Bundle().apply {
    // The entry point is always set, so a bundle from metadataOf always passes
    // hasMultiAccountSwitchData.
    multiAccountEntryPoint = entryPoint
    this.profileFrom = profileFrom
    this.profileTo = profileTo
}
