/*
 * Turns the banner query data into the first text's title, wrapped in Optional; a null anywhere
 * along the chain gives a wrapped null.
 */
package com.selmetec.youla.active_seller_vas.data

import com.selmetec.youla.ActiveSellerBannerTextQuery
import com.selmetec.youla.utils.rx.Optional

internal object BannerTextMapper : (ActiveSellerBannerTextQuery.Data) -> Optional<String> {
    override fun invoke(data: ActiveSellerBannerTextQuery.Data): Optional<String> {
        return Optional((data.currentUser?.activeSeller?.texts?.firstOrNull()?.title))
    }
}
