/*
 * Supplies a single AsyncDifferConfig for AdapterItem lists, with diffs computed on the injected
 * executor.
 */
package com.selmetec.youla.adapters

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.models.AdapterItem
import java.util.concurrent.Executor
import javax.inject.Inject

class AdapterItemAsyncDiffConfig @Inject constructor(
    workExecutor: Executor
) {
    /**
     * Built on the first get and reused afterwards; Kotlin's default lazy is synchronized, so
     * concurrent first calls still build it only once.
     */
    private val config: Lazy<AsyncDifferConfig<AdapterItem>> = lazy {
        val diffCallback = AdapterItemDiffItemCallback()
        AsyncDifferConfig.Builder(diffCallback)
            .setBackgroundThreadExecutor(workExecutor)
            .build()
    }

    fun get(): AsyncDifferConfig<AdapterItem> = config.value
}
