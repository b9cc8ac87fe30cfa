// Stand-in for the maker's SuperApp SDK account item of the profile chooser (com.vk.superapp.api.dto.auth.UserItem): a stored
// or exchanged account with its exchange token, names, contacts and unread count.
package com.vk.superapp.api.dto.auth

import android.os.Parcelable
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserItem(
    val userId: UserId,
    val exchangeToken: String,
    val firstName: String,
    val lastName: String? = null,
    val avatar: String?,
    val notificationsCount: Int = 0,
    val profileType: AccountProfileType,
    val phone: String? = null,
    val email: String? = null,
    val lastLogInTimeStamp: Long = 0L,
) : Parcelable {

    val fullName: String
        get() = if (lastName.isNullOrEmpty()) firstName else "$firstName $lastName"

    fun hasPhone(): Boolean = !phone.isNullOrEmpty()

    fun hasEmail(): Boolean = !email.isNullOrEmpty()
}
