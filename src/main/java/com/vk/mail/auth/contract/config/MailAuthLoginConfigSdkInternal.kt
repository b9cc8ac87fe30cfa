/*
 * Holds availability flags for each login method, all false by default, plus domain suggestion
 * settings. It is a plain class rather than a data class, so equals compares references.
 */
package com.vk.mail.auth.contract.config

import android.os.Parcelable
import com.vk.superapp.annotations.InternalVkSdkApi
import kotlinx.parcelize.Parcelize

@Parcelize
@InternalVkSdkApi
public class MailAuthLoginConfigSdkInternal(
    val isGoogleAvailable: Boolean = false,
    val isVkIdAvailable: Boolean = false,
    val isYandexAvailable: Boolean = false,
    val isEsiaAvailable: Boolean = false,
    val isAppleAvailable: Boolean = false,
    val isSberAvailable: Boolean = false,
    val isPhoneAuthAvailable: Boolean = false,
    val isEmailAuthAvailable: Boolean = false,
    val suggestions: MailAuthSuggestionsConfigInternal
) : Parcelable
