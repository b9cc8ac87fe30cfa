/*
 * Handles taps on an advert in a search result list. A tap on the advert opens a detail fragment
 * that carries it. A tap on the favorite widget adds or removes the favorite, choosing by whether
 * the provider already holds the advert's id. Both branches first send a favorites analytics event
 * while the tracker holds the advert, then clear the tracker. They change stored state and the
 * widget only when the provider is a ServerApiFavoritesProvider.
 */
package ru.albenix.amru.ui.adapter.serp

import android.content.Context

import androidx.appcompat.app.AlertDialog

import ru.am.navigation.Navigation
import ru.albenix.amru.R
import ru.albenix.amru.model.Advert
import ru.albenix.amru.service.FavoritesProvider
import ru.albenix.amru.service.advert.favoritesprovider.ServerApiFavoritesProvider
import ru.albenix.amru.ui.fragments.advertdetail.AdvertDetailFragment
import ru.albenix.amru.ui.listener.FavoriteWidget
import ru.albenix.amru.ui.listener.OnAdvertActionListener
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics

open class DefaultAdvertActionListener(
        private val navigation: Navigation,
        private val context: Context,
        private val favoritesProvider: FavoritesProvider,
        private val advertAnalyticsTracker: AdvertAnalyticsTracker,
        private val analytics: Analytics
) : OnAdvertActionListener {

    override fun onAdvertClick(advert: Advert, position: Int) {
        navigation.addFragment(AdvertDetailFragment().apply {
            carBundle = advert
        })
    }

    override fun onActionViewClick(favoriteWidget: FavoriteWidget, advert: Advert) {
        // The branch follows the provider's contents, not what the widget currently shows.
        if (favoritesProvider.contains(advert.id)) {
            deleteFavorite(advert, favoriteWidget)
        } else {
            addFavorite(advert, favoriteWidget)
        }
    }

    private fun addFavorite(advert: Advert, favoriteWidget: FavoriteWidget) {
        // The advert is registered only for the duration of the analytics call, so no advert stays
        // registered once the event is sent.
        advertAnalyticsTracker.registeredAdvertIdentifiable = advert
        analytics.favorites.add()
        advertAnalyticsTracker.registeredAdvertIdentifiable = null

        // For any other provider type, nothing is saved and the widget is left as it was, although
        // the analytics event has already been sent.
        if (favoritesProvider is ServerApiFavoritesProvider) {
            // A false result from save is treated as reaching the favorites limit.
            if (favoritesProvider.save(advert)) {
                favoriteWidget.markFavorite()
            } else {
                onLimitReached()
            }
        }
    }

    private fun deleteFavorite(advert: Advert, favoriteWidget: FavoriteWidget) {
        advertAnalyticsTracker.registeredAdvertIdentifiable = advert
        analytics.favorites.delete()
        advertAnalyticsTracker.registeredAdvertIdentifiable = null

        if (favoritesProvider is ServerApiFavoritesProvider) {
            // The result of remove is not checked, so the widget is unmarked in every case.
            favoritesProvider.remove(advert)
            favoriteWidget.unFavorite()
        }
    }

    private fun onLimitReached() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.dialog_favorites_limit_title)
        builder.setMessage(R.string.dialog_favorites_limit_message)
        // With a null listener, the OK button only dismisses the dialog.
        builder.setPositiveButton(R.string.dialog_favorites_limit_ok, null)
        builder.show()
    }

}
