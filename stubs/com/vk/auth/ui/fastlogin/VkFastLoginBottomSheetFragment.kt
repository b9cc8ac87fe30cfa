// Stand-in for the VK Connect SDK's com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment (the maker's own SDK): the sheet that lists VK accounts for fast sign-in. Without the VK servers nobody can sign in through it: it closes as soon as it is shown, with no result.
package com.vk.auth.ui.fastlogin

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.tertiarybutton.TertiaryButtonConfig
import com.vk.silentauth.SilentAuthInfo

class VkFastLoginBottomSheetFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dismissAllowingStateLoss()
    }

    class Builder {
        private var loginServices: List<VkOAuthService> = emptyList()
        private var users: List<SilentAuthInfo> = emptyList()
        private var enterPhoneOnly = false
        private var removeVkcLogo = false
        private var tertiaryButtonConfig: TertiaryButtonConfig? = null

        fun setLoginServices(services: List<VkOAuthService>): Builder = apply { loginServices = services }

        fun provideUsers(users: List<SilentAuthInfo>): Builder = apply { this.users = users }

        fun setEnterPhoneOnly(enterPhoneOnly: Boolean): Builder = apply { this.enterPhoneOnly = enterPhoneOnly }

        fun removeVKCLogo(remove: Boolean): Builder = apply { removeVkcLogo = remove }

        fun setTertiaryButtonConfig(config: TertiaryButtonConfig): Builder = apply { tertiaryButtonConfig = config }

        fun build(): VkFastLoginBottomSheetFragment = VkFastLoginBottomSheetFragment()

        /** Shows the sheet unless the fragment manager has already saved its state. */
        fun show(fragmentManager: FragmentManager, tag: String?): VkFastLoginBottomSheetFragment? {
            if (fragmentManager.isStateSaved) return null
            return build().also { it.show(fragmentManager, tag) }
        }
    }
}
