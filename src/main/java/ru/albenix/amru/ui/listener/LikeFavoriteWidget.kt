/*
 * Adapts a LikeButton to FavoriteWidget by delegating to its like and unlike calls and exposing
 * the button as the view.
 */
package ru.albenix.amru.ui.listener

import ru.am.likebutton.LikeButton

class LikeFavoriteWidget(private val likeButton: LikeButton) : FavoriteWidget {

    override fun markFavorite() {
        likeButton.like()
    }

    override fun unFavorite() {
        likeButton.unlike()
    }

    override val view: LikeButton
        get() {
            return likeButton
        }
}
