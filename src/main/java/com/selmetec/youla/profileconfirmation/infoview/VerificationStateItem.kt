/*
 * Sealed list item for verification rows, with Vk as its only subclass. Two items are the same row
 * when they have the same concrete class, and data-class equality decides whether their contents
 * match, so a change in any field counts as a content change.
 */
package com.selmetec.youla.profileconfirmation.infoview

import com.selmetec.youla.presentation.model.AdapterItem

sealed class VerificationStateItem(
        open val isTickAvailable: Boolean,
        open val isVerified: Boolean
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem) = item is VerificationStateItem && item::class.java == this::class.java

    override fun contentsTheSame(item: AdapterItem) = this == item

    data class Vk(override val isTickAvailable: Boolean, override val isVerified: Boolean, val vkFriendsCount: Int? = null) : VerificationStateItem(isTickAvailable, isVerified)
}
