package com.vk.core.annotation

/**
 * Эта аннотация означает, что UI компонент адаптирован под лего-тему.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class LegoThemeAdopted
