/*
 * Turns taps on a favorite control into FavoriteProductClick events on the shared processor,
 * carrying the current favorite flag and product meta. An update must run before any tap, because
 * both lateinit fields otherwise throw UninitializedPropertyAccessException.
 */
package com.selmetec.youla.feed.impl

import android.view.View

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.models.list.YAdapterItemMeta

import org.reactivestreams.Processor

open class FavoriteListener(
    private val processor: Processor<UIEvent, UIEvent>
) : View.OnClickListener {

    protected lateinit var favInfo: FavoriteInfo
    protected lateinit var meta: YAdapterItemMeta.ProductMeta

    /**
     * Replaces only the favorite state and keeps the earlier meta, so the two-argument update must
     * have run at least once.
     */
    fun update(favInfo: FavoriteInfo) {
        this.favInfo = favInfo
    }

    fun update(
        favInfo: FavoriteInfo,
        meta: YAdapterItemMeta.ProductMeta
    ) {
        this.favInfo = favInfo
        this.meta = meta
    }

    override fun onClick(v: View?) {
        val isFavorite = favInfo.isFavorite
        processor.onNext(YUIEvent.Click.FavoriteProductClick(isFavorite, meta))
    }
}
