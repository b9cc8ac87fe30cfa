/*
 * Builds the user list adapter. Diffing runs on the given executor with UserListDiffCallback. User
 * rows and error rows go to two delegates that share the adapter's processor.
 */
package com.selmetec.youla.user_list.presentation.adapter

import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.adapters.toAsyncDiffConfig
import com.selmetec.youla.providers.ImageLoaderProvider
import java.util.concurrent.Executor

internal class UserListAdapter(
        workExecutor: Executor,
        imageLoader: ImageLoaderProvider
) : BaseAsyncDifferAdapter(UserListDiffCallback().toAsyncDiffConfig(workExecutor)) {

    init {
        // Both delegates emit clicks into the same processor, so one subscriber receives row,
        // subscribe and retry events.
        delegatesManager
                .addDelegate(UserItemAdapterDelegate(imageLoader, processor))
                .addDelegate(ErrorDelegate(processor))
    }
}
