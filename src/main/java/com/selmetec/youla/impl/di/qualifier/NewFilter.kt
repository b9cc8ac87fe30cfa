/*
 * Declares a documented javax.inject qualifier annotation, kept at runtime, that separates one
 * injected binding from others of the same type.
 */
package com.selmetec.youla.impl.di.qualifier

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NewFilter
