/*
 * A qualifier annotation kept at runtime, used to tell apart injected bindings of the same type.
 */
package com.selmetec.youla.base.push.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Counters
