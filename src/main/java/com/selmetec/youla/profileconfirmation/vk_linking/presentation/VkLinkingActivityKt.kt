/*
 * Provides the composition local through which VK linking screens reach their view model, and
 * builds the intent that starts VkLinkingActivity with its init data.
 */
@file:JvmName("VkLinkingActivityKt")

package com.selmetec.youla.profileconfirmation.vk_linking.presentation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.staticCompositionLocalOf

val localVkLinkingViewModel = staticCompositionLocalOf<VkLinkingViewModel> {
    // With no provided value, any read throws immediately instead of returning a default.
    missingViewModel()
}

private fun missingViewModel(): Nothing = error("LocalProfileDeleteViewModel not provided")

fun createVkLinkingActivityIntent(
    context: Context,
    initData: VkLinkingInitData,
): Intent {
    // The extra key must stay equal to the one VkLinkingActivity reads.
    return Intent(context, VkLinkingActivity::class.java)
        .putExtra(VkLinkingInitData::class.simpleName, initData)
}
