package com.selmetec.youla.push_product_list.di

import javax.inject.Qualifier

/**
 * Qualifier distinguishing the similar-products settings holder binding.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SimilarProductListQualifier
