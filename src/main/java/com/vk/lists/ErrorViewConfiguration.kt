package com.vk.lists

/**
 * Maps any throwable, including null, to an ApiErrorConfig; a result is always required.
 */
interface ErrorViewConfiguration {
    // получить конфиг для данного исключения
    fun getConfigFor(throwable: Throwable?): ApiErrorConfig
}
