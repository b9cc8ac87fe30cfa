package com.selmetec.youla.di.scope.payments

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Dagger scope: one instance per component that carries this scope.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SpreadingScope
