/*
 * Click listener that publishes a FavoriteProductClick built from the favorite info and product
 * meta most recently set through update. The instance is reused across rebinds. A click before
 * both fields are set throws UninitializedPropertyAccessException.
 */
package com.selmetec.youla.core_item.listener

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.model.ProductMeta
import org.reactivestreams.Processor

open class FavoriteListener(
        private val processor: Processor<UIEvent, UIEvent>
) : View.OnClickListener {

    protected lateinit var favInfo: FavoriteInfo
    protected lateinit var meta: ProductMeta

    /**
     * Only the favorite state changes here. meta keeps its earlier value, so the two-argument
     * overload must have run at least once before a click.
     */
    fun update(favInfo: FavoriteInfo) {
        this.favInfo = favInfo
    }

    fun update(favInfo: FavoriteInfo, meta: ProductMeta) {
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
