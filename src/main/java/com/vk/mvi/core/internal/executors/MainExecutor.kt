/*
 * Executor that hands every runnable to the Android main-thread scheduler, even when the caller is
 * already on the main thread.
 */
package com.vk.mvi.core.internal.executors

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.Executor

internal object MainExecutor : Executor {
    override fun execute(runnable: Runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable)
    }
}
