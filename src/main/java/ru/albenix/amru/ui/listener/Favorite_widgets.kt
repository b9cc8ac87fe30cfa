/*
 * Picks the FavoriteWidget adapter from the view's runtime class. A LikeButton is tested first,
 * and any view that is neither type throws IllegalArgumentException.
 */
package ru.albenix.amru.ui.listener

import android.view.View
import android.widget.ImageView

import ru.am.likebutton.LikeButton

fun favoriteWidgetFromView(view: View): FavoriteWidget {
    return when (view) {
        is LikeButton -> LikeFavoriteWidget(view)
        is ImageView -> DefaultFavoriteWidget(view)
        else -> throw IllegalArgumentException("Wrong class of view: ${view.javaClass.simpleName}")
    }
}
