/*
 * Adapts the app's dispatcher provider to the MVI library's MviDispatchers contract, mapping each
 * dispatcher slot one to one. Every property is a getter, so it reads
 * SuperappApiCore.dispatcherProvider on each access instead of caching a dispatcher when the
 * object is built.
 */
package com.vk.superapp.api.core.mvi

import com.vk.mvi.executor.coroutines.MviDispatchers
import com.vk.superapp.api.core.SuperappApiCore
import kotlinx.coroutines.CoroutineDispatcher

class VkSdkMviDispatchers : MviDispatchers {
    override val default: CoroutineDispatcher get() = SuperappApiCore.dispatcherProvider.default
    override val IO: CoroutineDispatcher get() = SuperappApiCore.dispatcherProvider.io
    override val main: CoroutineDispatcher get() = SuperappApiCore.dispatcherProvider.main
    override val mainImmediate: CoroutineDispatcher get() = SuperappApiCore.dispatcherProvider.mainImmediate
    override val unconfined: CoroutineDispatcher get() = SuperappApiCore.dispatcherProvider.unconfined
}
