/*
 * Qualifier that separates the chat-specific VhSettings and BadgeCompatBuilder bindings.
 */
package com.selmetec.youla.features.messenger.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Chat
