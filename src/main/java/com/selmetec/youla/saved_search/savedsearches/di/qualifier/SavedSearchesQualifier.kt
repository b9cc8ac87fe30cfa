/*
 * Internal Dagger qualifier for keeping saved-searches bindings apart from same-typed ones.
 */
package com.selmetec.youla.saved_search.savedsearches.di.qualifier

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SavedSearchesQualifier
