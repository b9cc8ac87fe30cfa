/*
 * Runtime-visible marker for fields that carries no values.
 */
package ru.albenix.amru.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
