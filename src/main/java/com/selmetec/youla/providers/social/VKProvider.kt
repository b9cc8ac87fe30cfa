/*
 * Supplies the VK SDK scopes the app asks for, and restores a saved VK access token from a private
 * shared preferences file.
 */
package com.selmetec.youla.providers.social

import android.content.Context

import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKScope

private val VK_SHARED_PREF_NAME = "com.vkontakte.android_pref_name"

fun provideVKScopes(): List<VKScope> = listOf(VKScope.GROUPS, VKScope.WALL, VKScope.PHOTOS, VKScope.STORIES, VKScope.OFFLINE)

fun provideVKAccessToken(context: Context): VKAccessToken? = VKAccessToken.restore(context.getSharedPreferences(VK_SHARED_PREF_NAME, Context.MODE_PRIVATE))
