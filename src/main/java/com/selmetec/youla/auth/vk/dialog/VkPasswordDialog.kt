/*
 * Asks the VK SDK's token extension flow to turn a partial token and extend hash into a full
 * access token. It then reports the outcome to the caller's listener as a token, or as null when
 * the user cancels.
 */
package com.selmetec.youla.auth.vk.dialog

import android.content.Context
import com.selmetec.youla.auth.model.VkAccessToken
import com.vk.auth.main.VkExtendTokenManager

class VkPasswordDialog(private val context: Context) {

    fun show(
        partialToken: String,
        extendHash: String,
        vkId: Long,
        listener: (VkAccessToken?) -> Unit
    ) {
        VkExtendTokenManager.extendToken(
            context,
            partialToken,
            extendHash,
            object : VkExtendTokenManager.Callback {
                // A new-user success carries its own user id, so that id is used here instead of
                // vkId.
                override fun onNewUserAuthSuccess(userId: Long, newToken: String) {
                    listener(
                        VkAccessToken(
                            accessToken = newToken,
                            userId = userId,
                        )
                    )
                }

                override fun onTokenExtendCancel() {
                    listener(null)
                }

                // A plain extension keeps the caller's vkId as the token's user.
                override fun onTokenExtendSuccess(newToken: String) {
                    listener(
                        VkAccessToken(
                            accessToken = newToken,
                            userId = vkId,
                        )
                    )
                }
            }
        )
    }

}
