/*
 * Dagger qualifier that separates same-typed bindings; runtime retention keeps it visible to
 * reflection.
 */
package com.selmetec.youla.di.qualifier.feed

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MainQualifier
