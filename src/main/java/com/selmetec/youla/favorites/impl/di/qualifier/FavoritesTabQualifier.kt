/*
 * Dagger qualifier that marks the VhSettings built for the favorites tab, with runtime retention.
 */
package com.selmetec.youla.favorites.impl.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class FavoritesTabQualifier
