/*
 * Dagger scope: a component carrying it caches one instance per scoped binding.
 */
package com.selmetec.youla.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FavoriteScope
