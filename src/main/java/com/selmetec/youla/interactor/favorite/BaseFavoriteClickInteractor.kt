/*
 * Adds a product to favorites on click when it is not yet a favorite, and removes it otherwise,
 * reporting results to the consumers given in init. init must run first, because the consumers and
 * page are lateinit. Each subscription is stored in a keyed map so that clear can dispose it.
 */
package com.selmetec.youla.interactor.favorite

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import io.reactivex.functions.Consumer
import javax.inject.Inject

open class BaseFavoriteClickInteractor @Inject constructor(
        private val favoritesService: FavoritesService
) : FavoriteClickInteractor {

    private lateinit var s: Consumer<Boolean>
    private lateinit var e: Consumer<Throwable>
    /**
     * Protected so subclasses can read the page passed to init; reading it before init throws.
     */
    protected lateinit var favoritePage: AnalyticsManager.Favourite.PAGE
    protected val dMap = CompositeDisposablesMap()

    private val keyFavoriteAdd = "key_fav_add"
    private val keyFavoriteRemove = "key_fav_rem"

    override fun init(
            successConsumer: Consumer<Boolean>,
            errorConsumer: Consumer<Throwable>,
            favoritePage: AnalyticsManager.Favourite.PAGE
    ) {
        this.s = successConsumer
        this.e = errorConsumer
        this.favoritePage = favoritePage
    }

    override fun onFavoriteClick(event: YUIEvent.Click.FavoriteProductClick) {
        val productId = event.meta.productId()
        if (!event.isFavorite()) {
            // toSingleDefault turns the completed add or remove into a Single emitting true, which
            // fits the Boolean success consumer.
            dMap.put(keyFavoriteAdd, favoritesService
                    .add(productId)
                    .toSingleDefault(true)
                    .subscribe(s, e)
            )
        } else {
            dMap.put(keyFavoriteRemove, favoritesService
                    .remove(productId)
                    .toSingleDefault(true)
                    .subscribe(s, e)
            )
        }
    }

    override fun clear() {
        dMap.clearAll()
    }
}
