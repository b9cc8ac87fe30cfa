/*
 * Runtime-retained marker annotation with no members; MviRenderExtension marks with it methods
 * that also call ThreadType.assert(ThreadType.MAIN).
 */
package com.vk.mvi.core.markers

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * RUNTIME retention keeps the marker readable through reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
)
public annotation class MainThread
