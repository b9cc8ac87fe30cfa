/*
 * Dagger qualifier, kept at runtime, that tells the subscription SharedPreferences binding apart
 * from any other SharedPreferences binding.
 */
package com.selmetec.youla.subscriptions.impl.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
@MustBeDocumented
annotation class SubscriptionSharedPreferences
