/*
 * A null id counts as anonymous, the check ignores case, and null or blank ids become "anon".
 */
@file:JvmName("UserKt")

package com.selmetec.youla.utils.ktx

const val USER_ANON_ID = "anon"

fun String?.isAnonUser() =
    this?.equals(USER_ANON_ID, ignoreCase = true) ?: true

fun String?.ensureId() =
    if (this.isNullOrBlank()) USER_ANON_ID else this
