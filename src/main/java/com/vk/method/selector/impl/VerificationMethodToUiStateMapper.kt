/*
 * Turns one verification method from the server into the item shown in the method selector list.
 * map resolves a localized title, subtitle, spoken description and icon for the method's type
 * through the Context's resources. It gathers these with priority and timeout in a private
 * MethodUiState, then builds the VerificationType subclass that matches the type. buildSubtitle
 * supplies the visible subtitle and, for types without their own spoken text, the TalkBack text
 * too. SMS and CALLRESET share every text and icon and differ only in the class that map returns.
 */
package com.vk.method.selector.impl

import android.content.Context
import com.vk.auth.smartflow.api.data.EcosystemVerificationMethod
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.auth.smartflow.api.data.VerificationMethodTypes.CALLRESET
import com.vk.auth.smartflow.api.data.VerificationMethodTypes.CODEGEN
import com.vk.auth.smartflow.api.data.VerificationMethodTypes.EMAIL
import com.vk.auth.smartflow.api.data.VerificationMethodTypes.MAX_MESSENGER
import com.vk.auth.smartflow.api.data.VerificationMethodTypes.OFFICIAL_MESSENGER
import com.vk.auth.smartflow.api.data.VerificationMethodTypes.PASSKEY
import com.vk.auth.smartflow.api.data.VerificationMethodTypes.PASSWORD
import com.vk.auth.smartflow.api.data.VerificationMethodTypes.PUSH
import com.vk.auth.smartflow.api.data.VerificationMethodTypes.RESERVE_CODE
import com.vk.auth.smartflow.api.data.VerificationMethodTypes.SMS
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.icons.sdk.generated.R.drawable.vk_icon_article_outline_28
import com.vk.core.icons.sdk.generated.R.drawable.vk_icon_key_outline_28
import com.vk.core.icons.sdk.generated.R.drawable.vk_icon_logo_max_circle_color_28
import com.vk.core.icons.sdk.generated.R.drawable.vk_icon_mail_outline_28
import com.vk.core.icons.sdk.generated.R.drawable.vk_icon_message_outline_28
import com.vk.core.icons.sdk.generated.R.drawable.vk_icon_phone_outline_28
import com.vk.core.icons.sdk.generated.R.drawable.vk_icon_pincode_lock_outline_28
import com.vk.core.icons.sdk.generated.R.drawable.vk_icon_smartphone_outline_28
import com.vk.core.icons.sdk.generated.R.drawable.vk_icon_touch_id_outline_28
import com.vk.core.ui.design.palette.R.attr.vk_ui_icon_accent
import com.vk.method.selector.api.MethodSelectorItem

/**
 * Keeps no state besides the Context, so each map call stands alone and one instance can map a
 * whole list of methods.
 */
internal class VerificationMethodToUiStateMapper(private val context: Context) {

