/*
 * A translucent activity that hosts the ask-password flow. start packs a VkAskPasswordData into
 * the intent, extractIntentData reads it back, and openFirstScreen passes it to the client auth
 * router. As VkAskPasswordContract.Router it opens restore in a browser activity, or the main auth
 * activity for login-password entry or sign-up. finish is delayed and reports cancellation to
 * client callbacks if auth did not complete.
 */
package com.vk.auth.ui.password.askpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.RegistrationTrackingElement
import com.vk.auth.VkExtendTokenData
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.VkClientAuthRouter
import com.vk.auth.main.setPayload
import com.vk.auth.restore.RestoreNavValue
import com.vk.auth.vkui.VkAuthBrowserFragment
import com.vk.core.ui.design.palette.R
import com.vk.superapp.bridges.superappUi
import com.vk.superapp.browser.ui.VkBrowserActivity

internal class VkAskPasswordActivity : VkClientAuthActivity(), VkAskPasswordContract.Router {

    companion object {
        fun start(
            context: Context,
            askPasswordData: VkAskPasswordData,
            trackingElements: List<RegistrationTrackingElement>? = null
        ) {
            val intent = Intent(context, VkAskPasswordActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context, such as
            // the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("extra_extend_token_password_data", askPasswordData)
            if (trackingElements != null) {
                DefaultAuthActivity.addTrackingElements(intent, trackingElements)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in extractIntentData; openFirstScreen and the router methods read it afterwards.
     */
    private lateinit var askPasswordData: VkAskPasswordData

    override fun cancelDialogs() {
        (authConfig.router as VkClientAuthRouter).cancelDialogs()
    }

    override fun getThemeResId(): Int {
        // Only transparent theme variants are used, picked by the superapp dark-theme state, so
        // the screen below stays visible.
        return if (!superappUi.isDarkThemeActive()) {
            R.style.VkSuperappkit_Light_Transparent
        } else {
            R.style.VkSuperappkit_Dark_Transparent
        }
    }

    /**
     * Left empty so that no orientation setup runs for this activity.
     */
    override fun setUpOrientation() {
    }

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        // Disable anims for translucent theme
        overridePendingTransition(0, 0)
        super.onCreateInternal(savedInstanceState)
    }

    override fun extractIntentData(intent: Intent?) {
        super.extractIntentData(intent)
        // The !! throws if the intent or the extra is missing, so later readers never see an unset
        // askPasswordData.
        askPasswordData = intent?.getParcelableExtra<VkAskPasswordData>(
            "extra_extend_token_password_data"
        )!!
    }

    /**
     * The router opens the ask-password screen first; only email-login data that has a non-null
     * payload also writes that payload into the auth data holder's metadata.
     */
    override fun openFirstScreen() {
        (authConfig.router as VkClientAuthRouter).openAskPassword(askPasswordData)
        (askPasswordData as? VkAskPasswordEmailLoginData)?.payload?.let { payload ->
            authConfig.dataHolder.editMetadata {
                // setPayload runs inside editMetadata, so the payload lands in the shared auth
                // metadata.
                setPayload(payload)
            }
        }
    }

    override fun openRestore() {
        val partialToken = (askPasswordData as? VkExtendPartialTokenData)?.partialToken
        // Each data type maps to its own restore screen. For example, VkExtendPartialTokenData
        // gives AUTH_SERVICE_EXTENDED_ACCESS_TOKEN_SCREEN and passes its partialToken, while
        // email-login data gives REG_EDU_SCREEN with a null token. Any other type passes null for
        // both.
        val navValue = when (askPasswordData) {
            is VkAskPasswordEmailLoginData -> RestoreNavValue.REG_EDU_SCREEN
            is VkExtendPartialTokenData -> RestoreNavValue.AUTH_SERVICE_EXTENDED_ACCESS_TOKEN_SCREEN
            is VkExtendSilentTokenData -> RestoreNavValue.AUTH_SERVICE_EXTENDED_SILENT_TOKEN_SCREEN
            else -> null
        }
        VkBrowserActivity.start(
            this,
            VkAuthBrowserFragment::class.java,
            VkAuthBrowserFragment.createArgsForRestore(partialToken, null, null, navValue)
        )
    }

    override fun openEnterLoginPassword() {
        // This opens the library's main auth activity with EnterByLoginPassword extend-token data,
        // which tells it to start on login-password entry.
        val intent = Intent(this, AuthLibBridge.authActivityClass)
        DefaultAuthActivity.addExtendTokenData(intent, VkExtendTokenData.EnterByLoginPassword)
        startActivity(intent)
    }

    override fun openSignUp() {
        // This uses the same auth activity as openEnterLoginPassword, but with SignUp extend-token
        // data, so it starts registration instead.
        val intent = Intent(this, AuthLibBridge.authActivityClass)
        DefaultAuthActivity.addExtendTokenData(intent, VkExtendTokenData.SignUp)
        startActivity(intent)
    }

    override fun finish() {
        // The real finish runs after a 150 ms delay on the calling thread's Handler.
        // onCancelEnterPassword then reaches every client callback only when isAuthCompleted is
        // false, and transitions are turned off to match onCreateInternal.
        Handler().postDelayed({
            super.finish()
            if (!isAuthCompleted()) {
                VkClientAuthLib.forEachClientCallback {
                    it.onCancelEnterPassword()
                }
            }
            overridePendingTransition(0, 0)
        }, 150L)
    }

}
