/*
 * Gives each tariff banner in a RecyclerView its vertical spacing, judged per child view from the
 * item list of a BaseAsyncDifferAdapter. Each row is checked against the row types of a banner and
 * against the item that follows it, so no state is kept between calls.
 */
package com.selmetec.youla.tariff.presentation.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerButtonsItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureAboutItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureDescriptionItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureImageItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureTitleItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerHeaderDividerItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerHeaderItem

/**
 * A tariff banner is drawn as a run of rows starting with its header. The run gets offset above
 * its header and offset below its last row; rows inside the run keep their own spacing.
 */
class TariffBannerItemDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so rows that get no offset below end up with none.
        super.getItemOffsets(outRect, view, parent, state)
        // With any other adapter type the items cannot be read, so nothing is offset.
        val adapter = parent.adapter as? BaseAsyncDifferAdapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // A view that is not bound to a position, or a position past itemCount, is skipped so that
        // items[position] is never read out of range.
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) return
        val item: AdapterItem = adapter.items[position]
        if (!item.isBannerRow()) return
        if (item is TariffBannerHeaderItem) {
            outRect.top = offset
        }
        val nextItem: AdapterItem? = adapter.items.getOrNull(position + 1)
        // The run ends at this row if it is the last item, or if the next item is not a banner
        // row, or if it is a header that starts another banner. For two banners back to back, the
        // gap between them is 2 × offset.
        if (nextItem == null || !nextItem.isBannerRow() || nextItem is TariffBannerHeaderItem) {
            outRect.bottom = offset
        }
    }

    /**
     * Row types that are missing from this list end a run early and get no offsets.
     */
    private fun AdapterItem.isBannerRow(): Boolean =
        this is TariffBannerHeaderItem ||
            this is TariffBannerHeaderDividerItem ||
            this is TariffBannerFeatureTitleItem ||
            this is TariffBannerFeatureDescriptionItem ||
            this is TariffBannerFeatureImageItem ||
            this is TariffBannerFeatureAboutItem ||
            this is TariffBannerButtonsItem
}
