/*
 * Dagger qualifier for telling apart product bindings of one type, retained at runtime and
 * included in generated documentation.
 */
package com.selmetec.youla.product.island.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductQualifier
