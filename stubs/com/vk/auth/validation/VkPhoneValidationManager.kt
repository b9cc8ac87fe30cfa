// Stand-in for the maker's sign-in SDK phone validation manager (com.vk.auth.validation.VkPhoneValidationManager): opens the sign-in screens to confirm the user's phone.
package com.vk.auth.validation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.vk.auth.AuthIntentHelper
import com.vk.auth.internal.AuthLibBridge

class VkPhoneValidationManager {

    /** Starts the sign-in activity on its enter-phone screen, where the phone is confirmed. */
    fun verifyUserPhone(
        activityContext: Context,
        info: VkValidatePhoneInfo,
        showBlockedToastOnClose: Boolean = false,
        firstTry: Boolean = false
    ) {
        val intent = AuthIntentHelper.putEnterPhoneScreen(
            Intent(activityContext, AuthLibBridge.authActivityClass),
            isDisabled = false
        )
        if (activityContext !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activityContext.startActivity(intent)
    }

    /** The same confirmation, in the form the error handlers call it. */
    fun verifyUserPhone(
        activity: FragmentActivity,
        vkValidatePhoneInfo: VkValidatePhoneInfo,
        canCancelValidation: Boolean,
        showNotificationOnBgMode: Boolean
    ) = verifyUserPhone(activityContext = activity, info = vkValidatePhoneInfo)
}