    /**
     * Every when in this method lists all VerificationMethodTypes with no else branch, so a new
     * type stops compilation until each branch maps it.
     */
    fun map(externalModel: EcosystemVerificationMethod): MethodSelectorItem.VerificationType {
        val type = externalModel.type
        // SMS and CALLRESET resolve to the same title resource; every other type has its own.
        val title = context.getString(
            when (type) {
                CODEGEN -> R.string.vk_otp_method_selection_verification_methods_code_gen_title
                EMAIL -> R.string.vk_otp_method_selection_verification_methods_email_title
                PASSKEY -> R.string.vk_otp_method_selection_verification_methods_one_pass_title
                PASSWORD -> R.string.vk_otp_method_selection_verification_methods_password_title
                PUSH -> R.string.vk_otp_method_selection_verification_methods_push_title
                RESERVE_CODE -> R.string.vk_otp_method_selection_verification_methods_reserve_codes_title
                SMS, CALLRESET -> R.string.vk_otp_method_selection_verification_methods_sms_title
                MAX_MESSENGER -> R.string.vk_otp_method_selection_verification_methods_max_messenger_title
                OFFICIAL_MESSENGER -> R.string.vk_otp_method_selection_verification_methods_official_messenger_title
            },
        )
        // Priority and timeout are copied through unchanged; this mapper neither sorts items nor
        // checks these values.
        val priority = externalModel.priority
        // Visible subtitle; for EMAIL, SMS and CALLRESET it embeds the masked contact from info,
        // for the other types it is fixed text.
        val info = buildSubtitle(externalModel.type, externalModel.info)
        // Text read by the screen reader: EMAIL, SMS and CALLRESET get dedicated templates, and
        // every other type reuses the visible subtitle from buildSubtitle.
        val descriptionForTalkback = when (type) {
            EMAIL -> {
                // Example: "ab***@pelraro.ru" gives server "ab" and domain "@pelraro.ru". With no '@' or
                // '*' in info, server is the whole info.
                val backTalkEmail = context.getString(
                    R.string.vk_otp_method_selection_verification_methods_email_subtitle_description_for_talkback
                )
                // Text before the first '@' or '*', and text after the last '*'
                val server = externalModel.info.dropWhile { it != '@' && it != '*' }.let { leftPart ->
                    if (leftPart.isEmpty()) externalModel.info else externalModel.info.dropLast(leftPart.length)
                }
                // substringAfterLast returns the whole info when info contains no '*'.
                val domain = externalModel.info.substringAfterLast('*')
                // String.format fills the template with server first and domain second, using the
                // default locale.
                String.format(backTalkEmail, server, domain)
            }
            // The spoken text carries only the last two characters of info rather than the whole
            // masked number.
            SMS, CALLRESET -> {
                val backTalkSms = context.getString(
                    R.string.vk_otp_method_selection_verification_methods_sms_subtitle_description_for_talkback
                )
                // Example: info "+7 *** ***-**-45" gives "45"; an info shorter than two characters
                // is used whole.
                val lastTwoDigits = externalModel.info.takeLast(2)
                String.format(backTalkSms, lastTwoDigits)
            }
            else -> buildSubtitle(type, externalModel.info)
        }

        // Drawable resource ids; SMS and CALLRESET share the phone icon.
        val iconRes = when (type) {
            CODEGEN -> vk_icon_pincode_lock_outline_28
            EMAIL -> vk_icon_mail_outline_28
            PASSKEY -> vk_icon_touch_id_outline_28
            PASSWORD -> vk_icon_key_outline_28
            PUSH -> vk_icon_smartphone_outline_28
            RESERVE_CODE -> vk_icon_article_outline_28
            SMS, CALLRESET -> vk_icon_phone_outline_28
            MAX_MESSENGER -> vk_icon_logo_max_circle_color_28
            OFFICIAL_MESSENGER -> vk_icon_message_outline_28
        }
        // An attribute id from the palette, not a resolved color; only MAX_MESSENGER gets null,
        // every other type gets vk_ui_icon_accent.
        val accentColor = when (type) {
            MAX_MESSENGER -> null
            else -> vk_ui_icon_accent
        }
        val timeout = externalModel.timeout
        // Collects the values once so that each branch below passes the same seven arguments.
        val methodUiState = MethodUiState(
            title = title,
            priority = priority,
            descriptionForTalkback = descriptionForTalkback,
            info = info,
            iconRes = iconRes,
            accentColor = accentColor,
            timeout = timeout,
        )

        // Arguments are positional, so their order must match each constructor; priority, iconRes
        // and timeout are all Int, so swapping any two of them would still compile.
        return when (type) {
            // CALLRESET gets its own class even though its title, subtitle, spoken text and icon
            // equal those of SMS.
            CALLRESET -> MethodSelectorItem.VerificationType.CallReset(
                methodUiState.title, methodUiState.priority, methodUiState.descriptionForTalkback, methodUiState.info,
                methodUiState.iconRes, methodUiState.accentColor, methodUiState.timeout,
            )
            CODEGEN -> MethodSelectorItem.VerificationType.AppGeneratorType(
                methodUiState.title, methodUiState.priority, methodUiState.descriptionForTalkback, methodUiState.info,
                methodUiState.iconRes, methodUiState.accentColor, methodUiState.timeout,
            )
            EMAIL -> MethodSelectorItem.VerificationType.EmailType(
                methodUiState.title, methodUiState.priority, methodUiState.descriptionForTalkback, methodUiState.info,
                methodUiState.iconRes, methodUiState.accentColor, methodUiState.timeout,
            )
            PASSKEY -> MethodSelectorItem.VerificationType.PasskeyType(
                methodUiState.title, methodUiState.priority, methodUiState.descriptionForTalkback, methodUiState.info,
                methodUiState.iconRes, methodUiState.accentColor, methodUiState.timeout,
            )
            PASSWORD -> MethodSelectorItem.VerificationType.PasswordType(
                methodUiState.title, methodUiState.priority, methodUiState.descriptionForTalkback, methodUiState.info,
                methodUiState.iconRes, methodUiState.accentColor, methodUiState.timeout,
            )
            PUSH -> MethodSelectorItem.VerificationType.PushType(
                methodUiState.title, methodUiState.priority, methodUiState.descriptionForTalkback, methodUiState.info,
                methodUiState.iconRes, methodUiState.accentColor, methodUiState.timeout,
            )
            RESERVE_CODE -> MethodSelectorItem.VerificationType.ReserveType(
                methodUiState.title, methodUiState.priority, methodUiState.descriptionForTalkback, methodUiState.info,
                methodUiState.iconRes, methodUiState.accentColor, methodUiState.timeout,
            )
            SMS -> MethodSelectorItem.VerificationType.Sms(
                methodUiState.title, methodUiState.priority, methodUiState.descriptionForTalkback, methodUiState.info,
                methodUiState.iconRes, methodUiState.accentColor, methodUiState.timeout,
            )
            MAX_MESSENGER -> MethodSelectorItem.VerificationType.MaxMessengerType(
                methodUiState.title, methodUiState.priority, methodUiState.descriptionForTalkback, methodUiState.info,
                methodUiState.iconRes, methodUiState.accentColor, methodUiState.timeout,
            )
            OFFICIAL_MESSENGER -> MethodSelectorItem.VerificationType.OfficialMessengerType(
                methodUiState.title, methodUiState.priority, methodUiState.descriptionForTalkback, methodUiState.info,
                methodUiState.iconRes, methodUiState.accentColor, methodUiState.timeout,
            )
        }
    }

