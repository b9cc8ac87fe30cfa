/*
 * Qualifier that tells the recommended-products settings holder apart from the similar-products
 * one, since both have the same type.
 */
package com.selmetec.youla.features.push_product_list.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RecommendedProductListQualifier
