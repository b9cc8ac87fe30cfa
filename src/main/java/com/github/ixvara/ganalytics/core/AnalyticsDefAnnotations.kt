/*
 * Exposes a fixed set of annotation instances through AnnotatedElement; getAnnotation returns the
 * first instance of the requested class, or null when none matches or the class is null.
 */
package com.github.ixvara.ganalytics.core

import java.lang.reflect.AnnotatedElement

class AnalyticsDefAnnotations(private vararg val annotations: Annotation = emptyArray()) : AnnotatedElement {
    override fun getAnnotations() = annotations

    override fun getDeclaredAnnotations() = annotations

    override fun <T : Annotation> getAnnotation(annotationClass: Class<T>?): T? {
        annotations.forEach {
            if (annotationClass?.isInstance(it) == true) {
                return it as T
            }
        }
        return null
    }
}
