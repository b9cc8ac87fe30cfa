/*
 * Toggles an advert's favorite state, keyed by its youlaId, through the provider's reactive add
 * and remove calls. The widget is marked or unmarked as soon as the request is subscribed and is
 * reverted if the request fails. Each request runs on the io scheduler and delivers results on the
 * UI scheduler. The widget's view cannot be clicked until the request ends. The view's tag records
 * the youlaId of the latest request, so reverts and re-enabling apply only while the view still
 * shows that advert. Analytics is sent only on success, and subscriptions are held by the callback
 * holder.
 */
package ru.albenix.amru.ui.adapter.serp

import clearnet.android.CallbackHolder
import clearnet.android.hold

import io.reactivex.Scheduler
import io.reactivex.Single

import ru.albenix.amru.R
import ru.albenix.amru.model.Advert
import ru.albenix.amru.service.FavoritesProvider
import ru.albenix.amru.ui.listener.FavoriteWidget
import ru.albenix.amru.ui.listener.OnAdvertActionListener
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics

open class FavoritesActionListener(
        private val favoritesProvider: FavoritesProvider,
        private val callbackHolder: CallbackHolder,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        private val advertAnalytics: AdvertAnalyticsTracker,
        private val analytics: Analytics
) : OnAdvertActionListener {

    override fun onAdvertClick(advert: Advert, position: Int) {
        // do nothing
    }

    override fun onActionViewClick(favouriteWidget: FavoriteWidget, advert: Advert) {
        // youlaId must be non-null; a null value throws here.
        val youlaId = advert.youlaId!!
        if (favoritesProvider.contains(youlaId)) {
            deleteFromFavorite(favouriteWidget, advert)
        } else {
            addToFavorite(favouriteWidget, advert)
        }
    }

    private fun deleteFromFavorite(favouriteWidget: FavoriteWidget, advert: Advert) {
        val youlaId = advert.youlaId!!
        // The view is tagged before subscribing so that the callbacks compare against this
        // request's id.
        favouriteWidget.youlaId = youlaId

        val disposable = favoritesProvider.remove(youlaId)
                .prepare(favouriteWidget, youlaId)
                .doOnSubscribe { favouriteWidget.unFavorite() }
                .subscribe({
                    advertAnalytics.registeredAdvertIdentifiable = advert
                    analytics.favorites.delete()
                    advertAnalytics.registeredAdvertIdentifiable = null
                }, {
                    // On failure, the mark is restored only if the view is still tagged with this
                    // advert.
                    performIfSameYoulaId(favouriteWidget, youlaId) {
                        favouriteWidget.markFavorite()
                    }
                })
        disposable.hold(callbackHolder)
    }

    private fun addToFavorite(favouriteWidget: FavoriteWidget, advert: Advert) {
        val youlaId = advert.youlaId!!
        favouriteWidget.youlaId = youlaId

        favoritesProvider.add(youlaId)
                .prepare(favouriteWidget, youlaId)
                .doOnSubscribe { favouriteWidget.markFavorite() }
                .subscribe({
                    advertAnalytics.registeredAdvertIdentifiable = advert
                    analytics.favorites.add()
                    advertAnalytics.registeredAdvertIdentifiable = null
                }, {
                    // On failure, the widget is unmarked again, but only if the view still belongs
                    // to this advert.
                    performIfSameYoulaId(favouriteWidget, youlaId) {
                        favouriteWidget.unFavorite()
                    }
                })
                .hold(callbackHolder)
    }

    private fun Single<Boolean>.prepare(favouriteWidget: FavoriteWidget, youlaId: String): Single<Boolean> {
        // Clicks are disabled as soon as the chain is built, before it is subscribed. A second tap
        // therefore cannot start another request on this view until the current one ends.
        favouriteWidget.view.isClickable = false
        return subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doAfterTerminate {
                    performIfSameYoulaId(favouriteWidget, youlaId) {
                        favouriteWidget.view.isClickable = true
                    }
                }
    }

    private fun performIfSameYoulaId(widget: FavoriteWidget, youlaId: String,
                                     action: () -> Unit) {
        if (widget.youlaId == youlaId) {
            action()
        }
    }

    var FavoriteWidget.youlaId: String
        set(value) {
            view.setTag(R.id.tag_youla_id, value)
        }
        get() = view.getTag(R.id.tag_youla_id) as String

}
