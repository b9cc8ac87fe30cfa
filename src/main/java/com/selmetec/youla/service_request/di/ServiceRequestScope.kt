/*
 * Dagger scope annotation, kept at runtime, for bindings that exist once per scoped component
 * instance.
 */
package com.selmetec.youla.service_request.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class ServiceRequestScope
