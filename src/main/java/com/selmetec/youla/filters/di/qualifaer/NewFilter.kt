/*
 * Runtime-retained javax.inject qualifier marking one binding apart from same-typed ones.
 */
package com.selmetec.youla.filters.di.qualifaer

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class NewFilter
