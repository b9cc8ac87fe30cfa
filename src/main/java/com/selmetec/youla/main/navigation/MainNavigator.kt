/*
 * Dagger qualifier, kept at runtime, that marks the main screen's navigation container and owner
 * bindings.
 */
package com.selmetec.youla.main.navigation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MainNavigator
