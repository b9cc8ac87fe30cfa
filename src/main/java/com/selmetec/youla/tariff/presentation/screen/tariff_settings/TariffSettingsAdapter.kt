/*
 * A RecyclerView adapter for the tariff settings list that computes list diffs off the main thread
 * on the given executor, using the tariff settings diff callback. Each item kind is rendered by a
 * delegate registered in init. All delegates receive the same processor, so interactions from
 * every row type come out on one stream.
 */
package com.selmetec.youla.tariff.presentation.screen.tariff_settings

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.header.HeaderDelegate
import com.selmetec.youla.presentation.utils.plusAssign
import com.selmetec.youla.tariff.presentation.delegates.TariffDividerDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffMultiOfferDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffOffertDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffPackListDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffSwitchBlockItemDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffSwitchOptionsBlockItemDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffTextDividerDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffTitleGroupDelegate
import com.selmetec.youla.tariff.presentation.diff.TariffSettingsItemsDiffUtils
import java.util.concurrent.Executor

/**
 * A sentinel meaning that no hint is anchored to any row.
 */
const val NO_POSITION = -1

class TariffSettingsAdapter(
    layoutInflater: LayoutInflater,
    imageLoader: ImageLoader,
    workExecutor: Executor
) : BaseAsyncDifferAdapter(AsyncDifferConfig.Builder(TariffSettingsItemsDiffUtils())
    .setBackgroundThreadExecutor(workExecutor)
    .build()
) {

    // ---------------------------------------------
    // Public
    // ---------------------------------------------

    var hintPosition = NO_POSITION

    // ---------------------------------------------
    // Initialization
    // ---------------------------------------------

    init {
        // Header items use the tariff message layout and are not tied to a tariff-specific
        // delegate.
        delegatesManager += HeaderDelegate(
            processor,
            R.layout.item_tariff_message
        )
        delegatesManager += TariffTitleGroupDelegate(layoutInflater, processor)
        // The pack list, the switch block and the switch options block all share the single image
        // loader passed to the adapter.
        delegatesManager += TariffPackListDelegate(processor, imageLoader)
        delegatesManager += TariffTextDividerDelegate(processor)
        delegatesManager += TariffOffertDelegate(layoutInflater, processor)
        delegatesManager += TariffDividerDelegate(layoutInflater, processor)
        delegatesManager += TariffSwitchBlockItemDelegate(layoutInflater, processor, imageLoader)
        delegatesManager += TariffSwitchOptionsBlockItemDelegate(processor, imageLoader)
        delegatesManager += TariffMultiOfferDelegate(processor)
    }
}
