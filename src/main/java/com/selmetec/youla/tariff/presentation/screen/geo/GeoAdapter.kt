/*
 * Diffs item lists on the given executor and renders every row through one GeoItemDelegate, whose
 * holders send UI events to the consumer.
 */
package com.selmetec.youla.tariff.presentation.screen.geo

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.functions.Consumer
import java.util.concurrent.Executor

class GeoAdapter(
    consumer: Consumer<UIEvent>,
    layoutInflater: LayoutInflater,
    workExecutor: Executor
) : BaseAsyncDifferAdapter(
    differConfig = AsyncDifferConfig.Builder(AdapterItemDiffItemCallback())
        .setBackgroundThreadExecutor(workExecutor)
        .build()
) {

    init {
        // processor comes from BaseAsyncDifferAdapter and is handed to every view holder the
        // delegate creates.
        delegatesManager.addDelegate(GeoItemDelegate(consumer, layoutInflater, processor))
    }
}
