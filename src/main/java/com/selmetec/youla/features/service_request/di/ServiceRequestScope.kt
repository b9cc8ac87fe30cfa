/*
 * Dagger scope annotation: bindings marked with it get one instance per ServiceRequestComponent
 * instance, and the annotation is kept at runtime.
 */
package com.selmetec.youla.features.service_request.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceRequestScope
