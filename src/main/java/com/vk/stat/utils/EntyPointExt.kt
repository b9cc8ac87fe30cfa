/*
 * Maps an entry point string to a clip creation entry point constant by comparing against each
 * constant's name.
 */
package com.vk.stat.utils

import com.vk.core.extensions.toLowerCaseDefault
import com.vk.stat.scheme.MobileOfficialAppsClipsStat

internal fun fromStringEntryPoint(
    entryPoint: String?
): MobileOfficialAppsClipsStat.ClipsCreateContext.CreationEntryPoint {
    // Both the constant name and the input pass through toLowerCaseDefault, so they are normalized
    // the same way; null input never matches and, like any unknown string, falls back to OTHER.
    return MobileOfficialAppsClipsStat.ClipsCreateContext.CreationEntryPoint.values().firstOrNull {
        it.toStringValue() == entryPoint?.toLowerCaseDefault()
    } ?: MobileOfficialAppsClipsStat.ClipsCreateContext.CreationEntryPoint.OTHER
}

internal fun MobileOfficialAppsClipsStat.ClipsCreateContext.CreationEntryPoint.toStringValue(): String =
    name.toLowerCaseDefault()
