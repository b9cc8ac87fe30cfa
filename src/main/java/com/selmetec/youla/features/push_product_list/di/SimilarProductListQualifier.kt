/*
 * Qualifier for the similar-products settings holder, needed because both holders are
 * PushProductListSettingsHolder.
 */
package com.selmetec.youla.features.push_product_list.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SimilarProductListQualifier
