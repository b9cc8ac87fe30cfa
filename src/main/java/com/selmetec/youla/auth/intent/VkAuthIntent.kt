/*
 * Builds the launch intent for VK client sign-in by handing
 * VkClientAuthActivity.createDefaultIntent the context and VkAuthActivity as the target class; no
 * parameters are checked.
 */
package com.selmetec.youla.auth.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.auth.presentation.VkAuthActivity
import com.selmetec.youla.intent.YIntent
import com.vk.auth.main.VkClientAuthActivity

class VkAuthIntent : YIntent() {

    override fun fillUpAndValidateParameters() {

    }

    override fun getTargetIntent(context: Context): Intent {
        return VkClientAuthActivity.createDefaultIntent(
            context,
            VkAuthActivity::class.java,
            true,
            null
        )
    }
}
