/*
 * Function object that reads the seller-profile enabled flag from a loaded category config result;
 * the config provider passes it to Single.map.
 */
package com.selmetec.youla.portfolio

import com.selmetec.youla.categories.api.data.CategoryConfigResult

internal object SellerProfileEnabledMapper : (CategoryConfigResult) -> Boolean {

    override fun invoke(categoryResult: CategoryConfigResult): Boolean =
        categoryResult
            .categoryConfig
            .sellerProfileConfig
            .enabled
}
