/*
 * Routes the two follow-up screens of SAT authentication, phone confirmation and password entry,
 * to routers that are both created on the given context.
 */
package com.vk.auth.satauth

import android.content.Context
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.delegates.password.VkNeedPasswordRouter
import com.vk.auth.delegates.validatephone.VkValidatePhoneRouter
import com.vk.auth.ui.password.askpassword.VkAskPasswordData

internal class VkSatAuthenticatorRouter(context: Context) : VkSatAuthenticatorContract.Router {

    /**
     * Both routers receive null for their optional arguments.
     */
    private val validatePhoneRouter = VkValidatePhoneRouter(context, false, null)
    private val needPasswordRouter = VkNeedPasswordRouter(context, null)

    override fun openAuthAfterPhoneConfirmation(data: VkValidatePhoneRouterInfo) {
        validatePhoneRouter.openAuthAfterPhoneConfirmation(data)
    }

    override fun openEnterPassword(data: VkAskPasswordData) = needPasswordRouter.openEnterPassword(data)

}
