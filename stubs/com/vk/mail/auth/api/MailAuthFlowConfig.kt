// Stand-in for the maker's mail sign-in SDK setting (com.vk.mail.auth.api.MailAuthFlowConfig): the mail sign-in a flow came from, carried in the sign-up metadata.
package com.vk.mail.auth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MailAuthFlowConfig(
    val enteredEmail: String? = null,
    val isSoftVkid: Boolean = false
) : Parcelable
