/*
 * Holds domain suggestion lists, both empty by default, and a suggestion limit of 5 unless set
 * otherwise.
 */
package com.vk.mail.auth.api.config.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MailAuthSuggestionsConfig(
    val domainSuggestions: List<String> = emptyList(),
    val mostFrequentlyUsedDomains: List<String> = emptyList(),
    val domainSuggestionsLimit: Int = 5,
) : Parcelable
