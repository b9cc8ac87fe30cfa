/*
 * Bridges the asynchronous user-modifier callback to a thread that waits on the latch. Success
 * stores the converted users in the shared ref, and both outcomes count the latch down, so the
 * waiter is released either way.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.main.VkFastLoginModifiedUser
import com.vk.auth.main.VkFastLoginUsersModifierCallback
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class ModifyUsersCallback(
    private val result: Ref.ObjectRef<List<VkSilentAuthUiInfo>>,
    private val latch: CountDownLatch
) : VkFastLoginUsersModifierCallback {
    /**
     * The ref is left untouched on error.
     */
    override fun onModifyError(error: Throwable) {
        latch.countDown()
    }

    override fun onModifySuccess(modifiedUsers: List<VkFastLoginModifiedUser>) {
        result.element = modifiedUsers.map { user ->
            VkSilentAuthUiInfo(
                user.user, 
                user, 
                user.modifyInfo?.borderColor ?: 0, 
                user.modifyInfo?.bottomIconBitmap
            )
        }
        latch.countDown()
    }
}
