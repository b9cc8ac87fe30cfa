/*
 * Click listener for a product's favourite button that sends FavoriteProductClick into the
 * processor with the stored favourite state and meta. A holder calls update when it binds, so
 * onClick reports the item shown at that time.
 */
package com.selmetec.youla.presentation.adapters.product

import android.view.View
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import org.reactivestreams.Processor

open class FavoriteListener(
        private val processor: Processor<UIEvent, UIEvent>
) : View.OnClickListener {

    protected lateinit var favInfo: FavoriteInfo
    protected lateinit var meta: ProductItemMeta

    /**
     * Replaces only favInfo. meta must already have been set by the two-argument update, or
     * onClick throws on the uninitialized lateinit.
     */
    fun update(favInfo: FavoriteInfo) {
        this.favInfo = favInfo
    }

    fun update(favInfo: FavoriteInfo, meta: ProductItemMeta) {
        this.favInfo = favInfo
        this.meta = meta
    }

    override fun onClick(v: View?) {
        processor.onNext(
                ProductUIEvent.Click.FavoriteProductClick(
                        favInfo.isFavorite,
                        meta
                )
        )
    }
}
