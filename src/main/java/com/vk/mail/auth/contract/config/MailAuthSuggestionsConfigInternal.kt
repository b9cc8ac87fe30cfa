/*
 * Carries the email domain suggestion settings: both lists default to empty and the limit defaults
 * to 5.
 */
package com.vk.mail.auth.contract.config

import android.os.Parcelable
import com.vk.superapp.annotations.InternalVkSdkApi
import kotlinx.parcelize.Parcelize

@Parcelize
@InternalVkSdkApi
public class MailAuthSuggestionsConfigInternal(
    val domainSuggestions: List<String> = emptyList(),
    val mostFrequentlyUsedDomains: List<String> = emptyList(),
    val domainSuggestionsLimit: Int = 5
) : Parcelable
