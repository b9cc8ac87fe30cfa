/*
 * Qualifier for the PushProductSource binding that is read from the activity, kept at runtime.
 */
package com.selmetec.youla.features.push_product_list.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PushProductListSourceQualifier
