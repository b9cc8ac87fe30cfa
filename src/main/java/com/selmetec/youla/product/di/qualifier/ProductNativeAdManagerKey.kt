/*
 * Qualifier annotation, kept at runtime, that marks the product native ad manager binding.
 */
package com.selmetec.youla.product.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductNativeAdManagerKey
