@file:JvmName("SubscribeInteractorImplKt")

package com.selmetec.youla.subscriptions.impl.internal.domain

/**
 * Prefix of the per-user preference key; changing it resets every user's first-subscribe flag.
 */
const val FIRST_SUBSCRIBE_SP_KEY = "frstsbcrbspk"
