package com.vk.di

/**
 * Помечает API, которое ещё не готово к использованию и требует явного opt-in.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@RequiresOptIn
annotation class DiNotReadyForUseApi
