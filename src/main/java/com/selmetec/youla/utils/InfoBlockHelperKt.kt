/*
 * Shows the profile info block only when the user has info-block options and either the profile
 * flag is true or there are no active products.
 */
package com.selmetec.youla.utils

import com.selmetec.youla.models.user.UserEntity

@JvmName("showInfoBlockInProfile")
fun UserEntity?.showInfoBlockInProfile(): Boolean {
    return when {
        this == null -> false
        this.options?.infoBlocks == null -> false
        this.options?.infoBlocks?.profile == true -> true
        this.prodsActiveCount <= 0 -> true
        else -> false
    }
}
