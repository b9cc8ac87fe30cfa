/*
 * Builds the promotion screen's list adapter by combining a diff configuration with a set of
 * per-type delegates. VasPromotionDiffUtil supplies the item comparison, and toAsyncDiffConfig
 * runs that comparison on the given workExecutor. The init block binds each ViewType to the
 * delegate that draws it. Five of the six delegates receive the inherited processor, through which
 * their views can send events back. The promotion row and banner delegates share the one
 * imageLoader passed to the constructor.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.adapter.delegate.VasBannerDelegate
import com.selmetec.youla.adapter.delegate.VasDetailAboutTariffDelegate
import com.selmetec.youla.adapter.delegate.VasDiscountSwitchDelegate
import com.selmetec.youla.adapter.delegate.VasOfferDelegate
import com.selmetec.youla.adapter.delegate.VasOffertMyTargetDelegate
import com.selmetec.youla.adapter.delegate.VasPromotionRowDelegate
import com.selmetec.youla.adapter.mappers.VasPromotionDiffUtil
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.utils.ViewType
import java.util.concurrent.Executor

class VasPromotionAdapter(
    workExecutor: Executor,
    val imageLoader: ImageLoader
) : BaseAsyncDifferAdapter(
    VasPromotionDiffUtil().toAsyncDiffConfig(workExecutor)
) {

    /**
     * The banner delegate is the only one built without processor, so its view sends no events
     * through it.
     */
    init {
        set(ViewType.VAS_SWITCH, VasDiscountSwitchDelegate(processor))
        set(ViewType.VAS_PROMOTION, VasPromotionRowDelegate(R.layout.vas_item_vas_promotion_row, imageLoader, processor))
        set(ViewType.VAS_OFFERT_MY_TARGET, VasOffertMyTargetDelegate(processor))
        set(ViewType.VAS_OFFERT, VasOfferDelegate(processor))
        set(ViewType.VAS_BANNER, VasBannerDelegate(imageLoader))
        set(ViewType.VAS_DETAIL_ABOUT_TARIFF, VasDetailAboutTariffDelegate(processor))
    }
}
