// Stand-in for the maker's sign-in SDK store of known accounts (com.vk.auth.main.UsersStore): the accounts a device has signed in with, for the account chooser.
package com.vk.auth.main

import android.content.Context
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId
import io.reactivex.rxjava3.core.Single

interface UsersStore {

    fun loadUsersSync(context: Context, loadAuth: Boolean = false): List<UserEntry>

    fun loadUsersAsync(context: Context, preloadPhoto: Boolean = false): Single<List<UserEntry>> =
        Single.fromCallable { loadUsersSync(context) }

    fun save(context: Context, user: UserEntry)

    fun update(context: Context, user: UserEntry) = save(context, user)

    fun delete(context: Context, userId: UserId)

    data class UserEntry(
        val uid: UserId,
        val firstName: String,
        val lastName: String? = null,
        val phone: String? = null,
        val email: String? = null,
        val photo: String? = null,
        val exchangeToken: String,
        val loggedIn: Boolean,
        val lastLogInTimeStamp: Long = 0L,
        val accountProfileType: AccountProfileType = AccountProfileType.NORMAL
    ) {
        /** The short form the exchange-login data gives: one display name and one avatar. */
        constructor(
            uid: UserId,
            name: String,
            avatar: String?,
            exchangeToken: String,
            loggedIn: Boolean,
            accountProfileType: AccountProfileType
        ) : this(
            uid = uid,
            firstName = name,
            photo = avatar,
            exchangeToken = exchangeToken,
            loggedIn = loggedIn,
            accountProfileType = accountProfileType
        )

        val userId: UserId get() = uid
        val avatar: String? get() = photo
        val profileType: AccountProfileType get() = accountProfileType
    }
}
