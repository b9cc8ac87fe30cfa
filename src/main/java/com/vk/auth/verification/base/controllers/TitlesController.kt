/*
 * Fills the icon, title, subtitles and code input hint of a code-verification screen to match the
 * current code state. A caller passes each new BaseCodeState to updateTitlesByState, which first
 * resets visibility and then either runs one of the protected init methods or sets the views
 * inline for that state. When the auth UI manager supplies a VkCustomOtpCheck, its title, subtitle
 * and hint texts take priority over the built-in resource strings. That lookup happens lazily and
 * its result is shared by every branch.
 */
package com.vk.auth.verification.base.controllers

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vk.auth.common.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.VkCustomOtpCheck
import com.vk.auth.ui.VkCustomOtpCheckProvider
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.auth.utils.spannables.highlightSpanInText
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.base.states.BaseCodeState
import com.vk.auth.verification.base.states.CodeState
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible

/**
 * Контроллер который инициализирует элементы экрана проверки.
 */
internal open class TitlesController(
    view: View,
    private val phoneMask: String?,
    private val deviceName: String,
    presenterInfo: CheckPresenterInfo,
    isSignUp: Boolean
) {
    /**
     * The passed view must contain all five ids. A missing one makes construction fail, because
     * each result is stored in a non-null property.
     */
    protected val iconView: ImageView = view.findViewById(R.id.icon)
    protected val titleView: TextView = view.findViewById(R.id.title)
    protected val firstSubtitle: TextView = view.findViewById(R.id.first_subtitle)
    protected val secondSubtitle: TextView = view.findViewById(R.id.second_subtitle)
    protected val codeEditText: TextView = view.findViewById(R.id.code_edit_text)

    private val context: Context = view.context
    private val resources: Resources = context.resources

    /**
     * Resolved on first access and then cached, even when the result is null, so the UI manager is
     * queried at most once per controller.
     */
    private val otpCheckLazy = lazy { loadOtpCheck() }

    /**
     * Default title for the SMS, call reset, push, app and email states when no custom text is
     * given. Only a SignUp presenter with isSignUp true gets the confirm-number string; every
     * other combination gets the confirm-enter string.
     */
    protected val titleResId = when(presenterInfo) {
        is CheckPresenterInfo.SignUp -> {
            if (isSignUp) {
                R.string.vk_auth_confirm_number
            } else {
                R.string.vk_auth_confirm_enter
            }
        }

        else -> R.string.vk_auth_confirm_enter
    }

    /**
     * Visibility is reset first so that views a previous state hid come back, and each branch then
     * hides what it does not use. States that fall to the empty else get only this reset and keep
     * the texts and hint set by the previous state.
     */
    open fun updateTitlesByState(codeState: BaseCodeState) {
        iconView.visibility = View.GONE
        titleView.visibility = View.VISIBLE
        firstSubtitle.visibility = View.VISIBLE
        secondSubtitle.visibility = View.VISIBLE

        when (codeState) {
            is CodeState.SmsWait -> {
                initSmsTitles(codeState)
                // A custom hint wins; otherwise the generic SMS code hint is used.
                codeEditText.hint = otpCheckLazy.value?.getOtpCheckCodeInputHintText(context, codeState) ?: context.getString(R.string.vk_auth_sms_code)
            }
            is CodeState.CallResetWithPhoneWait -> {
                initCallResetWithPhoneTitles(codeState)
                codeEditText.hint = ""
            }
            is CodeState.CallResetWait -> {
                initCallResetTitles(codeState)
                // digitsCount both selects the plural form and fills the number. For example, 4
                // picks the form for four and inserts 4.
                codeEditText.hint = otpCheckLazy.value?.getOtpCheckCodeInputHintText(context, codeState)
                    ?: resources.getQuantityString(R.plurals.vk_auth_call_reset_hint, codeState.digitsCount, codeState.digitsCount)
            }
            is CodeState.CallResetPreview -> {
                titleView.setText(R.string.vk_auth_callreset_preview_title)

                // requireNotNull throws IllegalArgumentException if replacePhoneAsterisks returns
                // null for this mask.
                val maskedPhone = requireNotNull(VkPhoneFormatUtils.replacePhoneAsterisks(codeState.userPhoneMask))
                // Spaces become non-breaking so the number does not wrap across lines. The
                // converted string is also the highlight target, so it matches the text inserted
                // into the subtitle.
                val maskedPhoneNonBreaking = maskedPhone.replace(' ', '\u00A0')

                val subtitle = resources.getString(R.string.vk_auth_callreset_preview_subtitle_format, maskedPhoneNonBreaking)
                firstSubtitle.text = context.highlightSpanInText(subtitle, maskedPhoneNonBreaking)
                secondSubtitle.setGone()
            }
            is CodeState.AppWait -> {
                initAppTitles()
                codeEditText.setHint(R.string.vk_auth_code_by_app)
            }
            is CodeState.PushWait -> {
                initPushTitles(codeState)
                codeEditText.hint = otpCheckLazy.value?.getOtpCheckCodeInputHintText(context, codeState) ?: context.getString(R.string.vk_auth_code_by_push)
            }
            is CodeState.VoiceCallWait -> {
                initVoiceCallTitles()
                codeEditText.hint = ""
            }
            is CodeState.EmailWait -> {
                initEmailTitles(codeState)
                codeEditText.setHint(R.string.vk_auth_code_by_email)
            }
            is CodeState.CheckAccess -> {
                initCheckAccessTitles()
                codeEditText.setHint(R.string.vk_auth_sms_code)
            }
            is CodeState.LibverifyMobileId -> {
                // No text is shown for this state; the icon is already hidden by the reset above.
                titleView.visibility = View.GONE
                firstSubtitle.visibility = View.GONE
                secondSubtitle.visibility = View.GONE
            }
            is CodeState.CallInWait -> {
                // The code input hint is not touched here and keeps its previous value.
                initCallInTitles(codeState)
            }
            is CodeState.LibverifyMessengersPushWait -> {
                // A value of -1 means no icon. It becomes null, so the icon stays hidden and its
                // image and description are not replaced.
                val messengerIconRes = codeState.messengerIconRes.takeUnless { it == -1 }
                iconView.setVisible(messengerIconRes != null)
                if (messengerIconRes != null) {
                    iconView.setImageResource(messengerIconRes)
                    iconView.contentDescription = codeState.messengerName
                }
                titleView.text = context.getString(R.string.vk_messengers_verification_title_format, codeState.messengerName)
                // Uses the controller's phoneMask, not a mask carried by the state.
                val maskedPhone = requireNotNull(VkPhoneFormatUtils.replacePhoneAsterisks(phoneMask))
                val maskedPhoneNonBreaking = maskedPhone.replace(' ', '\u00A0')
                val subtitle = context.getString(
                    R.string.vk_messengers_verification_subtitle_format,
                    maskedPhoneNonBreaking
                )
                firstSubtitle.text = context.highlightSpanInText(subtitle, maskedPhoneNonBreaking)
                secondSubtitle.setGone()
                codeEditText.setHint(R.string.vk_messengers_verification_code_input_hint)
            }
            else -> { /* empty */ }
        }
    }

    protected fun initSmsTitles(codeState: CodeState.SmsWait) {
        titleView.text = otpCheckLazy.value?.getOtpCheckTitleText(context, codeState)
            ?: context.getString(titleResId)

        // The mask check runs before the custom subtitle is consulted. A null result therefore
        // throws even when a custom subtitle would replace this text.
        val maskedPhone = requireNotNull(VkPhoneFormatUtils.replacePhoneAsterisks(phoneMask))
        val maskedPhoneNonBreaking = maskedPhone.replace(' ', '\u00A0')

        val subtitle = context.highlightSpanInText(
            context.getString(R.string.vk_auth_sms_was_sent, maskedPhoneNonBreaking),
            maskedPhoneNonBreaking
        )
        firstSubtitle.text = otpCheckLazy.value?.getOtpCheckSubtitleText(context, codeState) ?: subtitle
        secondSubtitle.visibility = View.GONE
    }

    protected fun initCallResetTitles(codeState: CodeState.CallResetWait) {
        titleView.text = otpCheckLazy.value?.getOtpCheckTitleText(context, codeState)
            ?: context.getString(titleResId)

        // digit is the plural phrase for digitsCount. It is inserted into the message and then
        // highlighted within it.
        val digit = resources.getQuantityString(R.plurals.vk_auth_call_reset_title, codeState.digitsCount, codeState.digitsCount)
        val message = resources.getString(R.string.vk_auth_robot_will_call_last_digits, digit)
        firstSubtitle.text = otpCheckLazy.value?.getOtpCheckSubtitleText(context, codeState)
            ?: context.highlightSpanInText(message, digit)
        secondSubtitle.setGone()
    }

    protected fun initCallResetWithPhoneTitles(codeState: CodeState.CallResetWithPhoneWait) {
        // The title is not set here and keeps whatever text it had.
        firstSubtitle.setText(R.string.vk_auth_call_reset_subtitle_phone)
        secondSubtitle.setVisible()
        // The caller mask has dashes shown as spaces and each X shown as a bullet. For example,
        // +7-XXX becomes +7 •••.
        secondSubtitle.text = codeState.callerPhoneMask
            .replace('-', ' ')
            .replace('X', '\u2022')
    }

    protected fun initAppTitles() {
        titleView.text = context.getString(titleResId)
        firstSubtitle.setText(R.string.vk_auth_code_was_sent_by_app)
        secondSubtitle.setGone()
    }

    protected fun initPushTitles(codeState: CodeState.PushWait) {
        titleView.text = otpCheckLazy.value?.getOtpCheckTitleText(context, codeState)
            ?: context.getString(titleResId)

        // The subtitle is chosen in this order: the custom subtitle; then the generic push text
        // when deviceName is empty or whitespace; otherwise the device-specific message with
        // deviceName highlighted.
        val subtitle = (otpCheckLazy.value?.getOtpCheckSubtitleText(context, codeState)
            ?: if (deviceName.isBlank()) {
                SpannableString(resources.getString(R.string.vk_otp_method_selection_code_entering_push_subtitle))
            } else {
                context.highlightSpanInText(
                    resources.getString(R.string.vk_auth_code_was_sent_by_push_to_device, deviceName),
                    deviceName
                )
            })
        firstSubtitle.text = subtitle
        secondSubtitle.setGone()
    }

    protected fun initVoiceCallTitles() {
        // The title is left unchanged for voice calls.
        firstSubtitle.setText(R.string.vk_auth_robot_will_call)
        secondSubtitle.setGone()
    }

    protected fun initCallInTitles(codeState: CodeState.CallInWait) {
        // Uses its own call-in title rather than titleResId. The second subtitle stays visible
        // from the reset in updateTitlesByState.
        titleView.text = otpCheckLazy.value?.getOtpCheckTitleText(context, codeState)
            ?: context.getString(R.string.vk_otp_method_selection_verification_methods_libverify_callin_title)

        firstSubtitle.text = otpCheckLazy.value?.getOtpCheckSubtitleText(context, codeState)
            ?: resources.getString(R.string.vk_otp_method_selection_verification_methods_libverify_callin_reg_subtitle)
    }

    protected fun initEmailTitles(codeState: CodeState.EmailWait) {
        titleView.text = context.getString(titleResId)
        // Email masks use bullet replacement. requireNotNull throws if the formatter returns null.
        val maskedEmail = requireNotNull(VkPhoneFormatUtils.replacePhoneAsterisksWithBullets(codeState.emailMask))
        val subtitle = context.highlightSpanInText(context.getString(R.string.vk_auth_email_was_sent, maskedEmail), maskedEmail)
        firstSubtitle.text = subtitle
        secondSubtitle.visibility = View.GONE
    }

    protected fun initCheckAccessTitles() {
        // The title and second subtitle text are left as they were; only the second subtitle's
        // visibility is ensured.
        firstSubtitle.setText(R.string.vk_auth_sms_was_sent_no_phone)
        secondSubtitle.setVisible()
    }

    companion object {

        /**
         * Returns null when the UI manager does not implement VkCustomOtpCheckProvider. Every
         * caller then falls back to resource strings.
         */
        private fun loadOtpCheck(): VkCustomOtpCheck? = (AuthLibBridge.uiManager as? VkCustomOtpCheckProvider)?.provideVkCustomOtpCheck()
    }
}
