/*
 * Runtime-retained javax.inject qualifier that distinguishes otherwise identical injected
 * bindings.
 */
package com.selmetec.youla.filters.di.qualifaer

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class FromStoreQualifier
