/*
 * Shows the password step of the smart flow and forwards user actions to a
 * PasswordMethodSelectorPresenter built from the fragment arguments. It sets up an optional
 * mail-password button and colours the login inside the subtitle. It also opens the verification
 * method selector through a router from the DI context. The selector's callbacks route the chosen
 * verification type or the restore-access request back to the presenter.
 */
package com.vk.auth.smartflow.impl.password

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import com.vk.auth.common.R
import com.vk.auth.mail.MailPasswordResolver
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.auth.smartflow.args.PasswordFragmentArgumentsPacker
import com.vk.auth.smartflow.impl.MethodSelectorOpeningWrapper
import com.vk.auth.smartflow.impl.base.password.BasePasswordMethodSelectorFragment
import com.vk.core.extensions.disposeOnDestroy
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.util.lazyUnsafe
import com.vk.di.context.getDiContext
import com.vk.method.selector.api.MethodSelectorAdditionalData
import com.vk.method.selector.api.MethodSelectorCallbackImpl
import com.vk.method.selector.api.MethodSelectorComponent
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.utils.VkUiUtils

/**
 * Fullscreen Password Auth Smart Flow fragment.
 *
 *
 * Displays subtitle with login name.
 **/
open class PasswordMethodSelectorFragment : BasePasswordMethodSelectorFragment() {

    override val contentLayoutId = R.layout.vk_auth_fullscreen_password

    override val isNeedUseModernInsetControl = true

    /**
     * Resolved on first use rather than at construction, when the DI context is reachable from the
     * fragment.
     */
    private val router by lazyUnsafe {
        getDiContext().obtainComponent(MethodSelectorComponent::class.java).router
    }

    private val openingWrapper = MethodSelectorOpeningWrapper()
    /**
     * The lambdas read presenter only when the selector invokes them, so building this callback
     * before the presenter exists is fine.
     */
    private val selectorCallback = MethodSelectorCallbackImpl(
        onVerificationTypeClick = { type -> presenter.onVerificationTypeClick(type) },
        onRestoreAccessClick = {
            presenter.onRestoreMethodSelectorClicked()
        }
    )

    /**
     * findViewById returns null when the layout has no such button, and then none of this setup
     * runs.
     */
    override fun prepareAdditionalViews(view: View) {
        val enterByMailPassword = view.findViewById<Button>(R.id.vk_enter_by_mail)
        enterByMailPassword?.run {
            VkUiUtils.setRippleDrawableBackground(this)

            // Visibility is decided once, when the views are prepared.
            val shouldShowMailPasswordButton = MailPasswordResolver().shouldShowMailPasswordButton()
            visibility = if (shouldShowMailPasswordButton) View.VISIBLE else View.GONE

            setOnClickListenerWithLock {
                presenter.onEnterByMailPassword()
            }
        }
    }

    override fun showMethodSelectorView() {
        // The result is tied to the fragment's destroy event, so the pending opening does not
        // outlive the fragment.
        openingWrapper.wrapMethodSelectorOpening(requireContext()) {
            // If the arguments unpack to null, sid and login are passed as empty strings. PASSWORD
            // marks the method that is currently open.
            val data = PasswordFragmentArgumentsPacker().unpack(requireArguments())
            val fragmentManager = requireActivity().supportFragmentManager

            router.showSelector(
                fragmentManager,
                selectorCallback,
                MethodSelectorAdditionalData(
                    sid = data?.sid.orEmpty(),
                    login = data?.login.orEmpty(),
                    selectedType = VerificationMethodTypes.PASSWORD
                )
            )
        }.disposeOnDestroy(this)
    }

    /**
     * The suffix wording depends on whether the login is a phone or an email.
     */
    override fun updateSubtitleLogin(publicLogin: String, isLoginPhone: Boolean) {
        val subtitleText = getString(
            R.string.vk_auth_fullscreen_password_subtitle,
            getString(
                if (isLoginPhone) R.string.vk_auth_fullscreen_password_subtitle_suffix_phone else R.string.vk_auth_fullscreen_password_subtitle_suffix_email
            ),
            publicLogin
        )
        val loginStart = subtitleText.indexOf(publicLogin)
        val loginEnd = loginStart + publicLogin.length
        val builder = SpannableStringBuilder(subtitleText)
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the login uncoloured.
        builder.setSpan(
            ForegroundColorSpan(
                VkThemeHelperBase.resolveColor(
                    requireContext(),
                    com.vk.core.ui.design.palette.R.attr.vk_ui_text_primary
                )
            ),
            loginStart,
            loginEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        subtitle.text = builder
    }

    /**
     * The unpacked arguments may be null; the presenter accepts a nullable value.
     */
    override fun createPresenter(savedInstanceState: Bundle?) = PasswordMethodSelectorPresenter(
        PasswordFragmentArgumentsPacker().unpack(requireArguments())
    )

}
