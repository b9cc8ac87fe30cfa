/*
 * Maps the passed tariff feature data to pager items and tracks the selected page and its "n /
 * total" indicator text. Every event posts a modified copy of the latest state, or of a default
 * state if none has been posted yet.
 */
package com.selmetec.youla.tariff.tariff_features

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.tariff.tariff_features.mapper.TariffFeatureEntitiesToAdapterItemsMapper
import com.selmetec.youla.tariff.tariff_features.model.TariffFeaturePageItem
import com.selmetec.youla.tariff.tariff_features.model.TariffFeaturesData
import com.selmetec.youla.tariff.tariff_features.model.TariffFeaturesUiEvent
import javax.inject.Inject

class TariffFeaturesViewModel @Inject constructor(
    private val mapper: TariffFeatureEntitiesToAdapterItemsMapper
) : BaseVm<TariffFeaturesViewState>() {
    private val currentState: TariffFeaturesViewState
        get() = viewStateProcessor.value ?: TariffFeaturesViewState()

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> handleInit(event.bundle)
            is TariffFeaturesUiEvent.OnPageSelected -> updatePosition(event.position)
        }
    }

    private fun updatePosition(position: Int) {
        // Positions are zero-based, so position 1 of 4 pages shows "2 / 4". The pages list is kept
        // as it was.
        val text = "${position + 1} / ${currentState.pages.size}"
        postViewState(
            currentState.copy(
                currentPosition = position,
                indicatorText = text,
                updateOnlyText = true
            )
        )
    }

    private fun handleInit(bundle: Bundle) {
        // On API 33 and above the typed overload is used; older levels use the untyped call. If
        // the data is absent, !! throws.
        val data: TariffFeaturesData = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(TariffFeaturesData::class.simpleName, TariffFeaturesData::class.java)!!
        } else {
            bundle.getParcelable<TariffFeaturesData>(TariffFeaturesData::class.simpleName)!!
        }
        val pages = mapper.map(data)
        // indexOfFirst gives -1 when no page item has the selected slug, and the indicator then
        // reads "0 / size". For example, the slug on the third of 5 items gives position 2 and "3
        // / 5".
        val selectedIndex = pages.indexOfFirst { it is TariffFeaturePageItem && it.featureSlug == data.selectedSlug }
        postViewState(
            currentState.copy(
                pages = pages,
                currentPosition = selectedIndex,
                indicatorText = "${selectedIndex + 1} / ${pages.size}",
                updateOnlyText = false
            )
        )
    }
}
