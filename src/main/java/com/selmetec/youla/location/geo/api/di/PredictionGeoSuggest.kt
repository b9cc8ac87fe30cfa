/*
 * Runtime-retained javax.inject qualifier; injection points carrying it match only bindings
 * carrying it.
 */
package com.selmetec.youla.location.geo.api.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PredictionGeoSuggest
