/*
 * Restores a saved VK access token from the SDK's preferences storage, or returns null, and lists
 * the VK scopes requested.
 */
package com.selmetec.youla.vk.providers

import android.content.Context
import com.vk.api.sdk.VKPreferencesKeyValueStorage
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKScope

fun provideVKAccessToken(context: Context): VKAccessToken? {
    return VKAccessToken.restore(VKPreferencesKeyValueStorage(context))
}

fun provideVKScopes(): List<VKScope> =
    listOf(VKScope.GROUPS, VKScope.WALL, VKScope.PHOTOS, VKScope.STORIES, VKScope.OFFLINE)
