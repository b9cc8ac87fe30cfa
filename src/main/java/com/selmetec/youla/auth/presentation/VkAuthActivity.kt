/*
 * Hosts the VK client sign-in flow and turns its outcome into an Activity result for whoever
 * started it. createAuthConfig builds the configuration the VK base activity uses to run its
 * fragments inside this activity, with libverify disabled and default strategy, model and router
 * providers. The callback returned by getAuthCallback decides how the activity ends. A completed
 * sign-in returns RESULT_OK with the AuthResult stored under AUTH_RESULT. A sign-up ends with
 * RESULT_CANCELED.
 */
package com.selmetec.youla.auth.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.auth.R
import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthCallback
import com.vk.auth.main.SignUpData
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthConfig
import com.vk.auth.main.VkClientAuthModelProvider
import com.vk.auth.main.VkClientAuthRouterProvider
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.VkClientStrategyProvider
import com.vk.auth.main.VkClientUiInfo

class VkAuthActivity : VkClientAuthActivity() {

	override fun getAuthCallback(): AuthCallback {
		return object: AuthCallback {

			override fun onAuth(authResult: AuthResult) {
				// The caller reads the result back through the Intent.authResult extension, which
				// uses the same AUTH_RESULT key.
				setResult(Activity.RESULT_OK, Intent().apply { this.putExtra(AUTH_RESULT, authResult) })
				finish()
			}

			override fun onSignUp(userId: Long, signUpData: SignUpData) {
				// The sign-up path is reported as a cancel with no extras, so the caller's
				// authResult reads null here.
				setResult(Activity.RESULT_CANCELED)
				finish()
			}
		}
	}

	override fun createAuthConfig(savedInstanceState: Bundle?, defaultFragmentId: Int): VkClientAuthConfig {
		val serviceToken = "VK_SERVICE_TOKEN_PLACEHOLDER"

		val visualInfo = VkClientUiInfo(
				context = this,
				roundedIcon = R.drawable.auth_youla,
				appName = getString(R.string.auth_app_name))

		// The VK fragments are placed into defaultFragmentId through supportFragmentManager, and
		// savedInstanceState is passed on so the base activity can restore the flow after
		// recreation.
		return VkClientAuthConfig(
				clientSecret = serviceToken,
				uiInfo = visualInfo,
				libverifyInfo = VkClientLibverifyInfo.disabled(),
				activity = this,
				fragmentManager = supportFragmentManager,
				fragmentContainerId = defaultFragmentId,
				savedState = savedInstanceState,
				strategyProvider = VkClientStrategyProvider.DEFAULT,
				modelProvider = VkClientAuthModelProvider.DEFAULT,
				routerProvider = VkClientAuthRouterProvider.DEFAULT)
	}
}
