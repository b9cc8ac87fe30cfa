package com.vk.auth.delegates.password

import com.vk.auth.ui.password.askpassword.VkAskPasswordData

/**
 * The step that asks the user for the account password.
 */
interface VkNeedPasswordContract {

    interface Router {
        fun openEnterPassword(data: VkAskPasswordData)
    }
}
