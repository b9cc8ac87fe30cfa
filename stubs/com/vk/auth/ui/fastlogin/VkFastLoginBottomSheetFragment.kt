// Stand-in for the VK Connect SDK's com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment (the maker's own SDK): the sheet that lists VK accounts for fast sign-in. It asks the VK sign-in of the servers' stand-in (system property apiserver.url, path vkid/accounts) for the VK accounts on this device and shows the first one; "Continue" trades its silent token through the app's VkSilentTokenExchanger and reports the finished sign-in to the auth callbacks, then closes. With no account (or no stand-in) it closes with no result.
package com.vk.auth.ui.fastlogin

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.VkSilentTokenExchanger
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.tertiarybutton.TertiaryButtonConfig
import com.vk.dto.common.id.UserId
import com.vk.silentauth.SilentAuthInfo
import org.json.JSONObject
import java.net.URL
import kotlin.concurrent.thread

class VkFastLoginBottomSheetFragment : DialogFragment() {

    private val main = Handler(Looper.getMainLooper())
    private var account: SilentAuthInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val name = TextView(context)
        val proceed = Button(context).apply {
            text = "Continue"
            isEnabled = false
            setOnClickListener { signIn() }
        }
        thread {
            val found = runCatching { deviceAccount() }.getOrNull()
            main.post {
                account = found
                if (found == null) dismissAllowingStateLoss()
                else {
                    name.text = found.fullName
                    proceed.isEnabled = true
                }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(proceed)
        }
    }

    /** The first VK account the stand-in's VK sign-in holds for this device, or null. */
    private fun deviceAccount(): SilentAuthInfo? {
        val base = System.getProperty("apiserver.url") ?: return null
        val accounts = JSONObject(URL("$base/vkid/accounts").readText()).getJSONArray("accounts")
        if (accounts.length() == 0) return null
        val a = accounts.getJSONObject(0)
        return SilentAuthInfo(
            userId = UserId(a.getLong("user_id")),
            uuid = a.getString("uuid"),
            token = a.getString("token"),
            expireTime = 0L,
            firstName = a.optString("first_name"),
            photo50 = null,
            photo100 = null,
            photo200 = null,
            lastName = a.optString("last_name"),
            phone = a.optString("phone")
        )
    }

    /** Trades the account's silent token (off the main thread, as the SDK does) and reports the sign-in. */
    private fun signIn() {
        val user = account ?: return
        thread {
            val result = VkClientAuthLib.silentTokenExchanger.exchangeSilentToken(user, null, SilentAuthSource.FAST_LOGIN)
            main.post {
                if (result is VkSilentTokenExchanger.Result.Success) {
                    val authResult = AuthResult(accessToken = result.accessToken, uid = UserId(result.userID))
                    VkClientAuthLib.forEachClientCallback { it.onAuth(authResult) }
                }
                dismissAllowingStateLoss()
            }
        }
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
