/*
 * Parcelable value holding one isSoftVkId flag, so it can be passed through Bundles or Intents.
 */
package com.vk.emailforwarding.api

import android.os.Parcelable
import com.vk.superapp.annotations.InternalVkSdkApi
import kotlinx.parcelize.Parcelize

@Parcelize
@InternalVkSdkApi

data class VkEmailForwardingConfig(val isSoftVkId: Boolean) : Parcelable
