/*
 * Turns any AdapterItemDiffItemCallback, including subclasses, into a new AsyncDifferConfig that
 * diffs on the given executor.
 */
package com.selmetec.youla.adapters

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.models.AdapterItem
import java.util.concurrent.Executor

fun AdapterItemDiffItemCallback.toAsyncDiffConfig(workExecutor: Executor): AsyncDifferConfig<AdapterItem> {
    return AsyncDifferConfig.Builder(this)
        .setBackgroundThreadExecutor(workExecutor)
        .build()
}
