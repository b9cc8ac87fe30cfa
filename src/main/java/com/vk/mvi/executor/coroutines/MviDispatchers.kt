package com.vk.mvi.executor.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Диспетчеры корутин.
 */
interface MviDispatchers {

    /**
     * Дефолт.
     */
    val default: CoroutineDispatcher

    /**
     * Для ио.
     */
    val IO: CoroutineDispatcher

    /**
     * Главный поток.
     */
    val main: CoroutineDispatcher
        get() = Dispatchers.Main

    /**
     * Главный поток с мгновенной диспатчеризацией.
     */
    val mainImmediate: CoroutineDispatcher
        get() = Dispatchers.Main.immediate

    /**
     * Не принадлежащий ни к одному потоку.
     */
    val unconfined: CoroutineDispatcher
        get() = Dispatchers.Unconfined

}
