/*
 * Shows the fullscreen mail password screen on top of the shared password method selector base
 * fragment. A caller creates it through newInstance, which stores MailPasswordData in the
 * arguments. createPresenter later reads that data back and combines it with the hosting
 * activity's mail auth config and result sender to build a MailPasswordPresenter. The subtitle
 * shows the login in the primary text color.
 */
package com.vk.auth.smartflow.impl.mail.password.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.smartflow.impl.R
import com.vk.auth.smartflow.impl.base.password.BasePasswordMethodSelectorFragment
import com.vk.auth.smartflow.impl.base.password.PasswordMethodSelectorContract
import com.vk.auth.smartflow.mail.password.MailPasswordData
import com.vk.mail.auth.contract.provider.MailAuthActivityPropertyProvider
import com.vk.palette.VkThemeHelperBase
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.utils.VKCLogger

internal class MailPasswordFragment :
    BasePasswordMethodSelectorFragment(),
    MailAuthActivityPropertyProvider {

    companion object {

        /**
         * The argument key must match the one read in createPresenter.
         */
        fun newInstance(data: MailPasswordData): Fragment {
            return MailPasswordFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("mail_password_screen_data", data)
                }
            }
        }
    }

    override val contentLayoutId = R.layout.vk_mail_auth_fullscreen_password

    override val eventScreen: SchemeStatSak.EventScreen
        get() = SchemeStatSak.EventScreen.GRAY_LINK_MAIL_PASSWORD

    /**
     * Overridden to do nothing, so this call shows no method selector view.
     */
    override fun showMethodSelectorView() = Unit

    override fun createPresenter(savedInstanceState: Bundle?): PasswordMethodSelectorContract.Presenter {
        val bundle = requireArguments()
        // The typed getParcelable is used from API 33; older versions use the untyped call with a
        // safe cast. A missing or wrongly typed value throws IllegalArgumentException.
        val data = (if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("mail_password_screen_data", MailPasswordData::class.java)
        } else {
            bundle.getParcelable<Parcelable>("mail_password_screen_data") as? MailPasswordData
        }) ?: throw IllegalArgumentException("MailPassword parameters are not set!")
        val activity = requireActivity()
        // The login is always an email here, so isLoginPhone and alternative login are off.
        // fragmentSwitcher returns the activity captured above.
        return MailPasswordPresenter(
            screenData = FullscreenPasswordData(
                login = data.email,
                isLoginPhone = false,
                sid = data.sid,
                needAlternativeLogin = false,
                silentAuthInfo = null
            ),
            restore = activity.getMailAuthConfig().restore,
            authResultSender = activity.getMailAuthResultSender(),
            fragmentSwitcher = { activity },
            dispatcher = SuperappApiCore.dispatcherProvider.default,
            logger = VKCLogger
        )
    }

    override fun updateSubtitleLogin(
        publicLogin: String,
        isLoginPhone: Boolean
    ) {
        val text = getString(R.string.vk_mail_password_subtitle, publicLogin)
        val index = text.indexOf(publicLogin)
        val style = ForegroundColorSpan(
            VkThemeHelperBase.resolveColor(requireContext(), com.vk.core.ui.design.palette.R.attr.vk_ui_text_primary)
        )
        val spannable = SpannableStringBuilder(text).apply {
            setSpan(style, index, index + publicLogin.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        subtitle.text = spannable
    }

}
