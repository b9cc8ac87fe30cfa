/*
 * Turns an AccountMatchingResult into a login-list row, in either of two row models. Both methods
 * fill the same fields the same way: the display name joins first and last name with a space, then
 * phone, image URL, the original AuthData, a localized login label, and an icon chosen from the
 * auth type. Only mapToAuthItem also passes the social account id (authData.id) as a separate
 * field.
 */
package com.selmetec.youla.auth.data.mappers

import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.login.old.model.AuthAdapterItem
import com.selmetec.youla.auth.login.old.model.UserAuthItem
import com.selmetec.youla.auth.model.AccountMatchingResult
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.domain.provider.ResourceProvider

import javax.inject.Inject

class AccountMatchingResultToUserItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    /**
     * Builds the row in the old login package's model, with no separate social id field.
     */
    fun map(from: AccountMatchingResult): AuthAdapterItem {
        return UserAuthItem(
            from.shortUser.run { "$firstName $lastName" },
            from.shortUser.phone,
            from.shortUser.image.url,
            from.authData,
            resourceProvider.getString(R.string.auth_login),
            mapAuthTypeToIcon(from.authData.socialType)
        )
    }

    /**
     * The same row in the model of the auth screen's own package (auth.presentation.model), which
     * also carries the social account's id.
     */
    fun mapToAuthItem(from: AccountMatchingResult): com.selmetec.youla.auth.presentation.model.AuthAdapterItem {
        return com.selmetec.youla.auth.presentation.model.UserAuthItem(
            from.shortUser.run { "$firstName $lastName" },
            from.shortUser.phone,
            from.shortUser.image.url,
            from.authData,
            from.authData.id,
            resourceProvider.getString(R.string.auth_login),
            mapAuthTypeToIcon(from.authData.socialType)
        )
    }

    /**
     * Only VK accounts get a logo resource; every other AuthType yields null, so the row carries
     * no icon id.
     */
    private fun mapAuthTypeToIcon(authType: AuthType): Int? {
        return when(authType) {
            AuthType.VK -> R.drawable.auth_button_vk_logo
            else        -> null
        }
    }
}
