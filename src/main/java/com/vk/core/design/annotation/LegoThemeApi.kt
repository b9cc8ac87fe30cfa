package com.vk.core.design.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * The ERROR level makes any use of an annotated member a compile error until the caller opts in.
 */
@RequiresOptIn(
    message = "Lego theme API. See the KDoc of LegoThemeApi annotation for details.",
    level = RequiresOptIn.Level.ERROR
)
/**
 * BINARY retention keeps the marker in compiled classes, so callers in other modules are checked
 * too.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
/**
 * Аннотация, предоставляющая доступ к публичным методам/классам, необходимых для внедрения реализации темы в проект.
 * Методы/классы, аннотированные ней, не стабильны и уже (или скоро) глобально поменяются(сменят название/пропадут).
 * Применение методов доступно только через 'opt-in' в своём проекте.
 * */
annotation class LegoThemeApi
