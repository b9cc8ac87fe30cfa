package com.selmetec.youla.product.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * DI qualifier binding NativeAdManager to product screen
 */
@Qualifier @Retention(AnnotationRetention.RUNTIME)
annotation class ProductNativeAdManager
