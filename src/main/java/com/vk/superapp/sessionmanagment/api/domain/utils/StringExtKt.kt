/*
 * Normalizes a nullable string so that both null and empty become null.
 */
@file:JvmName("StringExtKt")

package com.vk.superapp.sessionmanagment.api.domain.utils

fun String?.emptyToNull(): String? = if (this.isNullOrEmpty()) null else this
