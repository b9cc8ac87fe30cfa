/*
 * Fills the header of a code-entry screen (an icon, a title and two subtitles) from a
 * MethodSelectorCodeState. The four views are looked up once when the controller is built.
 * updateTitlesByState first makes the title and first subtitle visible and hides the icon. It then
 * picks a title resource and, in a second pass over the same state, a subtitle. Most subtitles
 * insert a value (digit count, masked email, device name or phone) and colour it through
 * highlightSubstring. States with no header hide both text views, and Passkey throws before any
 * subtitle is set.
 */
package com.vk.auth.smartflow.impl.controllers

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vk.auth.common.R
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.auth.utils.spannables.highlightSpansInText
import com.vk.auth.verification.base.states.MethodSelectorCodeState
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.palette.VkThemeHelperBase
import com.vk.core.ui.design.palette.R as UIKitR

class MethodSelectorTitlesController(view: View) {

    /**
     * All four views must exist in the given view under these ids; otherwise findViewById yields
     * null and the non-null property assignment fails while the controller is being built.
     */
    private val context: Context = view.context
    private val iconView: ImageView = view.findViewById(R.id.icon)
    private val titleView: TextView = view.findViewById(R.id.title)
    private val firstSubtitleView: TextView = view.findViewById(R.id.first_subtitle)
    private val secondSubtitleView: TextView = view.findViewById(R.id.second_subtitle)

