/*
 * Describes what a republish request can lead to: a price-drop dialog with the current price and
 * its config, a direct republish with an optional new price and source, or opening the editor.
 */
package com.selmetec.youla.product.island.domain.model

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.categories.api.data.UnarchivePriceDropConfig

sealed interface RepublishResult {
    class CreateDialog(
        val source: SourceScreen,
        val price: Long,
        val unarchivePriceDropConfig: UnarchivePriceDropConfig
    ) : RepublishResult

    class Republish(val sourceScreen: SourceScreen?, val newPrice: Long?) : RepublishResult

    class EditProduct(val source: SourceScreen) : RepublishResult
}
