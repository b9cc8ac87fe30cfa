/*
 * Supplies the composition local that carries the profile deletion view model, and builds the
 * intent that opens the activity.
 */
@file:JvmName("ProfileDeleteActivityKt")

package com.selmetec.youla.profile_delete

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading it outside a provider throws.
 */
val LocalProfileDeleteViewModel: ProvidableCompositionLocal<ProfileDeleteViewModel> =
    staticCompositionLocalOf<ProfileDeleteViewModel> { error("LocalProfileDeleteViewModel not provided") }

fun createProfileDeleteActivityIntent(context: Context): Intent {
    return Intent(context, ProfileDeleteActivity::class.java)
}
