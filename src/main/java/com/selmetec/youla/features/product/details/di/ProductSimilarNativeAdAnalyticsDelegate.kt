/*
 * Qualifier that separates bindings marked with it from unmarked ones of the same type.
 */
package com.selmetec.youla.features.product.details.di

import javax.inject.Qualifier

@Qualifier
annotation class ProductSimilarNativeAdAnalyticsDelegate
