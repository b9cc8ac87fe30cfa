/*
 * Finds an authorized session by user id. The UserId overload unwraps to the Long variant, which
 * returns the first match or null.
 */
@file:JvmName("SessionReadOnlyRepositoryKt")

package com.vk.superapp.sessionmanagment.api.domain.repository

import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.Session

fun SessionReadOnlyRepository.findById(userId: UserId): Session.Authorized? = findById(userId.value)
fun SessionReadOnlyRepository.findById(userId: Long): Session.Authorized? =
    authorizedSessions.firstOrNull { it.userData.userId.value == userId }
