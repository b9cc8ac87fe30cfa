/*
 * Tells Gson to leave out every field that carries the Exclude annotation, while never skipping
 * whole classes.
 */
package ru.albenix.amru.utils.gson

import com.google.gson.FieldAttributes

import ru.albenix.amru.annotations.Exclude

/**
 * Исключает поля, помеченные аннотацией [Exclude]
 */
object AnnotationsExclusionStrategy : FieldExclusionStrategy() {
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.getAnnotation(Exclude::class.java) != null
    }
}
