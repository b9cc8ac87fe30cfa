/*
 * Declares NO_ID, the sentinel for an absent resource ID.
 */
@file:JvmName("ResourceProviderKt")

package com.selmetec.youla.domain.provider

const val NO_ID = -1
