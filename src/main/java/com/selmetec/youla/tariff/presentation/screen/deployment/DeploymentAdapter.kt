/*
 * Shows the deployment list by pairing an async-diffing base adapter with two row delegates, one
 * for header items and one for text items. The diffing runs on the injected executor, and both
 * delegates get the adapter's processor for their row events.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.functions.Consumer
import java.util.concurrent.Executor

class DeploymentAdapter(
    consumer: Consumer<UIEvent>,
    layoutInflater: LayoutInflater,
    workExecutor: Executor
) : BaseAsyncDifferAdapter(
    AsyncDifferConfig.Builder(AdapterItemDiffItemCallback())
        .setBackgroundThreadExecutor(workExecutor)
        .build()
) {
    init {
        with(delegatesManager) {
            addDelegate(DeploymentItemHeaderDelegate(layoutInflater, processor))
            // Only the text delegate also gets the consumer, so its rows can send events straight
            // to it. The fragment passes its view model as that consumer.
            addDelegate(
                DeploymentItemTextDelegate(
                    consumer = consumer,
                    layoutInflater = layoutInflater,
                    processor = processor
                )
            )
        }
    }
}
