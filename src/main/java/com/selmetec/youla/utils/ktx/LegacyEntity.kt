/*
 * Picks the name and avatar shown for an ad's owner. Store data comes before personal data, and an
 * empty string is the last fallback.
 */
package com.selmetec.youla.utils.ktx

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity

fun LegacyUserEntity.getOwnerAvatarUrl(): String =
    store?.logo?.url ?: image?.link ?: ""

fun LegacyUserEntity.getOwnerName(): String =
    store?.title ?: name ?: ""

fun ProductEntity.getOwnerAvatarUrl(): String =
    owner.getOwnerAvatarUrl()

fun ProductEntity.getOwnerName(): String? =
    when {
        // A store owner shows the store title if it has one. Otherwise a non-blank contractor name
        // comes before the owner's own name.
        owner?.store != null -> {
            owner.getOwnerName()
        }
        !contractor?.name.isNullOrBlank() -> {
            contractor?.name
        }
        else -> owner?.name ?: ""
    }