    /**
     * Visibility is reset at the start of every call, so views hidden by an earlier Loading or
     * MobileId state show again when a later state arrives.
     */
    fun updateTitlesByState(codeState: MethodSelectorCodeState) {
        titleView.setVisibility(View.VISIBLE)
        firstSubtitleView.setVisibility(View.VISIBLE)

        // Each branch yields a string resource id or null, and only non-null ids are resolved.
        // Null clears the title, and the LibverifyMessengerPush title is written later in the
        // second when.
        titleView.text = when (codeState) {
            is MethodSelectorCodeState.AppGenerator -> {
                R.string.vk_otp_method_selection_code_entering_code_gen_title
            }
            is MethodSelectorCodeState.CallReset,
            is MethodSelectorCodeState.LibverifyCallReset -> {
                R.string.vk_otp_method_selection_code_entering_call_reset_title
            }
            is MethodSelectorCodeState.Email -> {
                R.string.vk_otp_method_selection_code_entering_email_title
            }
            is MethodSelectorCodeState.Push -> {
                R.string.vk_otp_method_selection_code_entering_push_title
            }
            is MethodSelectorCodeState.OfficialMessenger -> {
                R.string.vk_otp_method_selection_code_entering_official_messenger_title
            }
            is MethodSelectorCodeState.Reserve -> {
                R.string.vk_otp_method_selection_code_entering_reserve_codes_title
            }
            is MethodSelectorCodeState.Sms,
            is MethodSelectorCodeState.LibverifySms -> {
                R.string.vk_otp_method_selection_code_entering_sms_title
            }
            is MethodSelectorCodeState.LibverifyCallIn -> {
                R.string.vk_otp_method_selection_verification_methods_libverify_callin_title
            }

            is MethodSelectorCodeState.Passkey -> {
                // Because this throws, the Passkey branch of the subtitle when below is never
                // reached through this method.
                throw IllegalArgumentException("Code entering doesn't support Passkey verification method.")
            }

            is MethodSelectorCodeState.LibverifyMobileId,
            is MethodSelectorCodeState.MaxMessenger,
            is MethodSelectorCodeState.LibverifyMessengerPush,
            MethodSelectorCodeState.Loading -> {
                // Titles will be hidden when Loading
                null
            }
        }?.let { context.getString(it) }

        // The icon is hidden by default, and only the LibverifyMessengerPush branch can show it
        // again.
        iconView.setVisibility(View.GONE)

        when (codeState) {
            is MethodSelectorCodeState.AppGenerator -> {
                firstSubtitleView.setText(R.string.vk_otp_method_selection_code_entering_code_gen_subtitle)
            }
            is MethodSelectorCodeState.CallReset,
            is MethodSelectorCodeState.LibverifyCallReset -> {
                // The digit count picks the plural form and fills it in. For example, a count of 4
                // gives the quantity string for 4, which is then placed into the subtitle and
                // highlighted.
                val codeLength = codeState.digitsCount

                val numberString = context.resources.getQuantityString(
                    R.plurals.vk_auth_call_reset_title,
                    codeLength,
                    codeLength
                )

                val subtitleText = context.resources.getString(
                    R.string.vk_otp_method_selection_code_entering_call_reset_subtitle,
                    numberString
                )

                // Only the first occurrence of numberString gets the colour, so an identical
                // phrase earlier in the format text would be highlighted instead.
                val highlightedSubtitle = highlightSubstring(subtitleText, numberString)
                firstSubtitleView.text = highlightedSubtitle
            }
            is MethodSelectorCodeState.Email -> {
                // requireNotNull throws IllegalArgumentException if the mask conversion returns
                // null, so a null mask stops the update here.
                val emailMask = requireNotNull(VkPhoneFormatUtils.replacePhoneAsterisksWithBullets(codeState.emailMask))
                val text = context.getString(R.string.vk_otp_method_selection_code_entering_email_subtitle, emailMask)
                firstSubtitleView.text = highlightSubstring(text, emailMask)
            }
            is MethodSelectorCodeState.Push -> {
                val deviceName = codeState.pushDeviceName
                // A blank name, whether empty or all spaces, falls back to the generic subtitle
                // with no highlighted part.
                val text = if (deviceName.isBlank()) {
                    SpannableString(firstSubtitleView.context.getString(R.string.vk_otp_method_selection_code_entering_push_subtitle))
                } else {
                    val textResWithName = firstSubtitleView.context
                        .getString(R.string.vk_otp_method_selection_code_entering_push_subtitle_with_device_name, deviceName)
                    highlightSubstring(textResWithName, deviceName)
                }
                firstSubtitleView.text = text
            }
            is MethodSelectorCodeState.OfficialMessenger -> {
                firstSubtitleView.text = context.getString(R.string.vk_otp_method_selection_code_entering_official_messenger_subtitle)
            }
            is MethodSelectorCodeState.Reserve -> {
                firstSubtitleView.setText(R.string.vk_otp_method_selection_code_entering_reserve_codes_subtitle)
            }
            is MethodSelectorCodeState.Sms,
            is MethodSelectorCodeState.LibverifySms -> {
                // The inner when narrows the type again to reach phoneMask. Its else branch cannot
                // run, because the outer branch admits only these two states.
                val phone = when (codeState) {
                    is MethodSelectorCodeState.Sms -> codeState.phoneMask
                    is MethodSelectorCodeState.LibverifySms -> codeState.phoneMask
                    else -> return
                }

                // This throws IllegalArgumentException if the asterisk replacement returns null.
                val phoneMask = requireNotNull(VkPhoneFormatUtils.replacePhoneAsterisks(phone))
                // Non-breaking spaces keep the phone number on a single line
                val canonicalPhoneNumber = phoneMask.replace(' ', '\u00A0')
                val spannedText = context.getString(R.string.vk_otp_method_selection_code_entering_sms_subtitle, canonicalPhoneNumber)
                firstSubtitleView.text = highlightSubstring(spannedText, canonicalPhoneNumber)
            }
            is MethodSelectorCodeState.LibverifyCallIn -> {
                val subTitleText = context.resources.getString(
                    R.string.vk_otp_method_selection_verification_methods_libverify_callin_auth_subtitle
                )
                firstSubtitleView.text = subTitleText
            }

            is MethodSelectorCodeState.Passkey -> return

            is MethodSelectorCodeState.LibverifyMessengerPush -> {
                // A value of -1 is treated like null, meaning there is no icon, so the icon is
                // shown only for a real resource id.
                val iconRes = codeState.messengerIconRes?.takeIf { it != -1 }
                iconView.setVisible(iconRes != null)

                if (iconRes != null) {
                    iconView.setImageResource(iconRes)
                    iconView.contentDescription = codeState.messengerName
                }

                // This replaces the empty title set by the first when, because that when returns
                // null for this state.
                titleView.text = context.getString(R.string.vk_messengers_verification_title_format, codeState.messengerName)

                val phone = requireNotNull(VkPhoneFormatUtils.replacePhoneAsterisks(codeState.phoneMask))
                val canonicalPhoneNumber = phone.replace(' ', '\u00A0')

                val subtitleFormat = R.string.vk_smartflow_messengers_verification_subtitle_format
                val subtitleText = context.getString(subtitleFormat, codeState.messengerName, canonicalPhoneNumber)
                // Both the messenger name and the phone are highlighted, which highlightSubstring
                // cannot do since it handles only one substring.
                firstSubtitleView.text = highlightSpansInText(context, subtitleText, listOf(codeState.messengerName, canonicalPhoneNumber))
                // The second subtitle is already hidden by init, and this branch hides it again.
                secondSubtitleView.setGone()
            }

            is MethodSelectorCodeState.LibverifyMobileId,
            is MethodSelectorCodeState.MaxMessenger,
            MethodSelectorCodeState.Loading -> {
                // These views were made visible at the start of the call and are hidden again
                // here, after the first when set the title to empty.
                titleView.setVisibility(View.GONE)
                firstSubtitleView.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Colours the first occurrence of substring with the theme's primary text colour and returns
     * the rest of the text unchanged. For example, with "Code sent to abc" and "abc", the start is
     * 13 and the end is 16. If substring is absent, the text comes back with no span.
     */
    private fun highlightSubstring(text: String, substring: String): SpannableString {
        val spannedText = SpannableString(text)
        val substringStartIndex = text.indexOf(substring)
        // The end index is computed before the -1 check but is used only when a match is found.
        val substringEndIndex = substringStartIndex + substring.length

        if (substringStartIndex == -1) return spannedText

        spannedText.setSpan(
            ForegroundColorSpan(VkThemeHelperBase.resolveColor(context, UIKitR.attr.vk_ui_text_primary)),
            substringStartIndex,
            substringEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannedText
    }

    /**
     * This init block is declared after the property initializers, so it runs once
     * secondSubtitleView is set. No branch of updateTitlesByState ever makes that view visible.
     */
    init {
        secondSubtitleView.setVisibility(View.GONE)
    }

}
