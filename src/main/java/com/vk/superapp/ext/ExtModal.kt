/*
 * Applies the SAK theme to a bottom sheet builder unless its context is an activity whose theme
 * already passes isSakTheme. Returns the same builder for chaining.
 */
package com.vk.superapp.ext

import android.app.Activity
import com.vk.auth.utils.toActivitySafe
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.bridges.superappInternalUi
import com.vk.superapp.bridges.superappUi

public fun ModalBottomSheet.Builder.styledSak(): ModalBottomSheet.Builder {
    if (context.toActivitySafe<Activity>()?.theme?.isSakTheme() != true) {
        setThemeId(superappInternalUi.getSakTheme(superappUi))
    }

    return this
}
