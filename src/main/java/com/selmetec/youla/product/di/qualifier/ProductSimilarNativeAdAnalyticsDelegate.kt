package com.selmetec.youla.product.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * DI qualifier binding NativeAdAnalyticsDelegate to similar ads on product screen
 */
@Qualifier @Retention(AnnotationRetention.RUNTIME)
annotation class ProductSimilarNativeAdAnalyticsDelegate
