package com.selmetec.youla.product.island.presentation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.product.island.presentation.model.ProductArg

/**
 * All arguments are packed into one ProductArg parcelable.
 */
fun createIslandProductFragment(
    productId: String,
    prevSource: Source?,
    analyticsIdsBox: AnalyticsIdsBox,
    action: Action?,
    analyticsIdsString: String?
): Fragment = IslandProductFragment().apply {
    // The key is ProductArg's simple class name, so the reader must use the same key.
    arguments = Bundle().apply{
        putParcelable(
            ProductArg::class.simpleName,
            ProductArg(productId, prevSource, analyticsIdsBox, action, analyticsIdsString)
        )
    }
}
