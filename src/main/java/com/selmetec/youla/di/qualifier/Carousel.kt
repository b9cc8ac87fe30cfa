package com.selmetec.youla.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Marks carousel bindings apart from other bindings of the same type.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Carousel
