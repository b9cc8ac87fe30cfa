package com.selmetec.youla.push_product_list.di

import javax.inject.Qualifier

/**
 * Qualifier marking the PushProductSource binding taken from the activity.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PushProductListSourceQualifier
