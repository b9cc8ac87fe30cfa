/*
 * Injectable holder of an AsyncDifferConfig for AdapterItem lists, which diffs with
 * AdapterItemDiffItemCallback on the injected executor. The config is built lazily on the first
 * get() and reused by every later call.
 */
package com.selmetec.youla.presentation.adapters

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.model.AdapterItem
import java.util.concurrent.Executor
import javax.inject.Inject

class AdapterItemAsyncDiffConfig @Inject constructor(workExecutor: Executor) {
    private val config = lazy { createConfig(workExecutor) }

    fun get() = config.value

    companion object {
        private fun createConfig(executor: Executor): AsyncDifferConfig<AdapterItem> {
            return AsyncDifferConfig.Builder(AdapterItemDiffItemCallback())
                .setBackgroundThreadExecutor(executor)
                .build()
        }
    }
}
