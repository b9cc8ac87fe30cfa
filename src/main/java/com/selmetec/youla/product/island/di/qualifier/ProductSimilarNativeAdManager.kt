/*
 * Runtime-retained Dagger qualifier for telling apart bindings of the same type.
 */
package com.selmetec.youla.product.island.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductSimilarNativeAdManager
