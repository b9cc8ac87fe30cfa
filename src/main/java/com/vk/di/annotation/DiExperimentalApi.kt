/*
 * Opt-in marker for experimental classes and functions, kept in binaries.
 */
package com.vk.di.annotation

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class DiExperimentalApi
