/*
 * Shows the VK fast login bottom sheet and reports the auth result stored on VkConnectInitializer
 * to onResultListener as a VkAccessToken and VkAuthType. show sets up the initializer and SDK,
 * opens the sheet under VK_FAST_BOTTOM_SHEET_TAG, and reports the stored result when the sheet is
 * destroyed. resolveCurrentDialogState checks for a result on demand. With a result, it closes the
 * sheets and reports it. Without one, it opens the sheet again if the tag is still in fm.
 */
package com.selmetec.youla.auth.vk.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.model.VkAccessToken
import com.selmetec.youla.auth.model.VkAuthType
import com.selmetec.youla.auth.model.VkConnectInitializer
import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment
import com.vk.auth.ui.tertiarybutton.TertiaryButtonConfig
import timber.log.Timber

class VkPhoneNumberDialog(
    private val fm: FragmentManager,
    private val vkConnectInitializer: VkConnectInitializer,
    private var  onTertiaryButtonClick: (() -> Unit)? = null
) {

    /**
     * Gets null for both values when there is no result; authType is non-null only when a token
     * exists.
     */
    var onResultListener: ((VkAccessToken?, VkAuthType?) -> Unit)? = null

    private fun dismissFastLoginSheets() {
        // Only acts while the tagged sheet is in fm. It then dismisses every fast login sheet in
        // fm and in the host activity's manager.
        val taggedSheet = fm.findFragmentByTag(VK_FAST_BOTTOM_SHEET_TAG) ?: return
        (fm.fragments + taggedSheet.activity?.supportFragmentManager?.fragments.orEmpty()).distinct().forEach { activityFragment ->
            if (activityFragment is VkFastLoginBottomSheetFragment) {
                activityFragment.dismiss()
            }

        }
    }

    private fun reshowFastLoginSheet(
        isAccountMatchRequired: Boolean,
        flowSource: String,
    ) {
        // если до expressconnect была шторка, показать ее в другой раз
        if (fm.findFragmentByTag(VK_FAST_BOTTOM_SHEET_TAG) != null) {
            show(
                withOkBtn = false,
                phoneOnly = false,
                isAccountMatchRequired = isAccountMatchRequired,
                flowSource = flowSource,
            )
        }
    }

    fun handleAuthResult(authResult: AuthResult?) {
        val accessToken: VkAccessToken? = authResult?.let {
            VkAccessToken(
                accessToken = it.accessToken,
                userId = it.uid.value
            )
        }

        // When no exchange info was recorded, for example after clearLastExchangeTokenInfo in
        // show, the type falls back to VK.
        val authType: VkAuthType? = accessToken?.let {
            vkConnectInitializer.getLastExchangeTokenInfo()?.vkAuthType ?: VkAuthType.VK
        }

        onResultListener?.invoke(accessToken, authType)
    }

    fun resolveCurrentDialogState(
        isAccountMatchRequired: Boolean,
        flowSource: String,
    ) {
        val authResult: AuthResult? = vkConnectInitializer.getAndClearAuthResult()

        if (authResult == null) {
            reshowFastLoginSheet(
                isAccountMatchRequired = isAccountMatchRequired,
                flowSource = flowSource,
            )
        } else {
            // A stored result means the flow has finished, so any open fast login sheet is closed
            // before the result is reported.
            dismissFastLoginSheets()
            handleAuthResult(authResult)
        }
    }

    fun show(
        phoneOnly: Boolean,
        withOkBtn: Boolean,
        isAccountMatchRequired: Boolean,
        flowSource: String,
    ) {
        // The initializer is set up before the sheet opens, so the sheet's flow reads this call's
        // settings and no exchange info left from an earlier show.
        vkConnectInitializer.onTertiaryButtonClick = onTertiaryButtonClick
        vkConnectInitializer.setIsAccountMatchRequired(isAccountMatchRequired)
        vkConnectInitializer.clearLastExchangeTokenInfo()
        VkClientAuthLib.setFlowSource(flowSource)

        // Only withOkBtn adds the OK login service; otherwise the list is empty.
        val services = if (withOkBtn) listOf(VkOAuthService.OK) else emptyList()
        // The tertiary button is enabled only when a click handler was passed to the constructor.
        val hasOauthWidget = onTertiaryButtonClick != null

        VkFastLoginBottomSheetFragment.Builder()
            .setLoginServices(services)
            .setEnterPhoneOnly(phoneOnly)
            .removeVKCLogo(true)
            .setTertiaryButtonConfig(TertiaryButtonConfig(hasOauthWidget, text = R.string.auth_by_login_and_password_button))
            .show(fm, VK_FAST_BOTTOM_SHEET_TAG)
            ?.lifecycle
            ?.addObserver(object : DefaultLifecycleObserver {
                // The click handler is cleared and the stored result is reported even if it is
                // null, so the listener can get (null, null) when the sheet closes without a
                // login.
                override fun onDestroy(source: LifecycleOwner) {
                    vkConnectInitializer.onTertiaryButtonClick = null
                    handleAuthResult(vkConnectInitializer.getAndClearAuthResult())
                }
            })
            ?: Timber.e("VkFastLoginBottomSheetFragment is null")
    }


}
