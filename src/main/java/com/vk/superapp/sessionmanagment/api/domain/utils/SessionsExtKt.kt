/*
 * Splits session lists into master sessions, meaning any authorized session that is not Related,
 * and related sessions. Also selects the related sessions for a given master id.
 */
@file:JvmName("SessionsExtKt")

package com.vk.superapp.sessionmanagment.api.domain.utils

import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.Session

fun List<Session.Authorized>.filterIsMaster(): List<Session.Authorized> =
    filterNot { it is Session.Authorized.Related }

fun List<Session>.filterIsRelated(): List<Session.Authorized.Related> =
    filterIsInstance<Session.Authorized.Related>()

fun List<Session.Authorized>.filterMasterIds(): List<UserId> = filterIsMaster().map { it.userData.userId }

/**
 * Compares UserId objects with ==, whereas the repository lookups compare raw values.
 */
fun List<Session>.filterRelatedFor(masterId: UserId): List<Session.Authorized.Related> =
    filterIsRelated().filter { it.masterAccountId == masterId }
