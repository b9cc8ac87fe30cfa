/*
 * Declares a qualifier, kept at runtime, that tells same-typed bindings apart.
 */
package com.selmetec.youla.saved_search.savedsearches.di.qualifier

import javax.inject.Qualifier

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FavoritesTabQualifier
