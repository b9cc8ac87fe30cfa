package com.selmetec.youla.utils.ktx

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.features.user.data.LocalUser

// Without verification data the user is not VK-verified
fun LocalUser.isVkVerified(): Boolean {
    return (verification?.type ?: 0) and 1 != 0
}

fun LegacyUserEntity.isVkVerified(): Boolean {
    return (verification?.type ?: 0) and 1 != 0
}
