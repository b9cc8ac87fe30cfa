/*
 * A javax.inject qualifier, kept at runtime, that tells bindings marked with it apart from others
 * of the same type.
 */
package com.selmetec.youla.subscriptions.api

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Subscriptions
