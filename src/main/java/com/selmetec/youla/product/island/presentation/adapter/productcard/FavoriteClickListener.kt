/*
 * Reports a favourite tap for one product. The holder stores the product id and FavoriteInfo
 * through bindFavInfo or setFavInfo. onClick then emits a FavoriteProductClick with the stored
 * isFavorite value and id. Both fields are lateinit, so they must be set before the first click.
 */
package com.selmetec.youla.product.island.presentation.adapter.productcard

import android.view.View
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import io.reactivex.functions.Consumer

internal class FavoriteClickListener(
    private val uiEventConsumer: Consumer<UIEvent>,
) : View.OnClickListener {

    private lateinit var favInfo: FavoriteInfo // FIXME potential UnintializedException
    private lateinit var id: String // FIXME potential UnintializedException

    fun setId(id: String) {
        this.id = id
    }

    fun getId(): String {
        return id
    }

    fun setFavInfo(favInfo: FavoriteInfo) {
        this.favInfo = favInfo
    }

    /**
     * Rebinding replaces both values, so one listener instance serves whichever item the holder
     * currently shows.
     */
    fun bindFavInfo(favInfo: FavoriteInfo, id: String) {
        setFavInfo(favInfo)
        setId(id)
    }

    override fun onClick(v: View?) {
        uiEventConsumer.accept(
            IslandProductUiAction.Click.ProductCard.FavoriteProductClick(
                isFavorite = favInfo.isFavorite,
                productId = getId()
            )
        )
    }
}
