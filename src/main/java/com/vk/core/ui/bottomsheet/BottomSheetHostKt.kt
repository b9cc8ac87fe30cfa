/*
 * Finds the bottom sheet host for a context by unwrapping its wrapper chain until a provider is
 * found.
 */
@file:JvmName("BottomSheetHostKt")

package com.vk.core.ui.bottomsheet

import android.content.Context
import android.content.ContextWrapper

fun Context.findBottomSheetHost(): BottomSheetHost? {
    var traveledContext = this as Context
    // Stops at the first provider or at the first context that is not a wrapper; returns null if
    // there is no provider or the provider's host is null.
    while (traveledContext is ContextWrapper && traveledContext !is BottomSheetHostProvider) {
        traveledContext = traveledContext.baseContext
    }
    return (traveledContext as? BottomSheetHostProvider)?.bottomSheetHost
}
