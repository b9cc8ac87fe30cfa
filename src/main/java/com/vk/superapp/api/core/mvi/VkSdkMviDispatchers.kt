package com.vk.superapp.api.core.mvi

import com.vk.mvi.executor.coroutines.MviDispatchers
import com.vk.superapp.api.core.SuperappApiCore
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each getter reads SuperappApiCore.dispatcherProvider on every call, so MVI code always gets the
 * dispatchers of the provider current at that moment.
 */
class VkSdkMviDispatchers : MviDispatchers {
    override fun getDefault(): CoroutineDispatcher = SuperappApiCore.dispatcherProvider.default
    override fun getIO(): CoroutineDispatcher = SuperappApiCore.dispatcherProvider.io
    override fun getMain(): CoroutineDispatcher = SuperappApiCore.dispatcherProvider.main
    override fun getMainImmediate(): CoroutineDispatcher = SuperappApiCore.dispatcherProvider.mainImmediate
    override fun getUnconfined(): CoroutineDispatcher = SuperappApiCore.dispatcherProvider.unconfined
}
