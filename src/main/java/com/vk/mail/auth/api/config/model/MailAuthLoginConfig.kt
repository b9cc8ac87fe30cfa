/*
 * Immutable set of flags saying which sign-in providers and auth methods are enabled, all false by
 * default, with nested domain suggestion settings; Parcelize generates its Parcelable code.
 */
package com.vk.mail.auth.api.config.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MailAuthLoginConfig(
    val isGoogleAvailable: Boolean = false,
    val isVkIdAvailable: Boolean = false,
    val isYandexAvailable: Boolean = false,
    val isEsiaAvailable: Boolean = false,
    val isAppleAvailable: Boolean = false,
    val isSberAvailable: Boolean = false,
    val isPhoneAuthAvailable: Boolean = false,
    val isEmailAuthAvailable: Boolean = false,
    val suggestionsConfig: MailAuthSuggestionsConfig = MailAuthSuggestionsConfig(),
) : Parcelable
