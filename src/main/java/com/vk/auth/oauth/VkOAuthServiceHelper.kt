package com.vk.auth.oauth

import android.os.Bundle
import com.vk.auth.oauth.vk.VkExternalAuthStartArgument
import com.vk.auth.passkey.PasskeyCheckInfo

object VkOAuthServiceHelper {

    /**
     * Создает Bundle с аргументами для продолжения прохождения авторизации с помощью аккаунта VK.
     */
    fun createVkArgs(arg: VkExternalAuthStartArgument): Bundle {
        // The capacity is 1 because exactly one entry is put.
        return Bundle(1).apply {
            putParcelable("vk_start_arg", arg)
        }
    }

    internal fun createPasskeyWebAuthData(data: PasskeyCheckInfo): Bundle {
        return Bundle().apply {
            // This is internal, so only this module can build passkey bundles.
            putParcelable("bundle_passkey_web_auth_data", data)
        }
    }
}