    /**
     * Picks the subtitle resource for the type; only EMAIL, SMS and CALLRESET treat it as a format
     * template, and the rest return the string as resolved.
     */
    private fun buildSubtitle(type: VerificationMethodTypes, info: String): String {
        val subtitleRes = when (type) {
            CODEGEN -> R.string.vk_otp_method_selection_verification_methods_code_gen_subtitle
            EMAIL -> R.string.vk_otp_method_selection_verification_methods_email_subtitle
            PASSKEY -> R.string.vk_otp_method_selection_verification_methods_one_pass_subtitle
            PASSWORD -> R.string.vk_otp_method_selection_verification_methods_password_subtitle
            PUSH -> R.string.vk_otp_method_selection_verification_methods_push_subtitle
            RESERVE_CODE -> R.string.vk_otp_method_selection_verification_methods_reserve_codes_subtitle
            SMS, CALLRESET -> R.string.vk_otp_method_selection_verification_methods_sms_subtitle
            MAX_MESSENGER -> R.string.vk_otp_method_selection_verification_methods_max_messenger_subtitle
            OFFICIAL_MESSENGER -> R.string.vk_otp_method_selection_verification_methods_official_messenger_subtitle
        }
        // Resolved through the mapper's Context, so the language follows that Context's
        // configuration.
        val subtitle = context.getString(subtitleRes)
        return when (type) {
            // info passes through VkPhoneFormatUtils.replacePhoneAsterisks before formatting, for
            // EMAIL as well as for the phone types.
            EMAIL, SMS, CALLRESET -> {
                String.format(subtitle, VkPhoneFormatUtils.replacePhoneAsterisks(info))
            }
            else -> subtitle
        }
    }

    /**
     * Private holder used only inside map; its fields follow the parameter order that every
     * VerificationType constructor above receives.
     */
    private class MethodUiState(
        val title: String,
        val priority: Int,
        val descriptionForTalkback: String,
        val info: String,
        val iconRes: Int,
        val accentColor: Int?,
        val timeout: Int,
    )
}
