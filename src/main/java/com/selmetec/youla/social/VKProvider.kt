/*
 * Supplies the VK SDK permission scopes and restores a saved VK access token from the app-private
 * preferences file named VK_SHARED_PREF_NAME.
 */
package com.selmetec.youla.social

import android.content.Context
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKScope

fun provideVKScopes() = listOf(
    VKScope.GROUPS,
    VKScope.WALL,
    VKScope.PHOTOS,
    VKScope.STORIES,
    VKScope.OFFLINE
)

fun provideVKAccessToken(context: Context) = VKAccessToken.restore(
    context.getSharedPreferences(VK_SHARED_PREF_NAME, Context.MODE_PRIVATE)
)

private const val VK_SHARED_PREF_NAME = "com.vkontakte.android_pref_name"
