/*
 * Extension that turns any AdapterItemDiffItemCallback, subclasses included, into an
 * AsyncDifferConfig whose diffing runs on the given executor.
 */
@file:JvmName("AdapterItemDiffItemCallbackKt")

package com.selmetec.youla.presentation.adapters

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.model.AdapterItem
import java.util.concurrent.Executor

fun AdapterItemDiffItemCallback.toAsyncDiffConfig(workExecutor: Executor): AsyncDifferConfig<AdapterItem> {
    return AsyncDifferConfig.Builder(this)
        .setBackgroundThreadExecutor(workExecutor)
        .build()
}
