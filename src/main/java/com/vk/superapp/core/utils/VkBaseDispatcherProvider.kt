/*
 * Supplies the standard kotlinx.coroutines dispatchers for the SuperappConfig.DispatcherProvider
 * contract, each read once when the instance is created. The class is open, so a subclass can
 * replace any of them.
 */
package com.vk.superapp.core.utils

import com.vk.superapp.core.SuperappConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

public open class VkBaseDispatcherProvider : SuperappConfig.DispatcherProvider {
    override val default: CoroutineDispatcher = Dispatchers.Default
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val unconfined: CoroutineDispatcher = Dispatchers.Unconfined
    override val main: MainCoroutineDispatcher = Dispatchers.Main
    override val mainImmediate: MainCoroutineDispatcher = Dispatchers.Main.immediate
}
