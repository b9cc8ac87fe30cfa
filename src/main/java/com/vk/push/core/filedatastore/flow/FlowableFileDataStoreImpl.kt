/*
 * Wraps a file store so its value can be observed as a flow: reads pass through to the wrapped
 * store, while write, edit and clear also push the resulting value into a shared flow that replays
 * its latest value.
 */
package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class FlowableFileDataStoreImpl<T>(
    private val original: FileDataStore<T>,
    scope: CoroutineScope
) : FlowableFileDataStore<T>,
    FileDataStore<T> by original {

    // Re-reads the stored value whenever the flow goes from no subscribers to having some.
    private val valueFlow: MutableSharedFlow<T?> by lazy {
        // Replay of one lets each new collector get the latest value at once.
        MutableSharedFlow<T?>(1).apply {
            subscriptionCount.map { count -> count != 0 }
                .distinctUntilChanged()
                .onEach { isActive ->
                    if (isActive) emit(read())
                }
                .launchIn(scope)
        }
    }

    override suspend fun write(data: T?): Boolean {
        return original.write(data).apply {
            valueFlow.emit(data)
        }
    }

    override fun flow(): Flow<T?> {
        // Equal consecutive values are dropped, such as a re-read that matches the last write.
        return valueFlow.distinctUntilChanged()
    }

    override suspend fun edit(transform: (T?) -> T): Boolean {
        return original.edit(transform).apply {
            // Emits what read() returns after the edit rather than the transform result.
            valueFlow.emit(read())
        }
    }

    override suspend fun clear(): Boolean {
        return original.clear().apply {
            valueFlow.emit(null)
        }
    }

}
