package com.vk.core.annotation

/**
 * Marks an API that can misbehave when used without care; [message] tells how.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CLASS)
annotation class DangerousApi(val message: String = "")
