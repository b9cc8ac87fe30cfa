/*
 * Expands one Choice into a list of VK account rows, one per user in the choice.
 */
package com.selmetec.youla.auth.data.mappers

import com.selmetec.youla.auth.login.old.model.VkAccountItem
import com.selmetec.youla.auth.model.Choice
import com.selmetec.youla.data.model.auth.AuthData
import com.selmetec.youla.data.model.auth.AuthType

import javax.inject.Inject

class ChoiceToListVkAccountItemMapper @Inject constructor() {
    fun map(from: Choice): List<VkAccountItem> {
        // Every item gets a copy of the same AuthData built from the choice's shared identity
        // (hash as id, token, VK type), so a choice with three users gives three rows that sign in
        // with one identity.
        return from.users.map { user ->
            VkAccountItem(
                user.id,
                user.title,
                user.subtitle,
                user.isVk,
                user.image.url,
                AuthData(from.identity.hash, from.identity.token, AuthType.VK),
                user.authVkType
            )
        }
    }
}
