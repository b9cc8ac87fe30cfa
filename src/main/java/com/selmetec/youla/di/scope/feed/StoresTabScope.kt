/*
 * A Dagger scope annotation, retained at runtime; bindings marked with it share one instance
 * within each component carrying this scope.
 */
package com.selmetec.youla.di.scope.feed

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class StoresTabScope
