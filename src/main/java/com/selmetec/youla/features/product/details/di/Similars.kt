/*
 * Qualifier that ProductPagerActivityModule uses to keep its VhSettings and mapper bindings apart
 * from unqualified ones.
 */
package com.selmetec.youla.features.product.details.di

import javax.inject.Qualifier
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
annotation class Similars
