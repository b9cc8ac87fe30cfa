/*
 * RecyclerView adapter for VAS detail rows. Its list diffs are computed on the given executor with
 * AdapterItemDiffItemCallback, and the rows are handled by the VasDetailsRowDelegate added in
 * init.
 */
package com.selmetec.youla.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapter.delegate.VasDetailsRowDelegate
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import java.util.concurrent.Executor

/**
 * Адаптер для отображения строк с деталями VAS.
 */
class VasDetailsRowAdapter(
    executor: Executor
) : BaseAsyncDifferAdapter(
        AsyncDifferConfig.Builder(AdapterItemDiffItemCallback())
            .setBackgroundThreadExecutor(executor)
            .build()
) {

    init {
        this += VasDetailsRowDelegate()
    }
}
