/*
 * Contract for a view that can show favorite or unfavorite state.
 */
package ru.albenix.amru.ui.listener

import android.view.View

interface FavoriteWidget {

    fun markFavorite()

    fun unFavorite()

    val view: View
}
